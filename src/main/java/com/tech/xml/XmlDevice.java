/*
 * Builds the byte requests sent to the panel and reads the DOM of its replies. Every request is
 * one element under Root, with attributes given as name and value pairs and null values left out.
 * A reply is checked by finding the first element with the request's label and requiring its Err
 * attribute to be 0. The list parsers then turn each Item into a map of its attributes, or into
 * its text, and read the page's Total and Offset.
 */
package com.tech.xml;

import com.tech.struct.StructMutilList;
import com.tech.struct.StructSettingListString;
import com.tech.struct.StructSettingWireless;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The panel's requests, <Root><Label Attr=".."/></Root>, and the parsers of its replies
 */
public class XmlDevice
{
	// 列表: one page from the offset
	public static byte[] getList(String strDevId, int s32Offset, String strLabel)
	{
		// The offset is the index of the first item wanted, for example the number of rows already
		// shown.
		return getReq(strLabel, "DevId", strDevId, "Offset", String.valueOf(s32Offset));
	}

	// 扫描无线开关
	public static byte[] scanWirelessSwitch(String strDevId)
	{
		return getReq("SwScan", "DevId", strDevId);
	}

	// 设置一个防区: its name, zone type and alarm type
	public static byte[] setZone(String strDevId, int s32Pos, Map<String, String> mapZone)
	{
		// Only these three keys of the map are sent; a key that is absent or null becomes no
		// attribute at all.
		return getReq("SetZone", "DevId", strDevId, "Pos", String.valueOf(s32Pos),
				"Name", mapZone.get("Name"), "Type", mapZone.get("Type"),
				"Voice", mapZone.get("Voice"));
	}

	// Pairs of attribute name and value; an absent value is left out
	private static byte[] getReq(String strLabel, String... arrayAttr)
	{
		// Any exception from the XML library is wrapped in an unchecked IllegalStateException, so
		// callers have no checked exception to catch.
		try
		{
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.newDocument();
			Element element = document.createElement(strLabel);
			// Attributes must come in pairs. With an odd count, arrayAttr[i + 1] throws, and that
			// exception is wrapped below like any other.
			for (int i = 0; i < arrayAttr.length; i += 2)
			{
				if (arrayAttr[i + 1] != null)
				{
					element.setAttribute(arrayAttr[i], arrayAttr[i + 1]);
				}
			}
			// Root is appended to the document and the labelled element goes inside it, which
			// gives the shape <Root><Label .../></Root>.
			document.appendChild(document.createElement("Root")).appendChild(element);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// A default Transformer serialises the whole document, so the XML declaration and
			// encoding follow the library's defaults.
			TransformerFactory.newInstance().newTransformer()
					.transform(new DOMSource(document), new StreamResult(out));
			return out.toByteArray();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	// The reply's element of the label, null when there is none or its Err is not 0
	private static Element getSuccessElement(Document document, String strLabel)
	{
		// Only the first element with this tag is checked, wherever it sits in the document.
		Element element = (Element) document.getElementsByTagName(strLabel).item(0);
		// A missing Err attribute reads as an empty string and fails this test, as does any value
		// other than 0.
		return element != null && "0".equals(element.getAttribute("Err")) ? element : null;
	}

	// 列表: each item's attributes as a HashMap
	public static StructMutilList parseMultilList(Document document, String strLabel)
	{
		Element element = getSuccessElement(document, strLabel);
		return element == null ? null : parsePage(element, new StructMutilList());
	}

	private static <T extends StructMutilList> T parsePage(Element element, T stMutilList)
	{
		// getElementsByTagName finds Item elements at any depth below the reply element, not only
		// its direct children.
		NodeList nodeList = element.getElementsByTagName("Item");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			HashMap<String, String> mapLabel = new HashMap<String, String>();
			NamedNodeMap attributes = nodeList.item(i).getAttributes();
			for (int j = 0; j < attributes.getLength(); j++)
			{
				Node attr = attributes.item(j);
				// Each attribute becomes one map entry. Attribute names are unique within an
				// element, so no entry overwrites another.
				mapLabel.put(attr.getNodeName(), attr.getNodeValue());
			}
			stMutilList.getList().add(mapLabel);
		}
		// Total and Offset must both be present and numeric. A missing one reads as an empty
		// string, and parseInt then throws NumberFormatException.
		stMutilList.setTotal(Integer.parseInt(element.getAttribute("Total")));
		stMutilList.setOffset(Integer.parseInt(element.getAttribute("Offset")));
		return stMutilList;
	}

	// 类型列表: the codes, <Item>DE</Item>
	public static StructSettingListString parseGetListType(Document document, String strLabel)
	{
		Element element = getSuccessElement(document, strLabel);
		if (element == null)
		{
			return null;
		}
		StructSettingListString stSettingListString = new StructSettingListString();
		NodeList nodeList = element.getElementsByTagName("Item");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			// Each Item's whole text content, such as DE, becomes one code in document order.
			stSettingListString.getList().add(nodeList.item(i).getTextContent());
		}
		return stSettingListString;
	}

	// 无线开关列表: a page of switches, each with its Mac, and the reply's error number
	public static StructSettingWireless parseWireless(Document document, String strLabel,
			boolean bIsSwitch)
	{
		// Unlike the other parsers, this keeps a reply whose Err is not 0 so the caller can read
		// the error number. Only a missing element gives null.
		Element element = (Element) document.getElementsByTagName(strLabel).item(0);
		if (element == null)
		{
			return null;
		}
		StructSettingWireless stSettingWireless = new StructSettingWireless();
		// Err must be numeric here; a missing one throws NumberFormatException.
		stSettingWireless.setErrNo(Integer.parseInt(element.getAttribute("Err")));
		if (stSettingWireless.getErrNo() == 0)
		{
			parsePage(element, stSettingWireless);
			// Continue counts as set only when it is exactly the string 1.
			stSettingWireless.setIsReqContinue("1".equals(element.getAttribute("Continue")));
			for (Object object : stSettingWireless.getList())
			{
				stSettingWireless.getWifiSwitchList().add(new StructSettingWireless.StructWifiSwitch(
						((HashMap<?, ?>) object).get("Mac").toString()));
			}
		}
		return stSettingWireless;
	}

	// The element at the end of the label path says Err="0"
	public static boolean parseReqIsSuccess(Document document, String[] arrayLabels)
	{
		// Only the last label is checked, so arrayLabels must hold at least one entry.
		return getSuccessElement(document, arrayLabels[arrayLabels.length - 1]) != null;
	}
}
