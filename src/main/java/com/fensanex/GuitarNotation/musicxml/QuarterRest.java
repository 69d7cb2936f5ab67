/*
 * Models a quarter rest as a Chord with the rest flag forced on, and outputs it in three ways: a
 * JSON object, a MusicXML note element built with JDOM, and a filled glyph on an Android Canvas.
 * toJson and createDrawables both read the dotCount, tuplet and lyrics fields from Chord. Both
 * find the rest's place in its tuplet by comparing references with the tuplet's first and last
 * chord. draw shifts and scales the canvas, calls the static drawRestSymbol, and restores the
 * canvas before it draws dots, tuplet, chart and lyrics in staff coordinates. getBounds builds the
 * hit box in page coordinates from the bar's origin and the staff tops of the bar's system.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;
import com.fensanex.GuitarNotation.editor.SymbolType;
import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rest in the score model. It reuses Chord's fields for dots, tuplet and lyrics, and adds its
 * own JSON, MusicXML-style output and drawing of a quarter-rest glyph.
 */
public class QuarterRest extends Chord {

    /**
     * Passes the owning bar and track straight to Chord. getBounds later dereferences bar.origin,
     * bar.parent, bar.staffs and staff.measure, so both must be set before bounds are asked for.
     */
    public QuarterRest(Bar bar, Track staff) {
        super(bar, staff);
        // Set after super so this value wins over whatever the Chord constructor leaves in rest.
        rest = true;
    }

