/*
 * Represents one note on a tab staff by its string index (line), its head position (y) and an
 * optional fret number (pin), owned by a Chord whose staff's measure supplies instrument and capo.
 * getMidi turns string, capo and either pin or a chord chart's fret into a MIDI number, while
 * pitchParts feeds toXml a MusicXML step, octave and alter. fromJson and toJson store y, line and
 * pin, with fromJson choosing the subclass from a "type" code. drawHead paints a cross or the fret
 * digits, drawSelection outlines the head, and beats converts a duration symbol into beats for a
 * bar.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.InnerView;
import com.fensanex.GuitarNotation.MainActivity;
import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.ornaments.Fingering;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

public class Note implements Cloneable {

    /**
     * String index: 0 to 5 for guitar with 0 the high E, 0 to 3 for the other instrument branch;
     * other values make getMidi return null.
     */
    public int line;
    public Chord bar;

    public float y;
    /**
     * Fret number written on the string. When it is null the head is drawn as a cross, and getMidi
     * needs a chart to find the fret.
     */
    public Integer pin;

    public Note() {
        line = 0;
        y = 0;
    }

    public Note(Chord bar) {
        line = 0;
        y = 0;
        this.bar = bar;
    }

    public void setLine(int line) {
        this.line = line;
        this.y = (line - 0.5f) * Bar.lineSpacing;
    }

    /**
     * Returns null for a line outside the switch or, when pin is null, for a null chart or a chart
     * with no fret on this string. When pin is set, the chart is ignored.
     */
    public Integer getMidi(ChordChart chart) {
        Integer midi = null;
        if (bar.staff.measure.instrument == InstrumentType.Guitar) {
            if (pin == null) {
                if (chart == null) {
                    return midi;
                } else {
                    Integer fret = chart.frets[line];
                    if (fret == null) {
                        return midi;
                    } else {
                        switch (line) {
                            case 0:  midi = 76; break; // high E, E5
                            case 1:  midi = 71; break; // B, B4
                            case 2:  midi = 67; break; // G, G4
                            case 3:  midi = 62; break; // D, D4
                            case 4:  midi = 57; break; // A, A3
                            case 5:  midi = 52; break; // low E, E3
                            default: return midi;
                        }
                        midi = midi - 12 + bar.staff.measure.capo;
                        if (fret == 0) {
                            midi += fret;
                        } else {
                            midi += fret + chart.pin - 1;
                        }
                    }
                }
            } else {
                switch (line) {
                    case 0:  midi = 76; break; // high E, E5
                    case 1:  midi = 71; break; // B, B4
                    case 2:  midi = 67; break; // G, G4
                    case 3:  midi = 62; break; // D, D4
                    case 4:  midi = 57; break; // A, A3
                    case 5:  midi = 52; break; // low E, E3
                    default: return midi;
                }
                midi = midi - 12 + bar.staff.measure.capo + pin;
            }
        } else {
            if (pin == null) {
                if (chart == null) {
                    return midi;
                } else {
                    Integer fret = chart.frets[line];
                    if (fret == null) {
                        return midi;
                    } else {
                        switch (line) {
                            case 0:  midi = 31; break;
                            case 1:  midi = 26; break;
                            case 2:  midi = 21; break;
                            case 3:  midi = 16; break;
                            default: return midi;
                        }
                        midi = midi + 12 + bar.staff.measure.capo;
                        if (fret == 0) {
                            midi += fret;
                        } else {
                            midi += fret + chart.pin - 1;
                        }
                    }
                }
            } else {
                switch (line) {
                    case 0:  midi = 31; break;
                    case 1:  midi = 26; break;
                    case 2:  midi = 21; break;
                    case 3:  midi = 16; break;
                    default: return midi;
                }
                midi = midi + 12 + bar.staff.measure.capo + pin;
            }
        }
        return midi;
    }

    /**
     * Builds the subclass that "type" names. An unknown type gives null, and so does a missing
     * "type", "y" or "line" key, because the JSONException is swallowed.
     */
    public static Note fromJson(Chord chord, JSONObject json) {
        Note note = null;
        try {
            int type = json.getInt("type");
            Note created;
            if (type == SymbolType.NoteWhole.getValue()) { // whole note
                created = new WholeNote(chord);
            } else if (type == SymbolType.NoteHalf.getValue()) { // half note
                created = new NoteHalfWriter(chord);
            } else if (type == SymbolType.NoteQuarter.getValue()) { // quarter note
                created = new QuarterNote(chord);
            } else if (type == SymbolType.NoteEighth.getValue()) { // eighth note
                created = new NoteEighthWriter(chord);
            } else if (type == SymbolType.Note16th.getValue()) { // 16th note
                created = new Note16thWriter(chord);
            } else if (type == SymbolType.Note32nd.getValue()) { // 32nd note
                created = new Note32ndWriter(chord);
            } else if (type == SymbolType.Note64th.getValue()) { // 64th note
                created = new Note64thWriter(chord);
            } else if (type == SymbolType.Note128th.getValue()) { // 128th note
                created = new Note128thWriter(chord);
            } else if (type == SymbolType.Appoggiando.getValue()) {
                created = new Fingering(chord);
            } else {
                return note;
            }
            created.bar = chord;
            created.y = (float)json.getDouble("y");
            created.line = json.getInt("line");
            // isNull is true both for JSON null and for a missing key, so in either case pin
            // becomes null rather than getInt throwing.
            if (json.isNull("pin")) {
                created.pin = null;
            } else {
                created.pin = json.getInt("pin");
            }
            note = created;
        } catch (JSONException e) {
        }
        return note;
    }

    /**
     * Shallow clone, so subclass fields come along and only the owning chord is replaced. Returns
     * null if cloning throws.
     */
    public Note copy(Chord chord) {
        Note note = null;
        try {
            note = (Note)clone();
            note.bar = chord;
            note.y = y;
            note.line = line;
            note.pin = pin;
        } catch (CloneNotSupportedException e) {
        }
        return note;
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("y", y).put("line", line);
            // Writing JSONObject.NULL keeps the key present, and fromJson's isNull check turns it
            // back into a null pin. This method writes no "type" key, which fromJson needs.
            if (pin == null) json.put("pin", JSONObject.NULL);
            else             json.put("pin", pin);
        } catch (JSONException e) {

        }
        return json;
    }

    public Element toXml(int divisions, int voice, int staff, boolean first) {
        Element note = new Element("note").setAttribute("default-x", String.valueOf(bar.xOffset));

        // In MusicXML a chord element marks a note that sounds with the previous one, so every
        // note except the first of the chord carries it.
        if (!first) note.addContent(new Element("chord"));

        Element pitch = new Element("pitch");
        String[] parts = pitchParts();
        pitch.addContent(new Element("step").setText(parts[0]));
        // parts[2] is set only for sharps, so natural steps get no alter element.
        if (parts[2] != null) pitch.addContent(new Element("alter").setText(String.valueOf(parts[2])));
        pitch.addContent(new Element("octave").setText(String.valueOf(parts[1])));
        note.addContent(pitch);

        return note;
    }

    /**
     * Returns step, octave and alter (or null). Guitar uses getMidi's open values with no octave
     * drop or capo, and the other branch adds 24. A line outside the switch leaves 0 (guitar) or
     * 24 before pin is added.
     */
    public String[] pitchParts() {
        int midi = 0;
        if (bar.staff.measure.instrument == InstrumentType.Guitar) {
            switch (line) {
                case 0: midi = 76; break;
                case 1: midi = 71; break;
                case 2: midi = 67; break;
                case 3: midi = 62; break;
                case 4: midi = 57; break;
                case 5: midi = 52; break;
            }
        } else {
            // Same open-string values as getMidi, moved to this method's octave numbering.
            switch (line) {
                case 0: midi = 31; break;
                case 1: midi = 26; break;
                case 2: midi = 21; break;
                case 3: midi = 16; break;
            }
            midi = midi + 24;
        }
        midi = midi + (pin == null ? 0 : pin);
        String step = "C"; String alter = null;
        int octave = midi / 12 - 2;
        switch (midi % 12) {
            // Black keys are always spelled as a sharp of the step below, never as a flat.
            case 0: step = "C"; break; case 1: step = "C"; alter = "1"; break;
            case 2: step = "D"; break; case 3: step = "D"; alter = "1"; break;
            case 4: step = "E"; break;
            case 5: step = "F"; break; case 6: step = "F"; alter = "1"; break;
            case 7: step = "G"; break; case 8: step = "G"; alter = "1"; break;
            case 9: step = "A"; break; case 10: step = "A"; alter = "1"; break;
            case 11: step = "B"; break;
        }
        return new String[] { step, String.valueOf(octave), alter };
    }

    /**
     * Drawing is relative to the chord's x and getY(), and save and restore keep the translation
     * from leaking. Paint style, size, skew and alignment set here stay on the caller's paint.
     */
    public void drawHead(Canvas canvas, float top, Paint paint, boolean accidental, boolean consecutive) {
        canvas.save();
        float left = bar.xOffset, y = getY();
        canvas.translate(left, y + top);

        // Nothing is drawn when the chord's first tie starts on this string.
        if (bar.ties == null || bar.ties[0] == null || !bar.ties[0].start.hasString(this.line)) {
            if (pin == null) {
                // When consecutive is true, noteHeadBackground is painted first behind the head.
                if (consecutive) {
                    MainActivity.noteHeadBackground.setBounds(0, 5, 17, 12);
                    MainActivity.noteHeadBackground.draw(canvas);
                }

                paint.setStyle(Paint.Style.FILL);
                Path path1 = new Path();
                // The cross is two filled parallelograms running corner to corner across the 1 to
                // 16 square, each 3.75 units wide at its ends.
                path1.moveTo(1, 1); path1.lineTo( 4.75f, 1); path1.lineTo(16, 16); path1.lineTo( 12.25f,  16); // |\
                path1.lineTo( 1, 1); path1.close();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path1, paint);
                Path path2 = new Path();
                path2.moveTo(16, 1); path2.lineTo(12.25f, 1); path2.lineTo( 1, 16); path2.lineTo( 4.75f,  16); // /|
                path2.lineTo(16, 1); path2.close();
                canvas.drawPath(path2, paint);
            } else {
                // two-digit numbers get wider bounds
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(20);
                paint.setTextSkewX(0);
                paint.setTextAlign(Paint.Align.CENTER);
                // Fret numbers of 10 or more get a background 3 px wider on each side.
                if (pin < 10) {
                    if (consecutive) {
                        MainActivity.noteHeadBackground.setBounds(0, 5, 17, 12);
                        MainActivity.noteHeadBackground.draw(canvas);
                    }
                } else {
                    if (consecutive) {
                        MainActivity.noteHeadBackground.setBounds(-3, 5, 20, 12);
                        MainActivity.noteHeadBackground.draw(canvas);
                    }
                }
                // Centered at x 8.5 with baseline 16, the digits sit in the same 16-unit box as
                // the cross.
                canvas.drawText(String.valueOf(pin), 8.5f, 16, paint);
            }
        }

        canvas.restore();
    }

    /**
     * Outlines a lineSpacing square at the chord's x and the y field. The box is widened by 3 px
     * on each side for two-digit frets to match drawHead's background. A new anti-aliased Paint is
     * made on each call, so no caller paint is changed.
     */
    public void drawSelection(Canvas canvas, float top) {
        float left = bar.xOffset;
        RectF rectF;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(InnerView.HIGHLIGHT_COLOR);
        paint.setStrokeWidth(1);
        if (pin == null) {
            rectF = new RectF(left, y + top, left + Bar.lineSpacing, y + top + Bar.lineSpacing);
        } else {
            if (pin < 10)
                rectF = new RectF(left, y + top, left + Bar.lineSpacing, y + top + Bar.lineSpacing);
            else
                rectF = new RectF(left - 3, y + top, left + Bar.lineSpacing + 3 , y + top + Bar.lineSpacing);
        }
        canvas.drawRect(rectF, paint);
    }

    public float getY() {
        return y;
    }

    public int getBeamCount() { return 0; }

    /**
     * The beat unit is 1 for beatType 4, 2 for 8, 0.5 for 2 and 1 otherwise, then scaled by the
     * symbol's length in quarters. Example: an eighth with beatType 8 gives 2 * 0.5 = 1 beat.
     * Symbols outside the switch return the unit alone.
     */
    public static double beats(SymbolType note, Bar bar) {
        double beat = 1;
        if (bar.beatType == 4) beat = 1;
        else if (bar.beatType == 8) beat = 2;
        else if (bar.beatType == 2) beat = 0.5;

        switch (note) {
            case NoteWhole:
            case RestNoteWhole:     beat *= 4; break;
            case NoteHalf:
            case RestNoteHalf:      beat *= 2; break;
            case NoteQuarter:
            case RestNoteQuarter:   beat *= 1; break;
            case NoteEighth:
            case RestNoteEighth:    beat *= 0.5; break;
            case Note16th:
            case RestNote16th:      beat *= 0.25; break;
            case Note32nd:
            case RestNote32nd:      beat *= 0.125; break;
            case Note64th:
            case RestNote64th:      beat *= 0.0625; break;
            case Note128th:
            case RestNote128th:     beat *= 0.03125; break;
        }
        return beat;
    }
}
