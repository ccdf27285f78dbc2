/*
 * Shows a short toast through the application context, which exists only once MaApplication has
 * started.
 */
package com.tech.util;

import android.widget.Toast;

import com.activity.defense.MaApplication;

public class ToastUtil
{
	public static void showTips(int s32ResId)
	{
		Toast.makeText(MaApplication.getContext(), s32ResId, Toast.LENGTH_SHORT).show();
	}
}
