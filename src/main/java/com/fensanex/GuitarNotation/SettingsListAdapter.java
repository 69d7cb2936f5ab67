/*
 * Supplies the rows of a settings list from three labels built in the constructor. Each row is
 * inflated once and then reused through a holder kept in the view's tag. Only the first row shows
 * a background-colour swatch. getItem and getItemId both return the position, so callers work from
 * the row index rather than from a data object.
 */
package com.fensanex.GuitarNotation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsListAdapter extends BaseAdapter {

	/**
	 * Static, so each new adapter replaces the labels that every instance reads. It is only
	 * assigned in the constructor, so getCount would fail if it ran before any adapter had been
	 * constructed.
	 */
	static String []labels;
	private LayoutInflater inflater; //加载List Item布局
	private SettingsActivity activity;
	
	public SettingsListAdapter(SettingsActivity a) {
		super();
		activity = a;
		inflater	= LayoutInflater.from(activity);
		
		labels = new String[] {
				a.getString(R.string.BACKGROUND_COLOR),
				a.getString(R.string.SHARE_TEXT),
				"Report Bug"
		};
	}


	@Override
	public int getCount() {
		return labels.length;
	}

	/**
	 * get the data item associated with the specified position
	 * in the data
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * get the row id associated with the specified position
	 * in the list
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/* 声明一个ViewHolder并指向convertView */
		ViewHolder holder; 
		
		/* 第一次初始化，如果有重复使用的view，则convertView不为null */
		if (convertView == null) {
			// The holder caches the row's widget lookups, so a recycled row skips the findViewById
			// calls.
			holder = new ViewHolder();	
			convertView = inflater.inflate(R.layout.list_item_settings, null);
			/* 存放控制界面 */
			holder.text		= (TextView) convertView.findViewById(R.id.list_item_settings_text);
			holder.bgColorImage = (ImageView) convertView.findViewById(R.id.list_item_settings_bgcolor_image);
			/* ListView会复用convertView，所以要把数据放在convertView里 */ 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A recycled row may still carry a translation set elsewhere; clearing it draws each row
		// at its resting position.
		convertView.setTranslationX(0);
		convertView.setTranslationY(0);
		holder.text.setText(labels[position]);
		
		// Row 0 is the background colour entry, and MainActivity.setViewBackground paints its
		// swatch. Other rows use INVISIBLE rather than GONE, so the swatch keeps its space and the
		// labels stay aligned.
		if(position == 0) {
			holder.bgColorImage.setVisibility(View.VISIBLE);
			MainActivity.setViewBackground(holder.bgColorImage);
		} else {
			holder.bgColorImage.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView text;
		public ImageView bgColorImage;
	}
}
