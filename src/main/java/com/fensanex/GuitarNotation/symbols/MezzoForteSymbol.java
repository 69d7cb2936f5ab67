package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mezzo forte dynamic ("mf"): a plain m followed by the f glyph.
 */
public class MezzoForteSymbol extends DynamicMark {
	public MezzoForteSymbol(float xPercent, Bar bar) {
		super(xPercent, bar);
	}

	public MezzoForteSymbol(float xPercent) {
		super(xPercent);
	}

	@Override
	public JSONObject toJson() {
		JSONObject obj = super.toJson();
		try {
			obj.put("type", SymbolType.MF.getValue());
		} catch (JSONException e) {
		}
		return obj;
	}

	@Override
	public org.jdom2.Element getSymbol() {
		return new org.jdom2.Element("mf");
	}

	@Override
	public int getSpacing() {
		return 100;
	}

	@Override
	public void draw(Canvas c, Bar b, float y, Paint paint) {
		c.save();
		// Same placement as the f glyph.
		c.translate(xPercent * b.width, y - 46);
		c.scale(.2f, .2f);
		paint.setStyle(Paint.Style.FILL);
		drawGlyph(c, paint);
		c.restore();
	}

	/**
	 * Draws the glyph at the canvas origin in its own unit space: x from 0 to about 156, y from
	 * 0 to 124. The m stands between the x-height line (y 30) and the baseline (y 88), the f
	 * follows 70 units to the right. Callers set position and scale.
	 */
	public static void drawGlyph(Canvas canvas, Paint paint) {
		Path path = new Path();
		// the three stems of the m
		path.addRect(0, 30, 14, 88, Path.Direction.CW);
		path.addRect(33, 50, 47, 88, Path.Direction.CW);
		path.addRect(66, 50, 80, 88, Path.Direction.CW);
		// the two arches, each a half ring 14 units thick joining two stems
		path.arcTo(new RectF(0, 30, 47, 77), 180, 180, true);
		path.arcTo(new RectF(14, 44, 33, 63), 0, -180);
		path.close();
		path.arcTo(new RectF(33, 30, 80, 77), 180, 180, true);
		path.arcTo(new RectF(47, 44, 66, 63), 0, -180);
		path.close();
		canvas.drawPath(path, paint);

		canvas.save();
		canvas.translate(70, 0);
		GlyphSymbol.drawGlyph(canvas, paint);
		canvas.restore();
	}
}
