/*
 * Shows each StructXmlParam in a two-line row, with its option name above its XML value. The label
 * it holds is not displayed.
 */
package com.adapter;

import android.content.Context;

import com.tech.struct.StructXmlParam;

import java.util.List;

public class AdapterXmlParam extends AdapterTwoLine<StructXmlParam>
{
	public AdapterXmlParam(Context context, List<StructXmlParam> list)
	{
		super(context, list);
	}

	@Override
	String getName(StructXmlParam item)
	{
		return item.getOptionName();
	}

	@Override
	String getContent(StructXmlParam item)
	{
		return item.getXmlVal();
	}
}
