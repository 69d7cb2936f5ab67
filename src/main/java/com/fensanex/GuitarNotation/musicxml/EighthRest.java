/*
 * Represents an eighth-note rest as a Chord flagged as a rest, and renders it three ways: as a
 * JSON object for saving, as a MusicXML note element, and as a vector glyph on an Android canvas.
 * All three read the same inherited state: dotCount, the tuplet the rest belongs to, any lyrics,
 * and the offsets xOffset and offsetY within the bar. Both exports find the rest's place in a
 * tuplet by comparing this object with the first and last entries of tuplet.chords. draw paints
 * the scaled glyph first and then draws dots, tuplet, chart and lyrics in unscaled bar
 * coordinates, while getBounds gives the matching hit rectangle in page coordinates.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;

public class EighthRest extends Chord {
    /**
     * Sets the inherited rest flag after the Chord constructor runs; the rest's note value is not
     * stored in a field but is implied by the class and written out by toJson and createDrawables.
     */
    public EighthRest(Bar parent, Track track){
        super(parent, track);
        rest = true;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            // isRest and the eighth-rest symbol type are always written, while the dot, tuplet and
            // lyrics keys appear only when the matching state is present.
            obj.put("isRest", true).put("type", SymbolType.RestNoteEighth.getValue());
            if(dotCount > 0){
                obj.put("dot", dotCount);
            }
            // The tuplet key encodes position by identity: 1 for the first chord in tuplet.chords,
            // 3 for the last, 2 for any other; in a one-element tuplet the first test wins, giving
            // 1.
            if(tuplet != null){
                if(tuplet.chords.get(0) == this)
                    obj.put("tuplet", 1);
                else if(tuplet.chords.get(tuplet.chords.size() - 1) == this)
                    obj.put("tuplet", 3);
                else
                    obj.put("tuplet", 2);
            }
            if(lyrics != null){
                obj.put("lyrics", lyrics.toJson());
            }

        } catch (JSONException graph_infos) {

        }
        // A JSONException is swallowed, so the caller gets whatever keys were put before the
        // failure rather than an exception.
        return obj;
    }

    @Override
    public ArrayList<org.jdom2.Element> createDrawables(int divisions, int voice, int staff) {
        // Returns a one-element list holding a MusicXML note; children are appended in the order
        // rest, duration, voice, dot, time-modification, staff, notations, lyric, following the
        // sequence MusicXML expects inside a note.
        ArrayList<org.jdom2.Element> symbols = new ArrayList<>();
        org.jdom2.Element note = new org.jdom2.Element("note");
        org.jdom2.Element rest = new org.jdom2.Element("rest");
        note.addContent(rest);

        // Duration is counted in eighths: 1.5 for one dot, 1.75 for two, and any other dotCount
        // leaves it at 1.
        float duration = 1;

        if(dotCount == 1)
            duration = 1.5f;
        else if (dotCount == 2)
            duration = 1.75f;

        // Inside a tuplet the length is scaled by about two thirds, matching the
        // three-in-the-time-of-two time-modification written below.
        if(tuplet != null)
            duration *= 0.6666667F;

        org.jdom2.Element durationSym = new org.jdom2.Element("duration");
        // divisions is the count per quarter note, so an eighth is half of it, and the int cast
        // truncates. With divisions 12: plain gives 6, one dot 12*1.5/2 = 9, a triplet
        // 12*0.6666667/2, just over 4, becomes 4. With divisions 1 a plain eighth gives 0.5, which
        // truncates to 0.
        durationSym.setText(String.valueOf((int)(divisions * duration / 2)));
        note.addContent(durationSym);
        org.jdom2.Element voiceSym = new org.jdom2.Element("voice");
        // Voice and staff arrive zero-based and are written one-based, as MusicXML numbers them.
        voiceSym.setText(String.valueOf(voice + 1));

        note.addContent(voiceSym);

        // One dot element is written per dot, up to two; a larger dotCount adds none here, just as
        // the duration factor above ignores it.
        if(dotCount == 1){
            org.jdom2.Element dot = new org.jdom2.Element("dot");
            note.addContent(dot);
        } else if (dotCount == 2){
            org.jdom2.Element dot = new org.jdom2.Element("dot");
            note.addContent(dot);
            dot = new org.jdom2.Element("dot");
            note.addContent(dot);
        }

        // The time-modification always declares three in the time of two, without reading how many
        // chords tuplet.chords holds.
        if(tuplet != null){
            org.jdom2.Element timeModSym = new org.jdom2.Element("time-modification");

            org.jdom2.Element actualNoteSym = new org.jdom2.Element("actual-notes");
            actualNoteSym.setText("3");
            timeModSym.addContent(actualNoteSym);
            org.jdom2.Element normalNoteSym = new org.jdom2.Element("normal-notes");
            normalNoteSym.setText("2");
            timeModSym.addContent(normalNoteSym);

            note.addContent(timeModSym);
        }

        org.jdom2.Element staffSym = new org.jdom2.Element("staff");
        staffSym.setText(String.valueOf(staff + 1));
        note.addContent(staffSym);

        if(tuplet != null) {
            org.jdom2.Element notationsSym = new org.jdom2.Element("notations");

            // only the first and last notes of a tuplet carry a tuplet marker
            if (tuplet.chords.get(0) == this) {
                notationsSym.addContent(new org.jdom2.Element("tuplet").setAttribute("type", "start"));
            } else if (tuplet.chords.get(tuplet.chords.size() - 1) == this)
                notationsSym.addContent(new org.jdom2.Element("tuplet").setAttribute("type", "stop"));

            // A notations element is appended for every tuplet member, so members that are neither
            // first nor last get an empty one.
            note.addContent(notationsSym);
        }

        if(lyrics != null){
            org.jdom2.Element lyricSym = new org.jdom2.Element("lyric");
            // Only lyrics.text is exported, inside a single lyric element with no number
            // attribute.
            org.jdom2.Element lyricTextSym = new org.jdom2.Element("text").setText(lyrics.text);
            lyricSym.addContent(lyricTextSym);
            note.addContent(lyricSym);
        }

        symbols.add(note);
        return symbols;
    }

    @Override
    public void draw(Canvas canvas, float bar_top, Paint paint, boolean selected) {
        // Fill style is set on the shared paint first because both the glyph path and the dot
        // circles are filled shapes.
        paint.setStyle(Paint.Style.FILL);
        // draw the rest graphics
        canvas.save();
        // The glyph is placed 1.1 line spacings below bar_top, shifted by offsetY, then scaled to
        // 0.32, so its 54.56 by 96 unit outline becomes about 17.5 by 30.7 units.
        canvas.translate(xOffset, bar_top + Bar.lineSpacing * 1.1f +  offsetY);
        canvas.scale(0.32f, 0.32f);
        drawEighthRestGlyph(canvas, paint);
        // restore undoes the translate and scale before dots, tuplet, chart and lyrics are drawn,
        // since those take unscaled bar coordinates and add xOffset themselves; lyrics start 11
        // units right of xOffset.
        canvas.restore();
        drawDots(canvas, bar_top, paint);
        drawTuplet(canvas, bar_top, paint);
        if(chart != null){
            chart.drawAt(canvas, xOffset, bar_top, paint);
        }
        if(lyrics != null){
            lyrics.draw(canvas, xOffset + 11f, bar_top, paint);
        }
    }

    @Override
    public void drawDots(Canvas canvas, float bar_top, Paint paint) {
        if (dotCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            // Each dot is a filled circle of radius 3.5 centred 1.5 line spacings below bar_top;
            // the first has its left edge 24 units right of xOffset, past the glyph's scaled width
            // of about 17.5.
            canvas.drawCircle(xOffset + 24f + 3.5f, offsetY + bar_top + Bar.lineSpacing*1.5f,
                    3.5f, paint);
        }
        // The second dot sits 14 units further right and relies on the fill style set in the first
        // branch, which always ran because dotCount > 1 implies dotCount > 0.
        if (dotCount > 1){
            canvas.drawCircle(xOffset + 38f + 3.5f, offsetY + bar_top + Bar.lineSpacing*1.5f,
                    3.5f, paint);
        }
    }

    @Override
    public boolean isBeamable() {
        // Returns true, so beaming logic that asks this may group the eighth rest with
        // neighbouring chords, unlike HalfRest, which returns false.
        return true;
    }

    @Override
    public RectF getBounds() {
        // The vertical origin is the bar's y plus the top of this chord's staff within the system
        // found for the bar; the staff index is the position of staff.measure in bar.staffs.
        float top = bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing + offsetY;
        float bottom = 2 * Bar.lineSpacing + top;
        float left = bar.origin.x + xOffset;
        // The hit box is two line spacings tall and one wide, starting one line spacing below the
        // staff top, in page coordinates rather than the bar-relative ones draw uses.
        float right = left + Bar.lineSpacing;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Static and free of instance state: it fills one closed outline in its own unit space, about
     * 0 to 54.56 across and 0 to 96 down, at the current canvas origin, so callers translate and
     * scale first as draw does.
     */
    public static void drawEighthRestGlyph(Canvas canvas, Paint paint){
        RectF eighth_bound = new RectF(0, 0.6f, 54.56f, 96f);
        Path eighth_path = new Path();
        // The outline starts and ends at (31.56, 23) and is built only from cubic segments; close
        // joins the last point back to the first.
        eighth_path.moveTo(31.56f,23);
        eighth_path.cubicTo(40.64f,22.29f,43.98f,17.17f,48.06f,11.5f);
        eighth_path.cubicTo(48.4f,11.33f,48.73f,11.17f,49.06f,11);
        eighth_path.cubicTo(49.89f,10.12f,50.53f,9.16f,51.06f,8);
        eighth_path.cubicTo(52.75f,8.35f,52.99f,9.08f,54.56f,9.5f);
        eighth_path.cubicTo(54.22f,11.79f,53.23f,14.06f,52.56f,16);
        eighth_path.cubicTo(52.4f,17.33f,52.23f,18.67f,52.06f,20);
        eighth_path.cubicTo(51.9f,20,51.73f,20,51.56f,20);
        eighth_path.cubicTo(51.56f,20.67f,51.56f,21.33f,51.56f,22);
        eighth_path.cubicTo(51.4f,22,51.23f,22,51.06f,22);
        eighth_path.cubicTo(51.06f,22.5f,51.06f,23,51.06f,23.5f);
        eighth_path.cubicTo(50.9f,23.5f,50.73f,23.5f,50.56f,23.5f);
        eighth_path.cubicTo(50.56f,24.17f,50.56f,24.83f,50.56f,25.5f);
        eighth_path.cubicTo(50.4f,25.5f,50.23f,25.5f,50.06f,25.5f);
        eighth_path.cubicTo(50.06f,26.17f,50.06f,26.83f,50.06f,27.5f);
        eighth_path.cubicTo(49.9f,27.5f,49.73f,27.5f,49.56f,27.5f);
        eighth_path.cubicTo(49.4f,28.67f,49.23f,29.83f,49.06f,31);
        eighth_path.cubicTo(48.9f,31,48.73f,31,48.56f,31);
        eighth_path.cubicTo(48.56f,31.67f,48.56f,32.33f,48.56f,33);
        eighth_path.cubicTo(48.4f,33,48.23f,33,48.06f,33);
        eighth_path.cubicTo(48.06f,33.67f,48.06f,34.33f,48.06f,35);
        eighth_path.cubicTo(47.9f,35,47.73f,35,47.56f,35);
        eighth_path.cubicTo(47.56f,35.67f,47.56f,36.33f,47.56f,37);
        eighth_path.cubicTo(47.4f,37,47.23f,37,47.06f,37);
        eighth_path.cubicTo(46.73f,38.83f,46.4f,40.67f,46.06f,42.5f);
        eighth_path.cubicTo(45.9f,42.5f,45.73f,42.5f,45.56f,42.5f);
        eighth_path.cubicTo(45.73f,43,45.9f,43.5f,46.06f,44);
        eighth_path.cubicTo(45.9f,44,45.73f,44,45.56f,44);
        eighth_path.cubicTo(45.56f,44.5f,45.56f,45,45.56f,45.5f);
        eighth_path.cubicTo(45.4f,45.5f,45.23f,45.5f,45.06f,45.5f);
        eighth_path.cubicTo(45.06f,45.83f,45.06f,46.17f,45.06f,46.5f);
        eighth_path.cubicTo(44.9f,46.5f,44.73f,46.5f,44.56f,46.5f);
        eighth_path.cubicTo(44.56f,47,44.56f,47.5f,44.56f,48);
        eighth_path.cubicTo(44.4f,48,44.23f,48,44.06f,48);
        eighth_path.cubicTo(44.06f,48.67f,44.06f,49.33f,44.06f,50);
        eighth_path.cubicTo(43.06f,52.92f,42.06f,56.58f,41.06f,59.5f);
        eighth_path.cubicTo(40.9f,60.83f,40.73f,62.17f,40.56f,63.5f);
        eighth_path.cubicTo(39.14f,67.46f,37.96f,72.43f,36.56f,76.5f);
        eighth_path.cubicTo(36.4f,77.83f,36.23f,79.17f,36.06f,80.5f);
        eighth_path.cubicTo(35.9f,80.5f,35.73f,80.5f,35.56f,80.5f);
        eighth_path.cubicTo(35.23f,82.33f,34.9f,84.17f,34.56f,86);
        eighth_path.cubicTo(34.4f,86,34.23f,86,34.06f,86);
        eighth_path.cubicTo(34.06f,86.67f,34.06f,87.33f,34.06f,88);
        eighth_path.cubicTo(33.9f,88,33.73f,88,33.56f,88);
        eighth_path.cubicTo(33.56f,88.5f,33.56f,89,33.56f,89.5f);
        eighth_path.cubicTo(33.4f,89.5f,33.23f,89.5f,33.06f,89.5f);
        eighth_path.cubicTo(32.73f,91.67f,32.4f,93.83f,32.06f,96);
        eighth_path.cubicTo(29.06f,96,26.06f,96,23.06f,96);
        eighth_path.cubicTo(23.39f,94.19f,24.51f,92.54f,25.06f,91);
        eighth_path.cubicTo(25.23f,89.83f,25.4f,88.67f,25.56f,87.5f);
        eighth_path.cubicTo(25.73f,87.5f,25.9f,87.5f,26.06f,87.5f);
        eighth_path.cubicTo(26.06f,87,26.06f,86.5f,26.06f,86);
        eighth_path.cubicTo(26.23f,86,26.4f,86,26.56f,86);
        eighth_path.cubicTo(26.56f,85.5f,26.56f,85,26.56f,84.5f);
        eighth_path.cubicTo(26.73f,84.5f,26.9f,84.5f,27.06f,84.5f);
        eighth_path.cubicTo(27.06f,84,27.06f,83.5f,27.06f,83);
        eighth_path.cubicTo(27.23f,83,27.4f,83,27.56f,83);
        eighth_path.cubicTo(27.56f,82.5f,27.56f,82,27.56f,81.5f);
        eighth_path.cubicTo(27.73f,81.5f,27.9f,81.5f,28.06f,81.5f);
        eighth_path.cubicTo(28.06f,81,28.06f,80.5f,28.06f,80);
        eighth_path.cubicTo(28.23f,80,28.4f,80,28.56f,80);
        eighth_path.cubicTo(28.56f,79.67f,28.56f,79.33f,28.56f,79);
        eighth_path.cubicTo(28.73f,79,28.9f,79,29.06f,79);
        eighth_path.cubicTo(29.06f,78.5f,29.06f,78,29.06f,77.5f);
        eighth_path.cubicTo(29.23f,77.5f,29.4f,77.5f,29.56f,77.5f);
        eighth_path.cubicTo(29.56f,76.83f,29.56f,76.17f,29.56f,75.5f);
        eighth_path.cubicTo(29.73f,75.5f,29.9f,75.5f,30.06f,75.5f);
        eighth_path.cubicTo(30.06f,75,30.06f,74.5f,30.06f,74);
        eighth_path.cubicTo(30.23f,74,30.4f,74,30.56f,74);
        eighth_path.cubicTo(30.56f,73.5f,30.56f,73,30.56f,72.5f);
        eighth_path.cubicTo(30.73f,72.5f,30.9f,72.5f,31.06f,72.5f);
        eighth_path.cubicTo(31.06f,72,31.06f,71.5f,31.06f,71);
        eighth_path.cubicTo(31.23f,71,31.4f,71,31.56f,71);
        eighth_path.cubicTo(31.56f,70.5f,31.56f,70,31.56f,69.5f);
        eighth_path.cubicTo(31.73f,69.5f,31.9f,69.5f,32.06f,69.5f);
        eighth_path.cubicTo(32.06f,69,32.06f,68.5f,32.06f,68);
        eighth_path.cubicTo(32.23f,68,32.4f,68,32.56f,68);
        eighth_path.cubicTo(32.56f,67.5f,32.56f,67,32.56f,66.5f);
        eighth_path.cubicTo(32.73f,66.5f,32.9f,66.5f,33.06f,66.5f);
        eighth_path.cubicTo(33.23f,65.5f,33.4f,64.5f,33.56f,63.5f);
        eighth_path.cubicTo(38.65f,51.9f,42.76f,38.22f,45.56f,24.5f);
        eighth_path.cubicTo(45.23f,24.5f,44.9f,24.5f,44.56f,24.5f);
        eighth_path.cubicTo(43.42f,26.4f,41.41f,26.78f,39.56f,28);
        eighth_path.cubicTo(39.4f,28.33f,39.23f,28.67f,39.06f,29);
        eighth_path.cubicTo(38.4f,29.17f,37.73f,29.33f,37.06f,29.5f);
        eighth_path.cubicTo(36.9f,29.83f,36.73f,30.17f,36.56f,30.5f);
        eighth_path.cubicTo(35.9f,30.67f,35.23f,30.83f,34.56f,31);
        eighth_path.cubicTo(34.4f,31.33f,34.23f,31.67f,34.06f,32);
        eighth_path.cubicTo(30.56f,33.5f,27.06f,35,23.56f,36.5f);
        eighth_path.cubicTo(22.73f,36.5f,21.9f,36.5f,21.06f,36.5f);
        eighth_path.cubicTo(21.06f,36.67f,21.06f,36.83f,21.06f,37);
        eighth_path.cubicTo(18.73f,37,16.4f,37,14.06f,37);
        eighth_path.cubicTo(14.06f,36.83f,14.06f,36.67f,14.06f,36.5f);
        eighth_path.cubicTo(13.4f,36.5f,12.73f,36.5f,12.06f,36.5f);
        eighth_path.cubicTo(12.06f,36.33f,12.06f,36.17f,12.06f,36);
        eighth_path.cubicTo(11.56f,36,11.06f,36,10.56f,36);
        eighth_path.cubicTo(10.56f,35.83f,10.56f,35.67f,10.56f,35.5f);
        eighth_path.cubicTo(9.9f,35.33f,9.23f,35.17f,8.56f,35);
        eighth_path.cubicTo(8.56f,34.83f,8.56f,34.67f,8.56f,34.5f);
        eighth_path.cubicTo(8.23f,34.5f,7.9f,34.5f,7.56f,34.5f);
        eighth_path.cubicTo(7.56f,34.33f,7.56f,34.17f,7.56f,34);
        eighth_path.cubicTo(6.67f,33.29f,6.37f,32.86f,5.06f,32.5f);
        eighth_path.cubicTo(4.69f,31.2f,4.28f,30.89f,3.56f,30);
        eighth_path.cubicTo(3.4f,30,3.23f,30,3.06f,30);
        eighth_path.cubicTo(3.06f,29.67f,3.06f,29.33f,3.06f,29);
        eighth_path.cubicTo(2.9f,29,2.73f,29,2.56f,29);
        eighth_path.cubicTo(2.56f,28.67f,2.56f,28.33f,2.56f,28);
        eighth_path.cubicTo(2.23f,27.83f,1.9f,27.67f,1.56f,27.5f);
        eighth_path.cubicTo(1.56f,27,1.56f,26.5f,1.56f,26);
        eighth_path.cubicTo(1.4f,26,1.23f,26,1.06f,26);
        eighth_path.cubicTo(1.06f,25.5f,1.06f,25,1.06f,24.5f);
        eighth_path.cubicTo(0.9f,24.5f,0.73f,24.5f,0.56f,24.5f);
        eighth_path.cubicTo(0.56f,23.83f,0.56f,23.17f,0.56f,22.5f);
        eighth_path.cubicTo(-0.93f,17.73f,0.84f,13.09f,2.56f,10);
        eighth_path.cubicTo(2.56f,9.67f,2.56f,9.33f,2.56f,9);
        eighth_path.cubicTo(2.9f,8.83f,3.23f,8.67f,3.56f,8.5f);
        eighth_path.cubicTo(3.56f,8.17f,3.56f,7.83f,3.56f,7.5f);
        eighth_path.cubicTo(4.4f,6.83f,5.23f,6.17f,6.06f,5.5f);
        eighth_path.cubicTo(6.4f,5,6.73f,4.5f,7.06f,4);
        eighth_path.cubicTo(7.73f,3.83f,8.4f,3.67f,9.06f,3.5f);
        eighth_path.cubicTo(9.06f,3.33f,9.06f,3.17f,9.06f,3);
        eighth_path.cubicTo(10.06f,2.67f,11.06f,2.33f,12.06f,2);
        eighth_path.cubicTo(12.06f,1.83f,12.06f,1.67f,12.06f,1.5f);
        eighth_path.cubicTo(12.73f,1.5f,13.4f,1.5f,14.06f,1.5f);
        eighth_path.cubicTo(27.37f,-2.96f,34.02f,9.92f,31.56f,23);
        eighth_path.close();
        // Even-odd fill leaves unfilled any region the outline encloses twice instead of painting
        // it again.
        eighth_path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(eighth_path, paint);
    }
}
