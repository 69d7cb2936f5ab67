package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;

import java.util.ArrayList;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 64th rest: a Chord with the rest flag set. JSON and MusicXML output follow the other rests;
 * the glyph is a slanted stem with four flags.
 */
public class Rest64thNote extends Chord {

    public Rest64thNote(Bar bar, Track track) {
        super(bar, track);
        rest = true;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("isRest", true).put("type", SymbolType.RestNote64th.getValue());
            if (dotCount > 0)
                obj.put("dot", dotCount);
            // Tuplet position codes: 1 for the first member, 3 for the last, 2 otherwise.
            if (tuplet != null) {
                if (tuplet.chords.get(0) == this)
                    obj.put("tuplet", 1);
                else if (tuplet.chords.get(tuplet.chords.size() - 1) == this)
                    obj.put("tuplet", 3);
                else
                    obj.put("tuplet", 2);
            }
            if (lyrics != null)
                obj.put("lyrics", lyrics.toJson());
        } catch (JSONException e) {}
        return obj;
    }

    /**
     * One note element for the rest. divisions counts one quarter, so /16 gives the 64th. Voice and
     * staff arrive zero-based and are written one-based.
     */
    @Override
    public ArrayList<Element> createDrawables(int divisions, int voice, int staff) {
        ArrayList<Element> notes = new ArrayList<Element>();
        Element note = new Element("note");
        note.addContent(new Element("rest"));
        float factor = 1f;
        if (dotCount == 1) factor = 1.5f;
        else if (dotCount == 2) factor = 1.75f;
        // three in the time of two
        if (tuplet != null) factor *= 2f / 3f;
        note.addContent(new Element("duration").setText(String.valueOf((int) (divisions * factor / 16))));
        // MusicXML order inside a note: rest, duration, voice, type, dot, time-modification,
        // staff, notations, lyric.
        note.addContent(new Element("voice").setText(String.valueOf(voice + 1)));
        note.addContent(new Element("type").setText("64th"));
        if (dotCount == 1) {
            note.addContent(new Element("dot"));
        } else if (dotCount == 2) {
            note.addContent(new Element("dot"));
            note.addContent(new Element("dot"));
        }
        if (tuplet != null) {
            Element timeModification = new Element("time-modification");
            timeModification.addContent(new Element("actual-notes").setText("3"));
            timeModification.addContent(new Element("normal-notes").setText("2"));
            note.addContent(timeModification);
        }
        note.addContent(new Element("staff").setText(String.valueOf(staff + 1)));
        if (tuplet != null) {
            Element notations = new Element("notations");
            if (tuplet.chords.get(0) == this) {
                notations.addContent(new Element("tuplet").setAttribute("type", "start"));
            } else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                notations.addContent(new Element("tuplet").setAttribute("type", "stop"));
            }
            note.addContent(notations);
        }
        if (lyrics != null)
            note.addContent(new Element("lyric").addContent(new Element("text").setText(lyrics.text)));
        notes.add(note);
        return notes;
    }

    @Override
    public void draw(Canvas canvas, float offsetY, Paint paint, boolean hideDetails) {
        paint.setStyle(Paint.Style.FILL);
        // The glyph is about 96 x 252 units, drawn at 0.32 as about 31 x 81, starting 0.45 line
        // spacings below offsetY.
        canvas.save();
        canvas.translate(xOffset, offsetY + Bar.lineSpacing * 0.45f + this.offsetY);
        canvas.scale(0.32f, 0.32f);
        drawRestGlyph(canvas, paint);
        canvas.restore();
        drawDots(canvas, offsetY, paint);
        drawTuplet(canvas, offsetY, paint);
        if (chart != null) {
            chart.drawAt(canvas, xOffset, offsetY, paint);
        }
        if (lyrics != null) {
            lyrics.draw(canvas, xOffset + 13, offsetY, paint);
        }
    }

    @Override
    public void drawDots(Canvas canvas, float offsetY, Paint paint) {
        if (dotCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(xOffset + 33 + 3.5f, offsetY + this.offsetY + Bar.lineSpacing * 1.5f, 3.5f, paint);
        }
        if (dotCount > 1) {
            canvas.drawCircle(xOffset + 47 + 3.5f, offsetY + this.offsetY + Bar.lineSpacing * 1.5f, 3.5f, paint);
        }
    }

    @Override
    public boolean isBeamable() {
        return true;
    }

    /**
     * The hit box is one line spacing wide and five tall, starting half a spacing below the staff
     * top.
     */
    @Override
    public RectF getBounds() {
        float top = bar.origin.y + bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure)) + Bar.lineSpacing * 0.5f + offsetY;
        return new RectF(bar.origin.x + xOffset, top,
                bar.origin.x + xOffset + Bar.lineSpacing, top + Bar.lineSpacing * 5);
    }

    // Draws the 64th rest glyph in unscaled glyph units (about 96 x 252).
    public static void drawRestGlyph(Canvas canvas, Paint paint) {
        ThirtySecondRest.drawFlaggedRest(canvas, paint, 4);
    }
}
