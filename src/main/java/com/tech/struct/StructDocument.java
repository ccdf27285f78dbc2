package com.tech.struct;

import org.w3c.dom.Document;

/**
 * A reply: its DOM and its label path, the last label being the request's name
 */
public class StructDocument
{
	private Document m_document;
	private String[] m_arrayLabels;

	public StructDocument(Document document, String[] arrayLabels)
	{
		m_document = document;
		m_arrayLabels = arrayLabels;
	}

	public Document getDocument()
	{
		return m_document;
	}

	public String[] getArrayLabels()
	{
		return m_arrayLabels;
	}
}
