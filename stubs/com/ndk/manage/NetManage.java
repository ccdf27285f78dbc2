/*
 * Stand-in for the native network library and the alarm panel behind it, which can't be had here.
 * It answers each request from the panel's state, stubs/panel.xml or the file that -Dpanel=FILE
 * names, keeps what a set or a scan changes, and posts each reply to the registered handler on
 * that handler's looper.
 */
package com.ndk.manage;

import android.os.Handler;

import com.tech.struct.StructDocument;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NetManage
{
	private static final int PAGE_SIZE = 8;
	private static NetManage s_netManage;
	private DocumentBuilder m_documentBuilder;
	private Document m_docPanel;
	private Handler m_handler;

	public static synchronized NetManage getSingleton()
	{
		if (s_netManage == null)
		{
			s_netManage = new NetManage();
		}
		return s_netManage;
	}

	private NetManage()
	{
		try
		{
			m_documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			m_docPanel = m_documentBuilder.parse(new File(System.getProperty("panel", "stubs/panel.xml")));
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void registerHandler(Handler handler)
	{
		m_handler = handler;
	}

	// A request <Root><Label .../></Root>; the reply <Root><Label Err=".." ...>...</Label></Root>
	public void reqTap(byte[] bytesXml, int s32Cmd)
	{
		try
		{
			Element req = (Element) m_documentBuilder.parse(new ByteArrayInputStream(bytesXml))
					.getDocumentElement().getFirstChild();
			Document reply = m_documentBuilder.newDocument();
			Element answer = reply.createElement(req.getTagName());
			reply.appendChild(reply.createElement("Root")).appendChild(answer);
			answer.setAttribute("Err", answer(req, answer) ? "0" : "1");
			m_handler.obtainMessage(4660,
					new StructDocument(reply, new String[] { "Root", req.getTagName() }))
					.sendToTarget();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	// Fills the answer from the panel's state; false where the panel has no such list or position
	private boolean answer(Element req, Element answer)
	{
		String strLabel = req.getTagName();
		if (strLabel.equals("SwScan"))
		{
			strLabel = "SwList";
		}
		else if (strLabel.startsWith("Set"))
		{
			strLabel = "Get" + strLabel.substring(3);
		}
		Element list = (Element) m_docPanel.getDocumentElement().getElementsByTagName(strLabel).item(0);
		if (list == null)
		{
			return false;
		}
		NodeList items = list.getElementsByTagName("Item");
		int s32Total = items.getLength();
		if (req.getTagName().equals("SwScan")) // a new switch, with a MAC that the list lacks
		{
			Element item = m_docPanel.createElement("Item");
			for (int i = s32Total; item.getAttribute("Mac").isEmpty(); i++)
			{
				String strMac = String.format("02:00:00:00:%02X:%02X", i >> 8 & 0xff, i & 0xff);
				if (!hasMac(items, strMac))
				{
					item.setAttribute("Mac", strMac);
				}
			}
			list.appendChild(item);
			return true;
		}
		if (req.hasAttribute("Pos")) // a set of one item's values
		{
			int s32Pos = Integer.parseInt(req.getAttribute("Pos"));
			if (s32Pos < 0 || s32Pos >= s32Total)
			{
				return false;
			}
			NamedNodeMap attributes = req.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++)
			{
				Node attr = attributes.item(i);
				if (!attr.getNodeName().equals("DevId") && !attr.getNodeName().equals("Pos"))
				{
					((Element) items.item(s32Pos)).setAttribute(attr.getNodeName(), attr.getNodeValue());
				}
			}
			return true;
		}
		// a page from the offset
		int s32Offset = Integer.parseInt(req.getAttribute("Offset"));
		int s32End = Math.min(s32Offset + PAGE_SIZE, s32Total);
		for (int i = s32Offset; i < s32End; i++)
		{
			answer.appendChild(answer.getOwnerDocument().importNode(items.item(i), true));
		}
		answer.setAttribute("Total", String.valueOf(s32Total));
		answer.setAttribute("Offset", String.valueOf(s32End));
		answer.setAttribute("Continue", s32End < s32Total ? "1" : "0");
		return true;
	}

	private static boolean hasMac(NodeList items, String strMac)
	{
		for (int i = 0; i < items.getLength(); i++)
		{
			if (((Element) items.item(i)).getAttribute("Mac").equals(strMac))
			{
				return true;
			}
		}
		return false;
	}
}
