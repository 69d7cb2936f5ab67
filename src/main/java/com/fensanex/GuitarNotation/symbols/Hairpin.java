/*
 * Represents a dynamic wedge on one staff that spans from a start measure to an end measure, with
 * each end placed as a fraction of its measure's width. readFromJson turns a stored object into a
 * Crescendo or Diminuendo and adds it to score.wedges. toJson writes the position fields, and
 * compareTo orders wedges by where they end.
 */
package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Score;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Hairpin implements Cloneable, Comparable {

	public static int count = 0;
	public static int lastId = 0;
	public static ArrayList<Hairpin> hairpins = new ArrayList<Hairpin>();

	public int order = 0;

	/**
	 * Measure location where hairpin starts and ends.
	 */
	public int leftMeasureIndex, rightMeasureIndex;
	/**
	 * Hairpin would start and end at this percentage of the measure.
	 */
	public float xPercentStart, xPercentEnd;
	/**
	 * Index of staff.
	 */
	public int staffIndex;

	public static Float defaultWidth;
	public static Integer defaultLeft, defaultRight;

	public Hairpin(float xPercentStart, float xPercentEnd,
			int leftMeasureIndex, int rightMeasureIndex, int staffIndex) {
		this.xPercentStart = xPercentStart;
		this.xPercentEnd = xPercentEnd;
		this.leftMeasureIndex = leftMeasureIndex;
		this.rightMeasureIndex = rightMeasureIndex;
		this.staffIndex = staffIndex;
	}

	/**
	 * Converts pixel offsets into fractions of each measure's width; e.g. xStart 50 in a measure
	 * 200 wide gives 0.25. left and right must be valid measure indexes.
	 */
	public Hairpin(Score score, float xStart, float xEnd, int left, int right, int staffIndex) {
		xPercentStart = xStart / score.measures.get(left).width;
		xPercentEnd = xEnd / score.measures.get(right).width;
		this.leftMeasureIndex = left;
		this.rightMeasureIndex = right;
		this.staffIndex = staffIndex;
	}

	/**
	 * The base method returns at once without drawing.
	 */
	public void draw(Canvas canvas, float px, float py, Paint paint) {
		return;
	}

	@Override
	public int compareTo(Object o) {
		Hairpin e = (Hairpin)o;
		// Orders by end measure, then by the end fraction within it; e.g. an end at measure 2, 0.9
		// sorts before one at measure 3, 0.1.
		int c = new Integer(rightMeasureIndex).compareTo(new Integer(e.rightMeasureIndex));
		if (c == 0){
			c = new Float(xPercentEnd).compareTo(new Float(e.xPercentEnd));
		}
		return c;
	}
	
	public static void readFromJson(Score score, JSONObject data) {
		try {
			// Type codes 48 (Cresc) and 47 (Dim) pick the subclass. Any other type, or any missing
			// key, adds nothing because the JSONException is swallowed.
			int type = data.getInt("type");

			if (type == SymbolType.Cresc.getValue()) {
				Hairpin e = new Crescendo(
						(float)data.getDouble("xPercentStart"), 
						(float)data.getDouble("xPercentEnd"),
						data.getInt("leftMeasureIndex"),
						data.getInt("rightMeasureIndex"),
						data.getInt("staffIndex"));
				score.wedges.add(e);
			} else if (type == SymbolType.Dim.getValue()) {
				Hairpin e = new Diminuendo(
						(float)data.getDouble("xPercentStart"), 
						(float)data.getDouble("xPercentEnd"),
						data.getInt("leftMeasureIndex"),
						data.getInt("rightMeasureIndex"),
						data.getInt("staffIndex"));
				score.wedges.add(e);
			}

		} catch (JSONException e) {
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Every instance field is a primitive, so the shallow clone is a fully independent copy; null
	 * is returned only if cloning fails.
	 */
	public Hairpin copy() {
		Hairpin e = null;
		try {
			e = (Hairpin) this.clone();
		}catch (CloneNotSupportedException e1) {}
		return e;
	}

	public JSONObject toJson() {
		JSONObject data = new JSONObject();
		// put raises JSONException for NaN or infinite floats; it is swallowed and the object is
		// returned partly filled.
		try {
			data.put("xPercentStart", xPercentStart)
				.put("xPercentEnd", xPercentEnd)
				.put("leftMeasureIndex", leftMeasureIndex)
				.put("rightMeasureIndex", rightMeasureIndex)
				.put("staffIndex", staffIndex);
		} catch (JSONException e) {
		}
		return data;
	}
}
