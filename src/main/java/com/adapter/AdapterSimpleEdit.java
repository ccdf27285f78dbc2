/*
 * Shows each StructEditItem in a two-line row, with its name on the first line and its content,
 * which may be null, below it.
 */
package com.adapter;

import android.content.Context;

import com.tech.struct.StructEditItem;

import java.util.List;

public class AdapterSimpleEdit extends AdapterTwoLine<StructEditItem>
{
	public AdapterSimpleEdit(Context context, List<StructEditItem> list)
	{
		super(context, list);
	}

	@Override
	String getName(StructEditItem item)
	{
		return item.getName();
	}

	@Override
	String getContent(StructEditItem item)
	{
		return item.getContent();
	}
}
