/*
 * Reads the stored permission flags from the app's private MaSettings preferences. It uses the
 * application context, so MaApplication must have started before the first call.
 */
package com.util;

import android.content.Context;

import com.activity.defense.MaApplication;

public class SharedPreferencesUtil
{
	static final String PREFERENCES_NAME = "MaSettings";
	static final String JURISDICTION_DATA = "JurisdictionData";

	// The stored permission flags, empty when none are stored
	public static String getJurisdictionData()
	{
		return MaApplication.getContext()
				.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString(JURISDICTION_DATA, "");
	}
}
