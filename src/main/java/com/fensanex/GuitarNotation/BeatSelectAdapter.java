/*
 * Feeds a list with eleven fixed rows, each showing one image chosen by its position, and marks
 * the row whose position equals the owning BeatSelectActivity's selectedBeat. Rows reuse their
 * views through a holder stored in each view's tag, so inflation happens only when the list passes
 * no view to reuse. Positions double as item objects and ids, so the selected index and the row
 * index share one numbering.
 */
package com.fensanex.GuitarNotation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BeatSelectAdapter extends BaseAdapter {
	private BeatSelectActivity activity;
	private LayoutInflater inflater;
	
	public BeatSelectAdapter(BeatSelectActivity a){
		activity = a;
		inflater = LayoutInflater.from(a);
	}

	@Override
	public int getCount() {
		// The count must match the cases in getView, which give positions 0 to 10 an image; a
		// larger count would reach the default branch and keep whatever image a reused row last
		// held.
		return 11;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BeatViewHolder holder;
		// A null convertView means no row is available for reuse, so a new one is inflated and its
		// child views are looked up once and kept in the tag.
		if(convertView==null){
			holder = new BeatViewHolder();    
            convertView = inflater.inflate(R.layout.list_item_beat_select, null);    
            holder.image = (ImageView)convertView.findViewById(R.id.beat_select_image);
            holder.mark = (ImageView)convertView.findViewById(R.id.beat_select_mark);
            convertView.setTag(holder);    
		}else{
			holder = (BeatViewHolder)convertView.getTag(); 
		}

		// Clears any translation left on a reused view so the row is laid out at its normal place.
		convertView.setTranslationX(0);
		convertView.setTranslationY(0);
		switch (position) {
		case 0:
			holder.image.setImageResource(R.mipmap.btn_beat_22);
			break;
		case 1:
			holder.image.setImageResource(R.mipmap.btn_beat_24);
			break;
		case 2:
			holder.image.setImageResource(R.mipmap.btn_beat_34);
			break;
		case 3:
			holder.image.setImageResource(R.mipmap.btn_beat_44);
			break;
		case 4:
			holder.image.setImageResource(R.mipmap.btn_beat_38);
			break;
		case 5:
			holder.image.setImageResource(R.mipmap.btn_beat_58);
			break;
		case 6:
			holder.image.setImageResource(R.mipmap.btn_beat_68);
			break;
		case 7:
			holder.image.setImageResource(R.mipmap.btn_beat_78);
			break;
		case 8:
			holder.image.setImageResource(R.mipmap.btn_beat_98);
			break;
		case 9:
			holder.image.setImageResource(R.mipmap.btn_beat_118);
			break;
		case 10:
			holder.image.setImageResource(R.mipmap.btn_beat_128);
			break;
		default:
			break;
		}
		// The mark's visibility is set on every call, so a reused row never keeps the mark of the
		// row it showed before.
		if(activity.selectedBeat==position){
			holder.mark.setVisibility(View.VISIBLE);
		}else{
			holder.mark.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
	
	public final class BeatViewHolder {    
        public ImageView image;    
        public ImageView mark;    
    }

}
