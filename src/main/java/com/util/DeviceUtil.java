/*
 * Compares a device type number with the known panel types. Each check is an exact match, so any
 * other number, such as the default 0, matches none of them.
 */
package com.util;

/**
 * Panel kinds, told apart by their type numbers (IT_DEV_TYPE)
 */
public class DeviceUtil
{
	public static final long DEV_TYPE_MAX = 1;
	public static final long DEV_TYPE_HIFI = 2;
	public static final long DEV_TYPE_HIFI_MINI = 3;

	public static boolean checkIsMaxPanel(long s64DevType)
	{
		return s64DevType == DEV_TYPE_MAX;
	}

	public static boolean checkIsHiFiPanel(long s64DevType)
	{
		return s64DevType == DEV_TYPE_HIFI;
	}

	public static boolean checkIsHiFiMiniPanel(long s64DevType)
	{
		return s64DevType == DEV_TYPE_HIFI_MINI;
	}
}