    @Override
    public JSONObject toJson() {
        // A new object is built on each call, and keys are added only for fields that are set. A
        // plain undotted rest outside any tuplet, with no lyrics, gives just isRest and type.
        JSONObject json = new JSONObject();
        try {
            // The type is always the quarter-rest value. Length differences are carried only by
            // "dot" and "tuplet".
            json.put("isRest", true).put("type", SymbolType.RestNoteQuarter.getValue());
            // A count of 0 or below leaves the key out. Any positive count is written as it
            // stands, including counts above 2, which createDrawables and drawDots render with no
            // extra length or dot.
            if (dotCount > 0) {
                json.put("dot", dotCount);
            }
            // Membership is tested with ==, so this exact object must be the one stored in
            // tuplet.chords. An empty chords list would throw IndexOutOfBoundsException from
            // get(0), and that exception is not a JSONException, so it is not caught below.
            if (tuplet!=null) {
                // Tuplet position codes are 1 for the first member, 3 for the last and 2 for any
                // other. A one-member tuplet is both first and last, and gets 1 because the first
                // check wins.
                if (tuplet.chords.get(0) == this) {
                    json.put("tuplet", 1);
                } else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                    json.put("tuplet", 3);
                } else {
                    json.put("tuplet", 2);
                }
            }
            // The lyrics are nested as their own JSON object, built by the lyrics' toJson, under
            // one key.
            if (lyrics!=null) {
                json.put("lyrics", lyrics.toJson());
            }
        } catch (JSONException e) {
        }
        // A JSONException is swallowed, so the object may come back holding only the keys put
        // before the failure.
        return json;
    }

    /**
     * Builds one note element for a rest worth one quarter. div is taken as the division count per
     * quarter. voice and staffNumber arrive 0-based and are written 1-based.
     */
    @Override
    public ArrayList<Element> createDrawables(int div, int voice, int staffNumber) {
        // For this class the returned list always holds exactly one note element.
        ArrayList<Element> drawables = new ArrayList<Element>();

        Element noteDrawable = new Element("note");
        // len is measured in quarters, so 1.0 is an undotted quarter and the divisions multiply it
        // into duration units.
        float len = 1.0f;
        // Dots lengthen the quarter by half, then by a quarter more. Example: 1 dot gives 1.5, 2
        // dots give 1.75. A dotCount above 2 gets no extra length here.
        if (dotCount == 1) {
            len *= 1.5f;
        } else if (dotCount == 2) {
            len *= 1.75f;
        }

        // Every tuplet is treated as three in the time of two, matching the fixed 3/2
        // time-modification below.
        if (tuplet != null) {
            // Example without dots: div 480 gives 1.0 × 2/3 × 480, which comes out as 320 once
            // cast. Dots are applied before the tuplet factor, but the product is the same in
            // either order.
            len *= (2f / 3);
        }
        // Tags are added in the sequence MusicXML fixes for a note's children: rest, duration,
        // voice, dot, time-modification, staff, notations, lyric. Moving one breaks that order.
        noteDrawable.addContent(new Element("rest"));
        // The cast truncates. Example: div 480, one dot and a tuplet give 1.0 × 1.5 × 2/3 = 1.0,
        // so 480. With div 1 and one dot, 1.5 becomes 1.
        Element duration = new Element("duration").setText(String.valueOf((int) (len * div)));
        // The duration goes in directly after the rest element. Unlike the 64th rest, no type
        // element is written here.
        noteDrawable.addContent(duration);
        // Voice numbers from the caller start at 0. Example: voice 0 is written as "1".
        noteDrawable.addContent(new Element("voice").setText(String.valueOf(voice + 1)));

        // Writes one dot element per dot for a count of 1 or 2, and none for any other count. This
        // matches the length rule above, so the written dots and the duration agree.
        if (dotCount == 1) {
            noteDrawable.addContent(new Element("dot"));
        } else if (dotCount == 2) {
            noteDrawable.addContent(new Element("dot"));
            noteDrawable.addContent(new Element("dot"));
        }
        // Every tuplet gets the same 3-actual-in-2-normal modification, whatever the size of
        // tuplet.chords, which matches the fixed 2/3 factor applied to len.
        if (tuplet != null) {
            Element timeModification = new Element("time-modification");
            timeModification.addContent(new Element("actual-notes").setText("3"));
            timeModification.addContent(new Element("normal-notes").setText("2"));
            noteDrawable.addContent(timeModification);
        }
        // Staff numbers from the caller start at 0. Example: staffNumber 1 is written as "2".
        noteDrawable.addContent(new Element("staff").setText(String.valueOf(staffNumber + 1)));
        // Only the first and last members get a tuplet start or stop. A middle member gets the
        // notations tag with no tuplet inside.
        if (tuplet != null) {
            // The notations element is added for every tuplet member, even when it stays empty.
            Element notations = new Element("notations");
            if (tuplet.chords.get(0) == this) {
                // A one-member tuplet matches the first test only, so it gets a start and never a
                // stop.
                notations.addContent(new Element("tuplet").setAttribute("type", "start"));
            } else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                notations.addContent(new Element("tuplet").setAttribute("type", "stop"));
            }
            noteDrawable.addContent(notations);
        }
        if (lyrics != null) {
            // Only the lyric text is written, inside a text child of lyric. Any other data the
            // lyrics object holds does not reach the MusicXML output.
            noteDrawable.addContent(new Element("lyric").addContent(new Element("text").setText(lyrics.text)));
        }
        // The single element is added last, after all of its children have been attached in order.
        drawables.add(noteDrawable);
        return drawables;
    }

    /**
     * op is the vertical offset the caller passes for the staff. It is added to every y coordinate
     * here, as in drawDots, drawTuplet, chart.drawAt and lyrics.draw, while x starts from xOffset.
     */
    @Override
    public void draw(Canvas canvas, float op, Paint linePaint, boolean tabMode) {
        // drawRestSymbol fills its path with this same paint, so the style must be FILL first. The
        // shared paint keeps FILL after this call returns.
        linePaint.setStyle(Paint.Style.FILL);
        // The translate and scale apply only to the glyph. Dots, tuplet, chart and lyrics below
        // use unscaled coordinates, so the restore has to come before them.
        canvas.save();
        // The half line spacing down matches the top used by getBounds.
        canvas.translate(xOffset, Bar.lineSpacing * 0.5f + op + offsetY);
        // the rest glyph is drawn in its own 52x154 unit box
        canvas.scale(0.32f, 0.32f);
        // At the 0.32 scale the glyph box of about 52 × 154 units covers about 16.6 × 49.3 canvas
        // units.
        drawRestSymbol(canvas, linePaint);
        canvas.restore();
        // Called after restore, so the dots use the same op and offsetY terms as the glyph, but
        // without its 0.32 scale.
        drawDots(canvas, op, linePaint);
        drawTuplet(canvas, op, linePaint);
        // A chord chart is optional, and when present it is drawn at the rest's own x offset.
        if (chart != null) {
            chart.drawAt(canvas, xOffset, op, linePaint);
        }

        if (lyrics != null) {
            // Lyrics start 10 units right of the rest's x offset.
            lyrics.draw(canvas, xOffset + 10, op, linePaint);
        }
    }

    /**
     * Dots go 1.5 line spacings below op plus offsetY, one spacing lower than the glyph's top. The
     * x positions are fixed offsets from xOffset.
     */
    @Override
    public void drawDots(Canvas canvas, float op, Paint linePaint) {
        if (dotCount > 0) {
            // size is the radius, so each dot is 7 units across. The first dot's centre is at
            // xOffset + 27.5, so it spans xOffset + 24 to xOffset + 31.
            float size = 3.5f;
            linePaint.setStyle(Paint.Style.FILL);
            // Sets FILL here because drawDots can be called on its own, without draw having set
            // the style first.
            canvas.drawCircle(xOffset + 24 + size, offsetY + op + Bar.lineSpacing * 1.5f, size, linePaint);
        }
        // dotCount > 1 implies the first block ran, so the paint is already set to FILL here.
        if (dotCount > 1) {
            float size = 3.5f;
            // The second dot's centre is at xOffset + 41.5, which leaves a 7-unit gap after the
            // first dot (31 to 38). Counts above 2 still draw only these two dots.
            canvas.drawCircle(xOffset + 38 + size, offsetY + op + Bar.lineSpacing * 1.5f, size, linePaint);
        }
    }

    @Override
    public boolean isBeamable() {
        // A quarter rest never joins a beam.
        return false;
    }

    @Override
    public RectF getBounds() {
        // The top is the bar's y origin, plus the top of this rest's staff in its system, plus
        // half a line spacing, plus offsetY. The staff is found by the position of staff.measure
        // in bar.staffs. If it is not there, indexOf returns -1 and get(-1) throws.
        float top = bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing / 2 + offsetY;
        // The box is one line spacing wide and three tall. Example: with lineSpacing 10 and the
        // bar origin at (100, 200), xOffset 5 gives left 105 and right 115, and the bottom sits 30
        // below the top.
        return new RectF(
                bar.origin.x + xOffset,
                top,
                bar.origin.x + xOffset + Bar.lineSpacing,
                top + Bar.lineSpacing * 3);
    }

    /**
     * Fills the rest outline in glyph units, from about x 0 to 52 and y 0.5 to 153.6, relative to
     * the canvas's current origin and scale. Callers must translate and scale first, as draw does.
     * The method is static, so it reads no instance state.
     */
    public static void drawRestSymbol(Canvas canvas, Paint linePaint) {
        RectF mBounds = new RectF(0.1f, 0.5f, 51.9f, 153.57f);

        // A new Path is built on every call, so nothing is cached between draws and the static
        // method keeps no state of its own.
        Path path = new Path();
        // One continuous outline that starts and ends at (29.4, 152). The trailing numbers count
        // the segments.
        path.moveTo(29.4f, 152);//1
        path.cubicTo(29.06f, 152, 28.73f, 152, 28.4f, 152);//2
        path.cubicTo(27.92f, 152.24f, 27.69f, 153.93f, 26.4f, 153.5f);//3
        path.cubicTo(26.4f, 153.33f, 26.4f, 153.17f, 26.4f, 153);//4
        path.cubicTo(25.9f, 152.83f, 25.4f, 152.67f, 24.9f, 152.5f);//5
        path.cubicTo(24.9f, 152.33f, 24.9f, 152.17f, 24.9f, 152);//6
        path.cubicTo(24.56f, 152, 24.23f, 152, 23.9f, 152);//7
        path.cubicTo(23.73f, 151.67f, 23.56f, 151.33f, 23.4f, 151);//8
        path.cubicTo(23.06f, 151, 22.73f, 151, 22.4f, 151);//9
        path.cubicTo(22.23f, 150.67f, 22.06f, 150.33f, 21.9f, 150);//10
        path.cubicTo(21.56f, 150, 21.23f, 150, 20.9f, 150);//11
        path.cubicTo(20.56f, 149.5f, 20.23f, 149, 19.9f, 148.5f);//12
        path.cubicTo(19.56f, 148.5f, 19.23f, 148.5f, 18.9f, 148.5f);//13
        path.cubicTo(18.4f, 147.83f, 17.9f, 147.17f, 17.4f, 146.5f);//14
        path.cubicTo(17.06f, 146.5f, 16.73f, 146.5f, 16.4f, 146.5f);//15
        path.cubicTo(15.73f, 145.67f, 15.06f, 144.83f, 14.4f, 144);//16
        path.cubicTo(14.06f, 144, 13.73f, 144, 13.4f, 144);//17
        path.cubicTo(12.4f, 142.83f, 11.4f, 141.67f, 10.4f, 140.5f);//18
        path.cubicTo(9.9f, 140.17f, 9.4f, 139.83f, 8.9f, 139.5f);//19
        path.cubicTo(8.9f, 139.17f, 8.9f, 138.83f, 8.9f, 138.5f);//20
        path.cubicTo(7.9f, 137.67f, 6.9f, 136.83f, 5.9f, 136);//21
        path.cubicTo(5.9f, 135.67f, 5.9f, 135.33f, 5.9f, 135);//22
        path.cubicTo(5.4f, 134.67f, 4.9f, 134.33f, 4.4f, 134);//23
        path.cubicTo(4.4f, 133.67f, 4.4f, 133.33f, 4.4f, 133);//24
        path.cubicTo(4.06f, 132.83f, 3.73f, 132.67f, 3.4f, 132.5f);//25
        path.cubicTo(3.4f, 132.17f, 3.4f, 131.83f, 3.4f, 131.5f);//26
        path.cubicTo(3.06f, 131.33f, 2.73f, 131.17f, 2.4f, 131);//27
        path.cubicTo(2.4f, 130.67f, 2.4f, 130.33f, 2.4f, 130);//28
        path.cubicTo(2.23f, 130, 2.06f, 130, 1.9f, 130);//29
        path.cubicTo(1.9f, 129.5f, 1.9f, 129, 1.9f, 128.5f);//30
        path.cubicTo(1.17f, 126.68f, -0.6f, 121.8f, 0.4f, 118.5f);//31
        path.cubicTo(0.56f, 118.5f, 0.73f, 118.5f, 0.9f, 118.5f);//32
        path.cubicTo(0.9f, 117.83f, 0.9f, 117.17f, 0.9f, 116.5f);//33
        path.cubicTo(1.06f, 116.5f, 1.23f, 116.5f, 1.4f, 116.5f);//34
        path.cubicTo(1.4f, 116, 1.4f, 115.5f, 1.4f, 115);//35
        path.cubicTo(1.56f, 115, 1.73f, 115, 1.9f, 115);//36
        path.cubicTo(2.06f, 114.33f, 2.23f, 113.67f, 2.4f, 113);//37
        path.cubicTo(2.56f, 113, 2.73f, 113, 2.9f, 113);//38
        path.cubicTo(2.9f, 112.67f, 2.9f, 112.33f, 2.9f, 112);//39
        path.cubicTo(3.23f, 111.83f, 3.56f, 111.67f, 3.9f, 111.5f);//40
        path.cubicTo(3.9f, 111.17f, 3.9f, 110.83f, 3.9f, 110.5f);//41
        path.cubicTo(4.23f, 110.33f, 4.56f, 110.17f, 4.9f, 110);//42
        path.cubicTo(5.56f, 109.17f, 6.23f, 108.33f, 6.9f, 107.5f);//43
        path.cubicTo(7.23f, 107.5f, 7.56f, 107.5f, 7.9f, 107.5f);//44
        path.cubicTo(8.06f, 107.17f, 8.23f, 106.83f, 8.4f, 106.5f);//45
        path.cubicTo(10.9f, 105.67f, 13.4f, 104.83f, 15.9f, 104);//46
        path.cubicTo(17.73f, 104, 19.56f, 104, 21.4f, 104);//47
        path.cubicTo(21.4f, 104.17f, 21.4f, 104.33f, 21.4f, 104.5f);//48
        path.cubicTo(23.06f, 104.5f, 24.73f, 104.5f, 26.4f, 104.5f);//49
        path.cubicTo(27.88f, 104.93f, 29.99f, 105.39f, 31.9f, 105.5f);//50
        path.cubicTo(31.9f, 105.33f, 31.9f, 105.17f, 31.9f, 105);//51
        path.cubicTo(29.66f, 103.7f, 28.18f, 101.29f, 26.4f, 99.5f);//52
        path.cubicTo(22.53f, 95.63f, 18.65f, 92.01f, 15.4f, 87.5f);//53
        path.cubicTo(15.06f, 87.33f, 14.73f, 87.17f, 14.4f, 87);//54
        path.cubicTo(13.9f, 86.33f, 13.4f, 85.67f, 12.9f, 85);//55
        path.cubicTo(12.73f, 85, 12.56f, 85, 12.4f, 85);//56
        path.cubicTo(12.4f, 84.67f, 12.4f, 84.33f, 12.4f, 84);//57
        path.cubicTo(12.23f, 84, 12.06f, 84, 11.9f, 84);//58
        path.cubicTo(11.18f, 83.13f, 10.75f, 82.79f, 10.4f, 81.5f);//59
        path.cubicTo(10.06f, 81.5f, 9.73f, 81.5f, 9.4f, 81.5f);//60
        path.cubicTo(9.23f, 81, 9.06f, 80.5f, 8.9f, 80);//61
        path.cubicTo(8.73f, 80, 8.56f, 80, 8.4f, 80);//62
        path.cubicTo(8.4f, 79.67f, 8.4f, 79.33f, 8.4f, 79);//63
        path.cubicTo(8.06f, 78.83f, 7.73f, 78.67f, 7.4f, 78.5f);//64
        path.cubicTo(7.4f, 78.17f, 7.4f, 77.83f, 7.4f, 77.5f);//65
        path.cubicTo(7.06f, 77.33f, 6.73f, 77.17f, 6.4f, 77);//66
        path.cubicTo(6.4f, 76.67f, 6.4f, 76.33f, 6.4f, 76);//67
        path.cubicTo(6.23f, 76, 6.06f, 76, 5.9f, 76);//68
        path.cubicTo(5.56f, 75, 5.23f, 74, 4.9f, 73);//69
        path.cubicTo(4.73f, 73, 4.56f, 73, 4.4f, 73);//70
        path.cubicTo(4.4f, 72.33f, 4.4f, 71.67f, 4.4f, 71);//71
        path.cubicTo(4.23f, 71, 4.06f, 71, 3.9f, 71);//72
        path.cubicTo(3.88f, 70.65f, 4.35f, 70.01f, 4.4f, 69);//73
        path.cubicTo(5.06f, 68.5f, 5.73f, 68, 6.4f, 67.5f);//74
        path.cubicTo(6.4f, 67.17f, 6.4f, 66.83f, 6.4f, 66.5f);//75
        path.cubicTo(7.06f, 66, 7.73f, 65.5f, 8.4f, 65);//76
        path.cubicTo(8.4f, 64.67f, 8.4f, 64.33f, 8.4f, 64);//77
        path.cubicTo(8.9f, 63.67f, 9.4f, 63.33f, 9.9f, 63);//78
        path.cubicTo(9.9f, 62.67f, 9.9f, 62.33f, 9.9f, 62);//79
        path.cubicTo(10.23f, 61.83f, 10.56f, 61.67f, 10.9f, 61.5f);//80
        path.cubicTo(11.06f, 61, 11.23f, 60.5f, 11.4f, 60);//81
        path.cubicTo(11.56f, 60, 11.73f, 60, 11.9f, 60);//82
        path.cubicTo(11.9f, 59.67f, 11.9f, 59.33f, 11.9f, 59);//83
        path.cubicTo(12.23f, 58.83f, 12.56f, 58.67f, 12.9f, 58.5f);//84
        path.cubicTo(13.06f, 57.83f, 13.23f, 57.17f, 13.4f, 56.5f);//85
        path.cubicTo(13.73f, 56.33f, 14.06f, 56.17f, 14.4f, 56);//86
        path.cubicTo(14.73f, 55, 15.06f, 54, 15.4f, 53);//87
        path.cubicTo(15.56f, 53, 15.73f, 53, 15.9f, 53);//88
        path.cubicTo(15.9f, 52.67f, 15.9f, 52.33f, 15.9f, 52);//89
        path.cubicTo(16.06f, 52, 16.23f, 52, 16.4f, 52);//90
        path.cubicTo(16.4f, 51.67f, 16.4f, 51.33f, 16.4f, 51);//91
        path.cubicTo(16.56f, 51, 16.73f, 51, 16.9f, 51);//92
        path.cubicTo(16.9f, 50.67f, 16.9f, 50.33f, 16.9f, 50);//93
        path.cubicTo(17.06f, 50, 17.23f, 50, 17.4f, 50);//94
        path.cubicTo(17.73f, 49, 18.06f, 48, 18.4f, 47);//95
        path.cubicTo(18.56f, 47, 18.73f, 47, 18.9f, 47);//96
        path.cubicTo(18.9f, 46.5f, 18.9f, 46, 18.9f, 45.5f);//97
        path.cubicTo(19.06f, 45.5f, 19.23f, 45.5f, 19.4f, 45.5f);//98
        path.cubicTo(19.4f, 45.17f, 19.4f, 44.83f, 19.4f, 44.5f);//99
        path.cubicTo(19.56f, 44.5f, 19.73f, 44.5f, 19.9f, 44.5f);//100
        path.cubicTo(20.06f, 43.5f, 20.23f, 42.5f, 20.4f, 41.5f);//101
        path.cubicTo(20.56f, 41.5f, 20.73f, 41.5f, 20.9f, 41.5f);//102
        path.cubicTo(21.39f, 40.1f, 22.55f, 32.55f, 21.9f, 30.5f);//103
        path.cubicTo(21.73f, 30.5f, 21.56f, 30.5f, 21.4f, 30.5f);//104
        path.cubicTo(21.06f, 28.83f, 20.73f, 27.17f, 20.4f, 25.5f);//105
        path.cubicTo(20.23f, 25.5f, 20.06f, 25.5f, 19.9f, 25.5f);//106
        path.cubicTo(19.73f, 24.83f, 19.56f, 24.17f, 19.4f, 23.5f);//107
        path.cubicTo(19.23f, 23.5f, 19.06f, 23.5f, 18.9f, 23.5f);//108
        path.cubicTo(18.9f, 23, 18.9f, 22.5f, 18.9f, 22);//109
        path.cubicTo(18.73f, 22, 18.56f, 22, 18.4f, 22);//110
        path.cubicTo(18.06f, 21, 17.73f, 20, 17.4f, 19);//111
        path.cubicTo(17.23f, 19, 17.06f, 19, 16.9f, 19);//112
        path.cubicTo(16.9f, 18.67f, 16.9f, 18.33f, 16.9f, 18);//113
        path.cubicTo(16.73f, 18, 16.56f, 18, 16.4f, 18);//114
        path.cubicTo(16.4f, 17.67f, 16.4f, 17.33f, 16.4f, 17);//115
        path.cubicTo(16.23f, 17, 16.06f, 17, 15.9f, 17);//116
        path.cubicTo(15.56f, 16, 15.23f, 15, 14.9f, 14);//117
        path.cubicTo(14.56f, 13.83f, 14.23f, 13.67f, 13.9f, 13.5f);//118
        path.cubicTo(13.73f, 12.83f, 13.56f, 12.17f, 13.4f, 11.5f);//119
        path.cubicTo(13.06f, 11.33f, 12.73f, 11.17f, 12.4f, 11);//120
        path.cubicTo(12.23f, 10.33f, 12.06f, 9.67f, 11.9f, 9);//121
        path.cubicTo(11.56f, 8.83f, 11.23f, 8.67f, 10.9f, 8.5f);//122
        path.cubicTo(10.9f, 8.17f, 10.9f, 7.83f, 10.9f, 7.5f);//123
        path.cubicTo(10.56f, 7.33f, 10.23f, 7.17f, 9.9f, 7);//124
        path.cubicTo(9.73f, 6.33f, 9.56f, 5.67f, 9.4f, 5);//125
        path.cubicTo(9.06f, 4.83f, 8.73f, 4.67f, 8.4f, 4.5f);//126
        path.cubicTo(8.4f, 4.17f, 8.4f, 3.83f, 8.4f, 3.5f);//127
        path.cubicTo(8.2f, 3.2f, 7.73f, 3.11f, 7.4f, 2.5f);//128
        path.cubicTo(8.66f, 1.81f, 9.31f, 0.91f, 10.9f, 0.5f);//129
        path.cubicTo(11.56f, 1.5f, 12.23f, 2.5f, 12.9f, 3.5f);//130
        path.cubicTo(13.23f, 3.67f, 13.56f, 3.83f, 13.9f, 4);//131
        path.cubicTo(13.9f, 4.33f, 13.9f, 4.67f, 13.9f, 5);//132
        path.cubicTo(14.56f, 5.5f, 15.23f, 6, 15.9f, 6.5f);//133
        path.cubicTo(15.9f, 6.83f, 15.9f, 7.17f, 15.9f, 7.5f);//134
        path.cubicTo(16.56f, 8, 17.23f, 8.5f, 17.9f, 9);//135
        path.cubicTo(17.9f, 9.33f, 17.9f, 9.67f, 17.9f, 10);//136
        path.cubicTo(18.56f, 10.5f, 19.23f, 11, 19.9f, 11.5f);//137
        path.cubicTo(19.9f, 11.83f, 19.9f, 12.17f, 19.9f, 12.5f);//138
        path.cubicTo(20.56f, 13, 21.23f, 13.5f, 21.9f, 14);//139
        path.cubicTo(21.9f, 14.33f, 21.9f, 14.67f, 21.9f, 15);//140
        path.cubicTo(22.4f, 15.33f, 22.9f, 15.67f, 23.4f, 16);//141
        path.cubicTo(23.4f, 16.33f, 23.4f, 16.67f, 23.4f, 17);//142
        path.cubicTo(24.06f, 17.5f, 24.73f, 18, 25.4f, 18.5f);//143
        path.cubicTo(25.4f, 18.83f, 25.4f, 19.17f, 25.4f, 19.5f);//144
        path.cubicTo(26.06f, 20, 26.73f, 20.5f, 27.4f, 21);//145
        path.cubicTo(27.4f, 21.33f, 27.4f, 21.67f, 27.4f, 22);//146
        path.cubicTo(28.06f, 22.5f, 28.73f, 23, 29.4f, 23.5f);//147
        path.cubicTo(29.4f, 23.83f, 29.4f, 24.17f, 29.4f, 24.5f);//148
        path.cubicTo(30.73f, 25.67f, 32.06f, 26.83f, 33.4f, 28);//149
        path.cubicTo(33.4f, 28.33f, 33.4f, 28.67f, 33.4f, 29);//150
        path.cubicTo(33.73f, 29.17f, 34.06f, 29.33f, 34.4f, 29.5f);//151
        path.cubicTo(34.56f, 30, 34.73f, 30.5f, 34.9f, 31);//152
        path.cubicTo(35.06f, 31, 35.23f, 31, 35.4f, 31);//153
        path.cubicTo(35.4f, 31.33f, 35.4f, 31.67f, 35.4f, 32);//154
        path.cubicTo(36.06f, 32.5f, 36.73f, 33, 37.4f, 33.5f);//155
        path.cubicTo(37.4f, 33.83f, 37.4f, 34.17f, 37.4f, 34.5f);//156
        path.cubicTo(38.06f, 35, 38.73f, 35.5f, 39.4f, 36);//157
        path.cubicTo(39.4f, 36.33f, 39.4f, 36.67f, 39.4f, 37);//158
        path.cubicTo(39.9f, 37.33f, 40.4f, 37.67f, 40.9f, 38);//159
        path.cubicTo(40.9f, 38.33f, 40.9f, 38.67f, 40.9f, 39);//160
        path.cubicTo(41.56f, 39.5f, 42.23f, 40, 42.9f, 40.5f);//161
        path.cubicTo(42.9f, 40.83f, 42.9f, 41.17f, 42.9f, 41.5f);//162
        path.cubicTo(43.56f, 42, 44.23f, 42.5f, 44.9f, 43);//163
        path.cubicTo(44.9f, 43.33f, 44.9f, 43.67f, 44.9f, 44);//164
        path.cubicTo(45.23f, 44.17f, 45.56f, 44.33f, 45.9f, 44.5f);//165
        path.cubicTo(46.69f, 45.37f, 47.55f, 46.71f, 47.9f, 48);//166
        path.cubicTo(46.28f, 48.98f, 45.98f, 50.47f, 44.9f, 52);//167
        path.cubicTo(44.4f, 52.33f, 43.9f, 52.67f, 43.4f, 53);//168
        path.cubicTo(43.4f, 53.33f, 43.4f, 53.67f, 43.4f, 54);//169
        path.cubicTo(43.06f, 54.17f, 42.73f, 54.33f, 42.4f, 54.5f);//170
        path.cubicTo(42.4f, 54.83f, 42.4f, 55.17f, 42.4f, 55.5f);//171
        path.cubicTo(42.06f, 55.67f, 41.73f, 55.83f, 41.4f, 56);//172
        path.cubicTo(41.4f, 56.33f, 41.4f, 56.67f, 41.4f, 57);//173
        path.cubicTo(41.06f, 57.17f, 40.73f, 57.33f, 40.4f, 57.5f);//174
        path.cubicTo(40.23f, 58.17f, 40.06f, 58.83f, 39.9f, 59.5f);//175
        path.cubicTo(39.73f, 59.5f, 39.56f, 59.5f, 39.4f, 59.5f);//176
        path.cubicTo(39.23f, 60, 39.06f, 60.5f, 38.9f, 61);//177
        path.cubicTo(38.56f, 61.17f, 38.23f, 61.33f, 37.9f, 61.5f);//178
        path.cubicTo(37.73f, 62.17f, 37.56f, 62.83f, 37.4f, 63.5f);//179
        path.cubicTo(37.06f, 63.67f, 36.73f, 63.83f, 36.4f, 64);//180
        path.cubicTo(36.06f, 65, 35.73f, 66, 35.4f, 67);//181
        path.cubicTo(35.23f, 67, 35.06f, 67, 34.9f, 67);//182
        path.cubicTo(34.56f, 68, 34.23f, 69, 33.9f, 70);//183
        path.cubicTo(33.73f, 70, 33.56f, 70, 33.4f, 70);//184
        path.cubicTo(33.23f, 70.83f, 33.06f, 71.67f, 32.9f, 72.5f);//185
        path.cubicTo(32.73f, 72.5f, 32.56f, 72.5f, 32.4f, 72.5f);//186
        path.cubicTo(32.4f, 72.83f, 32.4f, 73.17f, 32.4f, 73.5f);//187
        path.cubicTo(32.23f, 73.5f, 32.06f, 73.5f, 31.9f, 73.5f);//188
        path.cubicTo(31.9f, 74.17f, 31.9f, 74.83f, 31.9f, 75.5f);//189
        path.cubicTo(31.73f, 75.5f, 31.56f, 75.5f, 31.4f, 75.5f);//190
        path.cubicTo(31.4f, 76, 31.4f, 76.5f, 31.4f, 77);//191
        path.cubicTo(31.23f, 77, 31.06f, 77, 30.9f, 77);//192
        path.cubicTo(31.06f, 77.5f, 31.23f, 78, 31.4f, 78.5f);//193
        path.cubicTo(31.23f, 78.5f, 31.06f, 78.5f, 30.9f, 78.5f);//194
        path.cubicTo(30.9f, 79.5f, 30.9f, 80.5f, 30.9f, 81.5f);//195
        path.cubicTo(30.73f, 81.5f, 30.56f, 81.5f, 30.4f, 81.5f);//196
        path.cubicTo(29.82f, 83.55f, 30.88f, 90.17f, 31.4f, 91.5f);//197
        path.cubicTo(31.56f, 91.5f, 31.73f, 91.5f, 31.9f, 91.5f);//198
        path.cubicTo(31.9f, 91.83f, 31.9f, 92.17f, 31.9f, 92.5f);//199
        path.cubicTo(32.06f, 92.5f, 32.23f, 92.5f, 32.4f, 92.5f);//200
        path.cubicTo(32.4f, 93, 32.4f, 93.5f, 32.4f, 94);//201
        path.cubicTo(32.56f, 94, 32.73f, 94, 32.9f, 94);//202
        path.cubicTo(32.9f, 94.5f, 32.9f, 95, 32.9f, 95.5f);//203
        path.cubicTo(33.06f, 95.5f, 33.23f, 95.5f, 33.4f, 95.5f);//204
        path.cubicTo(33.56f, 96.17f, 33.73f, 96.83f, 33.9f, 97.5f);//205
        path.cubicTo(34.06f, 97.5f, 34.23f, 97.5f, 34.4f, 97.5f);//206
        path.cubicTo(34.4f, 97.83f, 34.4f, 98.17f, 34.4f, 98.5f);//207
        path.cubicTo(34.73f, 98.67f, 35.06f, 98.83f, 35.4f, 99);//208
        path.cubicTo(35.56f, 99.67f, 35.73f, 100.33f, 35.9f, 101);//209
        path.cubicTo(36.23f, 101.17f, 36.56f, 101.33f, 36.9f, 101.5f);//210
        path.cubicTo(36.9f, 101.83f, 36.9f, 102.17f, 36.9f, 102.5f);//211
        path.cubicTo(37.4f, 102.83f, 37.9f, 103.17f, 38.4f, 103.5f);//212
        path.cubicTo(38.4f, 103.83f, 38.4f, 104.17f, 38.4f, 104.5f);//213
        path.cubicTo(38.9f, 104.83f, 39.4f, 105.17f, 39.9f, 105.5f);//214
        path.cubicTo(39.9f, 105.83f, 39.9f, 106.17f, 39.9f, 106.5f);//215
        path.cubicTo(40.4f, 106.83f, 40.9f, 107.17f, 41.4f, 107.5f);//216
        path.cubicTo(41.4f, 107.83f, 41.4f, 108.17f, 41.4f, 108.5f);//217
        path.cubicTo(42.23f, 109.17f, 43.06f, 109.83f, 43.9f, 110.5f);//218
        path.cubicTo(43.9f, 110.83f, 43.9f, 111.17f, 43.9f, 111.5f);//219
        path.cubicTo(45.23f, 112.67f, 46.56f, 113.83f, 47.9f, 115);//220
        path.cubicTo(47.9f, 115.33f, 47.9f, 115.67f, 47.9f, 116);//221
        path.cubicTo(48.73f, 116.67f, 49.56f, 117.33f, 50.4f, 118);//222
        path.cubicTo(50.4f, 118.33f, 50.4f, 118.67f, 50.4f, 119);//223
        path.cubicTo(50.9f, 119.33f, 51.4f, 119.67f, 51.9f, 120);//224
        path.cubicTo(51.9f, 121.33f, 51.9f, 122.67f, 51.9f, 124);//225
        path.cubicTo(51.73f, 124, 51.56f, 124, 51.4f, 124);//226
        path.cubicTo(51.4f, 124.17f, 51.4f, 124.33f, 51.4f, 124.5f);//227
        path.cubicTo(47.3f, 122.62f, 35.43f, 118.38f, 28.9f, 121);//228
        path.cubicTo(28.9f, 121.17f, 28.9f, 121.33f, 28.9f, 121.5f);//229
        path.cubicTo(28.56f, 121.5f, 28.23f, 121.5f, 27.9f, 121.5f);//230
        path.cubicTo(27.9f, 121.67f, 27.9f, 121.83f, 27.9f, 122);//231
        path.cubicTo(26.9f, 122.33f, 25.9f, 122.67f, 24.9f, 123);//232
        path.cubicTo(24.56f, 123.5f, 24.23f, 124, 23.9f, 124.5f);//233
        path.cubicTo(23.4f, 124.67f, 22.9f, 124.83f, 22.4f, 125);//234
        path.cubicTo(22.4f, 125.33f, 22.4f, 125.67f, 22.4f, 126);//235
        path.cubicTo(21.9f, 126.33f, 21.4f, 126.67f, 20.9f, 127);//236
        path.cubicTo(20.9f, 127.33f, 20.9f, 127.67f, 20.9f, 128);//237
        path.cubicTo(20.73f, 128, 20.56f, 128, 20.4f, 128);//238
        path.cubicTo(20.4f, 128.67f, 20.4f, 129.33f, 20.4f, 130);//239
        path.cubicTo(19.91f, 131.43f, 18.13f, 134.06f, 18.9f, 136.5f);//240
        path.cubicTo(19.06f, 136.5f, 19.23f, 136.5f, 19.4f, 136.5f);//241
        path.cubicTo(19.89f, 137.88f, 19.7f, 139.37f, 20.4f, 140.5f);//242
        path.cubicTo(20.73f, 140.67f, 21.06f, 140.83f, 21.4f, 141);//243
        path.cubicTo(21.56f, 141.67f, 21.73f, 142.33f, 21.9f, 143);//244
        path.cubicTo(22.23f, 143.17f, 22.56f, 143.33f, 22.9f, 143.5f);//245
        path.cubicTo(22.9f, 143.83f, 22.9f, 144.17f, 22.9f, 144.5f);//246
        path.cubicTo(23.73f, 145.17f, 24.56f, 145.83f, 25.4f, 146.5f);//247
        path.cubicTo(25.4f, 146.83f, 25.4f, 147.17f, 25.4f, 147.5f);//248
        path.cubicTo(25.73f, 147.67f, 26.06f, 147.83f, 26.4f, 148);//249
        path.cubicTo(27.5f, 149.16f, 28.91f, 150.27f, 29.4f, 152);//250
        // close joins the last point back to the start so the fill region is sealed.
        path.close();
        // With even-odd filling, areas enclosed an odd number of times are filled and areas
        // enclosed an even number of times are left empty.
        path.setFillType(Path.FillType.EVEN_ODD);
        // The colour and any other settings come from the caller's paint. The fill depends on the
        // style having been set to FILL beforehand, as draw does.
        canvas.drawPath(path, linePaint);
    }
}
