/*
 * Feeds a list or spinner with the integers 0 to 15. Each one is drawn as a centred TextView, and
 * non-zero choices are coloured red while the extra_package purchase is not owned.
 */
package com.fensanex.GuitarNotation.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensanex.GuitarNotation.EditActivity;
import com.fensanex.GuitarNotation.ScoreSettingsActivity;

/**
 * Adapter listing the numbers 0 to 15. Non-zero values are shown in red
 * unless the extra package is owned.
 *
 */
public class NumberAdapter extends BaseAdapter {

	public ScoreSettingsActivity activity;

	public NumberAdapter(ScoreSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Fixed size: positions 0 to 15 map directly to the displayed numbers.
		return 16;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer, so the selected value equals the
		// index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on each call and convertView is not reused. Size is 100 by 50
		// density-independent units, e.g. 200 by 100 pixels at density 2.
		TextView textView = new TextView(activity);
		textView.setWidth((int)(EditActivity.density * 100));
		textView.setHeight((int)(EditActivity.density * 50));
		textView.setGravity(Gravity.CENTER);
		textView.setText(String.valueOf(position));
		// Zero is always black; 3 is red until extra_package is owned, then black.
		textView.setTextColor(position != 0 && !PurchaseManager.getInstance(activity).isOwned("extra_package") ? Color.RED: Color.BLACK);
		return textView;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows are built exactly like getView rows.
		TextView textView = new TextView(activity);
		textView.setWidth((int)(EditActivity.density * 100));
		textView.setHeight((int)(EditActivity.density * 50));
		textView.setGravity(Gravity.CENTER);
		textView.setText(String.valueOf(position));
		textView.setTextColor(position != 0 && !PurchaseManager.getInstance(activity).isOwned("extra_package") ? Color.RED: Color.BLACK);
		return textView;
	}
}
