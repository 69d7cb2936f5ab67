/*
 * Draws ties between two chords, one arc for each pair of notes at the same vertical position.
 * update pairs the notes and chooses a direction for each arc. draw places each arc horizontally,
 * with adjustments on the stem side, and fills it as a thin curved shape. As with slurs, a flipped
 * tie is drawn in two halves, and the chord passed in selects which half.
 */
package com.fensanex.GuitarNotation.marking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fensanex.GuitarNotation.musicxml.Note;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

import java.util.ArrayList;

public class Tie {
	
	// 是否翻转
	public boolean flipped = false;
	public Chord start;
	public Chord end;
	
	/**
	 * Parallel lists: index i of directions, startNotes and endNotes describes the same arc, and
	 * update keeps the three the same length.
	 */
	public ArrayList<StemDirection> directions;
	public ArrayList<Note> startNotes, endNotes;

	// 给Slur设置起始位置，并更新方向
	public Tie(Chord startChord, Chord endChord) {
		start = startChord;
		end = endChord;
		
		directions = new ArrayList<StemDirection>();
		startNotes = new ArrayList<Note>();
		endNotes = new ArrayList<Note>();
		
		update();
	}

	// 更新所有音符的上下之分
	public void update() {
		// Rebuilds the pairs from scratch, so update must run again after either chord's notes
		// change.
		directions.clear();
		startNotes.clear();
		endNotes.clear();
		
		// Notes are matched by exact y equality. A start note that matches several end notes
		// yields several arcs.
		for(Note note1 : start.notes) {
			for(Note note2 : end.notes) {
				if(note1.y == note2.y) {
					startNotes.add(note1);
					endNotes.add(note2);
					
					directions.add(StemDirection.DEFAULT);
				}
			}
		}
		
		switch(start.staff.voice) {
		case DEFAULT:
			// Stem up or DEFAULT: arcs with i < size / 2 (as float) curve down and the rest curve
			// up. With 3 arcs, i = 0 and 1 curve down and i = 2 curves up. The branch below uses
			// integer size / 2, so with 3 arcs only i = 0 curves down and the middle arc flips
			// with the stem.
			if(start.stemDirection == StemDirection.UP || start 
			.stemDirection == StemDirection.DEFAULT) {
				for(int i = 0; i < directions.size(); i++) {
					if(i < ((float) directions.size()) / 2f) 
						directions.set(i, StemDirection.DOWN);
					else
						directions.set(i, StemDirection.UP);
				}
				
				
			} else {
				
				
				for(int i = directions.size() - 1; i >= 0; i--) {
					if(i >= directions.size()/2)
						directions.set(i, StemDirection.UP);
					else
						directions.set(i, StemDirection.DOWN);
				}
			}
			break;
		case UPPER:
			for(int i = 0; i < directions.size(); i++)
				directions.set(i, StemDirection.UP);
			break;
		case LOWER:
			for(int i = 0; i < directions.size(); i++)
				directions.set(i, StemDirection.DOWN);
			break;
		}
	}

	public void draw(Canvas canvas, float y, Chord chord, Paint p) {
		float startX = 0;
		float endX = 0;
		
		// 水平调整
		if(flipped) {
			// Flipped: the start half runs from the start note to one spacing past the start bar's
			// width. The end half runs from one spacing before the bar to the end note.
			if(chord == start) {
				startX = start.xOffset + Bar.lineSpacing/2f + 3;
				endX = start.bar.width + Bar.lineSpacing;
			} else {
				startX = -Bar.lineSpacing;
				endX = end.xOffset + Bar.lineSpacing/2f + 3;
			}
		} else {
			startX = start.xOffset + Bar.lineSpacing/2f + 3;
			// Across bars, only the start bar's width is added, so the end chord is treated as
			// sitting in the very next bar.
			if(start.bar == end.bar)
				endX = end.xOffset + Bar.lineSpacing/2f + 3;
			else 
				endX = end.xOffset + Bar.lineSpacing/2f + start.bar.width 
				+ 3;
		}

		for(int i = 0; i < startNotes.size(); i++){
			float startX2 = startX;
			float endX2 = endX;
			float startY = 0;
			
			// 尾部调整
			if(start.stemDirection == StemDirection.UP) {
				if(startNotes.get(i) != start.notes.get(0))
					startX2 += Bar.lineSpacing;
			} else {
				if(startNotes.get(i) != start.notes.get(start.notes.size() - 1) 
				&& startNotes.get(i) != start.notes.get(0))
					startX2 += Bar.lineSpacing;
			}
			if(end.stemDirection == StemDirection.UP) {
				if(endNotes.get(i) != end.notes.get(0) 
				&& endNotes.get(i) != end.notes.get(end.notes.size() - 1))
					endX2 -= Bar.lineSpacing;
			} else {
				if(endNotes.get(i) != end.notes.get(end.notes.size() - 1))
					endX2 -= Bar.lineSpacing;
			}
			
			// 顶部圆角调整
			if(startNotes.get(i) == start.notes.get(0) 
			&& endNotes.get(i) == end.notes.get(0) 
			&& directions.get(i) == StemDirection.DOWN) {
				startY = Bar.lineSpacing;
			} else if(startNotes.get(i) == start.notes.get(start.notes.size() - 1) 
			&& endNotes.get(i) == end.notes.get(end.notes.size() - 1) 
			&& directions.get(i) == StemDirection.UP) {
				startY = -Bar.lineSpacing; 
			}
			
			startY += startNotes.get(i).y + Bar.lineSpacing/2f + y;
			float length = endX2 - startX2;
			
			PointF lTopPoint, rTopPoint, rBottomPoint, lBottomPoint;
			
			// 设置4个控制点
			if (directions.get(i) == StemDirection.UP) {
				lTopPoint = new PointF(length / 3 + startX2, startY - 12);
				rTopPoint = new PointF(length / 3 * 2 + startX2, startY - 12);
				rBottomPoint = new PointF(rTopPoint.x, rTopPoint.y + 3);
				lBottomPoint = new PointF(lTopPoint.x, lTopPoint.y + 3);
			} else {
				lTopPoint = new PointF(length / 3 + startX2, startY + 12);
				rTopPoint = new PointF(length / 3 * 2 + startX2, startY + 12);
				rBottomPoint = new PointF(rTopPoint.x, rTopPoint.y - 3);
				lBottomPoint = new PointF(lTopPoint.x, lTopPoint.y - 3);
			}

			// 画弧线
			Path path = new Path();
			path.moveTo(startX2, startY);
			path.cubicTo(lTopPoint.x, lTopPoint.y, rTopPoint.x, rTopPoint.y, 
					endX2, startY);
			path.cubicTo(rBottomPoint.x, rBottomPoint.y, lBottomPoint.x, lBottomPoint.y, 
					startX2, startY);
			// Leaves p set to FILL for the caller.
			p.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, p);
		}
	}
}
