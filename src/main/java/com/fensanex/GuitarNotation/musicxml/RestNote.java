/*
 * Represents a rest by subclassing Chord with the rest flag set, and turns it into three outputs:
 * a JSON object, a single MusicXML note element, and its drawing on a canvas. Dot count, tuplet
 * membership and lyrics feed all three. Dots lengthen the exported duration and add dot circles.
 * Tuplet membership marks the rest as first, middle or last of its group. Drawing places a fixed
 * vector glyph inside a save/translate/scale/restore pair, then adds dots, tuplet marks, the chart
 * and lyrics in unscaled coordinates. getBounds computes a hit box from the enclosing bar and
 * system rather than from draw's offsets.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;
import com.fensanex.GuitarNotation.editor.SymbolType;

/**
 * Reuses Chord's state (dotCount, tuplet, lyrics, chart, xOffset and offsetY) and overrides its
 * serialization, drawing, beaming flag and hit box.
 */
public class RestNote extends Chord {

    /**
     * The rest flag is assigned only after the Chord constructor has finished, so code in that
     * constructor that reads rest sees Chord's own value, not true.
     */
    public RestNote(Bar bar, Track track) {
        super(bar, track);
        rest = true;
    }

    @Override
    public JSONObject toJson() {
        // A fresh object is built on each call, and optional keys appear only when their feature
        // is present, so a plain rest yields just isRest and type.
        JSONObject obj = new JSONObject();

        try {
            // The type is always the sixteenth-rest symbol value whatever the dots or tuplet, so
            // length information beyond it lives only in the optional dot and tuplet keys.
            obj.put("isRest", true).put("type", SymbolType.RestNote16th.getValue());
            // Any positive dot count is written as is, unlike createDrawables, where only 1 and 2 have an
            // effect.
            if (this.dotCount > 0)
                obj.put("dot", dotCount);
            // Position within the tuplet is found by reference identity: 1 for the group's first
            // chord, 3 for its last, 2 otherwise. A one-member group passes the first test and
            // gets 1, never 3.
            if (tuplet != null) {
                if (tuplet.chords.get(0) == this) {
                    obj.put("tuplet", 1);
                }
                else {
                    if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                        obj.put("tuplet", 3);
                    }
                    else {
                        obj.put("tuplet", 2);
                    }
                }
            }
            if (this.lyrics != null) {
                obj.put("lyrics", this.lyrics.toJson());
            }
        } catch (JSONException e) {}
        return obj;
    }

    @Override
    public ArrayList<Element> createDrawables(int divisions, int voice, int staff) {
        Element      note;
        ArrayList<Element> notes = new ArrayList<>();
        note = new Element("note");
        // Children are appended in the order MusicXML's note sequence expects (rest, duration,
        // voice, dot, time-modification, staff, notations, lyric), so moving an append changes the
        // document's validity.
        note.addContent(new Element("rest"));

        // rateDots is the length multiplier: 1.5 for one dot, 1.75 for two, and 1 for zero or any
        // other count, matching the dot elements written further down.
        float rateDots = 1f;
        if (dotCount == 1) {
            rateDots = 1.5f;
        }
        else {
            if (dotCount == 2) {
                rateDots = 1.75f;
            }
        }

        // A tuplet is always taken as three in the time of two, so the length shrinks to two
        // thirds, the same ratio written in time-modification.
        if (this.tuplet != null) {
            rateDots *= 2f / 3f;
        }

        // A quarter of divisions is a sixteenth, scaled by rateDots and truncated by the int cast.
        // With divisions 8: plain gives 2, one dot 8*1.5/4 = 3, two dots 8*1.75/4 = 3.5 becoming
        // 3. With divisions 4, one dot gives 1.5 becoming 1, so small divisions lose the dot's
        // length.
        note.addContent(new Element("duration").setText(String.valueOf((int)((float)divisions * rateDots / 4))));
        // MusicXML voice and staff numbers start at 1, hence the +1 on the zero-based arguments.
        note.addContent(new Element("voice").setText(String.valueOf(voice + 1)));

        // Dot elements follow the same two cases as rateDots, so any count other than 1 or 2 emits
        // none.
        if (dotCount == 1) {
            note.addContent(new Element("dot"));
        }
        else {
            if (dotCount == 2) {
                note.addContent(new Element("dot"));
                note.addContent(new Element("dot"));
            }
        }
        if (this.tuplet != null) {
            Element timeModification = new Element("time-modification");
            timeModification.addContent(new Element("actual-notes").setText("3"));
            timeModification.addContent(new Element("normal-notes").setText("2"));
            note.addContent(timeModification);
        }
        note.addContent(new Element("staff").setText(String.valueOf(staff + 1)));

        // Every tuplet member gets a notations element, but only the first gets a tuplet start and
        // only the last a stop. Middle members therefore carry an empty notations element, and a
        // one-member group gets a start with no stop.
        if (this.tuplet != null) {
            Element notations = new Element("notations");
            if (tuplet.chords.get(0) == this) {
                notations.addContent(new Element("tuplet").setAttribute("type", "start"));
            }
            else {
                if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                    notations.addContent(new Element("tuplet").setAttribute("type", "stop"));
                }
            }
            note.addContent(notations);
        }
        // Only lyrics.text is exported, wrapped in a text child of lyric.
        if (this.lyrics != null) {
            note.addContent(new Element("lyric").addContent(new Element("text").setText(this.lyrics.text)));
        }
        notes.add(note);
        return notes;
    }

    @Override
    public void draw(Canvas canvas, float offsetY, Paint paint, boolean drawNoteHead) {

        // The glyph is a filled outline, so FILL is set first; the caller's paint keeps this style
        // after the method returns.
        paint.setStyle(Paint.Style.FILL);

        // save and restore bracket the translate and scale, so the dots, tuplet, chart and lyrics
        // drawn afterwards use unscaled canvas coordinates.
        canvas.save();
        // The vertical position is the offset passed in, plus 1.15 line spacings, plus the rest's
        // own offsetY field. The parameter shadows that field, hence this.offsetY.
        canvas.translate(xOffset, offsetY + Bar.lineSpacing * 1.15f + this.offsetY );
        // At 0.32 the roughly 70 by 150 glyph comes out about 22 by 48 canvas units.
        canvas.scale(0.32f, 0.32f);
        drawRestGlyph(canvas, paint);
        canvas.restore();

        // drawDots is given the unshifted offsetY because it adds this.offsetY itself.
        drawDots(canvas, offsetY, paint);

        drawTuplet(canvas, offsetY, paint);

        // The chart and lyrics are optional and skipped when null.
        if (this.chart != null) {
            this.chart.drawAt(canvas, xOffset, offsetY, paint);
        }

        if (this.lyrics != null) {
            // Lyrics start 12 units right of the rest's x position.
            this.lyrics.draw(canvas, xOffset + 12, offsetY, paint);
        }
    }

    @Override
    public void drawDots(Canvas canvas, float offsetY, Paint paint) {
        // Dots sit 1.5 line spacings below the same base as the glyph, as circles of radius 3.5.
        // The first is centred at xOffset + 31.5 and the second 14 units further right at xOffset
        // + 45.5. Counts above 2 still show only two.
        if (this.dotCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(xOffset + 28 + 3.5f, offsetY + this.offsetY + Bar.lineSpacing * 1.5f, 3.5f, paint);
        }
        if (this.dotCount > 1) {
            // No style is set here; any count above 1 is also above 0, so the first branch has
            // already set FILL.
            canvas.drawCircle(xOffset + 42 + 3.5f, offsetY + this.offsetY + Bar.lineSpacing * 1.5f, 3.5f, paint);
        }
    }


    @Override
    public boolean isBeamable() {
        return true;
    }
    @Override
    public RectF getBounds() {
        // The top adds the bar's origin, the top of this rest's staff within the system holding
        // the bar (findSystem, indexed by the staff's position in bar.staffs), one line spacing,
        // and the rest's offsetY. These are absolute coordinates from the model, not from an
        // offset handed in as in draw.
        float noteTop = bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing + this.offsetY;
        // The box is one line spacing wide and three tall, starting at the bar origin plus
        // xOffset; with lineSpacing 10 it spans 10 by 30.
        return new RectF(bar.origin.x + this.xOffset,
                         noteTop,
                         bar.origin.x + this.xOffset + Bar.lineSpacing,
                         noteTop + Bar.lineSpacing * 3);
    }

    // Draws the rest glyph in unscaled glyph coordinates (about 70 x 150).
    public static void drawRestGlyph(Canvas canvas, Paint paint) {

        RectF bounds = new RectF(0.75f, 0.45f, 69f, 149.05f);
        Path  path   = new Path();

        // The outline starts at the foot of the stem, (24.5, 149), and climbs the stem's left edge
        // to (46, 78).
        path.moveTo(24.5F, 149.0F);
        // Most segments put both control points one and two thirds of the way between their end
        // points, so they draw straight steps. Only segments with control points off that line,
        // mainly around the lobes, actually bend.
        path.cubicTo(24.66F, 146.61F, 25.79F, 145.23F, 26.5F, 143.5F);
        path.cubicTo(26.67F, 142.5F, 26.83F, 141.5F, 27.0F, 140.5F);
        path.cubicTo(27.17F, 140.5F, 27.33F, 140.5F, 27.5F, 140.5F);
        path.cubicTo(27.5F, 140.17F, 27.5F, 139.83F, 27.5F, 139.5F);
        path.cubicTo(27.67F, 139.5F, 27.83F, 139.5F, 28.0F, 139.5F);
        path.cubicTo(28.17F, 138.5F, 28.33F, 137.5F, 28.5F, 136.5F);
        path.cubicTo(28.67F, 136.5F, 28.83F, 136.5F, 29.0F, 136.5F);
        path.cubicTo(29.0F, 136.0F, 29.0F, 135.5F, 29.0F, 135.0F);
        path.cubicTo(29.17F, 135.0F, 29.33F, 135.0F, 29.5F, 135.0F);
        path.cubicTo(29.5F, 134.5F, 29.5F, 134.0F, 29.5F, 133.5F);
        path.cubicTo(29.67F, 133.5F, 29.83F, 133.5F, 30.0F, 133.5F);
        path.cubicTo(30.0F, 133.0F, 30.0F, 132.5F, 30.0F, 132.0F);
        path.cubicTo(30.17F, 132.0F, 30.33F, 132.0F, 30.5F, 132.0F);
        path.cubicTo(30.5F, 131.5F, 30.5F, 131.0F, 30.5F, 130.5F);
        path.cubicTo(30.67F, 130.5F, 30.83F, 130.5F, 31.0F, 130.5F);
        path.cubicTo(31.33F, 129.0F, 31.67F, 127.5F, 32.0F, 126.0F);
        path.cubicTo(32.17F, 126.0F, 32.33F, 126.0F, 32.5F, 126.0F);
        path.cubicTo(32.5F, 125.5F, 32.5F, 125.0F, 32.5F, 124.5F);
        path.cubicTo(32.67F, 124.5F, 32.83F, 124.5F, 33.0F, 124.5F);
        path.cubicTo(33.0F, 124.0F, 33.0F, 123.5F, 33.0F, 123.0F);
        path.cubicTo(33.17F, 123.0F, 33.33F, 123.0F, 33.5F, 123.0F);
        path.cubicTo(33.5F, 122.5F, 33.5F, 122.0F, 33.5F, 121.5F);
        path.cubicTo(33.67F, 121.5F, 33.83F, 121.5F, 34.0F, 121.5F);
        path.cubicTo(34.0F, 121.0F, 34.0F, 120.5F, 34.0F, 120.0F);
        path.cubicTo(34.17F, 120.0F, 34.33F, 120.0F, 34.5F, 120.0F);
        path.cubicTo(34.5F, 119.5F, 34.5F, 119.0F, 34.5F, 118.5F);
        path.cubicTo(34.67F, 118.5F, 34.83F, 118.5F, 35.0F, 118.5F);
        path.cubicTo(35.0F, 118.0F, 35.0F, 117.5F, 35.0F, 117.0F);
        path.cubicTo(35.17F, 117.0F, 35.33F, 117.0F, 35.5F, 117.0F);
        path.cubicTo(35.67F, 116.0F, 35.83F, 115.0F, 36.0F, 114.0F);
        path.cubicTo(36.17F, 114.0F, 36.33F, 114.0F, 36.5F, 114.0F);
        path.cubicTo(36.5F, 113.33F, 36.5F, 112.67F, 36.5F, 112.0F);
        path.cubicTo(36.67F, 112.0F, 36.83F, 112.0F, 37.0F, 112.0F);
        path.cubicTo(37.0F, 111.5F, 37.0F, 111.0F, 37.0F, 110.5F);
        path.cubicTo(37.17F, 110.5F, 37.33F, 110.5F, 37.5F, 110.5F);
        path.cubicTo(37.83F, 108.67F, 38.17F, 106.83F, 38.5F, 105.0F);
        path.cubicTo(38.67F, 105.0F, 38.83F, 105.0F, 39.0F, 105.0F);
        path.cubicTo(39.33F, 103.17F, 39.67F, 101.33F, 40.0F, 99.5F);
        path.cubicTo(40.17F, 99.5F, 40.33F, 99.5F, 40.5F, 99.5F);
        path.cubicTo(40.67F, 98.0F, 40.83F, 96.5F, 41.0F, 95.0F);
        path.cubicTo(41.17F, 95.0F, 41.33F, 95.0F, 41.5F, 95.0F);
        path.cubicTo(41.83F, 93.33F, 42.17F, 91.67F, 42.5F, 90.0F);
        path.cubicTo(42.67F, 90.0F, 42.83F, 90.0F, 43.0F, 90.0F);
        path.cubicTo(43.0F, 89.5F, 43.0F, 89.0F, 43.0F, 88.5F);
        path.cubicTo(43.17F, 88.5F, 43.33F, 88.5F, 43.5F, 88.5F);
        path.cubicTo(43.67F, 87.33F, 43.83F, 86.17F, 44.0F, 85.0F);
        path.cubicTo(44.17F, 85.0F, 44.33F, 85.0F, 44.5F, 85.0F);
        path.cubicTo(44.5F, 84.33F, 44.5F, 83.67F, 44.5F, 83.0F);
        path.cubicTo(45.03F, 81.46F, 45.78F, 79.98F, 46F, 78F);
        // From here the path sweeps left around the lower lobe, whose leftmost point is near x 1
        // at about y 70 to 76, and returns to (23.5, 54).
        path.cubicTo(44.89F, 78.31F, 44.75F, 78.41F, 44, 79);
        path.cubicTo(44, 79.17F, 44, 79.33F, 44, 79.5F);
        path.cubicTo(43.67F, 79.5F, 43.33F, 79.5F, 43, 79.5F);
        path.cubicTo(42.83F, 79.83F, 42.67F, 80.17F, 42.5F, 80.5F);
        path.cubicTo(42.17F, 80.5F, 41.83F, 80.5F, 41.5F, 80.5F);
        path.cubicTo(41.33F, 80.83F, 41.17F, 81.17F, 41, 81.5F);
        path.cubicTo(40.67F, 81.5F, 40.33F, 81.5F, 40, 81.5F);
        path.cubicTo(39.83F, 81.83F, 39.67F, 82.17F, 39.5F, 82.5F);
        path.cubicTo(39, 82.67F, 38.5F, 82.83F, 38, 83);
        path.cubicTo(38, 83.17F, 38, 83.33F, 38, 83.5F);
        path.cubicTo(37, 83.83F, 36, 84.17F, 35, 84.5F);
        path.cubicTo(35, 84.67F, 35, 84.83F, 35, 85);
        path.cubicTo(34.67F, 85, 34.33F, 85, 34, 85);
        path.cubicTo(34, 85.17F, 34, 85.33F, 34, 85.5F);
        path.cubicTo(33.67F, 85.5F, 33.33F, 85.5F, 33, 85.5F);
        path.cubicTo(33, 85.67F, 33, 85.83F, 33, 86);
        path.cubicTo(32, 86.33F, 31, 86.67F, 30, 87);
        path.cubicTo(30, 87.17F, 30, 87.33F, 30, 87.5F);
        path.cubicTo(29.5F, 87.5F, 29, 87.5F, 28.5F, 87.5F);
        path.cubicTo(28.5F, 87.67F, 28.5F, 87.83F, 28.5F, 88);
        path.cubicTo(28.17F, 88, 27.83F, 88, 27.5F, 88);
        path.cubicTo(27.5F, 88.17F, 27.5F, 88.33F, 27.5F, 88.5F);
        path.cubicTo(26.33F, 88.67F, 25.17F, 88.83F, 24, 89);
        path.cubicTo(24, 89.17F, 24, 89.33F, 24, 89.5F);
        path.cubicTo(23.33F, 89.5F, 22.67F, 89.5F, 22, 89.5F);
        path.cubicTo(22, 89.67F, 22, 89.83F, 22, 90);
        path.cubicTo(20.01F, 90.59F, 16.23F, 89.89F, 15, 89.5F);
        path.cubicTo(13.83F, 89.33F, 12.67F, 89.17F, 11.5F, 89);
        path.cubicTo(11.5F, 88.83F, 11.5F, 88.67F, 11.5F, 88.5F);
        path.cubicTo(11.17F, 88.5F, 10.83F, 88.5F, 10.5F, 88.5F);
        path.cubicTo(10.5F, 88.33F, 10.5F, 88.17F, 10.5F, 88);
        path.cubicTo(9.83F, 87.83F, 9.17F, 87.67F, 8.5F, 87.5F);
        path.cubicTo(8.33F, 87.17F, 8.17F, 86.83F, 8, 86.5F);
        path.cubicTo(7.67F, 86.5F, 7.33F, 86.5F, 7, 86.5F);
        path.cubicTo(6.5F, 85.83F, 6, 85.17F, 5.5F, 84.5F);
        path.cubicTo(5.17F, 84.33F, 4.83F, 84.17F, 4.5F, 84);
        path.cubicTo(4.5F, 83.67F, 4.5F, 83.33F, 4.5F, 83);
        path.cubicTo(4.17F, 82.83F, 3.83F, 82.67F, 3.5F, 82.5F);
        path.cubicTo(3.33F, 81.83F, 3.17F, 81.17F, 3, 80.5F);
        path.cubicTo(2.83F, 80.5F, 2.67F, 80.5F, 2.5F, 80.5F);
        path.cubicTo(2.5F, 80.17F, 2.5F, 79.83F, 2.5F, 79.5F);
        path.cubicTo(2.33F, 79.5F, 2.17F, 79.5F, 2, 79.5F);
        path.cubicTo(1.83F, 78.33F, 1.67F, 77.17F, 1.5F, 76);
        path.cubicTo(1.33F, 76, 1.17F, 76, 1, 76);
        path.cubicTo(0.38F, 73.91F, 1.08F, 69.83F, 1.5F, 68.5F);
        path.cubicTo(1.67F, 67.33F, 1.83F, 66.17F, 2, 65);
        path.cubicTo(2.17F, 65, 2.33F, 65, 2.5F, 65);
        path.cubicTo(2.67F, 64.33F, 2.83F, 63.67F, 3, 63);
        path.cubicTo(3.33F, 62.83F, 3.67F, 62.67F, 4, 62.5F);
        path.cubicTo(4, 62.17F, 4, 61.83F, 4, 61.5F);
        path.cubicTo(4.5F, 61.17F, 5, 60.83F, 5.5F, 60.5F);
        path.cubicTo(5.67F, 60, 5.83F, 59.5F, 6, 59);
        path.cubicTo(6.5F, 58.83F, 7, 58.67F, 7.5F, 58.5F);
        path.cubicTo(7.83F, 58, 8.17F, 57.5F, 8.5F, 57);
        path.cubicTo(9.5F, 56.67F, 10.5F, 56.33F, 11.5F, 56.0F);
        path.cubicTo(11.5F, 55.83F, 11.5F, 55.67F, 11.5F, 55.5F);
        path.cubicTo(11.83F, 55.5F, 12.17F, 55.5F, 12.5F, 55.5F);
        path.cubicTo(12.5F, 55.33F, 12.5F, 55.17F, 12.5F, 55);
        path.cubicTo(13, 55, 13.5F, 55, 14, 55);
        path.cubicTo(14, 54.83F, 14, 54.67F, 14, 54.5F);
        path.cubicTo(15.93F, 53.75F, 21.49F, 53.19F, 23.5F, 54);
        // This curve runs down the lobe's inner side to (32.5, 76), where the lobe rejoins the
        // stem. The next one climbs to (58, 33) at the base of the upper lobe.
        path.cubicTo(30.65F, 56.86F, 34.44F, 65.6F, 32.5F, 76);
        path.cubicTo(52.63F, 73.96F, 52.4F, 49.67F, 58, 33);
        path.cubicTo(58, 32.33F, 58, 31.67F, 58, 31);
        path.cubicTo(58.17F, 31, 58.33F, 31, 58.5F, 31);
        path.cubicTo(58.5F, 30.33F, 58.5F, 29.67F, 58.5F, 29);
        path.cubicTo(59, 27.5F, 59.5F, 26, 60, 24.5F);
        path.cubicTo(59.67F, 24.5F, 59.33F, 24.5F, 59, 24.5F);
        // The upper lobe is traced like the lower one: left along its underside from (60, 24.5),
        // round its left end near x 14 at y 13 to 22, over its top near y 0.1, and down to (46.5,
        // 23).
        path.cubicTo(57.86F, 26.4F, 55.84F, 26.78F, 54, 28);
        path.cubicTo(53.83F, 28.33F, 53.67F, 28.67F, 53.5F, 29);
        path.cubicTo(52.83F, 29.17F, 52.17F, 29.33F, 51.5F, 29.5F);
        path.cubicTo(51.33F, 29.83F, 51.17F, 30.17F, 51, 30.5F);
        path.cubicTo(50, 30.83F, 49, 31.17F, 48, 31.5F);
        path.cubicTo(47.83F, 31.83F, 47.67F, 32.17F, 47.5F, 32.5F);
        path.cubicTo(46.67F, 32.67F, 45.83F, 32.83F, 45, 33);
        path.cubicTo(45, 33.17F, 45, 33.33F, 45, 33.5F);
        path.cubicTo(44.33F, 33.67F, 43.67F, 33.83F, 43, 34);
        path.cubicTo(43, 34.17F, 43, 34.33F, 43, 34.5F);
        path.cubicTo(42.17F, 34.67F, 41.33F, 34.83F, 40.5F, 35);
        path.cubicTo(40.5F, 35.17F, 40.5F, 35.33F, 40.5F, 35.5F);
        path.cubicTo(39.17F, 35.67F, 37.83F, 35.83F, 36.5F, 36);
        path.cubicTo(35.18F, 36.41F, 29.01F, 37.16F, 27, 36.5F);
        path.cubicTo(27, 36.33F, 27, 36.17F, 27, 36);
        path.cubicTo(26.5F, 36, 26, 36, 25.5F, 36);
        path.cubicTo(25.5F, 35.83F, 25.5F, 35.67F, 25.5F, 35.5F);
        path.cubicTo(24.5F, 35.17F, 23.5F, 34.83F, 22.5F, 34.5F);
        path.cubicTo(22.33F, 34.17F, 22.17F, 33.83F, 22.0F, 33.5F);
        path.cubicTo(21.67F, 33.5F, 21.33F, 33.5F, 21.0F, 33.5F);
        path.cubicTo(20.83F, 33.17F, 20.67F, 32.83F, 20.5F, 32.5F);
        path.cubicTo(19.67F, 31.83F, 18.83F, 31.17F, 18.0F, 30.5F);
        path.cubicTo(18, 30.17F, 18, 29.83F, 18, 29.5F);
        path.cubicTo(17.67F, 29.33F, 17.33F, 29.17F, 17, 29.0F);
        path.cubicTo(16.83F, 28.33F, 16.67F, 27.67F, 16.5F, 27F);
        path.cubicTo(16.33F, 27, 16.17F, 27, 16, 27);
        path.cubicTo(15.67F, 25.33F, 15.33F, 23.67F, 15, 22);
        path.cubicTo(14.83F, 22, 14.67F, 22, 14.5F, 22);
        path.cubicTo(13.64F, 19.11F, 14.87F, 15.14F, 15.5F, 13.5F);
        path.cubicTo(15.5F, 13, 15.5F, 12.5F, 15.5F, 12);
        path.cubicTo(15.67F, 12, 15.83F, 12, 16, 12);
        path.cubicTo(16.33F, 11, 16.67F, 10, 17, 9);
        path.cubicTo(17.33F, 8.83F, 17.67F, 8.67F, 18, 8.5F);
        path.cubicTo(18, 8.17F, 18, 7.83F, 18, 7.5F);
        path.cubicTo(18.83F, 6.83F, 19.67F, 6.17F, 20.5F, 5.5F);
        path.cubicTo(20.67F, 5.17F, 20.83F, 4.83F, 21, 4.5F);
        path.cubicTo(21.33F, 4.5F, 21.67F, 4.5F, 22, 4.5F);
        path.cubicTo(22.17F, 4.17F, 22.33F, 3.83F, 22.5F, 3.5F);
        path.cubicTo(23.5F, 3.17F, 24.5F, 2.83F, 25.5F, 2.5F);
        path.cubicTo(25.5F, 2.33F, 25.5F, 2.17F, 25.5F, 2);
        path.cubicTo(25.83F, 2, 26.17F, 2, 26.5F, 2);
        path.cubicTo(26.5F, 1.83F, 26.5F, 1.67F, 26.5F, 1.5F);
        path.cubicTo(27, 1.5F, 27.5F, 1.5F, 28, 1.5F);
        path.cubicTo(28, 1.33F, 28, 1.17F, 28, 1);
        path.cubicTo(30.55F, 0.1F, 37.11F, 0.34F, 39, 1.5F);
        path.cubicTo(42.66F, 3.76F, 45.13F, 8.43F, 46.5F, 13);
        path.cubicTo(47.31F, 15.72F, 45.68F, 21.4F, 46.5F, 22.5F);
        path.cubicTo(46.5F, 22.67F, 46.5F, 22.83F, 46.5F, 23.0F);
        path.cubicTo(48, 22.67F, 49.5F, 22.33F, 51, 22);
        path.cubicTo(51, 21.83F, 51, 21.67F, 51, 21.5F);
        path.cubicTo(51.33F, 21.5F, 51.67F, 21.5F, 52, 21.5F);
        path.cubicTo(52, 21.33F, 52, 21.17F, 52, 21);
        path.cubicTo(53, 20.67F, 54, 20.33F, 55, 20);
        path.cubicTo(55.17F, 19.67F, 55.33F, 19.33F, 55.5F, 19);
        path.cubicTo(55.83F, 19, 56.17F, 19, 56.5F, 19);
        path.cubicTo(56.83F, 18.5F, 57.17F, 18, 57.5F, 17.5F);
        path.cubicTo(57.83F, 17.5F, 58.17F, 17.5F, 58.5F, 17.5F);
        path.cubicTo(59, 16.83F, 59.5F, 16.17F, 60, 15.5F);
        path.cubicTo(60.17F, 15.5F, 60.33F, 15.5F, 60.5F, 15.5F);
        path.cubicTo(60.5F, 15.17F, 60.5F, 14.83F, 60.5F, 14.5F);
        path.cubicTo(61, 14.17F, 61.5F, 13.83F, 62, 13.5F);
        path.cubicTo(62, 13.17F, 62, 12.83F, 62, 12.5F);
        path.cubicTo(62.5F, 12.17F, 63, 11.83F, 63.5F, 11.5F);
        path.cubicTo(63.5F, 11.17F, 63.5F, 10.83F, 63.5F, 10.5F);
        path.cubicTo(63.83F, 10.33F, 64.17F, 10.17F, 64.5F, 10.0F);
        path.cubicTo(64.5F, 9.67F, 64.5F, 9.33F, 64.5F, 9.0F);
        path.cubicTo(64.7F, 8.69F, 65.17F, 8.62F, 65.5F, 8.0F);
        path.cubicTo(66.5F, 8.29F, 65.93F, 7.94F, 66.5F, 8.5F);
        // (69, 11) is the rightmost point of the outline. From here the path descends the stem's
        // right edge in straight steps and reaches the bottom at (33, 148.5).
        path.cubicTo(68.26F, 8.81F, 68.79F, 9.04F, 69, 11);
        path.cubicTo(68.83F, 11, 68.67F, 11, 68.5F, 11);
        path.cubicTo(68.33F, 12.17F, 68.17F, 13.33F, 68, 14.5F);
        path.cubicTo(67.83F, 14.5F, 67.67F, 14.5F, 67.5F, 14.5F);
        path.cubicTo(67.5F, 15.17F, 67.5F, 15.83F, 67.5F, 16.5F);
        path.cubicTo(67.33F, 16.5F, 67.17F, 16.5F, 67, 16.5F);
        path.cubicTo(67, 17.17F, 67, 17.83F, 67, 18.5F);
        path.cubicTo(66.83F, 18.5F, 66.67F, 18.5F, 66.5F, 18.5F);
        path.cubicTo(66.5F, 19.17F, 66.5F, 19.83F, 66.5F, 20.5F);
        path.cubicTo(64.82F, 25.37F, 63.67F, 31.15F, 62, 36);
        path.cubicTo(61.83F, 37.33F, 61.67F, 38.67F, 61.5F, 40F);
        path.cubicTo(61.33F, 40, 61.17F, 40, 61, 40);
        path.cubicTo(61, 40.5F,  61, 41, 61, 41.5F);
        path.cubicTo(60.83F, 41.5F, 60.67F, 41.5F, 60.5F, 41.5F);
        path.cubicTo(60.21F, 42.44F, 60.73F, 42.19F, 61, 42.5F);
        path.cubicTo(61, 42.67F, 61, 42.83F, 61, 43.0F);
        path.cubicTo(60.83F, 43.0F, 60.67F, 43.0F, 60.5F, 43.0F);
        path.cubicTo(60.5F, 43.67F, 60.5F, 44.33F, 60.5F, 45.0F);
        path.cubicTo(60.33F, 45.0F, 60.17F, 45.0F, 60.0F, 45.0F);
        path.cubicTo(60.0F, 45.33F, 60.0F, 45.67F, 60.0F, 46.0F);
        path.cubicTo(59.83F, 46.0F, 59.67F, 46.0F, 59.5F, 46.0F);
        path.cubicTo(59, 48.5F, 58.5F, 51, 58, 53.5F);
        path.cubicTo(54.37F, 63.55F, 52.63F, 75.43F, 49, 85.5F);
        path.cubicTo(49, 86.17F, 49, 86.83F, 49, 87.5F);
        path.cubicTo(48.83F, 87.5F, 48.67F, 87.5F, 48.5F, 87.5F);
        path.cubicTo(48.5F, 88.17F, 48.5F, 88.83F, 48.5F, 89.5F);
        path.cubicTo(48.33F, 89.5F, 48.17F, 89.5F, 48.0F, 89.5F);
        path.cubicTo(48.0F, 90.17F, 48.0F, 90.83F, 48.0F, 91.5F);
        path.cubicTo(47.83F, 91.5F, 47.67F, 91.5F, 47.5F, 91.5F);
        path.cubicTo(47.5F, 92.5F, 47.5F, 93.5F, 47.5F, 94.5F);
        path.cubicTo(47.33F, 94.5F, 47.17F, 94.5F, 47.0F, 94.5F);
        path.cubicTo(47.0F, 95.17F, 47.0F, 95.83F, 47.0F, 96.5F);
        path.cubicTo(46.67F, 96.67F, 46.33F, 96.83F, 46, 97.0F);
        path.cubicTo(45.67F, 99.0F, 45.33F, 101.0F, 45, 103.0F);
        path.cubicTo(44.83F, 103.0F, 44.67F, 103.0F, 44.5F, 103.0F);
        path.cubicTo(44.5F, 103.5F, 44.5F, 104.0F, 44.5F, 104.5F);
        path.cubicTo(44.33F, 104.5F, 44.17F, 104.5F, 44.0F, 104.5F);
        path.cubicTo(44.0F, 105.17F, 44.0F, 105.83F, 44.0F, 106.5F);
        path.cubicTo(43.83F, 106.5F, 43.67F, 106.5F, 43.5F, 106.5F);
        path.cubicTo(43.5F, 107.17F, 43.5F, 107.83F, 43.5F, 108.5F);
        path.cubicTo(43.33F, 108.5F, 43.17F, 108.5F, 43.0F, 108.5F);
        path.cubicTo(42.83F, 109.67F, 42.67F, 110.83F, 42.5F, 112.0F);
        path.cubicTo(42.33F, 112.0F, 42.17F, 112.0F, 42.0F, 112.0F);
        path.cubicTo(42.0F, 112.67F, 42.0F, 113.33F, 42.0F, 114.0F);
        path.cubicTo(41.83F, 114.0F, 41.67F, 114.0F, 41.5F, 114.0F);
        path.cubicTo(41.17F, 116.0F, 40.83F, 118.0F, 40.5F, 120.0F);
        path.cubicTo(40.33F, 120.0F, 40.17F, 120.0F, 40.0F, 120.0F);
        path.cubicTo(40.0F, 120.5F, 40.0F, 121.0F, 40.0F, 121.5F);
        path.cubicTo(39.83F, 121.5F, 39.67F, 121.5F, 39.5F, 121.5F);
        path.cubicTo(39.5F, 122.17F, 39.5F, 122.83F, 39.5F, 123.5F);
        path.cubicTo(39.33F, 123.5F, 39.17F, 123.5F, 39.0F, 123.5F);
        path.cubicTo(39.0F, 124.17F, 39.0F, 124.83F, 39.0F, 125.5F);
        path.cubicTo(38.83F, 125.5F, 38.67F, 125.5F, 38.5F, 125.5F);
        path.cubicTo(38.5F, 126.17F, 38.5F, 126.83F, 38.5F, 127.5F);
        path.cubicTo(38.33F, 127.5F, 38.17F, 127.5F, 38.0F, 127.5F);
        path.cubicTo(38.0F, 128.17F, 38.0F, 128.83F, 38.0F, 129.5F);
        // This and the next curve form the stem's rounded foot and return to the start point
        // before close joins the contour.
        path.cubicTo(35.82F, 135.55F, 34.1F, 142.73F, 33, 148.5F);
        path.cubicTo(30.97F, 149.26F, 27.31F, 149.02F, 24.5F, 149.0F);
        path.close();
        // With even-odd fill, any area the outline encloses an even number of times is left
        // unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);

        // The path is rebuilt on every call and drawn with whatever colour and style the paint
        // carries. draw sets FILL beforehand; a direct caller of this static method must set it
        // too to get a solid glyph.
        canvas.drawPath(path, paint);
    }
}
