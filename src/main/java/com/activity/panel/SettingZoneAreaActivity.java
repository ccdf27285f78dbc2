/*
 * Lists up to 32 zones of a panel, each shown as a zero-padded number with its name, and opens a
 * per-zone editor on click. Loading runs as a chain through m_handler. onCreate asks for zone
 * types, processZoneType then asks for alarm (voice) types, and processVoiceType then asks for the
 * first page of zones. Later pages come from onLoad when the list is pulled. Raw zone maps gather
 * in m_stMutilHashMapList, rows gather in m_listXmlParam, and m_listMapIndex links each row to its
 * map. The editor's result writes the changed map and name back.
 */
package com.activity.panel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.activity.defense.MaBaseActivity;
import com.adapter.AdapterXmlParam;
import com.ndk.manage.NetManage;
import com.sdatlantics.R;
import com.tech.custom.PullableLoadMoreListView;
import com.tech.struct.StructDocument;
import com.tech.struct.StructMutilHashMapList;
import com.tech.struct.StructMutilList;
import com.tech.struct.StructSettingListString;
import com.tech.struct.StructXmlParam;
import com.tech.xml.XmlDevice;
import com.util.DeviceUtil;
import com.util.IntentUtil;
import com.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;

/**
 * 防区
 */
public class SettingZoneAreaActivity extends MaBaseActivity implements PullableLoadMoreListView.OnLoadListener
{
	/******************************控件******************************/
	private PullableLoadMoreListView m_lvList;

