/*
 * Models a grace note tied to a host chord and handles its copying, JSON and MusicXML export, and
 * drawing. copy delegates to cloneFor, which makes a shallow copy rebound to another chord. toXml
 * emits a MusicXML grace note with pitch, voice, a fixed eighth type and staff. draw first paints
 * a small label: a cross when pin is null, otherwise pin's number, with a highlight box when the
 * score's selected element is this note. It then picks slur end points from whether the grace note
 * precedes its chord, the given stem position and the chord's stem direction. Finally it fills a
 * crescent-shaped slur between those points.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.InnerView;
import com.fensanex.GuitarNotation.MainActivity;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.musicxml.Note;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

public class Fingering extends Note implements Cloneable {
	public Chord note;

	@Override
	public Note copy(Chord c) {
		return this.cloneFor(c);
	}

	/**
	 * bar stays null, and drawing reaches the score through the host chord's bar instead.
	 */
	public Fingering(Chord note) {
		this.note = note;
		this.bar = null;
	}

	/**
	 * Object.clone copies every field shallowly. The host chord is then replaced, and y, line and
	 * pin are set from this note. Returns null if cloning throws.
	 */
	public Fingering cloneFor(Chord note) {
		Fingering h = null;

		try {
			h = (Fingering) this.clone();
			h.note = note;
			h.y = this.y;
			h.line = this.line;
			h.pin = this.pin;
		} catch (CloneNotSupportedException e) {

		}

		return h;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public JSONObject toJson() {
		JSONObject data = super.toJson();

		try {
			data.put("type", SymbolType.Appoggiando.getValue());
		} catch (JSONException e) {

		}

		return data;
	}

	@Override
	public Element toXml(int multipliedWithQ, int voiceIndex, int staffIndex, boolean isChord) {
		Element pitched = new Element("note");

		// In MusicXML, a grace element with no duration marks a grace note, so only the display
		// type eighth is written.
		pitched.addContent(new Element("grace"));

		Element pitch = new Element("pitch");
		// pitchParts gives the step at index 0 and the octave at index 1. The alter at index 2 is
		// left out when it is null.
		String[] p = this.pitchParts();

		pitch.addContent(new Element("step").setText(p[0]));
		if (p[2] != null) {
			pitch.addContent(new Element("alter").setText(String
					.valueOf(p[2])));
		}
		pitch.addContent(new Element("octave").setText(String
				.valueOf(p[1])));

		pitched.addContent(pitch);

		pitched.addContent(new Element("voice").setText(String
				.valueOf(voiceIndex + 1)));

		pitched.addContent(new Element("type").setText("eighth"));

		pitched.addContent(new Element("staff").setText(String
				.valueOf(staffIndex + 1)));

		return pitched;
	}

	public void draw(Canvas c, float offset, StemDirection stemPosition, boolean olderSibling, float startOffsetY, Paint staff) {
		c.save();
		// The label is drawn at half scale, so its 17 by 17 box covers 8.5 pixels. It sits a
		// quarter line spacing plus one pixel below the note's y.
		c.translate(offset, this.getY() + startOffsetY + Bar.lineSpacing / 4 + 1);
		c.scale(0.5f, 0.5f);

		if (pin == null) {
			MainActivity.labelBackground.setBounds(0, 0, 17, 17);
			MainActivity.labelBackground.draw(c);

			// Two mirrored parallelograms, each running corner to corner, form the cross.
			Path pathFirst = new Path();
			pathFirst.moveTo(1, 1);
			pathFirst.lineTo(4.75f, 1);
			pathFirst.lineTo(16, 16);
			pathFirst.lineTo(12.25f, 16);
			pathFirst.lineTo(1, 1);
			pathFirst.close();
			staff.setStyle(Style.FILL);
			c.drawPath(pathFirst, staff);

			Path pathFinal = new Path();
			pathFinal.moveTo(16, 1);
			pathFinal.lineTo(12.25f, 1);
			pathFinal.lineTo(1, 16);
			pathFinal.lineTo(4.75f, 16);
			pathFinal.lineTo(16, 1);
			pathFinal.close();
			c.drawPath(pathFinal, staff);
		} else {
			// Pins of 10 or more widen the background by 3 units on each side to fit two digits.
			// The text is centred at x 8.5 with its baseline at 16.
			if (pin < 10) {
				MainActivity.labelBackground.setBounds(0, 0, 17, 17);
			} else {
				MainActivity.labelBackground.setBounds(-3, 0, 20, 17);
			}
			MainActivity.labelBackground.draw(c);
			staff.setTextAlign(Align.CENTER);
			staff.setStyle(Style.FILL);
			staff.setTextSize(20);
			c.drawText(String.valueOf(pin), 17 / 2f, 17 - 1, staff);
		}

		if (note.bar.parent.selectedElement == this) {
			staff.setStyle(Style.STROKE);
			staff.setColor(InnerView.HIGHLIGHT_COLOR);
			staff.setStrokeWidth(1);
			RectF boundRectF;
			// The box is drawn in the half-scaled space, so it shows as half a line spacing wide.
			// The colour is reset to black afterwards.
			if (pin == null || pin == 0) {
				boundRectF = new RectF(0, 0, 1 * Bar.lineSpacing, 1
						* Bar.lineSpacing);
			} else if (pin < 10) {
				boundRectF = new RectF(0, 0, Bar.lineSpacing, Bar.lineSpacing);
			} else {
				boundRectF = new RectF(-3, 0, Bar.lineSpacing + 3,
						Bar.lineSpacing);
			}
			c.drawRect(boundRectF, staff);
			staff.setColor(Color.BLACK);
		}

		c.restore();

		// end points of the slur between this grace note and its chord
		PointF from = new PointF(0, 0), to = new PointF(0, 0);
		Note firstNote = this.note.notes.get(0);
		Note lastNote = this.note.notes.get(this.note.notes.size() - 1);

		// from.x always ends up less than to.x. When the grace note comes first, the slur starts
		// 10 right of offset and runs right to the chord. Otherwise it ends 5 right of offset and
		// starts 10 or one spacing further left. Stem-up chords are joined at their first note,
		// stem-down chords at their last.
		if (this.note.appoggiaturaFront) {
			if (stemPosition == StemDirection.UP) {
				if (this.note.stemDirection == StemDirection.UP) {
					// Y grows downward, so this tests whether the grace note lies below a point
					// one spacing above the first note. If so, the slur ends a spacing plus 5
					// below that note; if not, it ends 5 above.
					if (this.getY() > firstNote.getY() - Bar.lineSpacing) {
						from.x = offset + 10;
						to.x = from.x + Bar.lineSpacing;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = firstNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						from.x = offset + 10;
						to.x = from.x + 5;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = firstNote.getY() + startOffsetY - 5;
					}

				} else {
					if (this.getY() > lastNote.getY() - (Bar.lineSpacing * 1.5f)) {
						from.x = offset + 10;
						to.x = from.x + 5;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = lastNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						from.x = offset + 10;
						to.x = from.x + 5;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = lastNote.getY() + startOffsetY + Bar.lineSpacing - 5;
					}

				}
			} else {
				if (this.note.stemDirection == StemDirection.UP) {
					if (this.getY() > firstNote.getY() + (Bar.lineSpacing * 2f)) {
						from.x = offset + 10;
						to.x = from.x + Bar.lineSpacing;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = firstNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						from.x = offset + 10;
						to.x = from.x + 5;
						from.y = this.getY() + startOffsetY + 6f * 2;
						to.y = firstNote.getY() + startOffsetY - 5;
					}

				} else {
					if (this.getY() > lastNote.getY() + (Bar.lineSpacing * 1.5f)) {
						from.x = offset + 10;
						to.x = from.x + 5;
						from.y = this.getY() + startOffsetY - 5;
						to.y = lastNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						from.x = offset + 10;
						to.x = from.x + Bar.lineSpacing;
						from.y = this.getY() + startOffsetY - 5;
						to.y = lastNote.getY() + startOffsetY - 5;
					}
				}

			}
		} else {
			if (stemPosition == StemDirection.UP) {
				if (this.note.stemDirection == StemDirection.UP) {
					if (this.getY() > firstNote.getY()
							- (Bar.lineSpacing * 1.5f)) {
						to.x = offset + 5;
						from.x = to.x - Bar.lineSpacing;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = firstNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						to.x = offset + 5;
						from.x = to.x - 10;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = firstNote.getY() + startOffsetY - 5;
					}

				} else {
					if (this.getY() > lastNote.getY() - (Bar.lineSpacing * 1.5f)) {
						to.x = offset + 5;
						from.x = to.x - 10;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = lastNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						to.x = offset + 5;
						from.x = to.x - Bar.lineSpacing;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = lastNote.getY() + startOffsetY - 5;
					}
				}
			} else {
				if (this.note.stemDirection == StemDirection.UP) {
					if (this.getY() > firstNote.getY() + (Bar.lineSpacing * 2f)) {
						to.x = offset + 5;
						from.x = to.x - Bar.lineSpacing;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = firstNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						to.x = offset + 5;
						from.x = to.x - 10;
						to.y = this.getY() + startOffsetY + 6f * 2;
						from.y = firstNote.getY() + startOffsetY - 5;
					}

				} else {
					if (this.getY() > lastNote.getY() + (Bar.lineSpacing * 2f)) {
						to.x = offset + 5;
						from.x = to.x - 10;
						to.y = this.getY() + startOffsetY - 5;
						from.y = lastNote.getY() + startOffsetY + Bar.lineSpacing + 5;
					} else {
						to.x = offset + 5;
						from.x = to.x - Bar.lineSpacing;
						to.y = this.getY() + startOffsetY - 5;
						from.y = lastNote.getY() + startOffsetY - 5;
					}
				}
			}
		}
		// A positive x span keeps atan's angle between -90 and 90 degrees in the right direction.
		// Example: from (0,0) to (10,10) gives a length of about 14.14 and 45 degrees.
		float length = distance(from, to);
		float rotationRadians;
		rotationRadians = (float) Math.atan((to.y - from.y)
				/ (to.x - from.x));

		PointF control1, control2, control3, control4;
		PointF ns = new PointF(0, 0), ne = new PointF(length, 0);
		// Control points sit at one third and two thirds of the length, the outer pair at 8 from
		// the axis and the inner pair 3 closer. The fill is therefore a crescent 0.75*8 - 0.75*5 =
		// 2.25 pixels thick at its middle, tapering to zero at the ends. A DOWN stem position bows
		// it towards negative y.
		if (stemPosition == StemDirection.DOWN) {
			control1 = new PointF(ns.x + length / 3f, -8);
			control2 = new PointF(length / 3f * 2f + ns.x, -8);

			control3 = new PointF(control2.x, control2.y + 3);
			control4 = new PointF(control1.x, control1.y + 3);
		} else {
			control1 = new PointF(ns.x + length / 3f, 8);
			control2 = new PointF(length / 3f * 2f + ns.x, 8);

			control3 = new PointF(control2.x, control2.y - 3);
			control4 = new PointF(control1.x, control1.y - 3);
		}

		c.save();
		// Translating to from and then rotating lays the local x axis along the line from from to
		// to, so ne at (length, 0) lands on to.
		c.translate(from.x, from.y);
		c.rotate((float) (rotationRadians * 180 / Math.PI));

		Path slur = new Path();

		slur.moveTo(ns.x, ns.y);
		slur.cubicTo(control1.x, control1.y, control2.x, control2.y, ne.x, ne.y);
		slur.cubicTo(control3.x, control3.y, control4.x, control4.y, ns.x, ns.y);
		staff.setStyle(Style.FILL);
		c.drawPath(slur, staff);

		c.restore();
	}

	/**
	 * Euclidean distance: for example, (0,0) to (3,4) gives 5.
	 */
	public float distance(PointF a, PointF b) {
		return (float) Math
				.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
	}
}
