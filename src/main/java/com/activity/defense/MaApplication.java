package com.activity.defense;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the app Context for the static utilities
 */
public class MaApplication extends Application
{
	private static Context s_context;

	@Override
	public void onCreate()
	{
		super.onCreate();
		s_context = getApplicationContext();
	}

	public static Context getContext()
	{
		return s_context;
	}
}
