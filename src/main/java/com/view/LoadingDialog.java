package com.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A waiting dialog with a line of text
 */
public class LoadingDialog extends Dialog
{
	private TextView m_tvText;

	public LoadingDialog(Context context)
	{
		super(context);
		m_tvText = new TextView(context);
		setContentView(m_tvText);
	}

	public void setText(String strText)
	{
		m_tvText.setText(strText);
	}
}
