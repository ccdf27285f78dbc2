package com.tech.struct;

/**
 * A row that shows one XML value under its option name
 */
public class StructXmlParam
{
	private String m_strOptionName;
	private String m_strXmlVal;
	private String m_strLabel;

	public String getOptionName()
	{
		return m_strOptionName;
	}

	public void setOptionName(String strOptionName)
	{
		m_strOptionName = strOptionName;
	}

	public String getXmlVal()
	{
		return m_strXmlVal;
	}

	public void setXmlVal(String strXmlVal)
	{
		m_strXmlVal = strXmlVal;
	}

	public void setLabel(String strLabel)
	{
		m_strLabel = strLabel;
	}
}
