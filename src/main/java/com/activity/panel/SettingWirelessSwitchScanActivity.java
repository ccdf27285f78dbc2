/*
 * Shows a device's wireless switches, loaded page by page, and lets the user start a scan for new
 * ones from the add icon. onCreate registers m_handler with the NetManage singleton and asks for
 * the first page of the SwList list at offset 0. Each accepted SwList reply adds rows numbered in
 * order, and the handler asks for the next page while the reply says to continue. On the final
 * page it fills every row with its switch's MAC and enables scanning. A successful SwScan reply
 * clears both lists and restarts paging at offset 0, and the wait dialog stays up until the list
 * finishes or a request fails.
 */
package com.activity.panel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.activity.defense.MaBaseActivity;
import com.adapter.AdapterSimpleEdit;
import com.ndk.manage.NetManage;
import com.sdatlantics.R;
import com.tech.struct.StructDocument;
import com.tech.struct.StructEditItem;
import com.tech.struct.StructSettingWireless;
import com.tech.util.ToastUtil;
import com.tech.xml.XmlDevice;
import com.util.IntentUtil;
import com.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * 无线扫描开关
 */
public class SettingWirelessSwitchScanActivity extends MaBaseActivity
{
	/******************************控件******************************/
	private ImageView m_ivAdd;
	
