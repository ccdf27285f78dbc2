package com.tech.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list: its items, the list's total and the next page's offset
 */
public class StructMutilList
{
	private List<Object> m_list = new ArrayList<Object>();
	private int m_s32Total;
	private int m_s32Offset;

	public List<Object> getList()
	{
		return m_list;
	}

	public int getTotal()
	{
		return m_s32Total;
	}

	public void setTotal(int s32Total)
	{
		m_s32Total = s32Total;
	}

	public int getOffset()
	{
		return m_s32Offset;
	}

	public void setOffset(int s32Offset)
	{
		m_s32Offset = s32Offset;
	}
}
