/*
 * Represents a slur between two chords, which may sit in different measures. It saves itself as
 * indexes into the score, and load rebuilds it from those indexes. load finds both chords by
 * measure, staff, track and chord index and adds the one Slur to each chord's slurs list. The
 * direction comes from the voice and the start chord's stem. draw computes the two endpoints, then
 * fills a thin curved shape in a frame rotated to lie along the line between them. When flipped,
 * each call draws only the half belonging to the chord passed in, running to or from the edge of
 * the system.
 */
package com.fensanex.GuitarNotation.marking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Score;
import com.fensanex.GuitarNotation.score.StemDirection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Slur {
	
	static public ArrayList<Slur> slurs = new ArrayList<Slur>();
	public static com.fensanex.GuitarNotation.score.Chord pendingStart;
	public static int nextNumber = 1;
	
	public int number = 0;
	
	public boolean flipped = false;
	public StemDirection direction = StemDirection.DOWN;
	public com.fensanex.GuitarNotation.score.Chord start;
	public com.fensanex.GuitarNotation.score.Chord end;
	
	/**
	 * Each index comes from indexOf, so an element missing from its list is written as -1. Only
	 * the start chord supplies staffIndex and trackIndex, and load applies them to both chords, so
	 * both ends must share a staff and a track. A JSONException leaves the fields put so far and
	 * returns the partial object.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("leftChordIndex", start.staff.chords.indexOf(start))
			.put("rightChordIndex", end.staff.chords.indexOf(end))
			.put("leftMeasureIndex", start.bar.parent.measures.indexOf(start.bar))
			.put("rightMeasureIndex", end.bar.parent.measures.indexOf(end.bar))
			.put("staffIndex", start.bar.staffs.indexOf(start.staff.measure))
			.put("trackIndex", start.staff.measure.tracks.indexOf(start.staff));
		} catch (JSONException e) {}
		
		return json;
	}
	
	public static void load(Score score, JSONObject json) {
		try {
			// Walks the same path that toJson recorded. A missing key throws a JSONException,
			// which is caught and creates no slur. An out-of-range index throws
			// IndexOutOfBoundsException, which is not caught here.
			com.fensanex.GuitarNotation.score.Chord leftChord = (com.fensanex.GuitarNotation.score.Chord) score.measures.get(json.getInt("leftMeasureIndex"))
					.staffs.get(json.getInt("staffIndex")).tracks.get(json.getInt("trackIndex"))
					.chords.get(json.getInt("leftChordIndex"));
			com.fensanex.GuitarNotation.score.Chord rightChord = (com.fensanex.GuitarNotation.score.Chord) score.measures.get(json.getInt("rightMeasureIndex"))
					.staffs.get(json.getInt("staffIndex")).tracks.get(json.getInt("trackIndex"))
					.chords.get(json.getInt("rightChordIndex"));
			
			Slur slur = new Slur(leftChord, rightChord);
			// Each chord's list is created on first use, and the same Slur object goes into both
			// lists.
			if(leftChord.slurs == null)
				leftChord.slurs = new ArrayList<>();
			leftChord.slurs.add(slur);
			if(rightChord.slurs == null)
				rightChord.slurs = new ArrayList<>();
			rightChord.slurs.add(slur);
			
		} catch (JSONException e) {}
		
	}

	public Slur(com.fensanex.GuitarNotation.score.Chord left,
			com.fensanex.GuitarNotation.score.Chord right) {
		start = left;
		end = right;
		
		updateDirection();
	}
	
	/**
	 * DEFAULT voice sets the slur opposite the start stem. A DEFAULT stem leaves the current
	 * direction, which is DOWN after construction. UPPER is always up and LOWER always down.
	 */
	public void updateDirection() {
		switch(start.staff.voice) {
		case DEFAULT:
			if(start.stemDirection == StemDirection.UP)
				direction = StemDirection.DOWN;
			else if(start.stemDirection == StemDirection.DOWN) 
				direction = StemDirection.UP;
			break;
		case UPPER:
			direction = StemDirection.UP;
			break;
		case LOWER:
			direction = StemDirection.DOWN;
			break;
		}
	}
	
	public void draw(Canvas canvas, float y, com.fensanex.GuitarNotation.score.Chord chord,
			Paint p) {
		PointF leftPoint = new PointF(0, 0);
		PointF rightPoint = new PointF(0, 0);
		
		// 水平调整
		if(flipped) {
			if(chord == this.start) {
				leftPoint.x = start.xOffset + Bar.lineSpacing/2f + 3;
				// The right end is the system's right edge, expressed relative to the start bar's
				// origin, plus one line spacing, so the half curve runs off the end of the line.
				Layout currentBar = start.bar.parent.findSystem(start.bar);
				rightPoint.x = currentBar.width + currentBar.origin.x - start.bar.origin.x
						+ Bar.lineSpacing;
			} else {
				// The left end is the origin of the first measure of the end chord's system,
				// relative to the end bar, minus one line spacing, so the second half enters from
				// the left.
				Layout nextBar = start.bar.parent.findSystem(end.bar);
				leftPoint.x = 
						start.bar.parent.measures.get(nextBar.startIndex).origin.x - end.bar.origin.x 
						- Bar.lineSpacing;
				rightPoint.x = end.xOffset + Bar.lineSpacing/2f + 3;
			}
		} else {
			leftPoint.x = start.xOffset + Bar.lineSpacing/2f + 3;
			if(start.bar == end.bar)
				rightPoint.x = end.xOffset + Bar.lineSpacing/2f + 3;
			else {
				// Adds the widths of the start bar and every bar after it up to, but not
				// including, the end bar. This assumes end.bar comes later in measures; otherwise
				// get runs past the list and throws. Example: a start bar of width 100 and one
				// middle bar of 80 give an offset of 180.
				Bar bar = start.bar;
				int index = start.bar.parent.measures.indexOf(bar);
				float offset = start.bar.width;
				index++;
				while(true) {
					bar = start.bar.parent.measures.get(index);
					if(bar != end.bar)
						offset += bar.width;
					else
						break;
					
					index++;
				}
				
				rightPoint.x = end.xOffset + Bar.lineSpacing/2f + offset + 3;
			}
		}
		
		// An upward slur sits half a spacing above the last note of each chord; a downward slur
		// sits 1.5 spacings below the first note. Note y values are offset by the caller's y.
		if(direction == StemDirection.UP) {
			leftPoint.y = start.notes.get(start.notes.size() - 1).y + y - Bar.lineSpacing/2f;
			rightPoint.y = end.notes.get(end.notes.size() - 1).y + y - Bar.lineSpacing/2f;
		} else if(direction == StemDirection.DOWN) {
			leftPoint.y = start.notes.get(0).y + y + Bar.lineSpacing*3f/2f;
			rightPoint.y = end.notes.get(0).y + y + Bar.lineSpacing*3f/2f;
		}
		
		PointF origin = new PointF(0, 0);
		// The shape is built on the x-axis from the origin to (distance, 0), then rotated by
		// angle, so it follows the line between the two endpoints at any slope.
		float distance = (float) Math.sqrt((leftPoint.x-rightPoint.x)*(leftPoint.x-rightPoint.x) + (leftPoint.y-rightPoint.y)*(leftPoint.y-rightPoint.y));
		float angle = (float) Math.atan((rightPoint.y-leftPoint.y)/(rightPoint.x-leftPoint.x));
		
		PointF endPoint = new PointF(origin.x + distance, origin.y);
		PointF topLeft, topRight, bottomRight, bottomLeft;
		PointF rotateImage = new PointF(leftPoint.x, leftPoint.y);
		
		// The outer control points sit at one and two thirds of the length, 12 px off the axis,
		// and the return curve's points sit 3 px nearer. The filled area is therefore thickest in
		// the middle and tapers to the ends.
		if (direction == StemDirection.UP) {
			topLeft = new PointF(origin.x + distance / 3, origin.y - 12);
			topRight = new PointF(origin.x + distance / 3 * 2, origin.y - 12);
			bottomRight = new PointF(topRight.x, topRight.y + 3);
			bottomLeft = new PointF(topLeft.x, topLeft.y + 3);
		} else {
			topLeft = new PointF(origin.x + distance / 3, origin.y + 12);
			topRight = new PointF(origin.x + distance / 3 * 2, origin.y + 12);
			bottomRight = new PointF(topRight.x, topRight.y - 3);
			bottomLeft = new PointF(topLeft.x, topLeft.y - 3);
		}

		// Moves the origin to leftPoint and rotates by the angle converted from radians to
		// degrees, so the path coordinates below are along the slur.
		canvas.save();
		canvas.translate(rotateImage.x, rotateImage.y);
		canvas.rotate((float) (angle * 180.0 / Math.PI));

		// 画弧线
		Path path = new Path();
		path.moveTo(origin.x, origin.y);
		path.cubicTo(topLeft.x, topLeft.y, topRight.x, topRight.y,
				endPoint.x, endPoint.y);
		path.cubicTo(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y,
				origin.x, origin.y);
		p.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, p);

		canvas.restore();
	}
}
