/*
 * Represents a half-note rest as a rest-flagged Chord and exports or draws it the same way as
 * EighthRest: toJson writes the saved form with the half-rest symbol type, createDrawables builds
 * a MusicXML note whose duration is twice divisions, and draw renders a scaled block glyph
 * followed by dots, tuplet, chart and lyrics in unscaled coordinates. In both exports, tuplet
 * position comes from comparing this object with the first and last chords of tuplet.chords.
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

public class HalfRest extends Chord {
    public HalfRest(Bar parent, Track track){
        super(parent, track);
        rest = true;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("isRest", true).put("type", SymbolType.RestNoteHalf.getValue());
            if(dotCount > 0){
                obj.put("dot", dotCount);
            }
            if(tuplet != null){
                // Tuplet position by identity in tuplet.chords: 1 for the first, 3 for the last, 2
                // otherwise.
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
        // A JSONException is swallowed and the partly filled object is returned.
        return obj;
    }

    @Override
    public ArrayList<org.jdom2.Element> createDrawables(int divisions, int voice, int staff) {
        ArrayList<org.jdom2.Element> symbols = new ArrayList<>();
        org.jdom2.Element note = new org.jdom2.Element("note");
        org.jdom2.Element rest = new org.jdom2.Element("rest");
        note.addContent(rest);
        // The duration factor is 1, 1.5 or 1.75 for zero, one or two dots, then about two thirds
        // of that in a tuplet.
        float duration = 1;

        if(dotCount == 1)
            duration = 1.5f;
        else if (dotCount == 2)
            duration = 1.75f;

        if(tuplet != null)
            duration *= 0.6666667F;

        org.jdom2.Element durationSym = new org.jdom2.Element("duration");
        // A half rest lasts two quarters, so divisions is doubled: with divisions 12, plain gives
        // 24, one dot 36, two dots 42, and a plain triplet 12*0.6666667*2, just over 16, which the
        // int cast keeps as 16.
        durationSym.setText(String.valueOf((int)(divisions * duration * 2)));
        note.addContent(durationSym);
        org.jdom2.Element voiceSym = new org.jdom2.Element("voice");
        voiceSym.setText(String.valueOf(voice + 1));

        note.addContent(voiceSym);

        if(dotCount == 1){
            org.jdom2.Element dot = new org.jdom2.Element("dot");
            note.addContent(dot);
        } else if (dotCount == 2){
            org.jdom2.Element dot = new org.jdom2.Element("dot");
            note.addContent(dot);
            dot = new org.jdom2.Element("dot");
            note.addContent(dot);
        }

        if(tuplet != null){
            // Always written as three in the time of two, matching the two-thirds factor applied
            // to the duration.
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

            // Tuplet members that are neither first nor last still get a notations element, left
            // empty.
            note.addContent(notationsSym);
        }

        if(lyrics != null){
            org.jdom2.Element lyricSym = new org.jdom2.Element("lyric");
            org.jdom2.Element lyricTextSym = new org.jdom2.Element("text").setText(lyrics.text);
            lyricSym.addContent(lyricTextSym);
            note.addContent(lyricSym);
        }

        symbols.add(note);
        return symbols;
    }

    @Override
    public void draw(Canvas canvas, float bar_top, Paint paint, boolean selected) {
        paint.setStyle(Paint.Style.FILL);
        // draw the rest graphics
        canvas.save();
        // The glyph sits 1.5 line spacings minus one unit below bar_top, then is scaled to 0.32,
        // making its 79-unit width about 25.3 units.
        canvas.translate(xOffset, bar_top + Bar.lineSpacing * 1.5f - 1 +  offsetY);
        canvas.scale(0.32f, 0.32f);
        drawHalfRestGlyph(canvas, paint);
        canvas.restore();
        drawDots(canvas, bar_top, paint);
        drawTuplet(canvas, bar_top, paint);
        if(chart != null){
            chart.drawAt(canvas, xOffset, bar_top, paint);
        }
        if(lyrics != null){
            lyrics.draw(canvas, xOffset + 13f, bar_top, paint);
        }
    }

    @Override
    public void drawDots(Canvas canvas, float bar_top, Paint paint) {
        if (dotCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            // Dots are centred 1.5 line spacings below bar_top with left edges 33 and 47 units
            // right of xOffset, clear of this wider glyph.
            canvas.drawCircle(xOffset + 33f + 3.5f, offsetY + bar_top + Bar.lineSpacing*1.5f,
                    3.5f, paint);
        }
        if (dotCount > 1){
            canvas.drawCircle(xOffset + 47f + 3.5f, offsetY + bar_top + Bar.lineSpacing*1.5f,
                    3.5f, paint);
        }
    }

    @Override
    public boolean isBeamable() {
        // Returns false, so this rest is not offered for beaming.
        return false;
    }

    @Override
    public RectF getBounds() {
        float top = bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing + offsetY;
        // The hit box is one line spacing square, starting one line spacing below the staff top in
        // page coordinates.
        float bottom = top + Bar.lineSpacing;
        float left = bar.origin.x + xOffset;
        float right = left + Bar.lineSpacing;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Draws at the current canvas origin with no instance state: one eight-point polygon tracing a
     * block from x 7 to 72 and y 0.5 to 24.5, sitting on a wider strip from x 0.5 to 79.5 between
     * y 24.5 and 28.5.
     */
    static public void drawHalfRestGlyph(Canvas canvas, Paint paint){
        Path whole_path = new Path();
        whole_path.moveTo(7f,0.5f);
        whole_path.lineTo(72,0.5f);
        whole_path.lineTo(72,24.5f);
        whole_path.lineTo(79.5f, 24.5f);
        whole_path.lineTo(79.5f, 28.5f);
        whole_path.lineTo(0.5f, 28.5f);
        whole_path.lineTo(0.5f, 24.5f);
        whole_path.lineTo(7f, 24.5f);
        whole_path.close();
        canvas.drawPath(whole_path, paint);
    }
}
