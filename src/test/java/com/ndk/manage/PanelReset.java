package com.ndk.manage;

import java.lang.reflect.Field;

/**
 * A new panel stand-in for each test, with the state in the given file (stubs/panel.xml for null)
 */
public class PanelReset
{
	public static void reset(String strFile) throws Exception
	{
		if (strFile == null)
		{
			System.clearProperty("panel");
		}
		else
		{
			System.setProperty("panel", strFile);
		}
		Field field = NetManage.class.getDeclaredField("s_netManage");
		field.setAccessible(true);
		field.set(null, null);
	}
}
