/*
 * Drives the wireless switch screen under Robolectric against the panel data that PanelReset
 * loads. One test checks a paged list of nine switches, then taps the more button to scan. It
 * expects a waiting dialog, then a tenth row with one new switch and ten distinct Mac addresses.
 * The other test loads a panel file without a switch list and expects the not-found toast.
 */
package com.activity.panel;

import static com.activity.panel.SettingZoneAreaActivityTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ndk.manage.PanelReset;
import com.sdatlantics.R;
import com.tech.struct.StructEditItem;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingWirelessSwitchScanActivityTest
{
	private static SettingWirelessSwitchScanActivity startScan()
	{
		// The shared start helper idles the main looper, so every page of the list has loaded by
		// the time it returns.
		return start(SettingWirelessSwitchScanActivity.class, new Intent().putExtra("IT_DEV_ID", "1"));
	}

	@Test
	public void listsSwitchesOverPagesAndScanAddsOne() throws Exception
	{
		PanelReset.reset(null);
		SettingWirelessSwitchScanActivity activity = startScan();
		ListView lvList = activity.findViewById(R.id.lv_setting_system);
		assertEquals(9, lvList.getCount());
		StructEditItem stEditItem = (StructEditItem) lvList.getItemAtPosition(8);
		assertEquals("Wireless switch 9", stEditItem.getName());
		assertEquals("00:1B:2C:3D:4E:18", stEditItem.getContent());

		activity.findViewById(R.id.iv_more).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// runOneTask delivers only the scan's reply, so the layout below happens before the list
		// is fetched again.
		shadowOf(Looper.getMainLooper()).runOneTask(); // the scan's reply
		lvList.layout(0, 0, 1, 1); // a layout before the list comes back
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(10, lvList.getCount());
		Set<String> setMac = new HashSet<String>();
		for (int i = 0; i < 10; i++)
		{
			setMac.add(((StructEditItem) lvList.getItemAtPosition(i)).getContent());
		}
		assertEquals(10, setMac.size());
		assertEquals("Wireless switch 10", ((StructEditItem) lvList.getItemAtPosition(9)).getName());
	}

	@Test
	public void panelWithoutSwitchListShowsNotFound() throws Exception
	{
		PanelReset.reset("src/test/resources/empty-panel.xml");
		startScan();
		assertEquals("Wireless not found", ShadowToast.getTextOfLatestToast());
	}
}
