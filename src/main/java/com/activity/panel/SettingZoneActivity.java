/*
 * Builds a two-row menu that opens the zone settings screens for one device. Row 0 always opens
 * the zone list. Row 1 depends on DeviceUtil.checkIsMaxPanel for the device type: on a MAX panel
 * it is labelled as keyboard area and opens the keyboard screen; otherwise it is labelled as zone
 * relation and opens the zone group screen. The click handler checks the same condition that built
 * the rows, so labels and targets match. Each target gets the device id and type read from the
 * starting intent.
 */
package com.activity.panel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activity.defense.MaBaseActivity;
import com.adapter.AdapterSimpleEdit;
import com.sdatlantics.R;
import com.tech.struct.StructEditItem;
import com.util.DeviceUtil;
import com.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 防区设置
 */
public class SettingZoneActivity extends MaBaseActivity
{
	/******************************变量******************************/
	private List<StructEditItem> m_listEditItem;
	private AdapterSimpleEdit m_adapterSimpleEdit;
	private String m_strDevId;
	/**
	 * Falls back to 0 when the starting intent carries no type.
	 */
	private long m_s64DevType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_system);
		setBackButton();
		setTitle(R.string.setting_zone);
		
		Intent intent = getIntent();
		m_strDevId = intent.getStringExtra(IntentUtil.IT_DEV_ID);
		m_s64DevType = intent.getLongExtra(IntentUtil.IT_DEV_TYPE, 0);
		
		ListView lvList = findViewById(R.id.lv_setting_system);
		
		// 添加内容
		m_listEditItem = new ArrayList<StructEditItem>();
		m_listEditItem.add(new StructEditItem(getString(R.string.setting_zone), null, 7));
		if (DeviceUtil.checkIsMaxPanel(m_s64DevType)) // MAX系列
		{
			m_listEditItem.add(new StructEditItem(getString(R.string.setting_keyboard_area), null, 7));
		}
		else
		{
			m_listEditItem.add(new StructEditItem(getString(R.string.setting_zone_relation_zone), null, 7));
		}
		
		m_adapterSimpleEdit = new AdapterSimpleEdit(this, m_listEditItem);
		lvList.setAdapter(m_adapterSimpleEdit);
		
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Positions other than 0 and 1 fall through with no action.
				switch (position)
				{
				case 0: // 防区
					startActivity(SettingZoneAreaActivity.class);
					break;
				case 1:
					if (DeviceUtil.checkIsMaxPanel(m_s64DevType)) // 键盘
					{
						startActivity(SettingZoneKeyboardActivity.class);
					}
					else // 防区组
					{
						startActivity(SettingZoneGroupActivity.class);
					}
					break;
				}
			}
		});
	}
	
	/**
	 * Overloads startActivity with a class, so every menu target gets the same device id and type
	 * extras.
	 */
	private void startActivity(Class<?> cls)
	{
		Intent intent = new Intent(this, cls);
		intent.putExtra(IntentUtil.IT_DEV_ID, m_strDevId);
		intent.putExtra(IntentUtil.IT_DEV_TYPE, m_s64DevType);
		startActivity(intent);
	}
}
