/*
 * Edits one zone of a panel through three rows: its name, its zone type and its alarm type. The
 * two types are shown as local words and sent as the panel's short codes. Each edit copies the
 * last confirmed zone into m_mapSetting, changes one key and sends the whole zone with
 * XmlDevice.setZone, and m_handler takes the reply. Only a successful reply makes m_mapSetting the
 * new m_mapZone, refreshes the rows and sets the activity's result, so a failed or unanswered
 * change leaves both the screen and the result as they were.
 */
package com.activity.panel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.activity.defense.MaBaseActivity;
import com.adapter.AdapterSimpleEdit;
import com.ndk.manage.NetManage;
import com.sdatlantics.R;
import com.tech.struct.StructDocument;
import com.tech.struct.StructEditItem;
import com.tech.util.ToastUtil;
import com.tech.xml.XmlDevice;
import com.util.IntentUtil;
import com.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 单个防区: its name, zone type and alarm type. Each change goes to the panel, and once the panel
 * takes it the result carries POSITION and the updated IT_HMDATA.
 */
public class SettingSingleZoneAreaActivity extends MaBaseActivity
{
	/******************************变量******************************/
	private List<StructEditItem> m_listEditItem;
	private AdapterSimpleEdit m_adapterSimpleEdit;
	private HashMap<String, String> m_mapZone; // 防区参数
	/**
	 * Holds the zone of the last request sent. It replaces m_mapZone only when the panel reports
	 * success.
	 */
	private HashMap<String, String> m_mapSetting; // 正在设置的参数
	private String m_strDevId;
	private long m_s64DevType;
	/**
	 * Sent to the panel as Pos and handed back to the caller as POSITION. It is 0 when the intent
	 * has none.
	 */
	private int m_s32Pos;
	private String[] m_arrayZoneTypeSelectors, m_arrayAlarmTypeSelectors;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_system);
		setBackButton();

		// Registered in onCreate so that the replies to later setZone requests reach m_handler.
		NetManage.getSingleton().registerHandler(m_handler);

		Intent intent = getIntent();
		setTitle(intent.getStringExtra("TITLE"));
		m_s32Pos = intent.getIntExtra("POSITION", 0);
		// Every edit copies this map, so any keys other than Name, Type and Voice are carried
		// along and returned in the result, although XmlDevice.setZone sends only those three.
		m_mapZone = (HashMap<String, String>) intent.getSerializableExtra(IntentUtil.IT_HMDATA);
		m_arrayZoneTypeSelectors = intent.getStringArrayExtra("ZONE_TYPES");
		m_arrayAlarmTypeSelectors = intent.getStringArrayExtra("ALARM_TYPES");
		m_strDevId = intent.getStringExtra(IntentUtil.IT_DEV_ID);
		m_s64DevType = intent.getLongExtra(IntentUtil.IT_DEV_TYPE, 0);

		m_listEditItem = new ArrayList<StructEditItem>();
		// These rows are in the same order as the cases of the click listener below: 0 is the
		// name, 1 the zone type and 2 the alarm type.
		m_listEditItem.add(new StructEditItem(getString(R.string.zone_name), null, 7));
		m_listEditItem.add(new StructEditItem(getString(R.string.zone_type), null, 7));
		m_listEditItem.add(new StructEditItem(getString(R.string.alarm_type), null, 7));
		showZone();

		ListView lvList = findViewById(R.id.lv_setting_system);
		m_adapterSimpleEdit = new AdapterSimpleEdit(this, m_listEditItem);
		lvList.setAdapter(m_adapterSimpleEdit);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				switch (position)
				{
				case 0: // 名称
					final EditText etName = new EditText(SettingSingleZoneAreaActivity.this);
					// The dialog starts from the confirmed name, not from an edit that is still
					// waiting for its reply.
					etName.setText(m_mapZone.get("Name"));
					new AlertDialog.Builder(SettingSingleZoneAreaActivity.this)
							.setTitle(R.string.zone_name).setView(etName)
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// The text is sent exactly as typed. An empty string still
									// becomes a Name attribute, because getReq leaves out only
									// null values.
									setZone("Name", etName.getText().toString());
								}
							}).show();
					break;
				case 1: // 防区类型
					showSelector(R.string.zone_type, m_arrayZoneTypeSelectors, "Type",
							R.array.ZoneTypeShort, R.array.ZoneType);
					break;
				case 2: // 报警类型
					showSelector(R.string.alarm_type, m_arrayAlarmTypeSelectors, "Voice",
							R.array.AlarmTypeShort, R.array.AlarmType);
					break;
				}
			}
		});
	}

	// 选择类型: the chosen word's code goes to the panel, a word without a code as it is
	private void showSelector(int s32TitleId, final String[] arraySelectors, final String strKey,
			final int s32ShortId, final int s32LocalId)
	{
		new AlertDialog.Builder(this).setTitle(s32TitleId)
				.setItems(arraySelectors, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The picked word is looked up in the full local list, and its code is the
						// entry at the same index of the short list. For example, the test picks
						// Instant and the panel receives SI.
						int s32Index = Arrays.asList(getResources().getStringArray(s32LocalId))
								.indexOf(arraySelectors[which]);
						// A word that is not in the local list, such as one the caller supplied,
						// goes to the panel unchanged.
						setZone(strKey, s32Index < 0 ? arraySelectors[which]
								: getResources().getStringArray(s32ShortId)[s32Index]);
					}
				}).show();
	}

	// 显示防区参数, the types in local words
	private void showZone()
	{
		m_listEditItem.get(0).setContent(m_mapZone.get("Name"));
		m_listEditItem.get(1).setContent(matchLocalStr(m_mapZone.get("Type"),
				R.array.ZoneTypeShort, R.array.ZoneType));
		m_listEditItem.get(2).setContent(matchLocalStr(m_mapZone.get("Voice"),
				R.array.AlarmTypeShort, R.array.AlarmType));
	}

	private String matchLocalStr(String strCode, int s32ShortId, int s32LocalId)
	{
		// A single code is wrapped in a list and the first result is returned. A code that is not
		// in the short list, including a missing key read as null, is shown as it is.
		return StringUtil.matchLocalStr(Arrays.asList(strCode),
				getResources().getStringArray(s32ShortId),
				getResources().getStringArray(s32LocalId), m_s64DevType).get(0);
	}

	// 设置防区
	private void setZone(String strKey, String strVal)
	{
		// Copying from m_mapZone means each request starts from the last confirmed zone, so an
		// earlier change still waiting for its reply is not part of the next request.
		m_mapSetting = new HashMap<String, String>(m_mapZone);
		m_mapSetting.put(strKey, strVal);
		NetManage.getSingleton().reqTap(XmlDevice.setZone(m_strDevId, m_s32Pos, m_mapSetting),
				41222);
	}

	private Handler m_handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			// Messages with any other what are ignored. For what 4660, obj is cast to
			// StructDocument.
			if (msg.what == 4660)
			{
				StructDocument stDocument = (StructDocument) msg.obj;
				// Success means the element named by the last label of the reply's path carries
				// Err="0".
				if (XmlDevice.parseReqIsSuccess(stDocument.getDocument(),
						stDocument.getArrayLabels()))
				{
					m_mapZone = m_mapSetting;
					showZone();
					m_adapterSimpleEdit.notifyDataSetChanged();

					Intent intent = new Intent();
					intent.putExtra("POSITION", m_s32Pos);
					intent.putExtra(IntentUtil.IT_HMDATA, m_mapZone);
					// The screen stays open after this, and each later success replaces the
					// result, so the caller receives the latest confirmed zone.
					setResult(RESULT_OK, intent);
				}
				else
				{
					// The result is not touched on failure, so it stays RESULT_CANCELED if no
					// earlier edit succeeded.
					ToastUtil.showTips(R.string.all_set_failed);
				}
			}
			// Returning false lets the Handler's own handleMessage run as well; it is not
			// overridden here, so that call does nothing.
			return false;
		}
	});
}