	/******************************变量******************************/
	private List<StructEditItem> m_listStructEditItem;
	/**
	 * Stays false until a list reply ends paging or is rejected, so clicks on the add icon do
	 * nothing before then.
	 */
	private boolean m_bIsAdd;
	/**
	 * Set once a full list has been received, so that the next accepted page first clears the old
	 * rows instead of appending to them.
	 */
	private boolean m_bIsRecvFinished;
	private AdapterSimpleEdit m_adapterSimpleEdit;
	private String m_strDevId;	
	/**
	 * Collects the switches from every page in order, so index i here is the switch behind row i
	 * of m_listStructEditItem.
	 */
	private StructSettingWireless m_stSettingWireless;
	private LoadingDialog m_dialogWait;
	/**
	 * These names are compared with the last label of each reply document to pick the branch in
	 * m_handler.
	 */
	private static final String GET_NAME = "SwList";
	private static final String SCAN_NAME = "SwScan";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_system);
		setBackButton();
		setTitle(R.string.wireless_scan_switch);

		// Registered before the first request is sent, so the list reply reaches m_handler.
		NetManage.getSingleton().registerHandler(m_handler);

		m_strDevId = getIntent().getStringExtra(IntentUtil.IT_DEV_ID);

		m_ivAdd = findViewById(R.id.iv_more);
		m_ivAdd.setImageDrawable(getResources().getDrawable(
				R.drawable.all_add));

		ListView lvList = findViewById(R.id.lv_setting_system);
		m_listStructEditItem = new ArrayList<StructEditItem>();
		m_adapterSimpleEdit = new AdapterSimpleEdit(this,
				m_listStructEditItem);
		lvList.setAdapter(m_adapterSimpleEdit);

		m_ivAdd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Ignores the click until the first list reply has ended paging or has been
				// rejected.
				if (m_bIsAdd)
				{
					// 请求扫描
					byte[] bytesXml = XmlDevice
							.scanWirelessSwitch(m_strDevId);
					NetManage.getSingleton().reqTap(bytesXml,
							41222);
					
					// 弹出对话框
					m_dialogWait.setText(getString(R.string.all_please_wait));
					m_dialogWait.show();
				}
			}
		});
		
		m_stSettingWireless = new StructSettingWireless();
		m_dialogWait = new LoadingDialog(this);
		
		// 请求无线开关列表
		byte[] bytesXml = XmlDevice.getList(m_strDevId, 0, GET_NAME);
		NetManage.getSingleton().reqTap(bytesXml,
				41222);
	}

	/**
	 * A state of 0 shows the add icon and 1 hides it; any other value leaves it as it is.
	 */
	private void changeState(int s32State)
	{
		switch (s32State)
		{
		case 0:
			m_ivAdd.setVisibility(View.VISIBLE);
			break;
		case 1:
			m_ivAdd.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (m_dialogWait != null)
		{
			m_dialogWait.dismiss();
		}
		
		super.onDestroy();
	}
	
	/**
	 * Returning false passes each message on to the Handler's own handleMessage, which this plain
	 * Handler does not override.
	 */
	private Handler m_handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			if (msg.what == 4660)
			{
				// Every handled reply shows the add icon, whether or not it succeeds.
				changeState(0);

				StructDocument stDocument = (StructDocument) msg.obj;

				Document document = stDocument.getDocument();
				String[] arrayLabel = stDocument.getArrayLabels();
				String strLabel = arrayLabel[arrayLabel.length - 1];
				if (strLabel.equals(GET_NAME)) // 无线开关列表
				{
					StructSettingWireless stSettingWireless = XmlDevice
							.parseWireless(document, GET_NAME, true);
					// A page is accepted only with error number 0, and only if it is the last page
					// or the rows held so far do not pass its offset. For example, 10 rows and a
					// continuing reply with offset 5 send the page to the else branch.
					if (stSettingWireless != null && stSettingWireless.getErrNo() == 0 && 
							(!stSettingWireless.isReqContinue() || m_listStructEditItem.size() <= stSettingWireless.getOffset()))
					{						
						// Covers a list fetched again after an earlier one finished; a successful
						// scan clears the lists on its own before it asks for the list again.
						if (m_bIsRecvFinished) // 接收已完成
						{
							m_bIsRecvFinished = false;
							
							// 清理数据
							m_listStructEditItem.clear();
							m_stSettingWireless.getWifiSwitchList().clear();
							m_adapterSimpleEdit.notifyDataSetChanged();
						}

						// Numbers continue from the switches gathered before this page, because
						// the page is appended only after this loop. With 4 held and 3 new, the
						// names end in 5, 6 and 7.
						for (int i = 0; i < stSettingWireless.getWifiSwitchList().size(); i++)
						{
							// 名称
							String strName = getString(R.string.wireless_switch)
									+ " "
									+ (m_stSettingWireless.getWifiSwitchList().size() + 1 + i);

							// 创建对象
							StructEditItem stEditItem = new StructEditItem(
									strName, "", 10);
							m_listStructEditItem.add(stEditItem);
						}

						// 追加
						m_stSettingWireless.getWifiSwitchList().addAll(
								stSettingWireless.getWifiSwitchList());
						m_stSettingWireless.setIsReqContinue(stSettingWireless
								.isReqContinue());
						m_stSettingWireless.setOffset(stSettingWireless
								.getOffset());
						m_stSettingWireless.setTotal(stSettingWireless
								.getTotal());

						// 是否已接收完成
						if (stSettingWireless.isReqContinue())
						{
							// 再次获取列表
							byte[] bytesXml = XmlDevice.getList(
									m_strDevId, stSettingWireless.getOffset(),
									GET_NAME);
							NetManage.getSingleton().reqTap(bytesXml,
									41222);
						} else
						{
							// MACs are filled in only after the last page. This relies on the row
							// list and the switch list having grown in step.
							for (int i = 0; i < m_listStructEditItem.size() ; i++)
							{
								StructEditItem stEditItem = m_listStructEditItem.get(i);
								
								StructSettingWireless.StructWifiSwitch stWirelessBtn = m_stSettingWireless.getWifiSwitchList().get(i);
								stEditItem.setContent(stWirelessBtn.getMac());
							}
							
							m_adapterSimpleEdit.notifyDataSetChanged();

							m_bIsAdd = true;
							m_bIsRecvFinished = true;

							// 隐藏对话框
							if (m_dialogWait != null && m_dialogWait.isShowing())
							{
								m_dialogWait.dismiss();
							}
						}
					} 
					else
					{
						// Only a non-zero error number shows a toast. A null or rejected page
						// stays silent but still enables scanning and hides a scan's dialog.
						if (stSettingWireless != null && stSettingWireless.getErrNo() != 0)
						{
							ToastUtil.showTips(R.string.wireless_not_found);
						}

						if (m_dialogWait != null && m_dialogWait.isShowing())
						{
							m_dialogWait.dismiss();
						}

						m_bIsAdd = true;
					}
				} else if (strLabel.equals(SCAN_NAME))
				{
					boolean bSuccess = XmlDevice.parseReqIsSuccess(document,
							arrayLabel);
					if (bSuccess)
					{
						// 获取列表并清理数据
						byte[] bytesXml = XmlDevice.getList(
								m_strDevId, 0, GET_NAME);
						NetManage.getSingleton().reqTap(bytesXml,
								41222);
						
						// Clearing both lists makes the reloaded rows start again at number 1. The
						// wait dialog stays shown until the list reply ends paging.
						m_stSettingWireless.getWifiSwitchList().clear();
						m_listStructEditItem.clear();
						m_adapterSimpleEdit.notifyDataSetChanged();
					} else
					{
						// 隐藏对话框
						if (m_dialogWait != null && m_dialogWait.isShowing())
						{
							// A failed scan hides the dialog and shows a toast, and leaves the
							// current rows unchanged.
							m_dialogWait.dismiss();
						}
						
						ToastUtil.showTips(R.string.wireless_not_found);
					}
				}

			}

			return false;
		}
	});
}
