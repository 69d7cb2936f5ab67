/*
 * Holds one chord diagram for a six-string guitar or a four-string bass: a fret value per string,
 * an optional name and a pin number, with the instrument setting the array length. fromJson checks
 * and builds a chart, toJson writes it back, and equals compares all four fields. drawThumbnail
 * and drawAt render the same grid, open and muted markers, finger dots and barres, differing only
 * in placement, scaling and label sizes. Both drawing methods change the Paint they are given and
 * leave it changed.
 */
package com.fensanex.GuitarNotation.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for Chord Chart used in Guitar Tablature etc.
 */
public class ChordChart implements Cloneable{
	
	/**
	 * Shared by every chart; six guitar strings at 10 apart span x 0 to 50, the same width as the
	 * fret lines.
	 */
	public static float guitarStringSpacing = 10F;
	/**
	 * Five fret gaps of 13 give the 65-unit string length used by the grid; a dot on fret f is
	 * centred at (f - 0.5) * 13, e.g. fret 1 at 6.5.
	 */
	public static float fretSpacing = 13F;
	/**
	 * Equals 50 / 3, so the four bass strings also span x 0 to 50.
	 */
	public static float bassStringSpacing = 16.666666F;
	
	public String name;
	/**
	 * Drawn as a number beside the grid only when greater than 1; equals also requires it to
	 * match.
	 */
	public int pin = 1;
	public InstrumentType type;
	/**
	 * One entry per string, with index 0 drawn at the right edge; null marks a muted string, 0 an
	 * open string and 1 to 5 a fretted row. The barre code indexes a six-slot table by these
	 * values, so they must stay within 0 to 5.
	 */
	public Integer[] frets;
	
	public ChordChart(InstrumentType type){
		this.type = type;
		switch (this.type) {
		case Guitar:
			this.frets  = new Integer[]{null,null,null,null,null,null};
			break;
		case Bass:
			this.frets = new Integer[]{null,null,null,null};
			break;
		default:
			break;
		}
	}
	
