package com.tech.struct;

/**
 * A row of a settings list: its name and its content
 */
public class StructEditItem
{
	private String m_strName;
	private String m_strContent;
	private int m_s32Type;

	public StructEditItem(String strName, String strContent, int s32Type)
	{
		m_strName = strName;
		m_strContent = strContent;
		m_s32Type = s32Type;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getContent()
	{
		return m_strContent;
	}

	public void setContent(String strContent)
	{
		m_strContent = strContent;
	}
}
