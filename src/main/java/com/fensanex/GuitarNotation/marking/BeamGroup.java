/*
 * Holds a group of chords and draws a triplet mark over them. update decides whether the group is
 * special (it contains a rest, or a quarter, half or whole note), clears the slope if so, and
 * caches an anchor point near the middle of the group. draw reads only those cached values: it
 * draws a bracket when the group is special and always draws the number 3. The constructor calls
 * update while direction is still UP, so changing the direction, the chords or their offsets needs
 * another update before drawing.
 */
package com.fensanex.GuitarNotation.marking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fensanex.GuitarNotation.musicxml.NoteHalfWriter;
import com.fensanex.GuitarNotation.musicxml.QuarterNote;
import com.fensanex.GuitarNotation.musicxml.WholeNote;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

import java.util.ArrayList;

public class BeamGroup {
	
	public ArrayList<Chord> chords;
	public StemDirection direction = StemDirection.UP;
	public boolean special = false;
	public double slope = 0;
	public PointF anchor = new PointF(0, 0);
	
	public BeamGroup(ArrayList<Chord> chords_) {
		chords = chords_;
		update();
		
	}
	
	public void update() {
		special = false;
		// Any rest, or any chord whose first note is a quarter, half or whole note, marks the
		// group special. A non-rest chord with no notes would throw at get(0), as would an empty
		// chord list further down.
		for(Chord c : chords) {
			if(c.rest) {
				special = true;
			} else if(c.notes.get(0) instanceof QuarterNote 
			|| c.notes.get(0) instanceof NoteHalfWriter
			|| c.notes.get(0) instanceof WholeNote) {
				special = true;
			}
		}
		
		// A special group gets a level bracket. Otherwise slope keeps whatever value it already
		// holds (0 unless assigned elsewhere).
		if(special)
			slope = 0;
		
		// The anchor x is the midpoint of the first and last chord offsets, plus half a line
		// spacing. Example: offsets 10 and 50 with lineSpacing 10 give (10 + 50) / 2 + 5 = 35.
		float startX = chords.get(0).xOffset;
		float endX = chords.get(chords.size() - 1).xOffset + startX;
		endX /= 2;
		endX += Bar.lineSpacing / 2f;
		
		// The anchor y is the height of the slope line at the anchor, measured from the first
		// chord. DOWN adds five line spacings to put it below the staff; with slope 0, UP gives y
		// 0 and DOWN gives 5 * lineSpacing.
		if(direction == StemDirection.UP) {
			anchor = new PointF(endX, (float) ((endX - 
					chords.get(0).xOffset
					)*Math.tan(slope)));
		} else {
			anchor = new PointF(endX, (float) ((endX - 
					chords.get(0).xOffset
					)*Math.tan(slope) + 5*Bar.lineSpacing));
		}
	}

	public void draw(Canvas canvas, float offset, Paint p) {
		canvas.save();
		// Shifts the drawing by the caller's vertical offset; the restore at the end undoes this
		// and keeps the canvas state balanced.
		canvas.translate(0, offset);
		
		if(special) {
			float startX = chords.get(0).xOffset;
			// The bracket runs past the last chord by one line spacing plus 6 px.
			float endX = chords.get(chords.size() - 1).xOffset + 
					Bar.lineSpacing + 6;
			
			// 画横线
			Path path = new Path();
			p.setStrokeWidth(1);
			p.setStyle(Paint.Style.STROKE);
			// UP: a short hook at startX rises from half a spacing to one spacing above the slope
			// line. The bracket then runs to 5 px left of the anchor, leaves a gap up to 15 px
			// right of it for the number, continues to endX and hooks back down. DOWN mirrors this
			// below the line.
			if(direction == StemDirection.UP) {
				path.moveTo(startX, (float) ((startX - anchor.x
						)*Math.tan(slope) + anchor.y
						 - Bar.lineSpacing / 2f));
				path.lineTo(startX, (float) ((startX - anchor.x
						)*Math.tan(slope) + anchor.y
						 - Bar.lineSpacing));
				path.lineTo(anchor.x - 5,(float) (
						anchor.y- Bar.lineSpacing - 5*Math.tan(slope)
						));
				path.moveTo(anchor.x + 15, (float) (
						anchor.y - Bar.lineSpacing + 15*Math.tan(slope)
						));
				path.lineTo(endX, (float) ((endX - anchor.x
						)*Math.tan(slope) + anchor.y
						 - Bar.lineSpacing));
				path.lineTo(endX, (float) ((endX - anchor.x
						)*Math.tan(slope) + anchor.y
						 - Bar.lineSpacing / 2f));
			} else {
				path.moveTo(startX, (float) ((startX - anchor.x
						)*Math.tan(slope) + anchor.y
						 + Bar.lineSpacing / 2f));
				path.lineTo(startX, (float) ((startX - anchor.x
						)*Math.tan(slope) + anchor.y
						 + Bar.lineSpacing));
				
				path.lineTo(anchor.x - 5, (float) (
						anchor.y + Bar.lineSpacing - 5*Math.tan(slope)
						));
				path.moveTo(anchor.x + 15, (float) (
						anchor.y + Bar.lineSpacing + 15*Math.tan(slope)
						));
				
				path.lineTo(endX, (float) ((endX - anchor.x
						)*Math.tan(slope) + anchor.y
						 + Bar.lineSpacing));
				path.lineTo(endX, (float) ((endX - anchor.x
						)*Math.tan(slope) + anchor.y
						 + Bar.lineSpacing / 2f));
			}
			
			canvas.drawPath(path, p);
		}
		
		// 画数字
		PointF numPosition;
		// The number sits 30 px above the anchor for UP and 5 px below it for DOWN, and drawText
		// adds a further 5 px in x and 20 px to the baseline. The stroke width, style, text size
		// and alignment set on p here stay on the caller's Paint.
		if(direction == StemDirection.UP) {
			numPosition = new PointF(anchor.x, anchor.y - 30);
		} else {
			numPosition = new PointF(anchor.x, anchor.y + 5);
		}
		p.setTextSize(22);
		p.setTextAlign(Paint.Align.CENTER);
		p.setStyle(Paint.Style.FILL);
		canvas.drawText("3", numPosition.x + 5, numPosition.y + 20, p);
		
		canvas.restore();
	}
}
