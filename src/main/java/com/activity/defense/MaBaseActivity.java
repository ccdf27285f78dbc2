package com.activity.defense;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Base of the settings screens
 */
public class MaBaseActivity extends Activity
{
	// The action bar's up button closes the screen
	protected void setBackButton()
	{
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
