package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fortississimo dynamic ("fff"): three f letters side by side.
 */
public class FortissimoMark extends DynamicMark {
	public FortissimoMark(float xPercent, Bar bar) {
		super(xPercent, bar);
	}

	public FortissimoMark(float xPercent) {
		super(xPercent);
	}

	@Override
	public JSONObject toJson() {
		JSONObject obj = super.toJson();
		try {
			obj.put("type", SymbolType.FFF.getValue());
		} catch (JSONException e) {
		}
		return obj;
	}

	@Override
	public org.jdom2.Element getSymbol() {
		return new org.jdom2.Element("fff");
	}

	@Override
	public int getSpacing() {
		return 100;
	}

	@Override
	public void draw(Canvas c, Bar b, float y, Paint paint) {
		c.save();
		// Same placement and scale as the f glyph.
		c.translate(xPercent * b.width, y - 46);
		c.scale(.2f, .2f);
		paint.setStyle(Paint.Style.FILL);
		drawShape(c, paint);
		c.restore();
	}

	/**
	 * Draws the glyph at the canvas origin in its own unit space: x from about 4 to 206, y from
	 * 0 to 124. Callers set position and scale.
	 */
	public static void drawShape(Canvas canvas, Paint paint) {
		canvas.save();
		for (int i = 0; i < 3; i++) {
			GlyphSymbol.drawGlyph(canvas, paint);
			canvas.translate(60, 0);
		}
		canvas.restore();
	}
}