	/**
	 * Equal only when type, name (both null or equal), every fret entry and pin all match. The
	 * argument must be a ChordChart, and both arrays are walked by this chart's length, which the
	 * constructor makes the same for charts of one type.
	 */
	@Override
	public boolean equals(Object o){
		boolean result = false;
		ChordChart temp = (ChordChart)o;
		if(this.type == temp.type){
			// 1. Compare if they have same name
			if((this.name == null && temp.name == null) || (this.name!=null && temp.name!=null && this.name.equals(temp.name))){
				// 2. Compare if they have same chart
				boolean same = true;
				for(int x=0;x<this.frets.length;x++){
					// A mismatch is an entry set on one side only, or set on both with different
					// values; two nulls count as equal.
					if((this.frets[x] != null || temp.frets[x] != null) && (this.frets[x] ==null || temp.frets[x] ==null|| this.frets[x]!=temp.frets[x])){
						same = false;
						break;
					}
				}
				if(same){
					// 3. Only when the pin is same, it is considered being equal
					if(this.pin == temp.pin){
						result = true;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * True when every string is muted (all entries null), and also for a zero-length array.
	 */
	public boolean isEmpty(){
		boolean result = true;
		for(Integer f : this.frets){
			if(f!=null){
				result = false;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * The returned chart shares this chart's frets array, so changing an element through either
	 * one is seen by both.
	 */
	public ChordChart copy(){
		ChordChart result;
		try {
			result = (ChordChart) this.clone();
			result.frets = this.frets;
			result.name = this.name;
			result.pin = this.pin;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so Object.clone does not throw here and this branch
			// is not reached.
			result = null;
		}
		return result;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException{
		return super.clone();
	}
	
	public JSONObject toJson(){
		JSONObject result = new JSONObject();
		try {
			// Chart information
			result.put("type", this.type.getCode());
			// Writes 6 or 4 entries by type, not by the array's own length; a null entry stands
			// for a muted string.
			int frets_length = this.type==InstrumentType.Guitar? 6 : 4;
			JSONArray chart_array = new JSONArray();
			for(int x=0;x<frets_length;x++){
				chart_array.put(x,this.frets[x]);
			}
			result.put("chart",chart_array);
			// putOpt leaves out the key when name is null.
			result.putOpt("name", this.name);
			result.put("pin", this.pin);
			
		} catch (JSONException e) {
			// should have no exception
			// build from constant
		}
		return result;
	}
	
	/**
	 * Returns null instead of throwing when the type code is unknown, the chart array is longer
	 * than the instrument's string count, a fret is outside 0 to 5, or "chart" or "pin" is missing
	 * or of the wrong kind. A missing "type" means guitar.
	 */
	public static ChordChart fromJson(JSONObject jo){
		ChordChart result;
		try {
			if(jo.has("type")){
				InstrumentType type = InstrumentType.fromCode(jo.getInt("type"));
				if(type == null){
					// Unknown instrument type
					return null;
				}
				result = new ChordChart(type);
			}
			else{
				// charts without a type default to guitar
				result = new ChordChart(InstrumentType.Guitar);
			}
			JSONArray frets_array =jo.getJSONArray("chart");
			int length = frets_array.length();
			// A shorter array is accepted; strings it does not cover stay muted as the constructor
			// left them, e.g. a four-entry guitar chart leaves indexes 4 and 5 null.
			if(length > result.frets.length){
				// More strings than the instrument has
				return null;
			}
			for(int x=0;x<length;x++){
				// a null entry is a muted string
				if(frets_array.isNull(x)){
					result.frets[x] = null;
				}
				else{
					// optInt gives 0 for an entry that cannot be read as a number, which is then
					// taken as an open string.
					int fret = frets_array.optInt(x);
					// the chart shows five fret rows
					if(fret < 0 || fret > 5){
						return null;
					}
					result.frets[x] = fret;
				}
			}

			// optString returns an empty string, not null, when the key is absent, so a chart
			// saved without a name comes back with an empty name.
			result.name = jo.optString("name");
			result.pin = jo.getInt("pin");

		} catch (JSONException e) {
			// Skip if wrong format detected
			result = null;
		}
		
		return result;
	}
	
	/**
	 * Labels go at fixed coordinates, then the grid is shifted to (13.75, 17) and scaled by 0.45,
	 * so the 50 by 65 grid covers about 22.5 by 29.25 units. Text uses the paint's incoming color;
	 * the grid is always drawn in black.
	 */
	public void drawThumbnail(Canvas canvas, Paint paint){
		String type_string = type==InstrumentType.Guitar? "g" : "b";
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(6F);
		canvas.drawText(type_string, 45F, 45F, paint);
		
		if(this.name != null){
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(9F);
			canvas.drawText(this.name, 25F, 11F, paint);
		}
		if (this.pin>1){
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setTextSize(6F);
			canvas.drawText(this.pin+"",11F,22F, paint);
		}
		
		canvas.save();
		canvas.translate(27.5F/2F, 34F/2F);
		canvas.scale(0.45F,0.45F);
		
		paint.setColor(Color.BLACK);
		// Guitar draws six string lines; any other type uses the four-string bass layout below.
		if(this.type == InstrumentType.Guitar){
			Path linePath = new Path();
			paint.setStrokeWidth(1F);
			paint.setStyle(Paint.Style.STROKE);
			// Drawing the Frets
			for(int x=0;x<=5;x++){	// there are 6 Frets
				linePath.moveTo(0F, x*fretSpacing);
				linePath.lineTo(50F, x*fretSpacing);
				
			}
			
			// Drawing the Guitar Strings
			for(int x=0;x<=5;x++){	// there are 6 Guitar Strings
				linePath.moveTo(x*guitarStringSpacing, 0F);
				linePath.lineTo(x*guitarStringSpacing, 65F);
				
			}
			
			canvas.drawPath(linePath, paint);
			// Render Pin
			for(int x=0;x<=5;x++){
				if(this.frets[x]==null){
					canvas.save();
					canvas.translate((5-x)*guitarStringSpacing,-6F);
					canvas.rotate(45F);
					Path xPath = new Path();
					xPath.moveTo(-4.5F, 0F);
					xPath.lineTo(4.5F, 0F);
					xPath.moveTo(0F, -4.5F);
					xPath.lineTo(0F, 4.5F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawPath(xPath, paint);
					canvas.restore();
				}
				else if(this.frets[x] == 0){
					// draw circle
					canvas.save();
					canvas.translate((5-x)*guitarStringSpacing,-6F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawCircle(0F, 0F, 3.5F, paint);
					canvas.restore();
				}
				else{
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle((5-x)*guitarStringSpacing, (this.frets[x]-0.5F)*fretSpacing, 4F, paint);
				}
			}
			
			// Render Barre
			int[] pinStrings = new int[]{0,0,0,0,0,0};	// 1 to 5 is used
			// The barre pass counts strings per fret row from index 0 on, stopping at the first
			// open string, skipping muted ones and counting only frets not above the last counted
			// one. For frets {1,1,3,3,2,1} it counts indexes 0 and 1 at row 1, skips 3, 3 and 2 as
			// higher than 1, then counts index 5, so row 1 holds 3. Row 0 is never checked because
			// the start row is 1.
			int pinStartPos = 1;
			int maxFret = 100;
			for(int x=0;x<=5;x++){
				if(this.frets[x] != null && this.frets[x] == 0){
					break;
				}
				if(this.frets[x] != null && this.frets[x] <= maxFret){
					
					pinStrings[this.frets[x]]++;
					maxFret = this.frets[x];
				}
			}
			// pinStartPos is the lowest fret row
			for(int x=pinStartPos;x<=5;x++){
				// Each row with two or more counted strings gets a barre: the scan finds the
				// matching string at which the count runs out, then an 8-unit-high bar runs from
				// that string to index 0 with an end dot on index 0. In the example the matches at
				// 0, 1 and 5 take row 1 from 3 to 0, so start is 5 and the bar spans x 0 to 50.
				if(pinStrings[x]>1){
					// Render Barre in this row
					int start = 6;
					for(int y=0;y<=5;y++){
						if(this.frets[y] != null && this.frets[y] == x){
							pinStrings[x]--;
							if(pinStrings[x]<=0){
								start = y;
								break;
							}
							start = y;
						}
					}
					
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(guitarStringSpacing*(5-start), (x-0.5F)*fretSpacing-4F, 5F*guitarStringSpacing, 8f+((x-0.5F)*fretSpacing-4F), paint);
					canvas.drawCircle(guitarStringSpacing*5F, (x-0.5F)*fretSpacing, 4F,paint);
				}
			}
		}
		else{
			// Same steps as the guitar branch with four strings at bassStringSpacing; index x is
			// drawn at (3 - x) spacing, so index 0 is again at x 50.
			Path linePath = new Path();
			paint.setStrokeWidth(1F);
			paint.setStyle(Paint.Style.STROKE);
			// Drawing the Frets
			for(int x=0;x<=5;x++){	// there are 6 Frets
				linePath.moveTo(0F, x*fretSpacing);
				linePath.lineTo(50F, x*fretSpacing);
				
			}
			
			// Drawing the Bass Strings
			for(int x=0;x<=3;x++){	// there are 4 Bass Strings
				linePath.moveTo(x*bassStringSpacing, 0F);
				linePath.lineTo(x*bassStringSpacing, 65F);
				
			}
			
			canvas.drawPath(linePath, paint);
			// Render Pin
			for(int x=0;x<=3;x++){
				if(this.frets[x]==null){
					canvas.save();
					canvas.translate((3-x)*bassStringSpacing,-6F);
					canvas.rotate(45F);
					Path xPath = new Path();
					xPath.moveTo(-4.5F, 0F);
					xPath.lineTo(4.5F, 0F);
					xPath.moveTo(0F, -4.5F);
					xPath.lineTo(0F, 4.5F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawPath(xPath, paint);
					canvas.restore();
				}
				else if(this.frets[x] == 0){
					// draw circle
					canvas.save();
					canvas.translate((3-x)*bassStringSpacing,-6F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawCircle(0F, 0F, 3.5F, paint);
					canvas.restore();
				}
				else{
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle((3-x)*bassStringSpacing, (this.frets[x]-0.5F)*fretSpacing, 4F, paint);
				}
			}
			
			// Render Barre
			int[] pinStrings = new int[]{0,0,0,0,0,0};	// 1 to 5 is used
			int pinStartPos = 1;
			int maxFret = 100;
			for(int x=0;x<=3;x++){
				if(this.frets[x] != null && this.frets[x]==0){
					break;
				}
				if(this.frets[x] != null && this.frets[x] <= maxFret){
					
					pinStrings[this.frets[x]]++;
					maxFret = this.frets[x];
				}
			}
			// pinStartPos is the lowest fret row
			for(int x=pinStartPos;x<=5;x++){
				if(pinStrings[x]>1){
					// Render Barre in this row
					int start = 4;
					for(int y=0;y<=3;y++){
						if(this.frets[y] != null && this.frets[y] == x){
							pinStrings[x]--;
							if(pinStrings[x]<=0){
								start = y;
								break;
							}
							start = y;
						}
					}
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(bassStringSpacing*(3-start), (x-0.5F)*fretSpacing-4F, 3F*bassStringSpacing, 8f+((x-0.5F)*fretSpacing-4F), paint);
					canvas.drawCircle(bassStringSpacing*3F, (x-0.5F)*fretSpacing, 4F,paint);
				}
			}
		}
		
		// Undoes the translate and scale so later drawing on the canvas is unaffected; the paint
		// changes are not undone.
		canvas.restore();
	}
	
	/**
	 * Draws the chart at full size with the grid's top-left corner at (x - 16.5, y - 80), the name
	 * centred 12 units above the grid and the pin number to its left. The grid, marker and barre
	 * steps match drawThumbnail line for line, without the scaling.
	 */
	public void drawAt(Canvas canvas, float x, float y, Paint paint){
		
		canvas.save();
		canvas.translate(x-16.5F, y-80F);
		
		if(this.name != null){
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(16F);
			canvas.drawText(this.name, 25F, -12F, paint);
		}
		if (this.pin>1){
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(11F);
			
			canvas.drawText(this.pin+"",-5F,11F, paint);
		}
		
		paint.setColor(Color.BLACK);
		if(this.type == InstrumentType.Guitar){
			Path linePath = new Path();
			paint.setStrokeWidth(1F);
			paint.setStyle(Paint.Style.STROKE);
			// Drawing the Frets
			for(int k=0;k<=5;k++){	// there are 6 Frets
				linePath.moveTo(0F, k*fretSpacing);
				linePath.lineTo(50F, k*fretSpacing);
				
			}
			
			// Drawing the Guitar Strings
			for(int k=0;k<=5;k++){	// there are 6 Guitar Strings
				linePath.moveTo(k*guitarStringSpacing, 0F);
				linePath.lineTo(k*guitarStringSpacing, 65F);
				
			}
			
			canvas.drawPath(linePath, paint);
			for(int k=0;k<=5;k++){
				if(this.frets[k]==null){
					canvas.save();
					canvas.translate((5-k)*guitarStringSpacing,-6F);
					canvas.rotate(45F);
					Path xPath = new Path();
					xPath.moveTo(-4.5F, 0F);
					xPath.lineTo(4.5F, 0F);
					xPath.moveTo(0F, -4.5F);
					xPath.lineTo(0F, 4.5F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawPath(xPath, paint);
					canvas.restore();
				}
				else if(this.frets[k] == 0){
					// draw circle
					canvas.save();
					canvas.translate((5-k)*guitarStringSpacing,-6F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawCircle(0F, 0F, 3.5F, paint);
					canvas.restore();
				}
				else{
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle((5-k)*guitarStringSpacing, (this.frets[k]-0.5F)*fretSpacing, 4F, paint);
				}
			}
			
			// Render Barre
			int[] pinStrings = new int[]{0,0,0,0,0,0};	// 1 to 5 is used
			// Same barre counting as in drawThumbnail; see the worked example there.
			int pinStartPos = 1;
			int maxFret = 100;
			for(int k=0;k<=5;k++){
				if(this.frets[k] != null && this.frets[k] == 0){
					break;
				}
				if(this.frets[k] != null && this.frets[k] <= maxFret){
					
					pinStrings[this.frets[k]]++;
					maxFret = this.frets[k];
				}
			}
			// pinStartPos is the lowest fret row
			for(int k=pinStartPos;k<=5;k++){
				if(pinStrings[k]>1){
					// Render Barre in this row
					int start = 6;
					for(int z=0;z<=5;z++){
						if(this.frets[z] != null && this.frets[z] == k){
							pinStrings[k]--;
							if(pinStrings[k]<=0){
								start = z;
								break;
							}
							start = z;
						}
					}
					
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(guitarStringSpacing*(5-start), (k-0.5F)*fretSpacing-4F, 5F*guitarStringSpacing, 8f+((k-0.5F)*fretSpacing-4F), paint);
					canvas.drawCircle(guitarStringSpacing*5F, (k-0.5F)*fretSpacing, 4F,paint);
				}
			}
			
		}
		else{
			Path linePath = new Path();
			paint.setStrokeWidth(1F);
			paint.setStyle(Paint.Style.STROKE);
			// Drawing the Frets
			for(int k=0;k<=5;k++){	// there are 6 Frets
				linePath.moveTo(0F, k*fretSpacing);
				linePath.lineTo(50F, k*fretSpacing);
				
			}
			
			// Drawing the Bass Strings
			for(int k=0;k<=3;k++){	// there are 4 Bass Strings
				linePath.moveTo(k*bassStringSpacing, 0F);
				linePath.lineTo(k*bassStringSpacing, 65F);
				
			}
			
			canvas.drawPath(linePath, paint);
			// Render Pin
			for(int k=0;k<=3;k++){
				if(this.frets[k]==null){
					canvas.save();
					canvas.translate((3-k)*bassStringSpacing,-6F);
					canvas.rotate(45F);
					Path xPath = new Path();
					xPath.moveTo(-4.5F, 0F);
					xPath.lineTo(4.5F, 0F);
					xPath.moveTo(0F, -4.5F);
					xPath.lineTo(0F, 4.5F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawPath(xPath, paint);
					canvas.restore();
				}
				else if(this.frets[k] == 0){
					// draw circle
					canvas.save();
					canvas.translate((3-k)*bassStringSpacing,-6F);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(1F);
					canvas.drawCircle(0F, 0F, 3.5F, paint);
					canvas.restore();
				}
				else{
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle((3-k)*bassStringSpacing, (this.frets[k]-0.5F)*fretSpacing, 4F, paint);
				}
			}
			
			// Render Barre
			int[] pinStrings = new int[]{0,0,0,0,0,0};	// 1 to 5 is used
			int pinStartPos = 1;
			int maxFret = 100;
			for(int k=0;k<=3;k++){
				if(this.frets[k] != null && this.frets[k]==0){
					break;
				}
				if(this.frets[k] != null && this.frets[k] <= maxFret){
					
					pinStrings[this.frets[k]]++;
					maxFret = this.frets[k];
				}
			}
			// pinStartPos is the lowest fret row
			for(int k=pinStartPos;k<=5;k++){
				if(pinStrings[k]>1){
					// Render Barre in this row
					int start = 4;
					for(int z=0;z<=3;z++){
						if(this.frets[z] != null && this.frets[z] == k){
							pinStrings[k]--;
							if(pinStrings[k]<=0){
								start = z;
								break;
							}
							start = z;
						}
					}
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(bassStringSpacing*(3-start), (k-0.5F)*fretSpacing-4F, 3F*bassStringSpacing, 8f+((k-0.5F)*fretSpacing-4F), paint);
					canvas.drawCircle(bassStringSpacing*3F, (k-0.5F)*fretSpacing, 4F,paint);
				}
			}
		}
		
		// Restores the translation; paint alignment, size, style, stroke width and color stay as
		// last set.
		canvas.restore();
	}
	
	/**
	 * Clears to all strings muted, no name and pin 1, using a new array so a copy that shared the
	 * old one keeps its values.
	 */
	public void reset(){
		this.name = null;
		this.pin = 1;
		if(this.type == InstrumentType.Guitar)
			this.frets = new Integer[]{null,null,null,null,null,null};
		else
			this.frets = new Integer[]{null,null,null,null};
	}
}
