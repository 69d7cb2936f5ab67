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
 * Forte dynamic ("f"), drawn as a plain filled letter outline.
 */
public class GlyphSymbol extends DynamicMark {
	public GlyphSymbol(float xPercent, Bar bar) {
		super(xPercent, bar);
	}

	public GlyphSymbol(float xPercent) {
		super(xPercent);
	}

	@Override
	public JSONObject toJson() {
		JSONObject obj = super.toJson();
		try {
			obj.put("type", SymbolType.F.getValue());
		} catch (JSONException e) {
		}
		return obj;
	}

	@Override
	public org.jdom2.Element getSymbol() {
		return new org.jdom2.Element("f");
	}

	@Override
	public int getSpacing() {
		return 100;
	}

	@Override
	public void draw(Canvas c, Bar b, float y, Paint paint) {
		c.save();
		// The f-group glyphs start 30 units (6 pixels at 0.2) above the p-group ones, so that
		// their x-height line (y 30) and baseline (y 88) meet those of p, mp, pp and ppp.
		c.translate(xPercent * b.width, y - 46);
		c.scale(.2f, .2f);
		paint.setStyle(Paint.Style.FILL);
		drawGlyph(c, paint);
		c.restore();
	}

	/**
	 * Draws the letter at the canvas origin in its own unit space: x from about 4 to 86, y from
	 * 0 to 124, x-height line at y 30, baseline at y 88. Callers set position and scale.
	 */
	public static void drawGlyph(Canvas canvas, Paint paint) {
		Path path = new Path();
		// stem and cross bar; the stem reaches 2 units into the hook and the tail so they overlap
		path.addRect(38, 22, 52, 102, Path.Direction.CW);
		path.addRect(22, 30, 74, 40, Path.Direction.CW);
		// top hook: a band between radius 24 and 10 round (62, 24), from the stem over to the right
		path.arcTo(new RectF(38, 0, 86, 48), 180, 150, true);
		path.arcTo(new RectF(52, 14, 72, 34), 330, -150);
		path.close();
		// tail: the same band round (28, 100), from the stem under to the left
		path.arcTo(new RectF(4, 76, 52, 124), 0, 150, true);
		path.arcTo(new RectF(18, 90, 38, 110), 150, -150);
		path.close();
		// round ends of hook and tail
		path.addCircle(76.7f, 15.5f, 9, Path.Direction.CW);
		path.addCircle(13.3f, 108.5f, 9, Path.Direction.CW);
		// All contours run clockwise, so under the default winding rule they fill as one shape.
		canvas.drawPath(path, paint);
	}
}
