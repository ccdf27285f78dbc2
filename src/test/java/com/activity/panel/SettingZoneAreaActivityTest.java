/*
 * Tests the zone list and the single zone editor together against the test panel. The list shows
 * one page plus a footer and loads further pages when scrolled to its end. An edit made in
 * SettingSingleZoneAreaActivity must come back as the result and still be in the panel when the
 * list is started again. A failed save shows a toast and leaves the result cancelled, and a panel
 * without zone types shows only the all-loaded footer. start is shared with the other panel tests.
 */
package com.activity.panel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ndk.manage.PanelReset;
import com.sdatlantics.R;
import com.tech.struct.StructXmlParam;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingZoneAreaActivityTest
{
	@Before
	public void setUp() throws Exception
	{
		PanelReset.reset(null);
	}

	/**
	 * setup takes the activity through create, start and resume. Idling the main looper then
	 * handles the replies posted meanwhile, so callers see loaded rows.
	 */
	static <T extends Activity> T start(Class<T> cls, Intent intent)
	{
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static SettingZoneAreaActivity startList(long s64DevType)
	{
		return start(SettingZoneAreaActivity.class,
				new Intent().putExtra("IT_DEV_ID", "1").putExtra("IT_DEV_TYPE", s64DevType));
	}

	private static StructXmlParam getRow(SettingZoneAreaActivity activity, int s32Pos)
	{
		// The zone list uses lv_list, not the lv_setting_system list of the editor screens.
		return (StructXmlParam) ((ListView) activity.findViewById(R.id.lv_list)).getItemAtPosition(s32Pos);
	}

	@Test
	public void listsZonesPageByPageUpTo32()
	{
		SettingZoneAreaActivity activity = startList(0);
		ListView lvList = activity.findViewById(R.id.lv_list);
		// The first page holds 7 rows, and the footer counts as one more item.
		assertEquals(7 + 1, lvList.getCount()); // a page and the footer
		for (int i = 0; i < 5; i++) // scrolled to the end, it loads the next page
		{
			// Selecting the last zone row, just before the footer, scrolls the list to its end,
			// which asks for the next page while the footer still says more can be loaded.
			lvList.setSelection(lvList.getCount() - 2);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 32 zones give 31 rows because zone 3 has no name. Row numbers therefore stop matching
		// zone numbers, so row 30 is Zone 32.
		assertEquals(31 + 1, lvList.getCount()); // zone 3 has no name, so no row
		assertEquals("Zone 01", getRow(activity, 0).getOptionName());
		assertEquals("Front door", getRow(activity, 0).getXmlVal());
		assertEquals("Zone 32", getRow(activity, 30).getOptionName());
		assertEquals("Workshop", getRow(activity, 30).getXmlVal());
	}

	@Test
	public void editedZoneComesBackToListAndStaysInPanel()
	{
		SettingZoneAreaActivity activity = startList(0);
		// Row 2 is zone 4 because zone 3 is skipped, and the editor later reports POSITION 3 for
		// it.
		shadowOf((ListView) activity.findViewById(R.id.lv_list)).performItemClick(2); // zone 4
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(SettingSingleZoneAreaActivity.class.getName(), intent.getComponent().getClassName());
		// The offered zone types follow the panel's list, which here has no Keyswitch.
		assertEquals("[Disabled, Delay, Instant, Interior, Follow, 24 hours, Fire]",
				Arrays.toString(intent.getStringArrayExtra("ZONE_TYPES"))); // no Keyswitch

		SettingSingleZoneAreaActivity editor = start(SettingSingleZoneAreaActivity.class, intent);
		ListView lvEdit = editor.findViewById(R.id.lv_setting_system);
		shadowOf(lvEdit).performItemClick(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Hallway");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(lvEdit).performItemClick(1);
		// Item 2 of the offered types is Instant, which reaches the panel as the short code SI.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Instant
		shadowOf(Looper.getMainLooper()).idle();

		// After the reply, the row shows the local word again rather than the code.
		assertEquals("Instant", ((TextView) lvEdit.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		Intent result = shadowOf(editor).getResultIntent();
		assertEquals(3, result.getIntExtra("POSITION", -1));
		assertEquals("SI", ((HashMap<?, ?>) result.getSerializableExtra("IT_HMDATA")).get("Type"));
		// Feeding the result back updates row 2 of the list in place, and starting a new list
		// reads the changed name back from the panel.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);
		assertEquals("Hallway", getRow(activity, 2).getXmlVal());
		assertEquals("Hallway", getRow(startList(0), 2).getXmlVal());
	}

	@Test
	public void failedSaveShowsToastAndChangesNothing()
	{
		HashMap<String, String> mapZone = new HashMap<String, String>();
		mapZone.put("Name", "Nowhere");
		// The intent has no device id or type lists and asks for position 99, and the test expects
		// the panel to refuse this request.
		SettingSingleZoneAreaActivity editor = start(SettingSingleZoneAreaActivity.class,
				new Intent().putExtra("POSITION", 99).putExtra("IT_HMDATA", mapZone)
						.putExtra("ALARM_TYPES", new String[] { "Mute" }));
		ListView lvEdit = editor.findViewById(R.id.lv_setting_system);
		shadowOf(lvEdit).performItemClick(2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Setting failed", ShadowToast.getTextOfLatestToast());
		// No reply succeeded, so setResult was never called and the default result remains.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
	}

	@Test
	public void failedZoneTypesEndTheChain() throws Exception
	{
		PanelReset.reset("src/test/resources/empty-panel.xml");
		ListView lvList = startList(0).findViewById(R.id.lv_list);
		// Only the footer is left: once the zone types cannot be read, loading stops and the
		// footer reads All loaded.
		assertEquals(1, lvList.getCount());
		assertEquals("All loaded", ((TextView) lvList.getChildAt(0)).getText().toString());
	}
}
