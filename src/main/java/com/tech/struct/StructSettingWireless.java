/*
 * Extends a list page with what the wireless reply adds: the reply's Err number, whether it asked
 * to continue, and one StructWifiSwitch per item carrying that item's Mac. XmlDevice.parseWireless
 * fills all of this, but fills the page fields only when Err is 0.
 */
package com.tech.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the wireless switch list, with its error number
 */
public class StructSettingWireless extends StructMutilList
{
	private int m_s32ErrNo;
	private boolean m_bIsReqContinue;
	private List<StructWifiSwitch> m_listWifiSwitch = new ArrayList<StructWifiSwitch>();

	public int getErrNo()
	{
		return m_s32ErrNo;
	}

	public void setErrNo(int s32ErrNo)
	{
		m_s32ErrNo = s32ErrNo;
	}

	public boolean isReqContinue()
	{
		return m_bIsReqContinue;
	}

	public void setIsReqContinue(boolean bIsReqContinue)
	{
		m_bIsReqContinue = bIsReqContinue;
	}

	public List<StructWifiSwitch> getWifiSwitchList()
	{
		return m_listWifiSwitch;
	}

	public static class StructWifiSwitch
	{
		private String m_strMac;

		public StructWifiSwitch(String strMac)
		{
			m_strMac = strMac;
		}

		public String getMac()
		{
			return m_strMac;
		}
	}
}
