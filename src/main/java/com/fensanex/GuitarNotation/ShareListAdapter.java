/*
 * Lists export formats for a share screen from a fixed static array, reusing rows through a holder
 * kept in each view's tag. The row count depends on the platform version, and a row's position
 * serves as both its item and its id.
 */
package com.fensanex.GuitarNotation;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ShareListAdapter extends BaseAdapter {

	/**
	 * Order matters: getCount hides entries only from the end, so the last entry is the one
	 * dropped on older platforms.
	 */
	static String []shareTypes = {
		"Guitar Notation File",
		"MusicXML File",
		"MIDI File",
		"PNG",
		"PDF",
	};
	private LayoutInflater inflater; //加载List Item布局
	private ShareActivity activity;
	
	public ShareListAdapter(ShareActivity a) {
		super();
		activity = a;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// On KitKat and later all five types are listed. Earlier versions get length - 1, so
		// positions run 0 to 3, and the last entry, "PDF", is never requested from getView.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			return shareTypes.length;
		
		return shareTypes.length - 1;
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
			holder = new ViewHolder();	
			convertView = inflater.inflate(R.layout.list_item_share, null);
			/* 存放控制界面 */
			holder.typeText	= (TextView) convertView.findViewById(R.id.list_item_share_type);
			/* ListView会复用convertView，所以要把数据放在convertView里 */ 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Clears any translation a recycled row may still carry, so it is drawn at rest.
		convertView.setTranslationX(0);
		convertView.setTranslationY(0);
		holder.typeText.setText(shareTypes[position]);
		
		return convertView;
	}

	public final class ViewHolder {
		public TextView typeText;
	}
}
