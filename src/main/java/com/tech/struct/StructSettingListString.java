package com.tech.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the panel's codes
 */
public class StructSettingListString
{
	private List<String> m_list = new ArrayList<String>();

	public List<String> getList()
	{
		return m_list;
	}
}
