/*
 * Renders music-notation and editor-tool symbols onto an Android Canvas, each inside a box about
 * 50 units wide whose centre line is x = 25. The shapes come from paths, ovals, lines and text, or
 * from glyph classes in other packages. drawSymbol maps a SymbolType to one drawing method. The
 * time-signature case reads the static beat settings in ChordChartDrawer and draws digits through
 * the public drawNumeral methods. Many drawing methods translate, scale, rotate or clip the canvas
 * and change the Paint's width, style, colour or text settings without undoing them, so each call
 * leaves both objects altered; the numeral and wedge methods confine their transforms with save
 * and restore.
 */
package com.fensanex.GuitarNotation.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chord.ChordChartDrawer;
import com.fensanex.GuitarNotation.musicxml.EighthRest;
import com.fensanex.GuitarNotation.musicxml.HalfRest;
import com.fensanex.GuitarNotation.musicxml.Rest;
import com.fensanex.GuitarNotation.musicxml.Rest64thNote;
import com.fensanex.GuitarNotation.musicxml.RestNote;
import com.fensanex.GuitarNotation.musicxml.ThirtySecondRest;
import com.fensanex.GuitarNotation.musicxml.QuarterRest;
import com.fensanex.GuitarNotation.musicxml.WholeRest;
import com.fensanex.GuitarNotation.ornaments.FlagDrawer;
import com.fensanex.GuitarNotation.ornaments.LowerBracket;
import com.fensanex.GuitarNotation.ornaments.StrumMarker;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.symbols.FortissimoMark;
import com.fensanex.GuitarNotation.symbols.FortissimoSymbol;
import com.fensanex.GuitarNotation.symbols.GlyphSymbol;
import com.fensanex.GuitarNotation.symbols.MezzoForteSymbol;
import com.fensanex.GuitarNotation.symbols.MezzoPianoSymbol;
import com.fensanex.GuitarNotation.symbols.PianoMark;
import com.fensanex.GuitarNotation.symbols.PianissimoMark;
import com.fensanex.GuitarNotation.symbols.PppSymbol;

/**
 * Holds no per-instance state: every method gets its geometry from constants, from statics in Bar,
 * ChordChart and ChordChartDrawer, or from its arguments, so one instance can serve every caller.
 */
public class NotationSymbolPainter {
	/**
	 * Null until getInstance is first called; from then on that call returns this object.
	 */
	private static NotationSymbolPainter _instance = null;

	/**
	 * XORs each character with a fixed key, walking the key backwards and
	 * wrapping around; applying it twice gives back the input.
	 */
	public static String xorCipher(String text) {
		// toCharArray works on a new array, so the caller's string is not changed. A null text
		// throws NullPointerException here, and an empty text skips the loop and returns an empty
		// string.
		char[] chars = text.toCharArray();
		char[] key = "iloveguitar".toCharArray();
		// Starts at the last key position, index 10 of the 11-character key, so the first
		// character of text is combined with the final key character.
		int keyIndex = "iloveguitar".length() - 1;
		for (int i = 0; i < chars.length; i++) {
			// XOR of two 16-bit chars stays within 16 bits, so the cast loses nothing, and XOR
			// with the same key character a second time restores the original.
			chars[i] = (char) (chars[i] ^ key[keyIndex]);
			// The reset comes after index 0 has been used, giving a period of 11: characters 0 to
			// 10 use key indices 10 down to 0, and character 11 starts again at index 10.
			if (keyIndex <= 0) {
				keyIndex = "iloveguitar".length() - 1;
			} else {
				keyIndex--;
			}
		}
		return String.valueOf(chars);
	}

	/**
	 * Builds the instance on the first call only; every later call returns that same object.
	 */
	public static NotationSymbolPainter getInstance() {
		if (_instance == null) {
			_instance = new NotationSymbolPainter();
		}
		return _instance;
	}

	/**
	 * Each case hands the same canvas and paint to one drawing method. No case saves or restores,
	 * so transforms, clips and Paint changes made by the chosen method are still in effect when
	 * drawSymbol returns. A caller drawing several symbols in turn has to save and restore the
	 * canvas around each call and reset the Paint to get a clean start for the next one.
	 */
	public void drawSymbol(SymbolType type, Canvas canvas, Paint paint) {
		switch (type) {
		case NoteWhole:
			drawNoteWhole(canvas, paint);
			break;
		case NoteHalf:
			drawNoteHalf(canvas, paint);
			break;
		case NoteQuarter:
			drawNoteQuarter(canvas, paint);
			break;
		case NoteEighth:
			drawNoteEighth(canvas, paint);
			break;
		case Note16th:
			drawNote16th(canvas, paint);
			break;
		case Note32nd:
			drawNote32nd(canvas, paint);
			break;
		case Note64th:
			drawNote64th(canvas, paint);
			break;
		case Note128th:
			drawNote128th(canvas, paint);
			break;

		case RestNoteWhole:
			drawRestNoteWhole(canvas, paint);
			break;
		case RestNoteHalf:
			drawRestNoteHalf(canvas, paint);
			break;
		case RestNoteQuarter:
			drawRestNoteQuarter(canvas, paint);
			break;
		case RestNoteEighth:
			drawRestNoteEighth(canvas, paint);
			break;
		case RestNote16th:
			drawRestNote16th(canvas, paint);
			break;
		case RestNote32nd:
			drawRestNote32nd(canvas, paint);
			break;
		case RestNote64th:
			drawRestNote64th(canvas, paint);
			break;
		case RestNote128th:
			drawRestNote128th(canvas, paint);
			break;

		case Dot:
			drawDot(canvas, paint);
			break;
		case DoubleDot:
			drawDoubleDot(canvas, paint);
			break;
		case Tie:
			drawTie(canvas, paint);
			break;
		case Slur:
			drawSlur(canvas, paint);
			break;
		case Tuplet:
			drawTuplet(canvas, paint);
			break;

		case ChordAdd:
			drawChordAdd(canvas, paint);
			break;
		case StrummingUp:
			drawStrummingUp(canvas, paint);
			break;
		case StrummingDown:
			drawStrummingDown(canvas, paint);
			break;
		case ArpeggioUp:
			drawArpeggioUp(canvas, paint);
			break;
		case ArpeggioDown:
			drawArpeggioDown(canvas, paint);
			break;

		case Forte:
			drawForte(canvas, paint);
			break;
		case Staccato:
			drawStaccato(canvas, paint);
			break;
		case Staccato2:
			drawStaccato2(canvas, paint);
			break;
		case Shake:
			drawShake(canvas, paint);
			break;
		case Shake2:
			drawShake2(canvas, paint);
			break;
		case Tenuto:
			drawTenuto(canvas, paint);
			break;
		case Tremolo:
			drawTremolo(canvas, paint);
			break;
		case Appoggiando:
			drawAppoggiando(canvas, paint);
			break;
		case Mordent:
			drawMordent(canvas, paint);
			break;
		case Mordent2:
			drawMordent2(canvas, paint);
			break;
		case Echo:
			drawEcho(canvas, paint);
			break;
		case Echo2:
			drawEcho2(canvas, paint);
			break;
		case Sostenuto:
			drawSostenuto(canvas, paint);
			break;

		case MF:
			drawMF(canvas, paint);
			break;
		case F:
			drawF(canvas, paint);
			break;
		case FF:
			drawFF(canvas, paint);
			break;
		case FFF:
			drawFFF(canvas, paint);
			break;
		case MP:
			drawMP(canvas, paint);
			break;
		case P:
			drawP(canvas, paint);
			break;
		case PP:
			drawPP(canvas, paint);
			break;
		case PPP:
			drawPPP(canvas, paint);
			break;

		case Dim:
			drawDim(canvas, paint);
			break;
		case Cresc:
			drawCresc(canvas, paint);
			break;

		case AddMeasure:
			drawAddMeasure(canvas, paint);
			break;

		case DeleteMeasure:
			drawDeleteMeasure(canvas, paint);
			break;

		case Lyrics:
			drawLyrics(canvas, paint);
			break;
			
		case RepeatForward:
			drawRepeatForward(canvas, paint);
			break;
			
		case RepeatBackward:
			drawRepeatBackward(canvas, paint);
			break;
			
		case BeatType:
			drawBeatType(canvas, paint);
			break;
		// A SymbolType without its own case draws nothing and leaves canvas and paint as they
		// were.
		default:
			break;
		}
	}

	/**
	 * Draws a hollow head as one even-odd path made of two ovals, an inner one rotated 60 degrees
	 * and an outer 21 by 17 one; the region covered by both is left unpainted.
	 */
	void drawNoteWhole(Canvas canvas, Paint paint) {

		// Centres the glyph in 50 units less one staff spacing, so a Bar.lineSpacing of 12 gives
		// an x offset of 19. This head sits at y 30, 10 units higher than the stemmed notes, which
		// use 40.
		canvas.translate((50 - Bar.lineSpacing) / 2, 30);
		canvas.scale(0.6f, 0.6f);

		Path path2 = new Path();

		// The inner oval is defined with negative top and bottom so that the rotation carries it
		// into the outer oval: its centre (12.7, -4.7) maps to about (10.4, 8.7), next to the
		// outer oval's centre (10.5, 8.5).
		RectF oval = new RectF(/* left = */6.2f, /* top = */-9.2f, /* right = */
				19.2f, /* bottom = */-0.19999981f);
		path2.addOval(oval, Path.Direction.CW);
		Matrix matrix = new Matrix();

		// The matrix rotates about the origin, not about the oval's own centre, which is why the
		// oval is placed off-centre before the transform.
		matrix.postRotate(60);
		path2.transform(matrix);

		oval = new RectF(0, 0, 21, 17);
		path2.addOval(oval, Path.Direction.CW);
		// Both ovals are clockwise, so under the default winding rule their overlap would be
		// painted and the head would be solid; EVEN_ODD counts the overlap twice and leaves it
		// empty.
		path2.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(path2, paint);
	}

	/**
	 * Draws a hollow tilted head with an upright stem, using the same origin and 0.6 scale as the
	 * other stemmed notes.
	 */
	void drawNoteHalf(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		// The save limits the -45 degree rotation to the head, so after restore the stem is drawn
		// upright while the translate and 0.6 scale still apply.
		canvas.save();

		canvas.rotate(-45);

		RectF oval = new RectF(0, 0, 20, 16);
		Path path2 = new Path();
		path2.addOval(oval, Path.Direction.CW);

		// Nesting a 16 by 6 oval inside the 20 by 16 one turns the head into a ring under
		// EVEN_ODD.
		oval = new RectF(2, 5, 18, 11);
		path2.addOval(oval, Path.Direction.CW);

		path2.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(path2, paint);

		canvas.restore();

		// Stroke width is measured in the scaled frame, so 2.2 comes out at about 1.3 on screen at
		// scale 0.6. The new width stays on the Paint after return.
		paint.setStrokeWidth(2.2f);

		// x = 21 puts the stem at the right edge of the rotated head: the oval's centre (10, 8)
		// maps to about (12.7, -1.4), and its horizontal half-extent after a 45 degree turn is
		// sqrt(50 + 32) ≈ 9.1, which reaches x ≈ 21.8. The stem then rises 57 units.
		canvas.drawLine(21, -61, 21, -4, paint);

	}

	/**
	 * Same head position and stem as the half note, but the head is a single oval, so it is solid
	 * when the Paint style is FILL and only an outline when it is STROKE.
	 */
	void drawNoteQuarter(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);

