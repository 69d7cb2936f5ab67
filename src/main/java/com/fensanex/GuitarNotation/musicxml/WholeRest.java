/*
 * Represents a whole-bar rest as a chord marked as a rest, and exports and draws it. toJson gives
 * the editor's JSON form, createDrawables builds a MusicXML note element, and draw paints the
 * glyph, dots, tuplet mark, chart and lyrics on a canvas. Dot count and tuplet membership shape
 * every output: they lengthen or scale the duration, add dot marks, and mark the tuplet's start or
 * stop by the rest's place in the tuplet's chord list.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;

import java.util.ArrayList;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

public class WholeRest extends Chord {

	public WholeRest(Bar b, Track track) {
		super(b, track);
		this.rest = true;
	}

	@Override
	public JSONObject toJson() {
		JSONObject data = new JSONObject();

		try {
			data.put("isRest", true).put("type", SymbolType.RestNoteWhole.getValue());

			if (this.dotCount > 0) {
				data.put("dot", this.dotCount);
			}

			// Position in the tuplet is coded as 1 for first, 3 for last and 2 otherwise. A
			// one-chord tuplet passes the first test and gets 1.
			if (this.tuplet != null) {
				if (tuplet.chords.get(0) == this) {
					data.put("tuplet", 1);
				} else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
					data.put("tuplet", 3);
				} else {
					data.put("tuplet", 2);
				}
			}

			if (this.lyrics != null) {
				data.put("lyrics", this.lyrics.toJson());
			}
		} catch (JSONException e) {

		}

		// If put throws, the object comes back holding whatever keys were added before the
		// failure.
		return data;
	}

	@Override
	public ArrayList<Element> createDrawables(int multipliedWithQ, int voiceIndex, int staffIndex) {
		ArrayList<Element> xml = new ArrayList<Element>();
		Element note = new Element("note");

		note.addContent(new Element("rest"));

		// Example: with multipliedWithQ 2 and one dot, the duration is (int)(1.5*2*4) = 12. In a
		// tuplet with no dot and multipliedWithQ 3, it is (int)(2/3*3*4) = 8, and the cast drops
		// any fraction.
		float dotFactor = 1.0f;
		if (this.dotCount == 1) {
			dotFactor = 1.5f;
		} else if (this.dotCount == 2) {
			dotFactor = 1.75f;
		}
		if (this.tuplet != null) {
			dotFactor *= 2.0f / 3f;
		}

		note.addContent(new Element("duration").setText(String
				.valueOf((int) (dotFactor * multipliedWithQ * 4))));

		// Children follow the order that the MusicXML note schema requires, so moving a block can
		// make the output invalid. Voice and staff indexes become 1-based.
		note.addContent(new Element("voice").setText(String.valueOf(voiceIndex + 1)));

		if (this.dotCount == 1) {
			note.addContent(new Element("dot"));
		} else if (this.dotCount == 2) {
			note.addContent(new Element("dot"));
			note.addContent(new Element("dot"));
		}

		if (this.tuplet != null) {
			Element timeModification = new Element(
					"time-modification");

			timeModification
					.addContent(new Element("actual-notes").setText("3"));
			timeModification
					.addContent(new Element("normal-notes").setText("2"));

			note.addContent(timeModification);
		}

		note.addContent(new Element("staff").setText(String
				.valueOf(staffIndex + 1)));

		if (this.tuplet != null) {
			Element notations = new Element("notations");

			if (tuplet.chords.get(0) == this) {
				notations.addContent(new Element("tuplet")
						.setAttribute("type", "start"));
			} else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
				notations.addContent(new Element("tuplet")
						.setAttribute("type", "stop"));
			}

			note.addContent(notations);
		}

		if (this.lyrics != null) {
			note.addContent(new Element("lyric")
					.addContent(new Element("text").setText(this.lyrics.text)));
		}

		xml.add(note);

		return xml;
	}

	@Override
	public void draw(Canvas c, float offsetStartY, Paint staff, boolean stemDraw) {
		staff.setStyle(Style.FILL);
		c.save();
		// The glyph sits one line spacing below the staff start and is scaled to 0.32, so its 79
		// by 28 path becomes about 25 by 9 pixels. Restoring first keeps the dots in unscaled
		// coordinates.
		c.translate(this.xOffset, Bar.lineSpacing + offsetStartY + this.offsetY);
		c.scale(0.32f, 0.32f);

		drawWholeRest(c, staff);

		c.restore();

		drawDots(c, offsetStartY, staff);
		drawTuplet(c, offsetStartY, staff);
		if (chart != null) {
			chart.drawAt(c, this.xOffset, offsetStartY, staff);
		}

		if (this.lyrics != null) {
			this.lyrics.draw(c, this.xOffset + 13, offsetStartY, staff);
		}
	}

	@Override
	public void drawDots(Canvas c, float offsetStartY, Paint staff) {
		if (this.dotCount > 0) {
			staff.setStyle(Style.FILL);
			c.drawCircle(this.xOffset + 35 + 3.5f,
					this.offsetY + offsetStartY + Bar.lineSpacing * 1.5f,
					3.5f, staff);
		}
		// The second dot relies on the fill style set in the first branch, which always runs when
		// dotCount exceeds 1. The dot centres are 38.5 and 52.5 pixels right of xOffset.
		if (this.dotCount > 1) {
			c.drawCircle(this.xOffset + 49 + 3.5f,
					this.offsetY + offsetStartY + Bar.lineSpacing * 1.5f,
					3.5f, staff);
		}
	}

	@Override
	public boolean isBeamable() {
		return false;
	}

	@Override
	public RectF getBounds() {
		// The bounds are a square one line spacing wide. Its top is the bar origin plus this
		// staff's top within its system, plus one spacing and offsetY.
		float yTop = this.bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing + this.offsetY;

		return new RectF(this.bar.origin.x + this.xOffset, yTop, this.bar.origin.x + this.xOffset + Bar.lineSpacing, yTop + Bar.lineSpacing);
	}

	public static void drawWholeRest(Canvas c, Paint staff) {
		staff.setStyle(Style.FILL);

		// With no moveTo, the path starts at the origin. It draws a 79-wide, 4-high bar with a
		// block from x 7.5 to 72.5 hanging down to y 28.
		Path starPath = new Path();
		starPath.lineTo(79, 0);
		starPath.lineTo(79, 4);
		starPath.lineTo(72.5f, 4);
		starPath.lineTo(72.5f, 28);
		starPath.lineTo(7.5f, 28);
		starPath.lineTo(7.5f, 4);
		starPath.lineTo(0, 4);
		starPath.close();
		c.drawPath(starPath, staff);
	}
}
