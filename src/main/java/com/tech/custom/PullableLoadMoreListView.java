package com.tech.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdatlantics.R;

/**
 * A list with a footer that shows its loading state. Scrolled to its end while more can be
 * loaded, it asks its listener for the next page.
 */
public class PullableLoadMoreListView extends ListView implements AbsListView.OnScrollListener
{
	public interface OnLoadListener
	{
		void onLoad(PullableLoadMoreListView pullableListView);
	}

	private OnLoadListener m_onLoadListener;
	private TextView m_tvFooter;
	private int m_s32State; // 1 loading, 2 more to load, 3 all loaded

	public PullableLoadMoreListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		m_tvFooter = new TextView(context);
		addFooterView(m_tvFooter, null, false);
		setOnScrollListener(this);
	}

	public void setOnLoadListener(OnLoadListener listener)
	{
		m_onLoadListener = listener;
	}

	public void changeState(int s32State)
	{
		m_s32State = s32State;
		m_tvFooter.setText(s32State == 1 ? R.string.list_loading
				: s32State == 2 ? R.string.list_load_more : R.string.list_all_loaded);
	}

	public void finishAllLoading()
	{
		changeState(3);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		// 滚动到底
		if (m_s32State == 2 && m_onLoadListener != null
				&& firstVisibleItem + visibleItemCount >= totalItemCount)
		{
			m_onLoadListener.onLoad(this);
		}
	}
}
