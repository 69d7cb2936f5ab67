/*
 * Draws an editable chord diagram for the activity's chord and turns single taps on it into edits
 * of that chord. onDraw reads activity.chord (frets, pin, type) and paints the grid, a cross, ring
 * or dot for each string, bars for shared frets, and the pin number. onSingleTapUp recomputes the
 * same geometry from the view width to hit-test each tap. No layout is stored between the two
 * methods, so a size change in one must be copied into the other. A change to the frets goes
 * through the purchase check, writes chord.frets, clears chordNameText and calls invalidate so
 * onDraw repaints.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.editor.PurchaseManager;

public class ChordConfigView extends View implements OnGestureListener {

	/**
	 * The hosting activity, which owns the chord being edited and the chordNameText, fretList and
	 * fretPanel views that taps update.
	 */
	public ChordConfigActivity	activity;
	private GestureDetectorCompat		gestureDetector;

	public ChordConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because of this cast, the view can only be inflated inside a ChordConfigActivity; any
		// other context throws ClassCastException here.
		activity = (ChordConfigActivity)context;
		gestureDetector = new GestureDetectorCompat(context, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Returning true for every event keeps the whole gesture coming to this view, so the
		// detector can see the tap that ends it.
		return true;
	}

	@Override
	protected void onDraw(Canvas c) {
		// One entry per string, with index 0 drawn in the rightmost column: null is muted, 0 is
		// open, and n puts a dot in fret row n.
		Integer[] finger = activity.chord.frets;
		
		// width/5 is integer division before widening, so a width of 500 gives left 100, top about
		// 66.7 and an inner width of 300.
		float left = c.getWidth()/5;
		float top = 2 * left/3;
		// With that inner width the guitar string spacing is 60, a fret row is 1.3 times that (78)
		// and the dot radius 0.4 times it (24); both stay tied to the six-string spacing in the
		// four-string layout too.
		float lineWidth = (c.getWidth() - left*2)/5/10*13;
		float dotRadius = (c.getWidth() - left*2)/5/10*4;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(197, 50, 29));
		if (activity.chord.type==InstrumentType.Guitar){
			float lineSpacing = (c.getWidth() - left*2)/5;
			paint.setTextAlign(Align.RIGHT);
			paint.setTextSize(lineWidth - 35);
			// The pin number is right-aligned at x = top, beside the first fret row; for width 500
			// the text size is 43 and the baseline is about 139.7.
			c.drawText(""+activity.chord.pin, top, left - dotRadius + lineWidth - paint.getTextSize()/3, paint);
			
			c.save();
			c.translate(left,top);
			
			Path path= new Path();
			paint.setStrokeWidth(1 * EditActivity.density);	
			
			// Six horizontal lines bound five fret rows, and six vertical lines are the strings.
			for (int i =0; i<=5; i++){
				path.moveTo(0, i*lineWidth);
				path.lineTo(5*lineSpacing, i*lineWidth);
			}
			for (int i =0; i<=5; i++){
				path.moveTo(i*lineSpacing, 0);
				path.lineTo(i*lineSpacing, 5*lineWidth);
			}
			paint.setStyle(Style.STROKE);
			c.drawPath(path, paint);
			for (int i=0; i<=5; i++){
				if (finger[i]==null){
					c.save();
					// Mute and open markers sit half a string spacing above the top line, in the
					// string's column.
					c.translate((5-i)*lineSpacing, -lineSpacing/2);
					c.rotate(45);
					Path path2 = new Path();
					path2.moveTo(-(1+dotRadius), 0);
					path2.lineTo(1+dotRadius, 0);
					path2.moveTo(0, -(1+dotRadius));
					path2.lineTo(0, 1+dotRadius);
					paint.setStrokeWidth(1 * EditActivity.density);
					paint.setStyle(Style.STROKE);
					c.drawPath(path2, paint);
					c.restore();
				}else if (finger[i]==0){
					c.save();
					c.translate((5-i)*lineSpacing, -lineSpacing/2);
					paint.setStrokeWidth(1 * EditActivity.density);
					paint.setStyle(Style.STROKE);
					c.drawCircle(0, 0, dotRadius-1, paint);
					c.restore();
				}else{
					paint.setStyle(Style.FILL);
					// The dot is centred in its fret row, half a row above line n.
					c.drawCircle((5-i)*lineSpacing, (finger[i]-0.5f)*lineWidth, dotRadius, paint);
				}
			}
			//draw barre
			int idx =100;
			// finger2 counts, for each fret 1 to 5, the strings that may share a bar. The scan
			// starts at string 0 and stops at the first open string. It counts only strings whose
			// fret is no higher than the lowest seen so far, and idx starts above any fret. Fret
			// values index this array directly.
			int[] finger2 = {0,0,0,0,0,0};
			for (int i=0; i<=5; i++){
				if (finger[i]!=null && finger[i]==0) break;
				if (finger[i]!=null && finger[i]<=idx) {
					finger2[finger[i]]+=1;
					idx = finger[i];
				}
			}
			// For frets 1,3,3,2,1,1 the scan counts fret 1 three times (strings 0, 4 and 5) and
			// skips the higher frets, so only fret 1 gets a bar.
			for (int i=1; i<=5; i++){
				if (finger2[i]>1){
					int idx2 = 6;
					// Walks the strings on this fret until the counted number is used up; idx2
					// ends on the last one, string 5 in the example.
					for (int j=0; j<=5; j++){
						if (finger[j]!=null && finger[j] == i)
						{
							
							finger2[i] -=1;
								if (finger2[i]<=0) {
									idx2 = j;
									break;
								}else{
									idx2 = j;
								}
						 }
					}
			
					paint.setStyle(Style.FILL);
					// The bar runs from string idx2's column to string 0's column at
					// 5*lineSpacing, and the circle rounds off the string 0 end; in the example it
					// spans all six strings.
					c.drawRect((5-idx2)*lineSpacing,(i-0.5f)*lineWidth-dotRadius, 5*lineSpacing, (i-0.5f)*lineWidth+dotRadius, paint);
					c.drawCircle(5*lineSpacing, (i-0.5f)*lineWidth, dotRadius, paint);
				
				}
			}
			c.restore();
		}else{
			// Four strings spread over the same inner width, still with five fret rows, and the
			// same marker, dot and bar rules applied to indices 0 to 3.
			float lineSpacing = (c.getWidth() - left*2)/3;
			paint.setTextAlign(Align.RIGHT);
			paint.setTextSize(lineWidth - 35);
			c.drawText(""+activity.chord.pin, top, left - dotRadius + lineWidth - paint.getTextSize()/3, paint);
			
			c.save();
			c.translate(left,top);
			
			Path path= new Path();
			paint.setStrokeWidth(1 * EditActivity.density);	
			
			for (int i =0; i<=5; i++){
				path.moveTo(0, i*lineWidth);
				path.lineTo(3*lineSpacing, i*lineWidth);
			}
			for (int i =0; i<=3; i++){
				path.moveTo(i*lineSpacing, 0);
				path.lineTo(i*lineSpacing, 5*lineWidth);
			}
			paint.setStyle(Style.STROKE);
			c.drawPath(path, paint);
			for (int i=0; i<=3; i++){
				if (finger[i]==null){
					c.save();
					// Uses the six-string spacing, so these markers sit at the same height as the
					// guitar ones.
					c.translate((3-i)*lineSpacing, -(c.getWidth() - left*2)/5/2);
					c.rotate(45);
					Path path2 = new Path();
					path2.moveTo(-(1+dotRadius), 0);
					path2.lineTo(1+dotRadius, 0);
					path2.moveTo(0, -(1+dotRadius));
					path2.lineTo(0, 1+dotRadius);
					paint.setStrokeWidth(1 * EditActivity.density);
					paint.setStyle(Style.STROKE);
					c.drawPath(path2, paint);
					c.restore();
				}else if (finger[i]==0){
					c.save();
					c.translate((3-i)*lineSpacing, -(c.getWidth() - left*2)/5/2);
					paint.setStrokeWidth(1 * EditActivity.density);
					paint.setStyle(Style.STROKE);
					c.drawCircle(0, 0, dotRadius-1, paint);
					c.restore();
				}else{
					paint.setStyle(Style.FILL);
					c.drawCircle((3-i)*lineSpacing, (finger[i]-0.5f)*lineWidth, dotRadius, paint);
				}
			}	
			int idx =100;
			int[] finger2 = {0,0,0,0,0,0};
			for (int i=0; i<=3; i++){
				if (finger[i]!=null && finger[i]==0) break;
				if (finger[i]!=null && finger[i]<=idx) {
					finger2[finger[i]]+=1;
					idx = finger[i];
				}
			}
			for (int i=1; i<=5; i++){
				if (finger2[i]>1){
					int idx2 = 4;
					for (int j=0; j<=3; j++){
						if (finger[j]!=null && finger[j] == i)
						{
							
							finger2[i] -=1;
								if (finger2[i]<=0) {
									idx2 = j;
									break;
								}else{
									idx2 = j;
								}
						 }
					}
					paint.setStyle(Style.FILL);
					c.drawRect((3-idx2)*lineSpacing,(i-0.5f)*lineWidth-dotRadius, 3*lineSpacing, (i-0.5f)*lineWidth+dotRadius, paint);
					c.drawCircle(3*lineSpacing, (i-0.5f)*lineWidth, dotRadius, paint);
					
				}
			}
			c.restore();
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// The activity is told about every tap before any hit-testing, whether or not the tap
		// lands on the diagram.
		activity.onDiagramTap();
		float left = this.getWidth()/5;
		float top = 2 * left/3;
		// These values must match onDraw's, because the hit boxes are placed exactly where the
		// markers and dots are drawn.
		float lineWidth = (this.getWidth() - left*2)/5/10*13;
		float dotRadius = (this.getWidth() - left*2)/5/10*4;
		if (activity.chord.type==InstrumentType.Guitar){
			float lineSpacing = (this.getWidth() - left*2)/5;
			for (int i=0; i<=5; i++){
				// Each hit box is a square of side 2*dotRadius centred on the marker, offset by
				// left and top because onDraw drew on a translated canvas.
				RectF rect = new RectF((5-i)*lineSpacing + left-dotRadius, top-lineSpacing/2-dotRadius, (5-i)*lineSpacing + left+dotRadius, top-lineSpacing/2+dotRadius);
				if (rect.contains(event.getX(), event.getY())){
					// The chord changes only when requestPurchase returns true, but the tap is
					// consumed either way, so no later box is tested.
					if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
					// A marker tap toggles the string between muted (null) and open (0); a fretted
					// string becomes muted.
					if (activity.chord.frets[i]==null){
						activity.chord.frets[i]=0;
					}else{
						activity.chord.frets[i]=null;
					}
					activity.chordNameText.setText("");
					invalidate();
					}
					return true;
				}
			}
			for (int i=0; i<=5; i++){
				for (int j=1; j<=5; j++){
					// Row j's box is centred at top + (j-0.5)*lineWidth, where onDraw puts a dot
					// for fret j; j runs from 1 to 5, so tapped frets stay within finger2's range.
					RectF rect = new RectF((5-i)*lineSpacing + left-dotRadius, j*lineWidth+top-lineWidth/2-dotRadius, (5-i)*lineSpacing + left+dotRadius, j*lineWidth+top-lineWidth/2+dotRadius);
					if (rect.contains(event.getX(), event.getY())){
						
						if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
						// Tapping the fret a string already has mutes it; tapping any other cell
						// moves the string to that fret.
						if (activity.chord.frets[i]!=null && activity.chord.frets[i]==j) {
							activity.chord.frets[i]=null;
						}else{
							activity.chord.frets[i]=j;
						}
						activity.chordNameText.setText("");
						invalidate();
						}
						return true;
					}
				}
			}
			// This box spans x from 0 to top and one fret row down from left-dotRadius, covering
			// where onDraw writes chord.pin.
			RectF rect = new RectF(0, left-dotRadius, top, left-dotRadius+lineWidth);
			if (rect.contains(event.getX(), event.getY())){
				if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
				// The list selection is pin-1, so pin 1 selects the first row.
				activity.fretList.setSelection(activity.chord.pin-1);
				activity.fretPanel.setVisibility(View.VISIBLE);
				}
			}
		}else{
			float lineSpacing = (this.getWidth() - left*2)/3;
			// open/muted markers are drawn half a guitar string spacing above the grid
			float markerOffset = (this.getWidth() - left*2)/5/2;
			for (int i=0; i<=3; i++){
				RectF rect = new RectF((3-i)*lineSpacing + left-dotRadius, top-markerOffset-dotRadius, (3-i)*lineSpacing + left+dotRadius, top-markerOffset+dotRadius);
				if (rect.contains(event.getX(), event.getY())){
					if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
					if (activity.chord.frets[i]==null){
						activity.chord.frets[i]=0;
					}else{
						activity.chord.frets[i]=null;
					}
					activity.chordNameText.setText("");
					invalidate();
					}
					return true;
				}
			}
			// Same fret-cell rules as the guitar branch, over four strings.
			for (int i=0; i<=3; i++){
				for (int j=1; j<=5; j++){
					RectF rect = new RectF((3-i)*lineSpacing + left-dotRadius, j*lineWidth+top-lineWidth/2-dotRadius, (3-i)*lineSpacing + left+dotRadius, j*lineWidth+top-lineWidth/2+dotRadius);
					if (rect.contains(event.getX(), event.getY())){
						
						if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
						if (activity.chord.frets[i]!=null && activity.chord.frets[i] == j ) {
							activity.chord.frets[i]=null;
						}else{
							activity.chord.frets[i]=j;
						}
						activity.chordNameText.setText("");
						invalidate();
						}
						return true;
					}
				}
			}
			RectF rect = new RectF(0, left-dotRadius, top, left-dotRadius+lineWidth);
			if (rect.contains(event.getX(), event.getY())){
				if (PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")){
				activity.fretList.setSelection(activity.chord.pin-1);
				activity.fretPanel.setVisibility(View.VISIBLE);
				}
			}
		}
		// Taps that miss every box are still reported as handled.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

}
