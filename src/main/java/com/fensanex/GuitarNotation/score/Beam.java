/*
 * Draws the beams that join a run of chords. A flat primary beam is drawn between the stem x of
 * the first and last chord, and further levels are stacked 5 pixels apart toward the noteheads.
 * Each chord has a beam count, taken from its first note or set to 1 for a rest, and every pass
 * lowers each count by one. Chords that are still at zero or above, and next to each other, form
 * one run for that level; a run of a single chord gets a 10-pixel stub instead. The first chord's
 * stem direction decides the side for every level.
 */
package com.fensanex.GuitarNotation.score;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.fensanex.GuitarNotation.chart.InstrumentType;

import java.util.ArrayList;

public class Beam {
	/**
	 * Chords under the beam in left-to-right order. draw reads the first and last chord for the
	 * span, so the list must hold at least one chord, and every non-rest chord needs at least one
	 * note.
	 */
	public ArrayList<Chord> chords = new ArrayList<Chord>();
	/**
	 * Angle passed to Math.tan, so it is in radians. draw uses it only to tilt the 10-pixel stubs;
	 * segments that span several chords stay horizontal.
	 */
	public double slope = 0.0;

	// Returns the number of chords that are not rests.
	public int countNonRests() {
		int counter = 0;
		for (int i = 0; i < chords.size(); ++i) {
			if (!chords.get(i).rest)
				++counter;
		}
		return counter;
	}

	public void init()
	{
	}