	/******************************变量******************************/
	private List<StructXmlParam> m_listXmlParam;
	/**
	 * Holds every raw zone map received. Clicks and results index it through m_listMapIndex.
	 */
	private StructMutilHashMapList m_stMutilHashMapList;
	private List<Integer> m_listMapIndex = new ArrayList<Integer>(); // each row's zone map index
	private AdapterXmlParam m_simpleTextAdapter;
	private String m_strDevId;
	private long m_s64DevType;
	/**
	 * True while a request is in flight, which blocks onLoad. It is cleared only when a zone page
	 * leaves more zones to load.
	 */
	private boolean m_bIsLoading;
	/**
	 * Both selector arrays stay null if their type reply has an empty list, and they are passed to
	 * the editor as they are.
	 */
	private String[] m_arrayZoneTypeSelectors; // 防区类型选项
	private String[] m_arrayAlarmTypeSelectors; // 报警类型选项
	private final String GET_NAME = "GetZone";
	private String[] m_arrayZoneTypeLocal, m_arrayAlarmTypeLocal,
			m_arrayZoneTypeLocalShort, m_arrayAlarmTypeLocalShort;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_bypass);
		setBackButton();
		setTitle(R.string.setting_zone);

		NetManage.getSingleton().registerHandler(m_handler);

		// 初始化控件
		Intent intent = getIntent();
		m_strDevId = intent.getStringExtra(IntentUtil.IT_DEV_ID);
		m_s64DevType = intent.getLongExtra(IntentUtil.IT_DEV_TYPE, 0);
		m_lvList = findViewById(R.id.lv_list);

		// 防区类型选项(in Local Language)
		m_arrayZoneTypeLocal = getResources()
				.getStringArray(R.array.ZoneType);
		m_arrayAlarmTypeLocal = getResources().getStringArray(
				R.array.AlarmType);
		m_arrayZoneTypeLocalShort = getResources().getStringArray(
				R.array.ZoneTypeShort);
		m_arrayAlarmTypeLocalShort = getResources().getStringArray(
				R.array.AlarmTypeShort);

		m_stMutilHashMapList = new StructMutilHashMapList(); // 数据
		m_listXmlParam = new ArrayList<StructXmlParam>();
		m_simpleTextAdapter = new AdapterXmlParam(
				SettingZoneAreaActivity.this, m_listXmlParam);
		m_lvList.setAdapter(m_simpleTextAdapter);
		m_lvList.setOnLoadListener(SettingZoneAreaActivity.this);

		// 点击事件
		m_lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// HiFi and HiFi mini panels get the HiFi editor; every other type gets the
				// standard one.
				Intent intent = new Intent(
						SettingZoneAreaActivity.this,
						!DeviceUtil
								.checkIsHiFiPanel(m_s64DevType) 
								&& !DeviceUtil.checkIsHiFiMiniPanel(m_s64DevType) ? SettingSingleZoneAreaActivity.class
								: SettingSingleZoneAreaHifiActivity.class);
				intent.putExtra("TITLE", m_listXmlParam.get(position)
						.getOptionName());
				// A row's map index can differ from its position, because maps without a Name get
				// no row.
				int s32Index = m_listMapIndex.get(position);
				intent.putExtra("POSITION", s32Index);
				intent.putExtra(IntentUtil.IT_HMDATA, (Serializable) m_stMutilHashMapList
						.getList().get(s32Index));
				intent.putExtra("ZONE_TYPES", m_arrayZoneTypeSelectors);
				intent.putExtra("ALARM_TYPES", m_arrayAlarmTypeSelectors);
				intent.putExtra(IntentUtil.IT_DEV_ID, m_strDevId);
				intent.putExtra(IntentUtil.IT_DEV_TYPE, m_s64DevType);
				// The request code is the row position, which onActivityResult uses to find the
				// row to update.
				startActivityForResult(intent, position);
			}

		});

		// 防区类型
		byte[] bytesXml = XmlDevice.getList(m_strDevId, 0, "GetZoneType");
		NetManage.getSingleton().reqTap(bytesXml,
				41222);
		m_lvList.changeState(2);

		m_bIsLoading = true;
	}

	// 单个防区返回参数
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Registers m_handler again on return from the editor, so replies reach this screen once
		// more.
		NetManage.getSingleton().registerHandler(m_handler);

		if (resultCode == RESULT_OK)
		{
			// Falls back to the request code, the row position, when the editor sends no POSITION.
			int position = data.getIntExtra("POSITION", requestCode);
			@SuppressWarnings("unchecked")
			HashMap<String, String> mapLabel = (HashMap<String, String>) data
					.getSerializableExtra(IntentUtil.IT_HMDATA);
			if (mapLabel != null)
			{
				// 设置list
				m_stMutilHashMapList.getList().set(position, mapLabel);
				m_listXmlParam.get(requestCode).setXmlVal(
						mapLabel.get("Name"));

				// 刷新
				m_simpleTextAdapter.notifyDataSetChanged();
			}

		}
	}

	private Handler m_handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			if (msg.what == 4660)
			{
				StructDocument stDocument = (StructDocument) msg.obj;
				Document document = stDocument.getDocument();
				String[] arrayLabel = stDocument.getArrayLabels();
				String strLabel = arrayLabel[arrayLabel.length - 1];

				if ("GetZoneType".equals(strLabel)) // 防区的类型
				{
					processZoneType(document);
				} else if ("GetVoiceType".equals(strLabel)) // 防区报警类型
				{
					processVoiceType(document);
				} else if (GET_NAME.equals(strLabel))
				{
					processZone(document);
				}
			}
			return false;
		}
	});

	// 处理防区数据
	private void processZone(Document document)
	{
		StructMutilList stMutilList = XmlDevice.parseMultilList(
				document, GET_NAME);
		if (stMutilList != null)
		{
			for (int i = 0; i < stMutilList.getList().size(); i++)
			{
				// 获取
				@SuppressWarnings("unchecked")
				HashMap<String, String> mapLabel = (HashMap<String, String>) stMutilList
						.getList().get(i);

				// Maps without a Name are skipped, but the zone number still counts them through
				// i.
				if (mapLabel.containsKey("Name")
						&& mapLabel.get("Name") != null)
				{
					// 创建对象
					StructXmlParam stXmlParam = new StructXmlParam();

					stXmlParam.setXmlVal(mapLabel.get("Name")); // 内容
					StringBuilder sb = new StringBuilder();
					sb.append(getString(R.string.all_zone)).append(" ");
					// Gives this map's index after the addAll below, plus 1. For example, 9 maps
					// held and i = 0 give 10, shown as is, while 4 held and i = 0 give "05".
					int s32Pos = m_stMutilHashMapList.getList().size() + 1 + i;
					if (s32Pos < 10)
					{
						sb.append(0);
					}
					sb.append(s32Pos); // 名称
					stXmlParam.setOptionName(sb.toString());
					stXmlParam.setLabel("Name");

					// 装载到数据源
					if (s32Pos < 33)
					{
						m_listXmlParam.add(stXmlParam);
						// Stores the index this map will have in m_stMutilHashMapList once the
						// page is appended.
						m_listMapIndex.add(s32Pos - 1);
					} 
					else
					{
						break;
					}
				}
			}

			// 添加数据并刷新
			m_stMutilHashMapList.getList().addAll(stMutilList.getList());
			m_stMutilHashMapList.setTotal(stMutilList.getTotal());
			m_stMutilHashMapList.setOffset(stMutilList.getOffset());
			m_simpleTextAdapter.notifyDataSetChanged();

			// Only a page that leaves more zones to load clears m_bIsLoading, which lets onLoad
			// fetch the next page.
			if (m_stMutilHashMapList.getList().size() < m_stMutilHashMapList
					.getTotal())
			{
				m_lvList.changeState(2);
				m_bIsLoading = false;
			} else
			{
				m_lvList.finishAllLoading();
			}
		} 
		else
		{
			// A page that cannot be parsed ends loading, with no retry.
			m_lvList.finishAllLoading();
		}
	}

	// 处理防区类型
	private void processZoneType(Document document)
	{
		StructSettingListString stSettingListString = XmlDevice
				.parseGetListType(document, "GetZoneType");
		if (stSettingListString == null)
		{
			m_lvList.finishAllLoading();
		} 
		else
		{
			List<String> listZoneType = stSettingListString.getList();
			
			// 去掉没有的参数
			if (listZoneType.contains("KE"))
			{
				listZoneType.remove("KE");
			}
			
			// An empty list leaves the zone type selectors as they were.
			if (listZoneType.size() > 0)
			{
				// 匹配选项
				List<String> listStr = StringUtil.matchLocalStr(listZoneType,
						m_arrayZoneTypeLocalShort, m_arrayZoneTypeLocal,
						m_s64DevType);

				// 赋值给选项数组
				m_arrayZoneTypeSelectors = new String[listStr.size()];
				listStr.toArray(m_arrayZoneTypeSelectors);
			}

			// 获取报警类型
			byte[] bytesXml = XmlDevice.getList(m_strDevId, 0,
					"GetVoiceType");
			NetManage.getSingleton().reqTap(bytesXml,
					41222);
		}
	}

	// 处理报警类型
	private void processVoiceType(Document document)
	{
		StructSettingListString stSettingListString = XmlDevice
				.parseGetListType(document, "GetVoiceType");
		if (stSettingListString == null)
		{
			m_lvList.finishAllLoading();
		} else
		{
			// An empty list leaves the alarm type selectors as they were, but the zone request
			// below still goes out.
			if (stSettingListString.getList().size() > 0)
			{
				// 匹配选项
				List<String> listStr = StringUtil.matchLocalStr(
						stSettingListString.getList(),
						m_arrayAlarmTypeLocalShort, m_arrayAlarmTypeLocal,
						m_s64DevType);

				// 赋值给选项数组
				m_arrayAlarmTypeSelectors = new String[listStr
						.size()];
				listStr.toArray(m_arrayAlarmTypeSelectors);
			}

			// 获取数据
			byte[] bytesXml = XmlDevice.getList(m_strDevId, 0, GET_NAME);
			NetManage.getSingleton().reqTap(bytesXml,
					41222);
		}
	}

	@Override
	public void onLoad(PullableLoadMoreListView pullableListView)
	{
		// The offset is the number of zone maps received so far, including those without a row.
		int s32Offset = m_stMutilHashMapList.getList().size();
		if (!m_bIsLoading && s32Offset < m_stMutilHashMapList.getTotal())
		{
			// Stops at 32 maps, in line with the 32-row cap in processZone.
			if (s32Offset >= 32)
			{
				m_lvList.finishAllLoading();
				return;
			}

			// 获取列表
			byte[] bytesXml = XmlDevice
					.getList(m_strDevId, s32Offset, GET_NAME);
			NetManage.getSingleton().reqTap(bytesXml,
					41222);

			m_lvList.changeState(1);
			// Blocks further onLoad calls until processZone handles the reply.
			m_bIsLoading = true;
		}
	}
}
