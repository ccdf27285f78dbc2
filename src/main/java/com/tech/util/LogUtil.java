/*
 * Writes error messages to the platform log under one fixed tag.
 */
package com.tech.util;

import android.util.Log;

public class LogUtil
{
	private static final String TAG = "LogUtil";

	public static void e(String strMsg)
	{
		Log.e(TAG, strMsg);
	}
}
