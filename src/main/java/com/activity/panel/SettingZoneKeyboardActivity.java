/*
 * Shows a read-only list that is fetched from the panel page by page. Each Item of a reply becomes
 * a row named by an item word and a running number, with one of the item's attributes as the row's
 * content. The public constructor lists keyboards with their Area, and subclasses pass another
 * label, attribute and strings through the protected constructor. onCreate requests offset 0.
 * m_handler then appends each page's rows and requests the next page at the current row count,
 * until the row count reaches the reply's Total.
 */
package com.activity.panel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.activity.defense.MaBaseActivity;
import com.adapter.AdapterSimpleEdit;
import com.ndk.manage.NetManage;
import com.sdatlantics.R;
import com.tech.struct.StructDocument;
import com.tech.struct.StructEditItem;
import com.tech.struct.StructMutilList;
import com.tech.xml.XmlDevice;
import com.util.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 键盘区域: the panel's keyboards with the area of each, read-only. SettingZoneGroupActivity
 * shows another list the same way.
 */
public class SettingZoneKeyboardActivity extends MaBaseActivity
{
	/******************************变量******************************/
	private List<StructEditItem> m_listEditItem;
	private AdapterSimpleEdit m_adapterSimpleEdit;
	private String m_strDevId;
	/**
	 * Names both the request element built by getList and the reply element that parseMultilList
	 * looks for.
	 */
	private final String m_strLabel; // 列表的标签
	private final String m_strKey; // 每项显示的属性
	private final int m_s32TitleId, m_s32ItemNameId;

	public SettingZoneKeyboardActivity()
	{
		// Android creates the activity through this no-argument constructor, so the keyboard
		// settings are fixed here.
		this("GetKeyboard", "Area", R.string.setting_keyboard_area, R.string.all_keyboard);
	}

	protected SettingZoneKeyboardActivity(String strLabel, String strKey, int s32TitleId,
			int s32ItemNameId)
	{
		m_strLabel = strLabel;
		m_strKey = strKey;
		m_s32TitleId = s32TitleId;
		m_s32ItemNameId = s32ItemNameId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_system);
		setBackButton();
		setTitle(m_s32TitleId);

		NetManage.getSingleton().registerHandler(m_handler);

		m_strDevId = getIntent().getStringExtra(IntentUtil.IT_DEV_ID);

		ListView lvList = findViewById(R.id.lv_setting_system);
		m_listEditItem = new ArrayList<StructEditItem>();
		m_adapterSimpleEdit = new AdapterSimpleEdit(this, m_listEditItem);
		lvList.setAdapter(m_adapterSimpleEdit);

		// 获取列表
		NetManage.getSingleton().reqTap(XmlDevice.getList(m_strDevId, 0, m_strLabel), 41222);
	}

	private Handler m_handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			if (msg.what == 4660)
			{
				StructDocument stDocument = (StructDocument) msg.obj;
				StructMutilList stMutilList = XmlDevice.parseMultilList(
						stDocument.getDocument(), m_strLabel);
				// A reply that is missing or whose Err is not 0 gives null, which ends the chain
				// without adding rows or showing a message.
				if (stMutilList != null)
				{
					for (Object object : stMutilList.getList())
					{
						@SuppressWarnings("unchecked")
						HashMap<String, String> mapLabel = (HashMap<String, String>) object;
						// The running number comes from the rows already listed, so it continues
						// across pages. With eight rows listed, the next item is named Keyboard 9.
						m_listEditItem.add(new StructEditItem(getString(m_s32ItemNameId) + " "
								+ (m_listEditItem.size() + 1), mapLabel.get(m_strKey), 10));
					}
					m_adapterSimpleEdit.notifyDataSetChanged();

					// 获取下一页
					if (m_listEditItem.size() < stMutilList.getTotal())
					{
						NetManage.getSingleton().reqTap(XmlDevice.getList(m_strDevId,
								m_listEditItem.size(), m_strLabel), 41222);
					}
				}
			}
			return false;
		}
	});
}