		canvas.drawLine(21, -61, 21, -4, paint);

	}

	/**
	 * Quarter-note head and stem, plus one flag hanging from the top of the stem.
	 */
	void drawNoteEighth(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);

		canvas.drawLine(21, -61, 21, -4, paint);

		// The flag is an open path. The first curve bulges right from the stem top to (30, -21),
		// and the second returns to the stem 10 units lower at (21, -51). A FILL Paint closes the
		// gap back to the start and paints the crescent; a STROKE Paint draws only the two curves.
		Path p = new Path();
		p.moveTo(21, -61);

		p.quadTo(40, -36, 30, -21);
		p.quadTo(35, -39, 21, -51);

		canvas.drawPath(p, paint);
	}

	/**
	 * Two flags of identical shape, the second 15 units further down the stem.
	 */
	void drawNote16th(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);

		canvas.drawLine(21, -61, 21, -4, paint);

		Path p = new Path();
		p.moveTo(21, -61);

		p.quadTo(40, -36, 30, -21);
		p.quadTo(35, -39, 21, -51);

		canvas.drawPath(p, paint);

		// Each extra flag is rebuilt at an offset instead of moving the canvas, so the canvas
		// transform left behind is the same as after a quarter note.
		p = new Path();
		p.moveTo(21, -46);

		p.quadTo(40, -21, 30, -6);
		p.quadTo(35, -24, 21, -36);

		canvas.drawPath(p, paint);
	}

	/**
	 * Three flags 12 units apart. Each flag's return curve ends 8 units below its own start
	 * instead of 10, which leaves 4 units of bare stem before the next flag begins (-53 to -49).
	 */
	void drawNote32nd(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		Path p = new Path();
		p.moveTo(21, -61);

		p.quadTo(40, -36, 30, -21);
		p.quadTo(35, -40, 21, -53);

		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -49);

		p.quadTo(40, -24, 30, -9);
		p.quadTo(35, -28, 21, -41);

		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -37);

		p.quadTo(40, -12, 30, 3);
		p.quadTo(35, -16, 21, -29);

		canvas.drawPath(p, paint);
	}

	/**
	 * Four flags 10 units apart, each returning 8 units below its start, so consecutive flags are
	 * separated by 2 units of stem (-53 to -51).
	 */
	void drawNote64th(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		Path p = new Path();
		p.moveTo(21, -61);

		p.quadTo(40, -36, 30, -21);
		p.quadTo(35, -40, 21, -53);

		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -51);

		p.quadTo(40, -26, 30, -11);
		p.quadTo(35, -30, 21, -43);

		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -41);

		p.quadTo(40, -16, 30, -1);
		p.quadTo(35, -20, 21, -33);

		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -31);

		p.quadTo(40, -6, 30, 9);
		p.quadTo(35, -10, 21, -23);

		canvas.drawPath(p, paint);

	}

	/**
	 * Five flags 9 units apart, each returning 7 units below its start (-61 to -54), again leaving
	 * 2 units of stem between neighbours.
	 */
	void drawNote128th(Canvas canvas, Paint paint) {
		canvas.translate((50 - Bar.lineSpacing) / 2, 40);
		canvas.scale(0.6f, 0.6f);
		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		Path p = new Path();
		p.moveTo(21, -61);

		p.quadTo(40, -36, 30, -21);
		p.quadTo(35, -40, 21, -54);
		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -52);

		p.quadTo(40, -27, 30, -12);
		p.quadTo(35, -31, 21, -45);
		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -43);

		p.quadTo(40, -18, 30, -3);
		p.quadTo(35, -22, 21, -36);
		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -34);

		p.quadTo(40, -9, 30, 6);
		p.quadTo(35, -13, 21, -27);
		canvas.drawPath(p, paint);

		p = new Path();
		p.moveTo(21, -25);

		p.quadTo(40, 0, 30, 15);
		p.quadTo(35, -4, 21, -18);
		canvas.drawPath(p, paint);

	}

	/**
	 * Each rest hands off to a glyph class that draws in its own larger coordinates; the method
	 * only picks the origin and a uniform scale, and 0.224 maps every 100 glyph units to 22.4
	 * canvas units.
	 */
	void drawRestNoteWhole(Canvas canvas, Paint paint) {
		canvas.translate(16, 21);
		canvas.scale(0.224f, 0.224f);
		WholeRest.drawWholeRest(canvas, paint);
	}

	void drawRestNoteHalf(Canvas canvas, Paint paint) {
		canvas.translate(16, 21);
		canvas.scale(0.224f, 0.224f);
		HalfRest.drawHalfRestGlyph(canvas, paint);
	}

	/**
	 * The quarter rest starts 12 units higher than the whole and half rests (y 9 against 21) and 4
	 * units further right.
	 */
	void drawRestNoteQuarter(Canvas canvas, Paint paint) {
		canvas.translate(20, 9);
		canvas.scale(0.224f, 0.224f);
		QuarterRest.drawRestSymbol(canvas, paint);
	}

	/**
	 * The eighth rest uses a slightly larger scale than the whole, half, quarter and sixteenth
	 * rests (0.256 against 0.224).
	 */
	void drawRestNoteEighth(Canvas canvas, Paint paint) {
		canvas.translate(18, 15);
		canvas.scale(0.256f, 0.256f);
		EighthRest.drawEighthRestGlyph(canvas, paint);
	}

	void drawRestNote16th(Canvas canvas, Paint paint) {
		canvas.translate(18, 10);
		canvas.scale(0.224f, 0.224f);
		RestNote.drawRestGlyph(canvas, paint);
	}

	/**
	 * From here down the rests use smaller scales (0.192, 0.16, 0.144) and higher origins (y 8, 6,
	 * 4), so changing one glyph's size also means moving its origin.
	 */
	void drawRestNote32nd(Canvas canvas, Paint paint) {
		canvas.translate(18, 8);
		canvas.scale(0.192f, 0.192f);
		ThirtySecondRest.drawRestGlyph(canvas, paint);
	}

	void drawRestNote64th(Canvas canvas, Paint paint) {
		canvas.translate(18, 6);
		canvas.scale(0.16f, 0.16f);
		Rest64thNote.drawRestGlyph(canvas, paint);
	}

	void drawRestNote128th(Canvas canvas, Paint paint) {
		canvas.translate(19, 4);
		canvas.scale(0.144f, 0.144f);
		Rest.drawRestGlyph(canvas, paint);
	}

	/**
	 * One dot of radius 4 centred at (29, 34); it is solid or outlined according to the Paint
	 * style.
	 */
	void drawDot(Canvas canvas, Paint paint) {
		canvas.drawCircle(29, 34, 4, paint);
	}

	/**
	 * After the first dot the canvas is shifted 12 units right, so the identical call places the
	 * second dot at (41, 34); the shift is still on the canvas after return.
	 */
	void drawDoubleDot(Canvas canvas, Paint paint) {
		canvas.drawCircle(29, 34, 4, paint);
		canvas.translate(12, 0);
		canvas.drawCircle(29, 34, 4, paint);
	}

	/**
	 * Two small quarter notes at 0.4 scale, joined by a curve beneath them.
	 */
	void drawTie(Canvas canvas, Paint paint) {

		// Each note gets its own save and restore, so its translate and scale do not leak into the
		// next note or into the arc.
		canvas.save();
		canvas.translate(8, 30);
		canvas.scale(0.4f, 0.4f);

		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		// Set once and reused for the second stem, because canvas.restore does not undo Paint
		// changes. At scale 0.4 each stem is about 0.9 units wide on screen.
		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		canvas.restore();

		canvas.save();
		canvas.translate(32, 30);
		canvas.scale(0.4f, 0.4f);

		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		canvas.drawLine(21, -61, 21, -4, paint);

		canvas.restore();

		// The arc is drawn after both restores, in unscaled units starting at (11, 35), just below
		// the first head, whose note origin is (8, 30).
		canvas.translate(11, 35);
		// A new Path with no moveTo starts at (0, 0), here the translated origin. Both curves run
		// between (0, 0) and (26, 0), but their control points at y 7 and y 12 put their midpoints
		// at 3.5 and 6 (half the control height), giving a crescent 2.5 units thick in the middle.
		Path p = new Path();
		p.quadTo(13, 7, 26, 0);
		p.quadTo(13, 12, 0, 0);
		canvas.drawPath(p, paint);
	}

	/**
	 * Built the same way as drawTie, but the second note sits 7.5 units higher (26.5 against 34),
	 * so the joining arc is longer and tilted.
	 */
	void drawSlur(Canvas canvas, Paint paint) {

		canvas.save();
		canvas.translate(8, 34);
		canvas.scale(0.4f, 0.4f);

		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		canvas.restore();

		canvas.save();
		canvas.translate(32, 26.5f);
		canvas.scale(0.4f, 0.4f);

		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		canvas.drawLine(21, -61, 21, -4, paint);

		canvas.restore();

		canvas.translate(11, 39);
		// A negative angle turns the far end upward on screen: the end point (29, 0) lands near
		// (27.7, -8.6) relative to the arc's start, about (38.7, 30.4) in the method's frame.
		canvas.rotate(-17.188734f);
		Path p = new Path();
		p.quadTo(14.5f, 8, 29, 0);
		p.quadTo(14.5f, 13, 0, 0);
		canvas.drawPath(p, paint);
	}

	/**
	 * A bracket with two downward hooks and a gap from x 18 to 32. The digit 3 is drawn in that
	 * gap with whatever text size, alignment and typeface the Paint already carries.
	 */
	void drawTuplet(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(1f);
		// Each hook drops 5 units below the bracket line at y 22.
		canvas.drawLine(5, 27, 5, 22, paint);
		canvas.drawLine(5, 22, 18, 22, paint);

		canvas.drawLine(32, 22, 45, 22, paint);
		canvas.drawLine(45, 22, 45, 27, paint);

		canvas.drawText("3", 22, 26, paint);
	}

	/**
	 * A gray half-scale grid with a black plus sign over its lower right.
	 */
	void drawChordAdd(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(12.5f, 9);
		canvas.scale(0.5f, 0.5f);

		// Style, colour and width are set before the restore, and canvas.restore does not reset
		// the Paint, so STROKE carries on into the plus sign and past the end of the method.
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1f);
		Path path = new Path();
		// Six horizontal lines at fret spacing and six vertical lines at string spacing. The line
		// lengths are fixed at 50 and 65 units, so a ChordChart.fretSpacing of 13, for example,
		// puts the sixth horizontal line at 65, where the verticals end.
		for (int i = 0; i <= 5; i++) {
			path.moveTo(0, i * ChordChart.fretSpacing);
			path.lineTo(50, i * ChordChart.fretSpacing);
		}
		for (int i = 0; i <= 5; i++) {
			path.moveTo(i * ChordChart.guitarStringSpacing, 0);
			path.lineTo(i * ChordChart.guitarStringSpacing, 65);
		}
		canvas.drawPath(path, paint);

		canvas.restore();

		// Only colour and width change here; the style stays STROKE, which the plus sign needs
		// because it is built from lines. The plus is centred at (38, 42) with arms 5 units each
		// way.
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(2);
		Path path2 = new Path();
		path2.moveTo(33, 42);
		path2.lineTo(43, 42);

		path2.moveTo(38, 37);
		path2.lineTo(38, 47);

		canvas.drawPath(path2, paint);
	}

	/**
	 * A filled upward triangle with its apex at (25, 8) and a 6-unit base, then a 24-unit shaft
	 * running down from the base.
	 */
	void drawStrummingUp(Canvas canvas, Paint paint) {
		canvas.translate(25f, 8f);
		paint.setColor(Color.BLACK);
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(-3, 10);
		path.lineTo(3, 10);
		path.close();

		// FILL for the head, then STROKE for the shaft, so the Paint is left as a black 2-unit
		// stroke.
		paint.setStyle(Style.FILL);
		canvas.drawPath(path, paint);

		Path pathLine = new Path();

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2);

		pathLine.moveTo(0, 10);

		pathLine.lineTo(0, 34);
		canvas.drawPath(pathLine, paint);
	}

	/**
	 * The shaft runs from y 8 to y 32, then a filled head points down to its apex at y 42. Unlike
	 * the up arrow, this method leaves the Paint in FILL.
	 */
	void drawStrummingDown(Canvas canvas, Paint paint) {
		canvas.translate(25f, 0f);
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2);

		Path path = new Path();
		path.moveTo(0, 8);
		path.lineTo(0, 32);
		canvas.drawPath(path, paint);

		Path pathLine = new Path();
		pathLine.moveTo(0, 42);

		pathLine.lineTo(-3, 32);
		pathLine.lineTo(3, 32);

		pathLine.close();

		paint.setStyle(Style.FILL);
		canvas.drawPath(pathLine, paint);
	}

	/**
	 * A filled arrowhead with its apex at (25, 6.5), and below it a wavy line from LowerBracket
	 * cut off by a 21 by 27 window.
	 */
	void drawArpeggioUp(Canvas canvas, Paint paint) {
		canvas.translate(25f, 6.5f);
		paint.setColor(Color.BLACK);

		paint.setStyle(Style.FILL);

		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(-3, 10);
		path.lineTo(3, 10);
		path.close();
		canvas.drawPath(path, paint);

		// Moves to the left end of the arrowhead's base, so the window spans x 12 to 33 and y 16.5
		// to 43.5 in the method's starting frame.
		canvas.translate(-3.0f, 10.0f);
		
		// The clip is set before the scale, so its bounds are in unscaled units, while the wavy
		// line is drawn at quarter scale; any part outside the window is dropped. With no save and
		// restore the clip stays on the canvas after return.
		canvas.clipRect(new RectF(-10, 0, 11, 27));
		
		canvas.scale(0.25f, 0.25f);
		LowerBracket.drawWavyLine(canvas, paint);
	}

	/**
	 * Repeats the up-arpeggio drawing turned 180 degrees about (25, 43.5): the apex lands at y
	 * 43.5 pointing down, and the clip window covers y 6.5 to 33.5, the up version's range
	 * mirrored across y = 25.
	 */
	void drawArpeggioDown(Canvas canvas, Paint paint) {
		canvas.translate(25.0f, 43.5f);
		canvas.rotate(180.0f);
		paint.setColor(Color.BLACK);
		
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(-3, 10);
		path.lineTo(3, 10);
		path.close();

		paint.setStyle(Style.FILL);
		canvas.drawPath(path, paint);

		canvas.translate(-3.0f, 10.0f);
		// An integer Rect with the same bounds as the RectF in drawArpeggioUp; after the rotation
		// its x range becomes 17 to 38.
		canvas.clipRect(new Rect(-10, 0, 11, 27));
		canvas.scale(0.25f, 0.25f);
		LowerBracket.drawWavyLine(canvas, paint);
	}

	/**
	 * Two strokes meeting at (35, 17), starting from (17, 10) and (17, 24), form an open angle
	 * pointing right. STROKE is set so the open path is not filled.
	 */
	void drawForte(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(1.5f);
		paint.setStyle(Style.STROKE);
		Path path = new Path();
		path.moveTo(17, 10);
		path.lineTo(35, 17);
		path.lineTo(17, 24);
		canvas.drawPath(path, paint);
	}

	/**
	 * A dot of radius 4 placed high in the box at (25, 14).
	 */
	void drawStaccato(Canvas canvas, Paint paint) {
		canvas.drawCircle(25, 14, 4, paint);
	}

	/**
	 * Four points: a notch at (25, 10) between upper corners (30, 9) and (20, 9), narrowing to a
	 * point at (25, 25). The shape is filled or outlined according to the Paint style.
	 */
	void drawStaccato2(Canvas canvas, Paint paint) {
		Path path = new Path();
		path.moveTo(25, 10);
		path.lineTo(30, 9);
		path.lineTo(25, 25);
		path.lineTo(20, 9);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * A parallelogram slanting up to the right, 20 units wide, whose vertical edges are each 10
	 * units tall.
	 */
	void drawShake(Canvas canvas, Paint paint) {
		Path path = new Path();
		path.moveTo(15, 27);
		path.lineTo(35, 13);
		path.lineTo(35, 23);
		path.lineTo(15, 37);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Two copies of drawShake's shape: the canvas moves 7 up for the first, then 15 down, so the
	 * copies sit at offsets -7 and +8. Both shifts remain on the canvas.
	 */
	void drawShake2(Canvas canvas, Paint paint) {
		canvas.translate(0, -7);
		Path path = new Path();
		path.moveTo(15, 27);
		path.lineTo(35, 13);
		path.lineTo(35, 23);
		path.lineTo(15, 37);
		path.close();
		canvas.drawPath(path, paint);

		canvas.translate(0, 15);
		canvas.drawPath(path, paint);
	}

	/**
	 * A dot at (25, 25) under an arch-shaped band. A symmetric cubic peaks at a quarter of its end
	 * height plus three quarters of its control height: 0.25·28 + 0.75·6 = 11.5 for the outer
	 * curve and 0.25·28 + 0.75·14 = 17.5 for the inner, so the band is 6 units thick at the top
	 * and 1 unit at the ends.
	 */
	void drawTenuto(Canvas canvas, Paint paint) {
		canvas.drawCircle(25, 25, 4, paint);

		Path circle = new Path();
		circle.moveTo(10, 28);
		circle.cubicTo(/* x1 = */14, /* y1 = */6, /* x2 = */36, /* y2 = */6,
				/* x3 = */40, /* y3 = */28);
		
		// The 1-unit step to (39, 28) starts the inner curve just inside the outer one, and
		// close() joins (11, 28) back to (10, 28).
		circle.lineTo(39, 28);
		circle.cubicTo(/* x1 = */32.5f, /* y1 = */14, /* x2 = */17.5f, /* y2 = */14,
				/* x3 = */11, /* y3 = */28);
		
		circle.close();
		
		canvas.drawPath(circle, paint);
	}

	/**
	 * Hands off to FlagDrawer at 0.3 scale with its origin at (10, 14).
	 */
	void drawTremolo(Canvas canvas, Paint paint) {
		canvas.translate(10, 14);
		canvas.scale(0.3f, 0.3f);
		FlagDrawer.drawFlag(canvas, paint);
	}

	/**
	 * A small flagged note at 0.4 scale with a thin slash across its stem.
	 */
	void drawAppoggiando(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(20, 35);
		canvas.scale(0.4f, 0.4f);

		canvas.save();

		canvas.rotate(-45);
		canvas.drawOval(new RectF(0, 0, 20, 16), paint);
		canvas.restore();

		paint.setStrokeWidth(2.2f);
		canvas.drawLine(21, -61, 21, -4, paint);

		Path path = new Path();
		path.moveTo(21, -61);

		path.quadTo(40, -36, 30, -21);
		path.quadTo(35, -39, 21, -51);
		// close() adds a straight edge from (21, -51) back to the stem top, so this flag is a
		// closed shape, unlike the open flags of the note methods.
		path.close();

		canvas.drawPath(path, paint);

		canvas.restore();

		// After restore, the slash's coordinates and its 1-unit width are unscaled. The stem lies
		// at x ≈ 28.4 from y 10.6 to 33.4, so the slash crosses it near (28.4, 21.5).
		paint.setStrokeWidth(1.0f);
		canvas.drawLine(23, 25, 37, 16, paint);
	}
	
	/**
	 * draw a mordent
	 * 
	 * @param canvas  the canvas to draw
	 * @param paint  the paint to draw
	 */
	void drawMordent(Canvas canvas, Paint paint) {
		// The one-unit shift comes before the path, so the zigzag spans x 6 to 45 on screen, and
		// the shift stays on the canvas.
		canvas.translate(1, 0);

		// A closed zigzag band: the lower edge runs from (5, 26) to (44, 17) and the upper edge
		// returns from (44, 14) to (5, 23), so the band is 3 units thick at both ends.
		Path path2 = new Path();
		path2.moveTo(5, 26);
		path2.lineTo(11, 20);
		path2.lineTo(19, 28);
		path2.lineTo(26, 21);
		path2.lineTo(33, 28);
		path2.lineTo(44, 17);
		path2.lineTo(44, 14);
		path2.lineTo(38, 20);
		path2.lineTo(30, 12);
		path2.lineTo(23, 19);
		path2.lineTo(16, 12);
		path2.lineTo(5, 23);
		path2.close();

		canvas.drawPath(path2, paint);
	}

	/**
	 * draw a mordent with a stem
	 * 
	 * @param canvas  the canvas to draw
	 * @param paint  the paint to draw
	 */
	void drawMordent2(Canvas canvas, Paint paint) {
		// Same one-unit shift and the same zigzag as drawMordent.
		canvas.translate(1, 0);

		Path path2 = new Path();
		path2.moveTo(5, 26);
		path2.lineTo(11, 20);
		path2.lineTo(19, 28);
		path2.lineTo(26, 21);
		path2.lineTo(33, 28);
		path2.lineTo(44, 17);
		path2.lineTo(44, 14);
		path2.lineTo(38, 20);
		path2.lineTo(30, 12);
		path2.lineTo(23, 19);
		path2.lineTo(16, 12);
		path2.lineTo(5, 23);
		path2.close();

		canvas.drawPath(path2, paint);

		// Because of the one-unit shift, this vertical 2-unit stroke lands at x 25, the box's
		// centre line, and runs from y 5 to y 35 through the zigzag.
		paint.setStrokeWidth(2);
		canvas.drawLine(24, 5, 24, 35, paint);
	}

	/**
	 * Hands off to StrumMarker at quarter scale with its origin at (9, 16), one unit right of
	 * drawEcho2's.
	 */
	void drawEcho(Canvas canvas, Paint paint) {
		canvas.translate(9, 16);
		canvas.scale(0.25f, 0.25f);
		StrumMarker.drawGlyph(canvas, paint);
	}

	/**
	 * The glyph is wrapped in save and restore so that the vertical line drawn next is unscaled
	 * and sits at x 25, from y 12 to y 36.
	 */
	void drawEcho2(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(8, 16);
		canvas.scale(0.25f, 0.25f);
		StrumMarker.drawGlyph(canvas, paint);
		canvas.restore();
		paint.setStrokeWidth(2);
		canvas.drawLine(25, 12, 25, 36, paint);
	}

	/**
	 * One horizontal 2-unit stroke, 16 units long, centred on x 25.
	 */
	void drawSostenuto(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(2);
		canvas.drawLine(17, 30, 33, 30, paint);
	}

	/**
	 * The dynamic glyphs share a 0.2 scale and differ only in origin: x 8, 15, 9 and 3 at y 12 for
	 * this and the next three methods, x 7, 15, 7 and 2 at y 18 or 19 for the four after. Moving
	 * one glyph means changing only its own translate.
	 */
	void drawMF(Canvas canvas, Paint paint) {
		canvas.translate(8, 12);
		canvas.scale(0.2f, 0.2f);
		MezzoForteSymbol.drawGlyph(canvas, paint);
	}

	void drawF(Canvas canvas, Paint paint) {
		canvas.translate(15, 12);
		canvas.scale(0.2f, 0.2f);
		GlyphSymbol.drawGlyph(canvas, paint);
	}

	void drawFF(Canvas canvas, Paint paint) {
		canvas.translate(9, 12);
		canvas.scale(0.2f, 0.2f);
		FortissimoSymbol.drawFortissimo(canvas, paint);
	}

	void drawFFF(Canvas canvas, Paint paint) {
		canvas.translate(3, 12);
		canvas.scale(0.2f, 0.2f);
		FortissimoMark.drawShape(canvas, paint);
	}

	void drawMP(Canvas canvas, Paint paint) {
		canvas.translate(7, 18);
		canvas.scale(0.2f, 0.2f);
		MezzoPianoSymbol.drawMezzoPiano(canvas, paint);
	}

	void drawP(Canvas canvas, Paint paint) {
		canvas.translate(15, 18);
		canvas.scale(0.2f, 0.2f);
		PianoMark.drawPianoGlyph(canvas, paint);
	}

	void drawPP(Canvas canvas, Paint paint) {
		canvas.translate(7, 18);
		canvas.scale(0.2f, 0.2f);
		PianissimoMark.drawGlyph(canvas, paint);
	}

	/**
	 * This one alone uses a smaller 0.18 scale, so its origin sits further left and lower than its
	 * neighbours.
	 */
	void drawPPP(Canvas canvas, Paint paint) {
		canvas.translate(2, 19);
		canvas.scale(0.18f, 0.18f);
		PppSymbol.drawShape(canvas, paint);
	}

	/**
	 * Two strokes converging on the right at (40, 25) from a 10-unit opening at x 5. STROKE is set
	 * so the open path is not filled.
	 */
	void drawDim(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(1.5f);
		paint.setStyle(Style.STROKE);
		Path path = new Path();
		path.moveTo(5, 20);
		path.lineTo(40, 25);
		path.lineTo(5, 30);
		canvas.drawPath(path, paint);
	}

	/**
	 * Mirror image of drawDim: the strokes meet on the left at (10, 25) and open to 10 units at x
	 * 45.
	 */
	void drawCresc(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(1.5f);
		paint.setStyle(Style.STROKE);
		Path path = new Path();
		path.moveTo(45, 20);
		path.lineTo(10, 25);
		path.lineTo(45, 30);
		canvas.drawPath(path, paint);
	}

	/**
	 * A five-line staff with a plus badge at its lower right, drawn in a 158 by 104 frame that the
	 * 0.2 scale shrinks to about 31.6 by 20.8 units, starting at (9.5, 15).
	 */
	void drawAddMeasure(Canvas canvas, Paint paint) {
		canvas.translate(9.5f, 15);
		canvas.scale(0.2f, 0.2f);

		paint.setStrokeWidth(2);
		// Lines are 26 units apart, from y 0 to y 104.
		canvas.drawLine(0, 0, 158, 0, paint);
		canvas.drawLine(0, 26, 158, 26, paint);
		canvas.drawLine(0, 52, 158, 52, paint);
		canvas.drawLine(0, 78, 158, 78, paint);
		canvas.drawLine(0, 104, 158, 104, paint);
		// The rectangle fills rows 27 to 39, just under the second line at 26; it is outlined or
		// solid according to the Paint style.
		canvas.drawRect(new RectF(61, 27, 97, 39), paint);

		// Vertical lines close the staff at both ends.
		canvas.drawLine(0, 0, 0, 104, paint);
		canvas.drawLine(158, 0, 158, 104, paint);

		// The white circle of radius 30 covers the staff's lower right so the badge stands apart.
		// It blanks that area only when the Paint style is FILL; with STROKE it is just a white
		// ring 2 units wide.
		paint.setColor(Color.WHITE);
		canvas.drawCircle(139, 85, 30, paint);

		// Resetting to black means the Paint leaves this method black, not white.
		paint.setColor(Color.BLACK);
		// A 39 by 8 bar and an 8 by 39 bar cross near (139, 85), the circle's centre.
		canvas.drawRect(new RectF(119, 81, 158, 89), paint);
		canvas.drawRect(new RectF(135, 66, 143, 105), paint);
	}

	/**
	 * Same staff and white circle as drawAddMeasure, with an X in place of the plus.
	 */
	void drawDeleteMeasure(Canvas canvas, Paint paint) {
		canvas.translate(9.5f, 15);
		canvas.scale(0.2f, 0.2f);

		paint.setStrokeWidth(2);
		canvas.drawLine(0, 0, 158, 0, paint);
		canvas.drawLine(0, 26, 158, 26, paint);
		canvas.drawLine(0, 52, 158, 52, paint);
		canvas.drawLine(0, 78, 158, 78, paint);
		canvas.drawLine(0, 104, 158, 104, paint);
		canvas.drawRect(new RectF(61, 27, 97, 39), paint);

		canvas.drawLine(0, 0, 0, 104, paint);
		canvas.drawLine(158, 0, 158, 104, paint);

		paint.setColor(Color.WHITE);
		canvas.drawCircle(139, 85, 30, paint);

		paint.setColor(Color.BLACK);

		// Each bar is turned about its own centre by translating to the circle's centre first and
		// drawing a rectangle centred on the origin; save and restore keep the +45 and -45 degree
		// rotations from stacking.
		canvas.save();
		canvas.translate(138.5f, 85);
		canvas.rotate(45);
		canvas.drawRect(new RectF(-19.5f, -4, 19.5f, 4), paint);
		canvas.restore();

		canvas.save();
		canvas.translate(139, 85.5f);
		canvas.rotate(-45);
		canvas.drawRect(new RectF(-19.5f, -4, 19.5f, 4), paint);
		canvas.restore();

	}

	/**
	 * These text settings persist on the Paint, so later text drawn with the same Paint, such as
	 * the digit in drawTuplet, comes out centred, size 30 and serif unless reset.
	 */
	void drawLyrics(Canvas canvas, Paint paint) {
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(30);
		paint.setTypeface(Typeface.SERIF);

		// With centred alignment, x 25 is the middle of the letter and y 38 its baseline.
		canvas.drawText("L", 25, 38, paint);
	}
	
	/**
	 * A thick 4-unit line at x 19, a thin line at 25.5, and two radius-2 dots at x 31, y 20 and
	 * 30; the Paint is left at width 1.
	 */
	void drawRepeatForward(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(4);
		canvas.drawLine(19, 10, 19, 40, paint);
		paint.setStrokeWidth(1);
		canvas.drawLine(25.5f, 10, 25.5f, 40, paint);
		
		canvas.drawCircle(31, 20, 2, paint);
		canvas.drawCircle(31, 30, 2, paint);
	}

	/**
	 * Mirror of drawRepeatForward about x = 25 (19 and 31, 25.5 and 24.5 trade places), which puts
	 * the dots on the left.
	 */
	void drawRepeatBackward(Canvas canvas, Paint paint) {
		paint.setStrokeWidth(4);
		canvas.drawLine(31, 10, 31, 40, paint);
		paint.setStrokeWidth(1);
		canvas.drawLine(24.5f, 10, 24.5f, 40, paint);
		
		canvas.drawCircle(19, 20, 2, paint);
		canvas.drawCircle(19, 30, 2, paint);
	}	
	
	/**
	 * The upper number comes from ChordChartDrawer.selectedBeats and the lower one from
	 * selectedBeatType; both are read each time the symbol is drawn.
	 */
	void drawBeatType(Canvas canvas, Paint paint) {
		
		// Both numerals share this half-scale frame, and each numeral applies its own 0.342 on
		// top, 0.171 overall, so an outline about 100 units tall ends up about 17 units high.
		canvas.translate(18.0f, 8.0f);
		canvas.scale(0.5f, 0.5f);
		
		// Only 2 through 16 have a case; 0, 1, negative or larger values draw no upper number and
		// raise no error.
		switch(ChordChartDrawer.selectedBeats) {
		case 2:
			drawNumeral2(canvas, new PointF(0, 0), paint);
			break;
		case 3:
			drawNumeral3(canvas, new PointF(0, 0), paint);
			break;
		case 4:
			drawNumeral4(canvas, new PointF(0, 0), paint);
			break;
		case 5:
			drawNumeral5(canvas, new PointF(0, 0), paint);
			break;
		case 6:
			drawNumeral6(canvas, new PointF(0, 0), paint);
			break;
		case 7:
			drawNumeral7(canvas, new PointF(0, 0), paint);
			break;
		case 8:
			drawNumeral8(canvas, new PointF(0, 0), paint);
			break;
		case 9:
			drawNumeral9(canvas, new PointF(0, 0), paint);
			break;
		case 10:
			drawNumeral10(canvas, new PointF(0, 0), paint);
			break;
		case 11:
			drawNumeral11(canvas, new PointF(0, 0), paint);
			break;
		case 12:
			drawNumeral12(canvas, new PointF(0, 0), paint);
			break;
		case 13:
			drawNumeral13(canvas, new PointF(0, 0), paint);
			break;
		case 14:
			drawNumeral14(canvas, new PointF(0, 0), paint);
			break;
		case 15:
			drawNumeral15(canvas, new PointF(0, 0), paint);
			break;
		case 16:
			drawNumeral16(canvas, new PointF(0, 0), paint);
			break;
		}
		
		// Only 2, 4 and 8 draw a lower number; other values leave it empty. It goes two staff
		// spacings down in the half-scale frame, so a lineSpacing of 12 gives y 24, 12 units below
		// the upper number on screen.
		switch(ChordChartDrawer.selectedBeatType) {
		case 2:
			drawNumeral2(canvas, new PointF(0, Bar.lineSpacing * 2), paint);
			break;
		case 4:
			drawNumeral4(canvas, new PointF(0, Bar.lineSpacing * 2), paint);
			break;
		case 8:
			drawNumeral8(canvas, new PointF(0, Bar.lineSpacing * 2), paint);
			break;
		}
	}
	
	
	
	/**
	 * Draws a 2 as one closed outline spanning about 80 by 105 outline units, with its top left at
	 * location.
	 */
	public void drawNumeral2(Canvas canvas, PointF location, Paint paint) {
		// Save and restore keep this numeral's translate and scale to itself, so drawBeatType can
		// place two numerals in one frame, each at its own location.
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		// 0.342 shrinks the outline to about 27 by 36 units in the caller's frame.
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(36.0f, 0.0f);
		path.cubicTo(41.0f, 0.0f, 46.0f, 0.0f, 51.0f, 0.0f);
		path.cubicTo(62.02f, 2.86f, 73.79f, 8.85f, 78.0f, 18.5f);
		path.cubicTo(79.16f, 21.16f, 78.7f, 23.32f, 79.5f, 26.5f);
		path.cubicTo(80.03f, 28.59f, 80.78f, 34.14f, 80.0f, 37.0f);
		path.cubicTo(79.34f, 39.42f, 77.91f, 42.55f, 76.5f, 44.5f);
		path.cubicTo(68.73f, 55.21f, 50.16f, 58.13f, 36.5f, 64.0f);
		path.cubicTo(30.63f, 66.53f, 23.8f, 67.97f, 20.5f, 73.0f);
		path.cubicTo(20.83f, 73.0f, 21.17f, 73.0f, 21.5f, 73.0f);
		path.cubicTo(23.69f, 71.3f, 27.14f, 71.01f, 31.0f, 71.0f);
		path.cubicTo(38.59f, 70.98f, 44.85f, 71.73f, 50.5f, 74.0f);
		path.cubicTo(55.71f, 76.09f, 62.16f, 80.29f, 68.5f, 76.0f);
		path.cubicTo(71.33f, 74.08f, 73.0f, 69.77f, 74.5f, 66.5f);
		path.cubicTo(75.67f, 67.0f, 76.83f, 67.5f, 78.0f, 68.0f);
		path.cubicTo(76.07f, 79.18f, 71.64f, 92.82f, 64.0f, 98.5f);
		path.cubicTo(61.79f, 100.15f, 59.47f, 100.4f, 57.0f, 102.0f);
		path.cubicTo(53.62f, 104.18f, 49.05f, 105.88f, 44.0f, 104.0f);
		path.cubicTo(38.99f, 102.14f, 26.56f, 89.58f, 17.5f, 92.0f);
		path.cubicTo(12.89f, 93.23f, 8.3f, 95.93f, 6.0f, 99.5f);
		path.cubicTo(3.93f, 102.71f, 6.56f, 105.38f, 1.0f, 105.5f);
		path.cubicTo(0.49f, 105.1f, 0.86f, 105.32f, 0.0f, 105.0f);
		path.cubicTo(0.0f, 104.17f, 0.0f, 103.33f, 0.0f, 102.5f);
		path.cubicTo(1.51f, 100.1f, 0.13f, 94.29f, 1.0f, 91.5f);
		path.cubicTo(2.96f, 85.21f, 5.93f, 79.31f, 9.5f, 74.5f);
		path.cubicTo(15.08f, 66.98f, 24.6f, 62.77f, 32.5f, 57.5f);
		path.cubicTo(35.02f, 55.82f, 36.94f, 52.38f, 39.5f, 51.0f);
		path.cubicTo(48.01f, 46.4f, 51.85f, 42.13f, 53.5f, 30.5f);
		path.cubicTo(55.01f, 19.86f, 46.25f, 9.33f, 39.0f, 7.0f);
		path.cubicTo(31.79f, 4.68f, 19.68f, 11.44f, 19.5f, 18.0f);
		path.cubicTo(19.9f, 18.51f, 19.68f, 18.14f, 20.0f, 19.0f);
		path.cubicTo(25.6f, 20.68f, 31.94f, 26.69f, 33.5f, 32.5f);
		path.cubicTo(37.16f, 46.12f, 19.83f, 54.16f, 10.0f, 47.5f);
		path.cubicTo(7.29f, 45.66f, 6.04f, 42.62f, 4.5f, 39.5f);
		path.cubicTo(-5.96f, 18.35f, 18.36f, 8.3f, 29.5f, 1.5f);
		path.cubicTo(31.35f, 0.37f, 34.22f, 1.1f, 36.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A 3 as one closed outline, using the same save, translate, 0.342 scale and restore as
	 * drawNumeral2.
	 */
	public void drawNumeral3(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(22.11f, 53.11f);
		path.cubicTo(22.07f, 50.95f, 22.29f, 49.15f, 22.61f, 47.61f);
		path.cubicTo(22.94f, 47.61f, 23.27f, 47.61f, 23.61f, 47.61f);
		path.cubicTo(25.11f, 46.69f, 27.08f, 47.18f, 29.11f, 46.61f);
		path.cubicTo(34.74f, 45.02f, 41.55f, 42.82f, 44.61f, 38.61f);
		path.cubicTo(50.78f, 30.09f, 49.08f, 13.96f, 41.11f, 8.61f);
		path.cubicTo(37.7f, 6.33f, 32.89f, 5.99f, 27.11f, 6.11f);
		path.cubicTo(25.4f, 8.21f, 23.22f, 8.23f, 22.61f, 11.61f);
		path.cubicTo(27.38f, 17.23f, 32.63f, 21.16f, 32.61f, 31.61f);
		path.cubicTo(28.68f, 35.97f, 27.28f, 40.33f, 20.61f, 42.11f);
		path.cubicTo(10.16f, 44.89f, 0.21f, 31.37f, 2.61f, 22.11f);
		path.cubicTo(4.83f, 13.49f, 11.09f, 7.36f, 18.61f, 4.11f);
		path.cubicTo(33.29f, -2.24f, 58.55f, -1.84f, 67.11f, 9.61f);
		path.cubicTo(80.42f, 27.42f, 68.65f, 44.04f, 50.11f, 48.11f);
		path.cubicTo(50.11f, 48.28f, 50.11f, 48.44f, 50.11f, 48.61f);
		path.cubicTo(61.31f, 48.4f, 73.06f, 56.03f, 76.11f, 63.61f);
		path.cubicTo(80.95f, 75.65f, 71.11f, 88.18f, 65.61f, 92.11f);
		path.cubicTo(48.91f, 104.0f, 21.39f, 104.47f, 7.11f, 90.11f);
		path.cubicTo(3.71f, 86.7f, -1.84f, 79.24f, 0.61f, 70.61f);
		path.cubicTo(4.07f, 58.4f, 24.24f, 53.98f, 29.61f, 67.11f);
		path.cubicTo(34.21f, 78.36f, 20.84f, 85.51f, 23.11f, 91.11f);
		path.cubicTo(24.17f, 94.07f, 27.06f, 94.21f, 29.11f, 96.11f);
		path.cubicTo(42.52f, 96.28f, 47.03f, 88.71f, 50.11f, 78.61f);
		path.cubicTo(51.54f, 73.92f, 52.43f, 66.44f, 49.61f, 62.11f);
		path.cubicTo(45.31f, 55.51f, 32.17f, 53.69f, 22.11f, 53.11f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	
	/**
	 * A 4 as one closed outline; the crossbar runs across y 67 to 73 and the base across y 94.5 to
	 * 100.
	 */
	public void drawNumeral4(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(30.0f, 0.0f);
		path.cubicTo(41.83f, 0.0f, 53.67f, 0.0f, 65.5f, 0.0f);
		path.cubicTo(65.5f, 0.33f, 65.5f, 0.67f, 65.5f, 1.0f);
		path.cubicTo(63.14f, 2.87f, 62.26f, 6.0f, 60.5f, 8.5f);
		path.cubicTo(56.87f, 13.67f, 52.36f, 18.37f, 48.5f, 23.5f);
		path.cubicTo(41.37f, 32.99f, 32.2f, 40.84f, 25.0f, 50.5f);
		path.cubicTo(20.68f, 56.29f, 13.5f, 60.32f, 10.0f, 67.0f);
		path.cubicTo(20.5f, 67.0f, 31.0f, 67.0f, 41.5f, 67.0f);
		path.cubicTo(41.5f, 58.5f, 41.5f, 50.0f, 41.5f, 41.5f);
		path.cubicTo(45.82f, 38.14f, 49.68f, 32.89f, 53.0f, 28.5f);
		path.cubicTo(54.67f, 27.0f, 56.33f, 25.5f, 58.0f, 24.0f);
		path.cubicTo(60.31f, 20.94f, 62.81f, 17.12f, 66.0f, 15.0f);
		path.cubicTo(66.0f, 32.33f, 66.0f, 49.67f, 66.0f, 67.0f);
		path.cubicTo(71.0f, 67.0f, 76.0f, 67.0f, 81.0f, 67.0f);
		path.cubicTo(81.0f, 69.0f, 81.0f, 71.0f, 81.0f, 73.0f);
		path.cubicTo(76.0f, 73.0f, 71.0f, 73.0f, 66.0f, 73.0f);
		path.cubicTo(65.92f, 79.1f, 65.97f, 85.82f, 67.0f, 90.5f);
		path.cubicTo(68.41f, 91.4f, 70.3f, 92.8f, 71.5f, 94.0f);
		path.cubicTo(73.0f, 94.17f, 74.5f, 94.33f, 76.0f, 94.5f);
		path.cubicTo(76.0f, 96.33f, 76.0f, 98.17f, 76.0f, 100.0f);
		path.cubicTo(61.17f, 100.0f, 46.33f, 100.0f, 31.5f, 100.0f);
		path.cubicTo(31.5f, 98.17f, 31.5f, 96.33f, 31.5f, 94.5f);
		path.cubicTo(35.3f, 94.4f, 39.48f, 92.96f, 40.5f, 90.0f);
		path.cubicTo(42.63f, 87.01f, 41.57f, 78.25f, 41.5f, 73.5f);
		path.cubicTo(38.51f, 72.51f, 33.32f, 73.0f, 29.5f, 73.0f);
		path.cubicTo(20.67f, 73.0f, 11.83f, 73.0f, 3.0f, 73.0f);
		path.cubicTo(1.82f, 71.23f, 0.48f, 70.59f, 0.0f, 68.0f);
		path.cubicTo(2.48f, 66.17f, 9.23f, 56.43f, 11.0f, 53.5f);
		path.cubicTo(11.56f, 52.58f, 10.82f, 51.77f, 11.0f, 51.5f);
		path.cubicTo(12.17f, 49.81f, 14.37f, 48.27f, 15.5f, 46.5f);
		path.cubicTo(22.23f, 35.93f, 29.86f, 16.32f, 30.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A 5 as one closed outline, placed one unit right of location, unlike 2, 3 and 4.
	 */
	public void drawNumeral5(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x + 1, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(4.5f, -0.5f);
		path.cubicTo(26.33f, -0.5f, 48.17f, -0.5f, 70.0f, -0.5f);
		path.cubicTo(70.0f, -0.17f, 70.0f, 0.17f, 70.0f, 0.5f);
		path.cubicTo(68.57f, 1.76f, 68.44f, 3.7f, 67.5f, 5.5f);
		path.cubicTo(65.63f, 9.1f, 62.71f, 14.17f, 59.5f, 16.5f);
		path.cubicTo(45.2f, 26.89f, 27.26f, 19.68f, 9.5f, 21.0f);
		path.cubicTo(9.5f, 28.33f, 9.5f, 35.67f, 9.5f, 43.0f);
		path.cubicTo(9.83f, 43.0f, 10.17f, 43.0f, 10.5f, 43.0f);
		path.cubicTo(13.52f, 40.07f, 18.23f, 39.2f, 22.5f, 37.5f);
		path.cubicTo(40.01f, 30.53f, 55.53f, 36.76f, 65.0f, 48.0f);
		path.cubicTo(67.44f, 50.9f, 67.06f, 56.2f, 68.0f, 60.5f);
		path.cubicTo(68.67f, 63.57f, 68.88f, 68.63f, 68.0f, 72.0f);
		path.cubicTo(66.97f, 75.92f, 65.5f, 80.27f, 63.5f, 83.5f);
		path.cubicTo(59.22f, 90.41f, 52.3f, 97.17f, 43.5f, 99.5f);
		path.cubicTo(39.67f, 99.5f, 35.83f, 99.5f, 32.0f, 99.5f);
		path.cubicTo(14.53f, 99.5f, 3.69f, 93.88f, 0.5f, 80.0f);
		path.cubicTo(-2.06f, 68.86f, 12.44f, 55.79f, 22.0f, 62.0f);
		path.cubicTo(26.05f, 64.63f, 32.32f, 73.04f, 29.0f, 81.0f);
		path.cubicTo(27.44f, 84.75f, 22.95f, 86.36f, 22.0f, 90.5f);
		path.cubicTo(22.63f, 91.18f, 22.68f, 91.38f, 23.0f, 92.5f);
		path.cubicTo(25.22f, 93.61f, 26.58f, 95.03f, 29.5f, 95.5f);
		path.cubicTo(31.0f, 95.0f, 32.5f, 94.5f, 34.0f, 94.0f);
		path.cubicTo(39.82f, 90.35f, 44.05f, 81.94f, 46.0f, 74.5f);
		path.cubicTo(49.92f, 59.54f, 37.53f, 38.85f, 21.5f, 43.0f);
		path.cubicTo(14.53f, 44.8f, 10.1f, 49.3f, 4.5f, 52.5f);
		path.cubicTo(4.5f, 34.84f, 4.5f, 17.16f, 4.5f, -0.5f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A 6 made of an outer outline and a separate inner loop, with the Path's fill type left
	 * unchanged.
	 */
	public void drawNumeral6(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(69.18f, 9.88f);
		path.cubicTo(72.7f, 13.45f, 75.65f, 20.88f, 72.68f, 27.88f);
		path.cubicTo(71.25f, 31.23f, 68.61f, 32.58f, 66.18f, 34.88f);
		path.cubicTo(56.16f, 35.76f, 50.57f, 33.07f, 47.68f, 25.38f);
		path.cubicTo(47.2f, 24.12f, 46.01f, 21.82f, 46.68f, 19.38f);
		path.cubicTo(47.57f, 16.13f, 52.46f, 12.62f, 51.18f, 9.38f);
		path.cubicTo(48.71f, 2.32f, 37.93f, 5.17f, 34.18f, 8.88f);
		path.cubicTo(28.69f, 14.3f, 25.81f, 33.1f, 25.67f, 45.04f);
		path.cubicTo(25.67f, 45.67f, 25.67f, 46.29f, 25.68f, 46.88f);
		path.cubicTo(32.86f, 46.86f, 36.55f, 44.0f, 42.68f, 42.38f);
		path.lineTo(50.68f, 42.38f);
		path.cubicTo(65.3f, 39.16f, 74.72f, 52.53f, 77.68f, 62.88f);
		path.cubicTo(82.98f, 81.43f, 63.26f, 96.92f, 52.18f, 99.88f);
		path.cubicTo(47.39f, 101.16f, 28.42f, 100.04f, 26.18f, 98.38f);
		path.cubicTo(27.05f, 98.06f, 26.66f, 98.28f, 27.18f, 97.88f);
		path.cubicTo(11.93f, 93.99f, 5.34f, 77.85f, 1.68f, 61.88f);
		path.cubicTo(1.26f, 60.05f, -0.57f, 48.55f, 0.18f, 46.88f);
		path.cubicTo(1.86f, 43.1f, 2.22f, 37.78f, 3.68f, 33.38f);
		path.cubicTo(6.16f, 25.86f, 9.6f, 19.11f, 14.2f, 13.55f);
		path.cubicTo(17.19f, 9.95f, 20.66f, 6.85f, 24.68f, 4.38f);
		path.cubicTo(38.51f, -4.13f, 60.29f, 0.88f, 69.18f, 9.88f);
		path.close();

		// moveTo starts a separate contour for the inner loop; without it the loop would be joined
		// to the outer outline by a connecting line.
		path.moveTo(37.68f, 51.88f);
		path.cubicTo(34.22f, 54.51f, 30.98f, 55.57f, 29.18f, 59.88f);
		path.cubicTo(23.73f, 72.9f, 27.47f, 96.16f, 42.18f, 95.88f);
		path.cubicTo(42.87f, 95.32f, 43.61f, 95.13f, 44.68f, 94.88f);
		path.cubicTo(46.53f, 92.18f, 49.32f, 90.11f, 50.68f, 86.88f);
		path.cubicTo(56.41f, 73.21f, 55.21f, 51.64f, 37.68f, 51.88f);
		path.close();
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A 7 as one closed outline about 84 by 100 units.
	 */
	public void drawNumeral7(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(0.0f, 1.0f);
		path.cubicTo(1.17f, 1.0f, 2.33f, 1.0f, 3.5f, 1.0f);
		path.cubicTo(3.59f, 4.41f, 4.72f, 7.01f, 8.5f, 7.0f);
		path.cubicTo(10.91f, 5.05f, 19.32f, 1.85f, 22.5f, 1.0f);
		path.cubicTo(25.96f, 0.08f, 41.96f, 0.47f, 44.5f, 1.5f);
		path.cubicTo(52.7f, 4.82f, 57.76f, 13.29f, 68.5f, 13.5f);
		path.cubicTo(70.79f, 11.16f, 73.22f, 9.4f, 75.0f, 6.5f);
		path.cubicTo(75.82f, 5.17f, 76.18f, 1.7f, 77.5f, 1.0f);
		path.cubicTo(79.5f, 1.0f, 81.5f, 1.0f, 83.5f, 1.0f);
		path.cubicTo(83.66f, 10.93f, 80.42f, 19.08f, 77.5f, 26.0f);
		path.cubicTo(73.78f, 34.82f, 71.29f, 43.62f, 66.5f, 51.5f);
		path.cubicTo(63.59f, 56.28f, 60.18f, 61.63f, 58.0f, 67.0f);
		path.cubicTo(55.15f, 74.05f, 54.77f, 82.84f, 53.0f, 90.5f);
		path.cubicTo(52.33f, 93.41f, 53.42f, 97.32f, 52.0f, 99.5f);
		path.cubicTo(50.17f, 100.65f, 45.25f, 100.0f, 42.5f, 100.0f);
		path.cubicTo(34.83f, 100.0f, 27.17f, 100.0f, 19.5f, 100.0f);
		path.cubicTo(19.47f, 60.98f, 56.01f, 55.94f, 67.5f, 28.0f);
		path.cubicTo(67.17f, 28.0f, 66.83f, 28.0f, 66.5f, 28.0f);
		path.cubicTo(64.56f, 29.85f, 62.39f, 29.95f, 59.5f, 31.0f);
		path.cubicTo(41.78f, 37.44f, 37.44f, 23.84f, 26.0f, 19.0f);
		path.cubicTo(14.13f, 13.97f, 4.26f, 22.68f, 3.5f, 32.5f);
		path.cubicTo(2.33f, 32.5f, 1.17f, 32.5f, 0.0f, 32.5f);
		path.cubicTo(0.0f, 22.0f, 0.0f, 11.5f, 0.0f, 1.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * An 8 made of three contours: the upper inner loop, the lower inner loop, then the outer
	 * outline, with the fill type left unchanged.
	 */
	public void drawNumeral8(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(33.54f, 6.4f);
		path.cubicTo(27.4f, 10.35f, 22.44f, 7.97f, 19.54f, 16.4f);
		path.cubicTo(19.12f, 17.61f, 18.71f, 20.15f, 19.54f, 21.4f);
		path.cubicTo(20.86f, 25.32f, 23.87f, 26.32f, 27.04f, 28.4f);
		path.cubicTo(33.88f, 32.89f, 47.2f, 40.8f, 57.04f, 41.4f);
		path.cubicTo(58.99f, 38.41f, 61.85f, 35.57f, 63.04f, 31.9f);
		path.cubicTo(64.05f, 28.76f, 63.28f, 25.01f, 62.54f, 22.4f);
		path.cubicTo(58.79f, 9.26f, 50.6f, 6.17f, 33.54f, 6.4f);
		path.close();

		// Each moveTo begins a new contour, keeping the inner loops unconnected to one another and
		// to the outer outline.
		path.moveTo(21.54f, 55.9f);
		path.cubicTo(17.85f, 59.29f, 12.62f, 61.44f, 11.04f, 66.9f);
		path.cubicTo(10.2f, 69.79f, 10.97f, 75.76f, 11.54f, 77.9f);
		path.cubicTo(12.65f, 82.08f, 12.89f, 84.93f, 15.04f, 87.9f);
		path.cubicTo(22.12f, 97.69f, 40.53f, 97.32f, 50.04f, 90.4f);
		path.cubicTo(55.65f, 86.31f, 58.43f, 77.17f, 53.54f, 70.4f);
		path.cubicTo(46.79f, 61.05f, 33.59f, 60.16f, 21.54f, 55.9f);
		path.close();

		path.moveTo(52.54f, 1.9f);
		path.cubicTo(51.66f, 2.21f, 52.05f, 1.99f, 51.54f, 2.4f);
		path.cubicTo(73.36f, 2.93f, 81.24f, 34.85f, 64.04f, 45.9f);
		path.cubicTo(64.2f, 46.06f, 64.37f, 46.23f, 64.54f, 46.4f);
		path.cubicTo(65.77f, 47.94f, 67.45f, 48.18f, 69.04f, 49.4f);
		path.cubicTo(71.34f, 51.17f, 74.34f, 55.63f, 75.54f, 58.4f);
		path.cubicTo(77.02f, 61.82f, 77.66f, 68.17f, 76.54f, 72.4f);
		path.cubicTo(75.72f, 75.47f, 76.15f, 77.3f, 75.04f, 79.9f);
		path.cubicTo(70.33f, 90.87f, 59.27f, 97.99f, 48.04f, 102.4f);
		path.cubicTo(45.39f, 103.44f, 36.41f, 102.99f, 34.04f, 102.4f);
		path.cubicTo(30.7f, 102.23f, 27.37f, 102.06f, 24.04f, 101.9f);
		path.cubicTo(16.39f, 99.28f, 5.13f, 92.85f, 1.54f, 84.4f);
		path.cubicTo(-3.77f, 71.93f, 5.78f, 56.97f, 13.04f, 53.4f);
		path.cubicTo(12.64f, 52.34f, 13.05f, 52.49f, 12.54f, 51.9f);
		path.cubicTo(10.51f, 47.44f, 5.79f, 44.43f, 3.54f, 37.9f);
		path.cubicTo(-3.89f, 16.36f, 14.03f, 4.73f, 27.04f, 1.4f);
		path.cubicTo(27.74f, 0.95f, 29.84f, 0.85f, 30.54f, 0.4f);
		path.cubicTo(30.85f, 0.39f, 31.17f, 0.38f, 31.5f, 0.37f);
		path.cubicTo(38.13f, 0.15f, 48.71f, -0.88f, 52.54f, 1.9f);
		path.close();
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A 9 made of two contours: the inner loop near the top first, then the outer outline.
	 */
	public void drawNumeral9(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(38.5f, 4.5f);
		path.cubicTo(35.5f, 6.36f, 32.03f, 5.76f, 30.0f, 8.5f);
		path.cubicTo(24.92f, 15.35f, 22.03f, 31.12f, 27.5f, 40.0f);
		path.cubicTo(29.16f, 42.7f, 31.82f, 44.32f, 34.0f, 46.5f);
		path.cubicTo(37.96f, 46.57f, 41.23f, 46.16f, 44.0f, 45.5f);
		path.cubicTo(45.55f, 43.23f, 47.89f, 41.2f, 49.0f, 38.5f);
		path.cubicTo(54.48f, 25.17f, 50.63f, 6.96f, 38.5f, 4.5f);
		path.close();

		path.moveTo(65.41f, 9.43f);
		path.cubicTo(69.12f, 13.14f, 72.32f, 19.83f, 74.41f, 24.93f);
		path.cubicTo(76.7f, 30.52f, 75.45f, 35.91f, 76.91f, 42.93f);
		path.cubicTo(78.04f, 48.4f, 77.41f, 57.12f, 75.91f, 62.43f);
		path.cubicTo(73.75f, 70.03f, 70.55f, 78.0f, 66.41f, 83.93f);
		path.cubicTo(63.03f, 88.76f, 47.81f, 102.71f, 41.41f, 103.43f);
		path.cubicTo(27.15f, 105.04f, 11.93f, 94.76f, 6.91f, 86.93f);
		path.cubicTo(1.49f, 78.48f, 7.32f, 67.25f, 14.41f, 64.93f);
		path.cubicTo(20.97f, 62.78f, 30.32f, 66.32f, 31.91f, 70.93f);
		path.cubicTo(37.85f, 77.42f, 26.51f, 85.3f, 27.91f, 93.43f);
		path.cubicTo(29.62f, 94.61f, 33.18f, 98.06f, 36.41f, 95.93f);
		path.cubicTo(40.07f, 94.72f, 41.43f, 91.84f, 43.41f, 88.93f);
		path.cubicTo(50.29f, 78.8f, 52.42f, 68.23f, 52.41f, 50.43f);
		path.cubicTo(48.29f, 50.86f, 46.09f, 53.59f, 42.91f, 54.93f);
		path.cubicTo(37.79f, 57.08f, 26.44f, 58.79f, 19.91f, 56.93f);
		path.cubicTo(5.26f, 52.74f, -6.37f, 32.39f, 3.91f, 15.93f);
		path.cubicTo(5.33f, 13.64f, 6.33f, 11.0f, 8.41f, 9.43f);
		path.cubicTo(8.65f, 9.24f, 8.9f, 9.06f, 9.15f, 8.88f);
		path.cubicTo(13.05f, 6.05f, 17.96f, 3.42f, 22.91f, 1.93f);
		path.cubicTo(37.92f, -2.6f, 57.22f, 1.23f, 65.41f, 9.43f);
		path.close();
		
		canvas.drawPath(path, paint);

		canvas.restore();
	}
	
	/**
	 * A two-digit number: the first digit 12 units left of location and the second 8 units right,
	 * 20 units apart, so the pair straddles the spot where a single digit would sit.
	 */
	public void drawNumeral10(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		// The same 1 outline is used in every two-digit numeral here: a shaft from x 19 to 44
		// above a base from x 9.5 to 54 at y 94 to 99.
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);

		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);

		canvas.restore();
		
		canvas.save();
		
		// The 0 is drawn half a unit higher than the 1.
		canvas.translate(location.x + 8, location.y - 0.5f);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path2 = new Path();
		path2.moveTo(77.91f, 73.0f);
		path2.cubicTo(72.4f, 89.59f, 62.25f, 97.48f, 44.91f, 102.5f);
		path2.cubicTo(37.09f, 104.77f, 28.18f, 100.25f, 23.91f, 98.0f);
		path2.cubicTo(7.21f, 89.19f, -4.85f, 62.51f, 1.91f, 37.0f);
		path2.cubicTo(6.02f, 21.51f, 13.02f, 11.16f, 25.41f, 4.0f);
		path2.cubicTo(27.89f, 2.57f, 31.84f, 1.21f, 34.41f, 0.5f);
		path2.cubicTo(36.06f, 0.05f, 37.81f, 0.67f, 38.91f, 0.0f);
		path2.cubicTo(72.26f, -0.33f, 88.81f, 40.22f, 77.91f, 73.0f);
		path2.close();
		
		// The second contour traces the inside of the 0.
		path2.moveTo(39.41f, 7.0f);
		path2.cubicTo(37.91f, 8.19f, 35.55f, 8.47f, 34.41f, 10.0f);
		path2.cubicTo(30.52f, 15.26f, 29.58f, 23.0f, 27.91f, 30.5f);
		path2.lineTo(27.91f, 36.0f);
		path2.cubicTo(24.79f, 50.87f, 27.98f, 83.77f, 33.91f, 92.5f);
		path2.cubicTo(35.25f, 93.67f, 36.58f, 94.84f, 37.91f, 96.0f);
		path2.cubicTo(41.05f, 96.24f, 43.56f, 96.67f, 45.91f, 95.0f);
		path2.cubicTo(53.27f, 89.79f, 57.23f, 56.79f, 54.41f, 44.0f);
		path2.cubicTo(53.39f, 39.35f, 54.29f, 34.28f, 53.41f, 30.5f);
		path2.cubicTo(51.62f, 22.81f, 51.49f, 10.82f, 44.91f, 8.5f);
		path2.cubicTo(43.63f, 7.28f, 41.98f, 7.01f, 39.41f, 7.0f);
		path2.close();
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * Unlike the other two-digit numerals, both 1s share one transform shifted 8 units left; the
	 * second 1 is built 61.5 outline units to the right (81.5 against 20), about 21 canvas units,
	 * close to the 20-unit spacing used elsewhere.
	 */
	public void drawNumeral11(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 8, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		Path path2 = new Path();
		path2.moveTo(81.5f, 0.0f);
		path2.cubicTo(89.5f, 0.0f, 97.5f, 0.0f, 105.5f, 0.0f);
		path2.cubicTo(105.5f, 19.16f, 105.5f, 38.34f, 105.5f, 57.5f);
		path2.cubicTo(105.5f, 68.16f, 104.88f, 80.18f, 106.0f, 90.0f);
		path2.cubicTo(107.36f, 90.9f, 107.77f, 91.89f, 109.5f, 92.5f);
		path2.cubicTo(110.82f, 93.54f, 113.33f, 93.88f, 115.5f, 94.0f);
		path2.cubicTo(115.5f, 95.67f, 115.5f, 97.33f, 115.5f, 99.0f);
		path2.cubicTo(100.67f, 99.0f, 85.83f, 99.0f, 71.0f, 99.0f);
		path2.cubicTo(71.0f, 97.33f, 71.0f, 95.67f, 71.0f, 94.0f);
		path2.cubicTo(76.37f, 94.03f, 77.89f, 92.05f, 80.5f, 89.5f);
		path2.cubicTo(80.5f, 65.84f, 80.5f, 42.16f, 80.5f, 18.5f);
		path2.cubicTo(80.33f, 18.5f, 80.17f, 18.5f, 80.0f, 18.5f);
		path2.cubicTo(80.0f, 18.67f, 80.0f, 18.83f, 80.0f, 19.0f);
		path2.cubicTo(75.67f, 28.5f, 71.33f, 38.0f, 67.0f, 47.5f);
		path2.cubicTo(65.33f, 47.5f, 63.67f, 47.5f, 62.0f, 47.5f);
		path2.cubicTo(62.0f, 47.17f, 62.0f, 46.83f, 62.0f, 46.5f);
		path2.cubicTo(66.21f, 40.99f, 67.64f, 32.6f, 70.5f, 26.0f);
		path2.cubicTo(73.77f, 18.45f, 80.05f, 8.39f, 81.5f, 0.0f);
		path2.close();
		
		path2.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * The 1 and the 2 share one transform at location.x - 12; the 2 is drawNumeral2's outline
	 * moved 61 outline units right (97 against 36 at its start), about 20.9 canvas units.
	 */
	public void drawNumeral12(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(97.0f, 0.0f);
		path.cubicTo(102.0f, 0.0f, 107.0f, 0.0f, 112.0f, 0.0f);
		path.cubicTo(123.02f, 2.86f, 134.79f, 8.85f, 139.0f, 18.5f);
		path.cubicTo(140.16f, 21.16f, 139.7f, 23.32f, 140.5f, 26.5f);
		path.cubicTo(141.03f, 28.59f, 141.78f, 34.14f, 141.0f, 37.0f);
		path.cubicTo(140.34f, 39.42f, 138.91f, 42.55f, 137.5f, 44.5f);
		path.cubicTo(129.73f, 55.21f, 111.16f, 58.13f, 97.5f, 64.0f);
		path.cubicTo(91.63f, 66.53f, 84.8f, 67.97f, 81.5f, 73.0f);
		path.cubicTo(81.83f, 73.0f, 82.17f, 73.0f, 82.5f, 73.0f);
		path.cubicTo(84.69f, 71.3f, 88.14f, 71.01f, 92.0f, 71.0f);
		path.cubicTo(99.59f, 70.98f, 105.85f, 71.73f, 111.5f, 74.0f);
		path.cubicTo(116.71f, 76.09f, 123.16f, 80.29f, 129.5f, 76.0f);
		path.cubicTo(132.33f, 74.08f, 134.0f, 69.77f, 135.5f, 66.5f);
		path.cubicTo(136.67f, 67.0f, 137.83f, 67.5f, 139.0f, 68.0f);
		path.cubicTo(137.07f, 79.18f, 132.63f, 92.82f, 125.0f, 98.5f);
		path.cubicTo(122.79f, 100.15f, 120.47f, 100.4f, 118.0f, 102.0f);
		path.cubicTo(114.62f, 104.18f, 110.05f, 105.88f, 105.0f, 104.0f);
		path.cubicTo(99.99f, 102.14f, 87.56f, 89.58f, 78.5f, 92.0f);
		path.cubicTo(73.89f, 93.23f, 69.3f, 95.93f, 67.0f, 99.5f);
		path.cubicTo(64.93f, 102.71f, 67.56f, 105.38f, 62.0f, 105.5f);
		path.cubicTo(61.49f, 105.1f, 61.86f, 105.32f, 61.0f, 105.0f);
		path.cubicTo(61.0f, 104.17f, 61.0f, 103.33f, 61.0f, 102.5f);
		path.cubicTo(62.51f, 100.1f, 61.13f, 94.29f, 62.0f, 91.5f);
		path.cubicTo(63.96f, 85.21f, 66.93f, 79.31f, 70.5f, 74.5f);
		path.cubicTo(76.08f, 66.98f, 85.6f, 62.77f, 93.5f, 57.5f);
		path.cubicTo(96.02f, 55.82f, 97.94f, 52.38f, 100.5f, 51.0f);
		path.cubicTo(109.01f, 46.4f, 112.85f, 42.13f, 114.5f, 30.5f);
		path.cubicTo(116.01f, 19.86f, 107.25f, 9.33f, 100.0f, 7.0f);
		path.cubicTo(92.79f, 4.68f, 80.68f, 11.44f, 80.5f, 18.0f);
		path.cubicTo(80.9f, 18.51f, 80.68f, 18.14f, 81.0f, 19.0f);
		path.cubicTo(86.6f, 20.68f, 92.94f, 26.69f, 94.5f, 32.5f);
		path.cubicTo(98.16f, 46.12f, 80.83f, 54.16f, 71.0f, 47.5f);
		path.cubicTo(68.29f, 45.66f, 67.04f, 42.62f, 65.5f, 39.5f);
		path.cubicTo(55.04f, 18.35f, 79.36f, 8.3f, 90.5f, 1.5f);
		path.cubicTo(92.35f, 0.37f, 95.22f, 1.1f, 97.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		Path path2 = new Path();
		path2.moveTo(20.0f, 0.0f);
		path2.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path2.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path2.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path2.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path2.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path2.cubicTo(54.0f, 96.83f, 54.0f, 99.67f, 54.0f, 102.5f);
		path2.cubicTo(39.0f, 102.5f, 24.0f, 102.5f, 9.0f, 102.5f);
		path2.cubicTo(9.17f, 99.67f, 9.33f, 96.83f, 9.5f, 94.0f);
		path2.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path2.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path2.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path2.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path2.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path2.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path2.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path2.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path2.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path2.close();
		
		path2.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * The 1 at location.x - 12 under its own save and restore, then drawNumeral3's outline at
	 * location.x + 8.
	 */
	public void drawNumeral13(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		canvas.restore();
		
		canvas.save();
		
		canvas.translate(location.x + 8, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path3 = new Path();
		path3.moveTo(22.11f, 53.11f);
		path3.cubicTo(22.07f, 50.95f, 22.29f, 49.15f, 22.61f, 47.61f);
		path3.cubicTo(22.94f, 47.61f, 23.27f, 47.61f, 23.61f, 47.61f);
		path3.cubicTo(25.11f, 46.69f, 27.08f, 47.18f, 29.11f, 46.61f);
		path3.cubicTo(34.74f, 45.02f, 41.55f, 42.82f, 44.61f, 38.61f);
		path3.cubicTo(50.78f, 30.09f, 49.08f, 13.96f, 41.11f, 8.61f);
		path3.cubicTo(37.7f, 6.33f, 32.89f, 5.99f, 27.11f, 6.11f);
		path3.cubicTo(25.4f, 8.21f, 23.22f, 8.23f, 22.61f, 11.61f);
		path3.cubicTo(27.38f, 17.23f, 32.63f, 21.16f, 32.61f, 31.61f);
		path3.cubicTo(28.68f, 35.97f, 27.28f, 40.33f, 20.61f, 42.11f);
		path3.cubicTo(10.16f, 44.89f, 0.21f, 31.37f, 2.61f, 22.11f);
		path3.cubicTo(4.83f, 13.49f, 11.09f, 7.36f, 18.61f, 4.11f);
		path3.cubicTo(33.29f, -2.24f, 58.55f, -1.84f, 67.11f, 9.61f);
		path3.cubicTo(80.42f, 27.42f, 68.65f, 44.04f, 50.11f, 48.11f);
		path3.cubicTo(50.11f, 48.28f, 50.11f, 48.44f, 50.11f, 48.61f);
		path3.cubicTo(61.31f, 48.4f, 73.06f, 56.03f, 76.11f, 63.61f);
		path3.cubicTo(80.95f, 75.65f, 71.11f, 88.18f, 65.61f, 92.11f);
		path3.cubicTo(48.91f, 104.0f, 21.39f, 104.47f, 7.11f, 90.11f);
		path3.cubicTo(3.71f, 86.7f, -1.84f, 79.24f, 0.61f, 70.61f);
		path3.cubicTo(4.07f, 58.4f, 24.24f, 53.98f, 29.61f, 67.11f);
		path3.cubicTo(34.21f, 78.36f, 20.84f, 85.51f, 23.11f, 91.11f);
		path3.cubicTo(24.17f, 94.07f, 27.06f, 94.21f, 29.11f, 96.11f);
		path3.cubicTo(42.52f, 96.28f, 47.03f, 88.71f, 50.11f, 78.61f);
		path3.cubicTo(51.54f, 73.92f, 52.43f, 66.44f, 49.61f, 62.11f);
		path3.cubicTo(45.31f, 55.51f, 32.17f, 53.69f, 22.11f, 53.11f);
		path3.close();
		
		path3.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path3, paint);
		
		canvas.restore();
	}
	
	/**
	 * The 1 at location.x - 12, then drawNumeral4's outline at location.x + 8, each under its own
	 * save and restore.
	 */
	public void drawNumeral14(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		canvas.restore();
		
		canvas.save();
		
		canvas.translate(location.x + 8, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path2 = new Path();
		path2.moveTo(30.0f, 0.0f);
		path2.cubicTo(41.83f, 0.0f, 53.67f, 0.0f, 65.5f, 0.0f);
		path2.cubicTo(65.5f, 0.33f, 65.5f, 0.67f, 65.5f, 1.0f);
		path2.cubicTo(63.14f, 2.87f, 62.26f, 6.0f, 60.5f, 8.5f);
		path2.cubicTo(56.87f, 13.67f, 52.36f, 18.37f, 48.5f, 23.5f);
		path2.cubicTo(41.37f, 32.99f, 32.2f, 40.84f, 25.0f, 50.5f);
		path2.cubicTo(20.68f, 56.29f, 13.5f, 60.32f, 10.0f, 67.0f);
		path2.cubicTo(20.5f, 67.0f, 31.0f, 67.0f, 41.5f, 67.0f);
		path2.cubicTo(41.5f, 58.5f, 41.5f, 50.0f, 41.5f, 41.5f);
		path2.cubicTo(45.82f, 38.14f, 49.68f, 32.89f, 53.0f, 28.5f);
		path2.cubicTo(54.67f, 27.0f, 56.33f, 25.5f, 58.0f, 24.0f);
		path2.cubicTo(60.31f, 20.94f, 62.81f, 17.12f, 66.0f, 15.0f);
		path2.cubicTo(66.0f, 32.33f, 66.0f, 49.67f, 66.0f, 67.0f);
		path2.cubicTo(71.0f, 67.0f, 76.0f, 67.0f, 81.0f, 67.0f);
		path2.cubicTo(81.0f, 69.0f, 81.0f, 71.0f, 81.0f, 73.0f);
		path2.cubicTo(76.0f, 73.0f, 71.0f, 73.0f, 66.0f, 73.0f);
		path2.cubicTo(65.92f, 79.1f, 65.97f, 85.82f, 67.0f, 90.5f);
		path2.cubicTo(68.41f, 91.4f, 70.3f, 92.8f, 71.5f, 94.0f);
		path2.cubicTo(73.0f, 94.17f, 74.5f, 94.33f, 76.0f, 94.5f);
		path2.cubicTo(76.0f, 96.33f, 76.0f, 98.17f, 76.0f, 100.0f);
		path2.cubicTo(61.17f, 100.0f, 46.33f, 100.0f, 31.5f, 100.0f);
		path2.cubicTo(31.5f, 98.17f, 31.5f, 96.33f, 31.5f, 94.5f);
		path2.cubicTo(35.3f, 94.4f, 39.48f, 92.96f, 40.5f, 90.0f);
		path2.cubicTo(42.63f, 87.01f, 41.57f, 78.25f, 41.5f, 73.5f);
		path2.cubicTo(38.51f, 72.51f, 33.32f, 73.0f, 29.5f, 73.0f);
		path2.cubicTo(20.67f, 73.0f, 11.83f, 73.0f, 3.0f, 73.0f);
		path2.cubicTo(1.82f, 71.23f, 0.48f, 70.59f, 0.0f, 68.0f);
		path2.cubicTo(2.48f, 66.17f, 9.23f, 56.43f, 11.0f, 53.5f);
		path2.cubicTo(11.56f, 52.58f, 10.82f, 51.77f, 11.0f, 51.5f);
		path2.cubicTo(12.17f, 49.81f, 14.37f, 48.27f, 15.5f, 46.5f);
		path2.cubicTo(22.23f, 35.93f, 29.86f, 16.32f, 30.0f, 0.0f);
		path2.close();
		
		path2.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * The 1 at location.x - 12, then drawNumeral5's outline at location.x + 8; here the 5 gets no
	 * extra one-unit shift.
	 */
	public void drawNumeral15(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		canvas.restore();
		
		canvas.save();
		
		canvas.translate(location.x + 8, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path2 = new Path();
		path2.moveTo(4.5f, -0.5f);
		path2.cubicTo(26.33f, -0.5f, 48.17f, -0.5f, 70.0f, -0.5f);
		path2.cubicTo(70.0f, -0.17f, 70.0f, 0.17f, 70.0f, 0.5f);
		path2.cubicTo(68.57f, 1.76f, 68.44f, 3.7f, 67.5f, 5.5f);
		path2.cubicTo(65.63f, 9.1f, 62.71f, 14.17f, 59.5f, 16.5f);
		path2.cubicTo(45.2f, 26.89f, 27.26f, 19.68f, 9.5f, 21.0f);
		path2.cubicTo(9.5f, 28.33f, 9.5f, 35.67f, 9.5f, 43.0f);
		path2.cubicTo(9.83f, 43.0f, 10.17f, 43.0f, 10.5f, 43.0f);
		path2.cubicTo(13.52f, 40.07f, 18.23f, 39.2f, 22.5f, 37.5f);
		path2.cubicTo(40.01f, 30.53f, 55.53f, 36.76f, 65.0f, 48.0f);
		path2.cubicTo(67.44f, 50.9f, 67.06f, 56.2f, 68.0f, 60.5f);
		path2.cubicTo(68.67f, 63.57f, 68.88f, 68.63f, 68.0f, 72.0f);
		path2.cubicTo(66.97f, 75.92f, 65.5f, 80.27f, 63.5f, 83.5f);
		path2.cubicTo(59.22f, 90.41f, 52.3f, 97.17f, 43.5f, 99.5f);
		path2.cubicTo(39.67f, 99.5f, 35.83f, 99.5f, 32.0f, 99.5f);
		path2.cubicTo(14.53f, 99.5f, 3.69f, 93.88f, 0.5f, 80.0f);
		path2.cubicTo(-2.06f, 68.86f, 12.44f, 55.79f, 22.0f, 62.0f);
		path2.cubicTo(26.05f, 64.63f, 32.32f, 73.04f, 29.0f, 81.0f);
		path2.cubicTo(27.44f, 84.75f, 22.95f, 86.36f, 22.0f, 90.5f);
		path2.cubicTo(22.63f, 91.18f, 22.68f, 91.38f, 23.0f, 92.5f);
		path2.cubicTo(25.22f, 93.61f, 26.58f, 95.03f, 29.5f, 95.5f);
		path2.cubicTo(31.0f, 95.0f, 32.5f, 94.5f, 34.0f, 94.0f);
		path2.cubicTo(39.82f, 90.35f, 44.05f, 81.94f, 46.0f, 74.5f);
		path2.cubicTo(49.92f, 59.54f, 37.53f, 38.85f, 21.5f, 43.0f);
		path2.cubicTo(14.53f, 44.8f, 10.1f, 49.3f, 4.5f, 52.5f);
		path2.cubicTo(4.5f, 34.84f, 4.5f, 17.16f, 4.5f, -0.5f);
		path2.close();
		
		path2.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * The 1 at location.x - 12, then drawNumeral6's two contours at location.x + 8.
	 */
	public void drawNumeral16(Canvas canvas, PointF location, Paint paint) {
		canvas.save();
		
		canvas.translate(location.x - 12, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path = new Path();
		path.moveTo(20.0f, 0.0f);
		path.cubicTo(28.0f, 0.0f, 36.0f, 0.0f, 44.0f, 0.0f);
		path.cubicTo(44.0f, 19.16f, 44.0f, 38.34f, 44.0f, 57.5f);
		path.cubicTo(44.0f, 68.16f, 43.38f, 80.18f, 44.5f, 90.0f);
		path.cubicTo(45.86f, 90.9f, 46.27f, 91.89f, 48.0f, 92.5f);
		path.cubicTo(49.32f, 93.54f, 51.83f, 93.88f, 54.0f, 94.0f);
		path.cubicTo(54.0f, 95.67f, 54.0f, 97.33f, 54.0f, 99.0f);
		path.cubicTo(39.17f, 99.0f, 24.33f, 99.0f, 9.5f, 99.0f);
		path.cubicTo(9.5f, 97.33f, 9.5f, 95.67f, 9.5f, 94.0f);
		path.cubicTo(14.87f, 94.03f, 16.39f, 92.05f, 19.0f, 89.5f);
		path.cubicTo(19.0f, 65.84f, 19.0f, 42.16f, 19.0f, 18.5f);
		path.cubicTo(18.83f, 18.5f, 18.67f, 18.5f, 18.5f, 18.5f);
		path.cubicTo(18.5f, 18.67f, 18.5f, 18.83f, 18.5f, 19.0f);
		path.cubicTo(14.17f, 28.5f, 9.83f, 38.0f, 5.5f, 47.5f);
		path.cubicTo(3.83f, 47.5f, 2.17f, 47.5f, 0.5f, 47.5f);
		path.cubicTo(0.5f, 47.17f, 0.5f, 46.83f, 0.5f, 46.5f);
		path.cubicTo(4.71f, 40.99f, 6.14f, 32.6f, 9.0f, 26.0f);
		path.cubicTo(12.27f, 18.45f, 18.55f, 8.39f, 20.0f, 0.0f);
		path.close();
		
		path.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(path, paint);
		
		canvas.restore();
		
		canvas.save();
		
		canvas.translate(location.x + 8, location.y);
		
		canvas.scale(0.342f, 0.342f);
		
		Path path2 = new Path();
		path2.moveTo(69.18f, 9.88f);
		path2.cubicTo(72.7f, 13.45f, 75.65f, 20.88f, 72.68f, 27.88f);
		path2.cubicTo(71.25f, 31.23f, 68.61f, 32.58f, 66.18f, 34.88f);
		path2.cubicTo(56.16f, 35.76f, 50.57f, 33.07f, 47.68f, 25.38f);
		path2.cubicTo(47.2f, 24.12f, 46.01f, 21.82f, 46.68f, 19.38f);
		path2.cubicTo(47.57f, 16.13f, 52.46f, 12.62f, 51.18f, 9.38f);
		path2.cubicTo(48.71f, 2.32f, 37.93f, 5.17f, 34.18f, 8.88f);
		path2.cubicTo(28.69f, 14.3f, 25.81f, 33.1f, 25.67f, 45.04f);
		path2.cubicTo(25.67f, 45.67f, 25.67f, 46.29f, 25.68f, 46.88f);
		path2.cubicTo(32.86f, 46.86f, 36.55f, 44.0f, 42.68f, 42.38f);
		path2.lineTo(50.68f, 42.38f);
		path2.cubicTo(65.3f, 39.16f, 74.72f, 52.53f, 77.68f, 62.88f);
		path2.cubicTo(82.98f, 81.43f, 63.26f, 96.92f, 52.18f, 99.88f);
		path2.cubicTo(47.39f, 101.16f, 28.42f, 100.04f, 26.18f, 98.38f);
		path2.cubicTo(27.05f, 98.06f, 26.66f, 98.28f, 27.18f, 97.88f);
		path2.cubicTo(11.93f, 93.99f, 5.34f, 77.85f, 1.68f, 61.88f);
		path2.cubicTo(1.26f, 60.05f, -0.57f, 48.55f, 0.18f, 46.88f);
		path2.cubicTo(1.86f, 43.1f, 2.22f, 37.78f, 3.68f, 33.38f);
		path2.cubicTo(6.16f, 25.86f, 9.6f, 19.11f, 14.2f, 13.55f);
		path2.cubicTo(17.19f, 9.95f, 20.66f, 6.85f, 24.68f, 4.38f);
		path2.cubicTo(38.51f, -4.13f, 60.29f, 0.88f, 69.18f, 9.88f);
		path2.close();

		path2.moveTo(37.68f, 51.88f);
		path2.cubicTo(34.22f, 54.51f, 30.98f, 55.57f, 29.18f, 59.88f);
		path2.cubicTo(23.73f, 72.9f, 27.47f, 96.16f, 42.18f, 95.88f);
		path2.cubicTo(42.87f, 95.32f, 43.61f, 95.13f, 44.68f, 94.88f);
		path2.cubicTo(46.53f, 92.18f, 49.32f, 90.11f, 50.68f, 86.88f);
		path2.cubicTo(56.41f, 73.21f, 55.21f, 51.64f, 37.68f, 51.88f);
		path2.close();
		
		canvas.drawPath(path2, paint);
		
		canvas.restore();
	}
	
	/**
	 * A filled curved wedge rising from a 13-unit-tall left end (y 24 to 37) to a point at the
	 * upper right (93, 0), about 28 by 11 units after the 0.3 scale. Style FILL and the opaque
	 * colour 0xFF234177 are set on the Paint before save, so both remain after the method returns.
	 */
	public void drawWedgeUp(Canvas canvas, PointF location, Paint paint) {
		paint.setStyle(Style.FILL);
		
		paint.setColor(0xFF234177);
		
		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.3f, 0.3f);
		
		RectF rectWedgeUp = new RectF(0.0f, 0.0f, 93.0f, 37.0f);
		
		Path pathWedgeUp = new Path();
		pathWedgeUp.moveTo(0.0f, 37.0f);
		pathWedgeUp.cubicTo(0.0f, 32.67f, 0.0f, 28.33f, 0.0f, 24.0f);
		pathWedgeUp.cubicTo(23.83f, 24.36f, 52.48f, 23.2f, 69.5f, 16.0f);
		pathWedgeUp.cubicTo(75.4f, 13.51f, 81.1f, 9.67f, 86.0f, 6.0f);
		pathWedgeUp.cubicTo(88.4f, 4.21f, 89.93f, 1.15f, 93.0f, 0.0f);
		pathWedgeUp.cubicTo(93.0f, 0.5f, 93.0f, 1.0f, 93.0f, 1.5f);
		pathWedgeUp.cubicTo(91.67f, 2.97f, 91.58f, 5.22f, 90.5f, 7.0f);
		pathWedgeUp.cubicTo(87.54f, 11.9f, 83.51f, 18.12f, 79.0f, 21.5f);
		pathWedgeUp.cubicTo(59.53f, 36.11f, 34.17f, 36.92f, 0.0f, 37.0f);
		pathWedgeUp.close();
		
		pathWedgeUp.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(pathWedgeUp, paint);
		
		canvas.restore();
	}
	
	/**
	 * Mirror of drawWedgeUp: a 12.5-unit-tall left end (y 0.08 to 12.58) falling to a point at
	 * (93, 36.58). The Paint is likewise left in FILL with the same colour.
	 */
	public void drawWedgeDown(Canvas canvas, PointF location, Paint paint) {
		paint.setStyle(Style.FILL);
		
		paint.setColor(0xFF234177);

		canvas.save();
		
		canvas.translate(location.x, location.y);
		
		canvas.scale(0.3f, 0.3f);
		
		RectF rectWedgeDown = new RectF(0.0f, 0.0f, 93.0f, 36.58f);
		
		Path pathWedgeDown = new Path();
		pathWedgeDown.moveTo(0.0f, 0.08f);
		pathWedgeDown.cubicTo(35.96f, -0.37f, 68.36f, 0.39f, 83.5f, 20.58f);
		pathWedgeDown.cubicTo(86.93f, 25.15f, 91.99f, 29.69f, 93.0f, 36.58f);
		pathWedgeDown.cubicTo(92.67f, 36.58f, 92.33f, 36.58f, 92.0f, 36.58f);
		
		pathWedgeDown.cubicTo(76.52f, 15.19f, 36.87f, 12.8f, 0.0f, 12.58f);
		pathWedgeDown.cubicTo(0.0f, 8.41f, 0.0f, 4.25f, 0.0f, 0.08f);
		pathWedgeDown.close();
		
		pathWedgeDown.setFillType(FillType.EVEN_ODD);
		
		canvas.drawPath(pathWedgeDown, paint);
		
		canvas.restore();
	}
	
	
}
