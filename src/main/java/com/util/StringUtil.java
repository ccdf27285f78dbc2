package com.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil
{
	/**
	 * Each code's local word: the word at the code's place in arrayShort. An unknown code is kept
	 * as it is.
	 */
	public static List<String> matchLocalStr(List<String> listCode, String[] arrayShort,
			String[] arrayLocal, long s64DevType)
	{
		List<String> listStr = new ArrayList<String>();
		List<String> listShort = Arrays.asList(arrayShort);
		for (String strCode : listCode)
		{
			int s32Index = listShort.indexOf(strCode);
			listStr.add(s32Index < 0 ? strCode : arrayLocal[s32Index]);
		}
		return listStr;
	}
}
