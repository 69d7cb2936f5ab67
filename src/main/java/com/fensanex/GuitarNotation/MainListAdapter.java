/*
 * Builds one row per entry of MainActivity's scoreList, showing a preview image loaded by file
 * name, the title, author, part count and measure count. Rows reuse their views through a holder
 * kept in the view's tag. The adapter also plays one-shot animations driven by flags on the
 * activity: a drop-in for row 0 when animateFirstItem is set, and a slide-in from the right for
 * the row at slideInIndex when animateSlideIn is set. Each flag is cleared as soon as its
 * animation starts, so it affects only the next bind of that row.
 */
package com.fensanex.GuitarNotation;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensanex.GuitarNotation.editor.ScoreExporter;

public class MainListAdapter extends BaseAdapter {
	private MainActivity activity;
	private LayoutInflater inflater;
	
	public MainListAdapter(MainActivity a){
		activity = a;
		inflater = LayoutInflater.from(a);
	}

	@Override
	public int getCount() {
		// The count follows the activity's list directly, so the list can change only together
		// with a notifyDataSetChanged call, as BaseAdapter requires.
		return activity.scoreList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.scoreList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainViewHolder holder;
		if(convertView==null){
			holder = new MainViewHolder();    
            convertView = inflater.inflate(R.layout.list_item_main, null);    
            holder.image = (ImageView)convertView.findViewById(R.id.beat_select_image);
            holder.title = (TextView)convertView.findViewById(R.id.titleLabel);    
            holder.author = (TextView)convertView.findViewById(R.id.authorLabel);
            holder.parts = (TextView)convertView.findViewById(R.id.partsLable);
            holder.measures = (TextView)convertView.findViewById(R.id.measuresLabel);
            convertView.setTag(holder);
		}else{
			holder = (MainViewHolder)convertView.getTag(); 
		}

		// Clears any offset a reused view kept from an earlier animation before an animation may
		// be started again below.
		convertView.setTranslationX(0);
		convertView.setTranslationY(0);

		holder.image.setBackgroundColor(Color.WHITE);
		// The preview file name is the score's fileName with ".png" appended.
		holder.image.setImageBitmap(ScoreExporter.instance.loadPreviewImage(activity, activity.scoreList.get(position).fileName+".png"));

		String title = activity.scoreList.get(position).title;
		// A null or empty title shows as "Untitled".
		if(title==null||title.equals("")){
			title = "Untitled";
		}
		holder.title.setText(title);

		String author = activity.scoreList.get(position).author;
		// A null or empty author still shows "by " with nothing after it; otherwise the name
		// follows, e.g. "by X".
		if(author==null||author.equals("")){
			author = "by ";
		}else{
			author = "by "+author;
		}
		holder.author.setText(author);

		holder.measures.setText(String.valueOf(activity.scoreList.get(position).measures)+" measure(s)");
		holder.parts.setText(String.valueOf(activity.scoreList.get(position).parts)+" part(s)");
		
		// Runs only when row 0 is bound while the flag is set; clearing the flag keeps later
		// rebinds of row 0 from animating again.
		if(activity.animateFirstItem){
			if(position==0){
				// Moves the row from 80 density units above its place down to 0 over 500 ms.
				ObjectAnimator mover = ObjectAnimator.ofFloat(convertView, "translationY", -80*EditActivity.density, 0);   
		        mover.setDuration(500);    
		        mover.start(); 
		        activity.animateFirstItem=false;
			}
		}
		
		if(activity.animateSlideIn){
			if(position==activity.slideInIndex){
				// Starts the row one full list width to the right, so it enters from the right
				// edge and settles at 0.
				ObjectAnimator mover = ObjectAnimator.ofFloat(convertView, "translationX", activity.mainList.getWidth(), 0);   
		        mover.setDuration(500);    
		        mover.start(); 
		        activity.animateSlideIn=false;
			}
		}
		
		return convertView;
	}
	
	public final class MainViewHolder {    
        public ImageView image;
		public TextView title;
		public TextView author;
		public TextView parts;
		public TextView measures;    
    }

}
