/*
 * Checks the zone menu screen: which screen each row starts for a given panel type, that the
 * device id and type are passed along, and what the started screen lists. Row 1 opens keyboard
 * areas for a Max panel and zone groups for any other type. Row 0 opens the zone list, whose up
 * button finishes it.
 */
package com.activity.panel;

import static com.activity.panel.SettingZoneAreaActivityTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ndk.manage.PanelReset;
import com.sdatlantics.R;
import com.tech.struct.StructEditItem;
import com.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingZoneActivityTest
{
	@Before
	public void setUp() throws Exception
	{
		PanelReset.reset(null);
	}

	// Opens the menu's row of the panel type, and the screen that it starts
	private static <T extends Activity> T open(long s64DevType, int s32Row, Class<T> cls)
	{
		// The menu decides which screen row 1 starts from the IT_DEV_TYPE extra, so the type goes
		// into the intent with the id.
		SettingZoneActivity activity = start(SettingZoneActivity.class,
				new Intent().putExtra("IT_DEV_ID", "1").putExtra("IT_DEV_TYPE", s64DevType));
		shadowOf((ListView) activity.findViewById(R.id.lv_setting_system)).performItemClick(s32Row);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("IT_DEV_ID"));
		assertEquals(s64DevType, intent.getLongExtra("IT_DEV_TYPE", -1));
		// The captured intent is then started as a real activity, with its pages loaded by start.
		return start(cls, intent);
	}

	private static StructEditItem getRow(ListView lvList, int s32Pos)
	{
		return (StructEditItem) lvList.getItemAtPosition(s32Pos);
	}

	@Test
	public void maxPanelOpensKeyboardAreas()
	{
		ListView lvList = open(DeviceUtil.DEV_TYPE_MAX, 1, SettingZoneKeyboardActivity.class)
				.findViewById(R.id.lv_setting_system);
		// Nine rows, with row 8 named Keyboard 9, show that the running number counts across every
		// row listed.
		assertEquals(9, lvList.getCount());
		assertEquals("Keyboard 9", getRow(lvList, 8).getName());
		assertEquals("4", getRow(lvList, 8).getContent());
	}

	@Test
	public void otherPanelOpensZoneGroups()
	{
		// 0 matches no type in DeviceUtil, so it stands for any other kind of panel.
		ListView lvList = open(0, 1, SettingZoneGroupActivity.class)
				.findViewById(R.id.lv_setting_system);
		assertEquals(9, lvList.getCount());
		assertEquals("Zone group 2", getRow(lvList, 1).getName());
		assertEquals("3,4,5", getRow(lvList, 1).getContent());
	}

	@Test
	public void zoneRowOpensZoneListAndUpButtonCloses()
	{
		SettingZoneAreaActivity activity = open(0, 0, SettingZoneAreaActivity.class);
		// Passing android.R.id.home exercises the up button handling in MaBaseActivity.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
	}
}
