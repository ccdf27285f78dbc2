package com.activity.panel;

import com.sdatlantics.R;

/**
 * 防区组: the panel's zone groups with the zones of each, read-only
 */
public class SettingZoneGroupActivity extends SettingZoneKeyboardActivity
{
	public SettingZoneGroupActivity()
	{
		super("GetZoneGroup", "Zone", R.string.setting_zone_relation_zone, R.string.all_zone_group);
	}
}
