/*
 * Draws the same wavy line as LowerBracket for a chord, with a downward arrowhead near the first
 * note and the wave starting at the last note's y.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;

public class UpperBracket extends NotationSymbol {
	public UpperBracket(Chord note) {
		super(note);

		this.visible = false;
	}

	@Override
	public void draw(Canvas c, float offsetStartY, Paint staff) {
		c.save();
		c.translate(this.note.xOffset - 4, offsetStartY);

		// The apex lies 15 below a base set one spacing under the first note's y, so the arrowhead
		// points down.
		float lowerBase = this.note.notes.get(0).y + Bar.lineSpacing;
		Path lowerPath = new Path();
		lowerPath.moveTo(-3, lowerBase + 15);
		lowerPath.lineTo(-3 - 4.5f, lowerBase);
		lowerPath.lineTo(-3 + 4.5f, lowerBase);
		staff.setStyle(Style.FILL);
		c.drawPath(lowerPath, staff);

		c.translate(-9, -9);
		// The +9 cancels the -9 translate. The clip height uses the same line-difference rule as
		// LowerBracket.
		float topBase = this.note.notes.get(this.note.notes.size() - 1).y + 9;
		float height = this.note.notes.get(this.note.notes.size() - 1).y + 9;
		float ledgeY = this.note.notes.get(0).line - this.note.notes.get(this.note.notes.size() - 1).line + 1;
		height += ledgeY * Bar.lineSpacing;

		RectF boundRectF = new RectF(-2, topBase, 28, height);
		c.clipRect(boundRectF);
		c.translate(0, topBase);
		c.scale(0.48f, 0.48f);

		LowerBracket.drawWavyLine(c, staff);

		c.restore();
	}
}