	public void draw(Canvas canvas, float y, Paint paint) {
		// Lifts beams for instruments other than guitar by two line spacings. For down stems, the
		// beam moves from 7.5 to 5.5 spacings below y.
		float extra_offset = 0;
				
		paint.setStyle(Paint.Style.FILL);
		Chord start = chords.get(0);
		Chord end = chords.get(chords.size() - 1);
		
		if (start.staff.measure.instrument != InstrumentType.Guitar)
		{
			extra_offset = -2.0f;
		}

		Path path = new Path();
		// Down stems put the beam 7.5 spacings below y, drawn as a 3-pixel band rising from there.
		// Up stems put it 2.5 spacings above y, with the band going downward.
		if (start.stemDirection == StemDirection.DOWN) {
			path.moveTo(start.xOffset + Bar.lineSpacing / 2,
					(7.5f + extra_offset) * Bar.lineSpacing + y);
			path.lineTo(end.xOffset + Bar.lineSpacing / 2,
					(7.5f + extra_offset) * Bar.lineSpacing + y);
			path.lineTo(end.xOffset + Bar.lineSpacing / 2,
					(7.5f + extra_offset) * Bar.lineSpacing + y - 3);
			path.lineTo(start.xOffset + Bar.lineSpacing / 2, 
					(7.5f + extra_offset) * Bar.lineSpacing + y - 3);
			path.close();
		} else {
			path.moveTo(start.xOffset + Bar.lineSpacing / 2, 
					y - 2.5f * Bar.lineSpacing);
			path.lineTo(end.xOffset + Bar.lineSpacing / 2, 
					y - 2.5f * Bar.lineSpacing);
			path.lineTo(end.xOffset + Bar.lineSpacing / 2,
					y - 2.5f * Bar.lineSpacing + 3);
			path.lineTo(start.xOffset + Bar.lineSpacing / 2, 
					y - 2.5f * Bar.lineSpacing + 3);
			path.close();
		}
		canvas.drawPath(path, paint);
		
		// A rest counts as one beam, so it stays inside the first-level run instead of splitting
		// it, and it breaks every deeper level.
		int count = chords.size();
		ArrayList<Integer> data = new ArrayList<Integer>();
		for (int i = 0; i < count; ++i)
		{
			if (chords.get(i).rest)
				data.add(1);
			else
				data.add(chords.get(i).notes.get(0).getBeamCount());
		}
		ArrayList<Point> lines = new ArrayList<Point>();
		Integer opt = null;
		Integer spos = null;
		int vert_offset = 0;
		
		// Each pass draws one more beam level for the runs of chords that still need it.
		while (true)
		{
			// For counts [2,1,2], pass 1 gives [1,0,1] and one run (0,2). Pass 2 gives [0,-1,0]
			// and the runs (0,0) and (2,2), which are drawn as stubs. Pass 3 finds no run and
			// stops. Pass 1 lands on the same band as the primary beam because vert_offset is
			// still 0.
			lines.clear();
			spos = null;
			opt = null;
			for (int i = 0; i < count; ++i)
			{
				data.set(i, data.get(i) - 1);
				// A chord with no level left closes any open run. spos and opt hold the run's
				// first and last index and are stored as Point(x = start, y = end).
				if (data.get(i) < 0)
				{
					if (opt != null)
					{
						lines.add(new Point(spos, opt));
					}
					opt = null;
					spos = null;
				}
				else
				{
					if (spos == null)
					{
						spos = i;
						opt = i;
					}
					else
					{
						opt = i;
					}
				}
			}
			// Closes a run that reaches the last chord, since no later chord is left to close it.
			if (opt != null)
			{
				lines.add(new Point(spos, opt));
			}
			// Stops once no chord has a level left. Every count drops by one per pass, so the loop
			// always ends.
			if (lines.isEmpty())
			{
				break;
			}
			if (start.stemDirection == StemDirection.DOWN)
			{
				for (Point ii: lines)
				{
					// Each level sits 5 pixels further toward the noteheads: the offset is
					// subtracted here and added in the up-stem branch.
					float offset = vert_offset * 5.0f;
					path = new Path();										
					if (ii.x == ii.y)
					{
						// A stub on the last chord points left, because no chord follows it; a
						// stub on any other chord points right. Each stub is 10 pixels wide and
						// its far end is shifted by tan(slope)*10.
						if (ii.x == chords.size() - 1)
						{
							path.moveTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2 - 10, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - (float)Math.tan(slope)*10 - offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2 - 10, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - (float)Math.tan(slope)*10 - 3 - offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - 3 - offset);
							path.close();
							canvas.drawPath(path, paint);
						}
						else
						{
							path.moveTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2 + 10, 
								(7.5f + extra_offset) * Bar.lineSpacing + y + (float)Math.tan(slope)*10 - offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2 + 10, 
								(7.5f + extra_offset) * Bar.lineSpacing + y + (float)Math.tan(slope)*10 - 3 - offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
								(7.5f + extra_offset) * Bar.lineSpacing + y - 3 - offset);
							path.close();
							canvas.drawPath(path, paint);
						}						
					}
					else
					{
						path.moveTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
							(7.5f + extra_offset) * Bar.lineSpacing + y - offset);
						path.lineTo(chords.get(ii.y).xOffset + Bar.lineSpacing / 2, 
							(7.5f + extra_offset) * Bar.lineSpacing + y - offset);
						path.lineTo(chords.get(ii.y).xOffset + Bar.lineSpacing / 2, 
							(7.5f + extra_offset) * Bar.lineSpacing + y - 3 - offset);
						path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
							(7.5f + extra_offset) * Bar.lineSpacing + y - 3 - offset);
						path.close();
						canvas.drawPath(path, paint);
					}
				}
			}
			else
			{
				for (Point ii: lines)
				{
					float offset = vert_offset * 5.0f;
					path = new Path();										
					if (ii.x == ii.y)
					{
						// Mirrors the down-stem stubs with the vertical signs reversed, so the
						// tilt follows the same slope from the other side.
						if (ii.x == chords.size() - 1)
						{
							path.moveTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2, 
								y - 2.5f * Bar.lineSpacing + offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2 - 10, 
								y - 2.5f * Bar.lineSpacing + (float)Math.tan(slope)*10 + offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2 - 10, 
								y - 2.5f * Bar.lineSpacing + (float)Math.tan(slope)*10 + 3 + offset);
							path.lineTo(chords.get(chords.size() - 1).xOffset + Bar.lineSpacing / 2, 
								y - 2.5f * Bar.lineSpacing + 3 + offset);
							path.close();
							canvas.drawPath(path, paint);
						}
						else
						{
							path.moveTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
								y - 2.5f * Bar.lineSpacing + offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2 + 10, 
								y - 2.5f * Bar.lineSpacing - (float)Math.tan(slope)*10 + offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2 + 10, 
								y - 2.5f * Bar.lineSpacing - (float)Math.tan(slope)*10 + 3 + offset);
							path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
								y - 2.5f * Bar.lineSpacing + 3 + offset);
							path.close();
							canvas.drawPath(path, paint);
						}						
					}
					else
					{
						path.moveTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
							y - 2.5f * Bar.lineSpacing + offset);
						path.lineTo(chords.get(ii.y).xOffset + Bar.lineSpacing / 2, 
							y - 2.5f * Bar.lineSpacing + offset);
						path.lineTo(chords.get(ii.y).xOffset + Bar.lineSpacing / 2, 
							y - 2.5f * Bar.lineSpacing + 3 + offset);
						path.lineTo(chords.get(ii.x).xOffset + Bar.lineSpacing / 2, 
							y - 2.5f * Bar.lineSpacing + 3 + offset);
						path.close();
						canvas.drawPath(path, paint);
					}
				}
			}
			
			// The next pass draws one level further from the primary beam.
			++vert_offset;							
		}
	}

}
