/*
 * Builds a track header by inflating a layout into this RelativeLayout and exposing its controls
 * as public fields, which other code reads to wire up behaviour. The view is sized from the
 * display width and EditActivity.density.
 */
package com.fensanex.GuitarNotation;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class TrackHeaderView extends RelativeLayout {

	public TextView instrumentBtn;
	public TrackConfigView trackConfigView;
	public SeekBar soundSlider;
	public ImageButton moreBtn;
	public TextView capoBtn;
	public TextView typeBtn;
	
	public TrackHeaderView(Context context) {
		super(context);
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Spans the full display width, with a height of 115 scaled by EditActivity.density. For
		// example, a scale of 2 gives 230 px.
		this.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, (int) (115 *
				EditActivity.density)));
		
		// Uses this view as the root, so the layout's children attach directly to it; the
		// findViewById calls below only find them after this step.
		LayoutInflater.from(context).inflate(R.layout.part_config_layout, this);

		instrumentBtn = (TextView) findViewById(R.id.instrumentBtn);
		trackConfigView = (TrackConfigView) findViewById(R.id.trackConfigView1);
		soundSlider = (SeekBar) findViewById(R.id.soundSlider);
		moreBtn = (ImageButton) findViewById(R.id.moreBtn);
		capoBtn = (TextView) findViewById(R.id.capoBtn);
		typeBtn = (TextView) findViewById(R.id.typeBtn);
		
	}
	
}
