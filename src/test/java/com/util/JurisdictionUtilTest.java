/*
 * Checks that JurisdictionUtil answers each permission code from the flag string kept in the app's
 * shared preferences. The code is an index into that string, and only a '1' there grants it.
 */
package com.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JurisdictionUtilTest
{
	private static void store(String strData)
	{
		// commit writes at once, so each stored string is in place before the next check reads it.
		RuntimeEnvironment.getApplication()
				.getSharedPreferences(SharedPreferencesUtil.PREFERENCES_NAME, Context.MODE_PRIVATE)
				.edit().putString(SharedPreferencesUtil.JURISDICTION_DATA, strData).commit();
	}

	@Test
	public void answersFromStoredFlags()
	{
		StringBuilder sb = new StringBuilder("0".repeat(72));
		sb.setCharAt(JurisdictionUtil.JURISDICTION_Preveiw, '1');
		store(sb.toString());
		assertTrue(JurisdictionUtil.checkJurisdictionCode(JurisdictionUtil.JURISDICTION_Preveiw));
		assertFalse(JurisdictionUtil.checkJurisdictionCode(JurisdictionUtil.JURISDICTION_PtzCtrl));

		store("1".repeat(71)); // too short to hold JURISDICTION_SetDevPolicyInfo
		assertFalse(JurisdictionUtil.checkJurisdictionCode(JurisdictionUtil.JURISDICTION_SetDevPolicyInfo));
		// An empty string denies any code.
		store("");
		assertFalse(JurisdictionUtil.checkJurisdictionCode(JurisdictionUtil.JURISDICTION_MngDev));
	}
}
