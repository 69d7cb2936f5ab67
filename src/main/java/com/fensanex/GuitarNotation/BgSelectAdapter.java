/*
 * Lists five background choices, giving each row's image the drawable built by createBackground
 * for that position, and shows a mark on the row whose position equals
 * MainActivity.backgroundIndex. Rows reuse their views through a holder kept in the view's tag.
 * createBackground is static and needs only a Context and an index, so other code can build the
 * same drawable without an adapter.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BgSelectAdapter extends BaseAdapter {
    private BgSelectActivity activity;
    private LayoutInflater inflater;
    
    public BgSelectAdapter(BgSelectActivity a){
        activity = a;
        inflater = LayoutInflater.from(a);
    }

    @Override
    public int getCount() {
        // Matches the cases 0 to 4 in createBackground; any higher position would fall to its
        // default and show plain white, the same as position 0.
        return 5;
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
        BgViewHolder holder;
        // Inflates and caches child views only when the list offers no view to reuse; otherwise
        // the holder comes back from the tag.
        if(convertView==null){
            holder = new BgViewHolder();    
            convertView = inflater.inflate(R.layout.list_item_bg_select, null);    
            holder.image = (ImageView)convertView.findViewById(R.id.bg_select_image);
            holder.mark = (ImageView)convertView.findViewById(R.id.bg_select_mark);
            convertView.setTag(holder);
        }else{
            holder = (BgViewHolder)convertView.getTag(); 
        }

        // Clears any translation left on a reused view so the row sits at its normal place.
        convertView.setTranslationX(0);
        convertView.setTranslationY(0);
        
        // A new Drawable is built on every bind rather than cached, so each row gets its own
        // instance.
        holder.image.setBackground(createBackground(activity, position));
        // The selection is read from a static field on MainActivity, so a change there shows up
        // the next time rows are bound.
        if(MainActivity.backgroundIndex == position){
            holder.mark.setVisibility(View.VISIBLE);
        }else{
            holder.mark.setVisibility(View.INVISIBLE);
        }
        
        return convertView;
    }
    
    /**
     * The drawable of a row. MainActivity takes the chosen background from here too.
     */
    public static Drawable createBackground(Context activity, int position) {
        // Positions 0 and 3 and every value outside 0 to 4 give colour drawables built in code; 1,
        // 2 and 4 load drawable resources through the context. For example, position 7 reaches the
        // default branch and yields the same white as position 0.
        Drawable d;
        switch (position) {
        case 0:
            d = new ColorDrawable(Color.WHITE);
            break;
        case 1:
            d = activity.getResources().getDrawable(R.drawable.bg1);
            break;
        case 2:
            d = activity.getResources().getDrawable(R.drawable.bg2);
            break;
        case 3:
            d = new ColorDrawable(0xffd5d8d6);
            break;
        case 4:
            d = activity.getResources().getDrawable(R.drawable.bg4);
            break;
        default:
            d = new ColorDrawable(Color.WHITE);
            break;
        }
        return d;
    }
    
    public final class BgViewHolder {    
        public ImageView image;    
        public ImageView mark;    
    }

}
