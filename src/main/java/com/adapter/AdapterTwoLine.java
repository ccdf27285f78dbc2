/*
 * Builds each row from the platform's two-line list item. ArrayAdapter inflates or reuses the
 * view, then getView overwrites both text lines with what the subclass's getName and getContent
 * return, replacing the default toString text in text1.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of two lines: an item's name above its content
 */
abstract class AdapterTwoLine<T> extends ArrayAdapter<T>
{
	AdapterTwoLine(Context context, List<T> list)
	{
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
	}

	abstract String getName(T item);

	abstract String getContent(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);
		T item = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(getName(item));
		((TextView) view.findViewById(android.R.id.text2)).setText(getContent(item));
		return view;
	}
}
