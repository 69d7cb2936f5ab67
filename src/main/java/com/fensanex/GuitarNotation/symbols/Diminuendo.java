package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Score;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diminuendo hairpin: two lines that close from the start to a point at the end.
 */
public class Diminuendo extends Hairpin {

	public Diminuendo(float xPercentStart, float xPercentEnd,
			int leftMeasureIndex, int rightMeasureIndex, int staffIndex) {
		super(xPercentStart, xPercentEnd, leftMeasureIndex, rightMeasureIndex, staffIndex);
	}

	public Diminuendo(Score score, float xStart, float xEnd, int left, int right, int staffIndex) {
		super(score, xStart, xEnd, left, right, staffIndex);
	}

	/**
	 * px and py are the start and end x; the canvas is translated to the staff's top line. The
	 * hairpin lies in the band 30 units above the staff where taps select it, centred at y -15.
	 */
	@Override
	public void draw(Canvas canvas, float px, float py, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.5f);
		canvas.drawLine(px, -22, py, -15, paint);
		canvas.drawLine(px, -8, py, -15, paint);
	}

	@Override
	public JSONObject toJson() {
		JSONObject data = super.toJson();
		try {
			data.put("type", SymbolType.Dim.getValue());
		} catch (JSONException e) {
		}
		return data;
	}
}
