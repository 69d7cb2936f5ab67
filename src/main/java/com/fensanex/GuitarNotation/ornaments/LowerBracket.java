/*
 * Draws a chord symbol, created with visible set to false, from two parts: a small filled
 * arrowhead left of the chord's last note, and a vertical wavy line clipped to the span of the
 * chord's notes. drawWavyLine is static and is reused by UpperBracket.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;

public class LowerBracket extends NotationSymbol {
	public LowerBracket(Chord note) {
		super(note);

		this.visible = false;
	}

	@Override
	public void draw(Canvas c, float offsetStartY, Paint staff) {
		c.save();
		c.translate(this.note.xOffset - 4, offsetStartY);

		// The arrowhead points up. Its apex is 15 above the last note's y, and its 9-wide base
		// lies at that y, centred 3 left of the shifted origin.
		float lowerBase = this.note.notes.get(this.note.notes.size() - 1).y;
		Path lowerPath = new Path();
		lowerPath.moveTo(-3, lowerBase - 15);
		lowerPath.lineTo(-3 - 4.5f, lowerBase);
		lowerPath.lineTo(-3 + 4.5f, lowerBase);
		staff.setStyle(Style.FILL);
		c.drawPath(lowerPath, staff);

		// Shifting by -9 on both axes and then starting the clip at lowerBase + 9 puts the top of
		// the wave at the last note's y, 9 pixels further left.
		c.translate(-9, -9);
		float topBase = lowerBase + 9;
		float height = lowerBase + 9;
		float ledgeY = this.note.notes.get(0).line
				- this.note.notes.get(this.note.notes.size() - 1).line + 1;
		height += ledgeY * Bar.lineSpacing;

		RectF boundRectF = new RectF(-2, topBase, 28, height);
		c.clipRect(boundRectF);
		c.translate(0, topBase);
		// At 0.48 scale, the 218-unit wave becomes about 105 pixels tall and 12 wide, and the clip
		// trims it to the notes' span.
		c.scale(0.48f, 0.48f);

		drawWavyLine(c, staff);

		c.restore();
	}

	public static void drawWavyLine(Canvas c, Paint staff) {
		RectF trebleCG = new RectF(0, 0, 24.5f, 218);

		Path wavyPath = new Path();
		// The outline runs down the right edge in waves 36 units apart, then back up the left
		// edge, closing one ribbon that is filled with the even-odd rule.
		wavyPath.moveTo(14, 0);
		wavyPath.cubicTo(19.02f, 0.65f, 24.34f, 5.94f, 24.5f, 11.5f);
		wavyPath.cubicTo(19.62f, 16.05f, 14.36f, 20.42f, 9.5f, 25);
		wavyPath.cubicTo(10.04f, 37.04f, 23.76f, 36.28f, 24.5f, 47.5f);
		wavyPath.cubicTo(19.62f, 52.05f, 14.36f, 56.42f, 9.5f, 61);
		wavyPath.cubicTo(10.04f, 73.04f, 23.76f, 72.28f, 24.5f, 83.5f);
		wavyPath.cubicTo(19.62f, 88.05f, 14.36f, 92.42f, 9.5f, 97);
		wavyPath.cubicTo(10.04f, 109.04f, 23.76f, 108.28f, 24.5f, 119.5f);
		wavyPath.cubicTo(19.62f, 124.05f, 14.36f, 128.42f, 9.5f, 133);
		wavyPath.cubicTo(10.04f, 145.04f, 23.76f, 144.28f, 24.5f, 155.5f);
		wavyPath.cubicTo(19.62f, 160.05f, 14.36f, 164.42f, 9.5f, 169);
		wavyPath.cubicTo(10.04f, 181.04f, 23.76f, 180.28f, 24.5f, 191.5f);
		wavyPath.cubicTo(19.62f, 196.05f, 14.36f, 200.42f, 9.5f, 205);
		wavyPath.cubicTo(9.61f, 210.45f, 13.03f, 213.83f, 16, 216.5f);
		wavyPath.cubicTo(15.83f, 217, 15.67f, 217.5f, 15.5f, 218);
		wavyPath.cubicTo(15, 218, 14.5f, 218, 14, 218);

		wavyPath.cubicTo(10.07f, 212.15f, 0.72f, 209.13f, 0, 200.5f);
		wavyPath.cubicTo(3.04f, 197.73f, 15.46f, 188.38f, 16, 185);
		wavyPath.cubicTo(14.8f, 183.84f, 14.52f, 182.4f, 13.5f, 181);
		wavyPath.cubicTo(9.53f, 175.54f, 0.71f, 173.01f, 0, 164.5f);
		wavyPath.cubicTo(3.04f, 161.73f, 15.46f, 152.38f, 16, 149);
		wavyPath.cubicTo(14.8f, 147.84f, 14.52f, 146.4f, 13.5f, 145);
		wavyPath.cubicTo(9.53f, 139.54f, 0.71f, 137.01f, 0, 128.5f);
		wavyPath.cubicTo(3.04f, 125.73f, 15.46f, 116.38f, 16, 113);
		wavyPath.cubicTo(14.8f, 111.84f, 14.52f, 110.4f, 13.5f, 109);
		wavyPath.cubicTo(9.53f, 103.54f, 0.71f, 101.01f, 0, 92.5f);
		wavyPath.cubicTo(3.04f, 89.73f, 15.46f, 80.38f, 16, 77);
		wavyPath.cubicTo(14.8f, 75.84f, 14.52f, 74.4f, 13.5f, 73);
		wavyPath.cubicTo(9.53f, 67.54f, 0.71f, 65.01f, 0, 56.5f);
		wavyPath.cubicTo(3.04f, 53.73f, 15.46f, 44.38f, 16, 41);
		wavyPath.cubicTo(14.8f, 39.84f, 14.52f, 38.4f, 13.5f, 37);
		wavyPath.cubicTo(9.53f, 31.54f, 0.71f, 29.01f, 0, 20.5f);
		wavyPath.cubicTo(3.04f, 17.73f, 15.46f, 8.38f, 16, 5);
		wavyPath.cubicTo(14.5f, 3.66f, 13.45f, 2.02f, 14, 0);
		wavyPath.close();
		wavyPath.setFillType(FillType.EVEN_ODD);
		staff.setStyle(Style.FILL);
		c.drawPath(wavyPath, staff);
	}
}
