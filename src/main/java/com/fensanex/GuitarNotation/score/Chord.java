/*
 * Models one chord or rest in a bar on a track: its notes, its length in beats, its marks, and its
 * links to ties, slurs, a beam group and a tuplet. Length comes from the concrete class of the
 * rest itself or of its first note, scaled by the bar's beat type and by dots; width and
 * horizontal offset are built on it. fromJson and toJson map the object to and from JSON, encoding
 * ornaments as SymbolType values, and fromJson also hands back tie and tuplet codes so the caller
 * can relink neighbouring chords. draw renders the chord on an Android Canvas, createDrawables
 * emits one XML element per note, and insertNote, unlinkTies and clearSlurs keep the two-way tie
 * and slur links in step.
 */
package com.fensanex.GuitarNotation.score;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.chord.Text;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.marking.BeamGroup;
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.marking.Tie;
import com.fensanex.GuitarNotation.musicxml.EighthRest;
import com.fensanex.GuitarNotation.musicxml.HalfRest;
import com.fensanex.GuitarNotation.musicxml.Note;
import com.fensanex.GuitarNotation.musicxml.Note128thWriter;
import com.fensanex.GuitarNotation.musicxml.Note16thWriter;
import com.fensanex.GuitarNotation.musicxml.Note32ndWriter;
import com.fensanex.GuitarNotation.musicxml.Note64thWriter;
import com.fensanex.GuitarNotation.musicxml.NoteEighthWriter;
import com.fensanex.GuitarNotation.musicxml.NoteHalfWriter;
import com.fensanex.GuitarNotation.musicxml.QuarterNote;
import com.fensanex.GuitarNotation.musicxml.Rest;
import com.fensanex.GuitarNotation.musicxml.Rest64thNote;
import com.fensanex.GuitarNotation.musicxml.RestNote;
import com.fensanex.GuitarNotation.musicxml.ThirtySecondRest;
import com.fensanex.GuitarNotation.musicxml.QuarterRest;
import com.fensanex.GuitarNotation.musicxml.WholeRest;
import com.fensanex.GuitarNotation.musicxml.WholeNote;
import com.fensanex.GuitarNotation.ornaments.BracketEndMark;
import com.fensanex.GuitarNotation.ornaments.BracketStartMark;
import com.fensanex.GuitarNotation.ornaments.ChevronMark;
import com.fensanex.GuitarNotation.ornaments.DiamondMark;
import com.fensanex.GuitarNotation.ornaments.DotMark;
import com.fensanex.GuitarNotation.ornaments.DoubleWedgeMark;
import com.fensanex.GuitarNotation.ornaments.Fingering;
import com.fensanex.GuitarNotation.ornaments.FlagDrawer;
import com.fensanex.GuitarNotation.ornaments.LedgerLineMark;
import com.fensanex.GuitarNotation.ornaments.LowerBracket;
import com.fensanex.GuitarNotation.ornaments.NotationSymbol;
import com.fensanex.GuitarNotation.ornaments.StemmedFlagMark;
import com.fensanex.GuitarNotation.ornaments.StrumMarker;
import com.fensanex.GuitarNotation.ornaments.TieMark;
import com.fensanex.GuitarNotation.ornaments.UpperBracket;
import com.fensanex.GuitarNotation.ornaments.WedgeMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagStemMark;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloneable is relied on by copy, which takes a shallow clone and then rebuilds the parts that
 * must belong to the new chord.
 */
public class Chord implements Cloneable {
    /**
     * Every position and size in the drawing and width code is a multiple of this spacing.
     */
    public final static float lineSpacing = Bar.lineSpacing;

    public Bar bar;
    public Track staff;
    public ArrayList<Slur> slurs;
    /**
     * The constructor always overwrites this default based on the track's voice, and insertNote
     * overwrites it again.
     */
    public StemDirection stemDirection = StemDirection.DEFAULT;
    /**
     * insertNote keeps this list ordered by y from largest to smallest, so index 0 is the lowest
     * head on the canvas and the last index is the highest.
     */
    public ArrayList<Note> notes = new ArrayList<>();
    /**
     * Horizontal position inside the bar; getBounds adds it to the bar origin and every draw
     * method measures from it.
     */
    public float xOffset = 0;
    /**
     * When set, the first chord of the group draws the whole beam and no chord in it draws its own
     * flag strokes.
     */
    public Beam group;
    /**
     * A non-null tuplet scales tupletDuration by two thirds, and only its first chord draws it.
     */
    public BeamGroup tuplet;
    public Fingering appoggiatura;
    public NotationSymbol ornament;
    public boolean rest = false;
    public ChordChart chart;
    public Text lyrics;
    public float offsetY = 0;
    public float stickY = 0;
    /**
     * Expected to be 0, 1 or 2: duration scales by 1.5 or 1.75, and drawDots draws one circle per
     * dot.
     */
    public int dotCount = 0;
    /**
     * Each layer pushes the chord right in getOffsetX and pushes a front grace note further left
     * in drawAppoggiatura.
     */
    public int layerCount = 0;
    /**
     * Slot 0 holds the incoming tie, whose end is this chord, and slot 1 the outgoing tie, whose
     * start is this chord; unlinkTies sets the array back to null once both slots are empty.
     */
    public Tie[] ties = null;
    /**
     * True places the grace note before the chord; false places it after and adds one spacing to
     * getWidth.
     */
    public boolean appoggiaturaFront = true;

    /**
     * A track in the upper voice gets downward stems; every other voice gets upward stems.
     */
    public Chord(Bar bar, Track staff) {
        this.bar = bar;
        this.staff = staff;
        if (staff.voice == Voice.UPPER) {
            this.stemDirection = StemDirection.DOWN;
        } else {
            this.stemDirection = StemDirection.UP;
        }
    }

    /**
     * Returns the length in beats of the bar's beat unit. Example: a dotted eighth note in a bar
     * with beatType 8 gives 0.5 * 2 = 1, then 1 * 1.5 = 1.5, which is already on the grid and is
     * returned unchanged.
     */
    public double duration() {
        double result;
        // A quarter counts as 1 beat when the beat is a quarter, 2 when it is an eighth and 0.5
        // when it is a half; any other beatType falls back to 1.
        double metre = 1;
        if (bar.beatType == 4) {
            metre = 1;
        } else if (bar.beatType == 8) {
            metre = 2;
        } else if (bar.beatType == 2) {
            metre = 0.5;
        }

        // A rest has no notes, so its value comes from the chord's own class; a class not listed
        // gives 0.
        if (rest) {
            if (this instanceof WholeRest) {
                result = 4 * metre;
            } else if (this instanceof HalfRest) {
                result = 2 * metre;
            } else if (this instanceof QuarterRest) {
                result = 1 * metre;
            } else if (this instanceof EighthRest) {
                result = 0.5 * metre;
            } else if (this instanceof RestNote) {
                result = 0.25 * metre;
            } else if (this instanceof ThirtySecondRest) {
                result = 0.125 * metre;
            } else if (this instanceof Rest64thNote) {
                result = 0.0625 * metre;
            } else if (this instanceof Rest) {
                result = 0.03125 * metre;
            } else {
                result = 0;
            }
        } else {
            // A non-rest chord must hold at least one note. Its first note's class sets the value
            // for the whole chord.
            Note n = notes.get(0);
            if (n instanceof WholeNote) {
                result = 4 * metre;
            } else if (n instanceof NoteHalfWriter) {
                result = 2 * metre;
            } else if (n instanceof QuarterNote) {
                result = 1 * metre;
            } else if (n instanceof NoteEighthWriter) {
                result = 0.5 * metre;
            } else if (n instanceof Note16thWriter) {
                result = 0.25 * metre;
            } else if (n instanceof Note32ndWriter) {
                result = 0.125 * metre;
            } else if (n instanceof Note64thWriter) {
                result = 0.0625*metre;
            } else if (n instanceof Note128thWriter) {
                result = 0.03125 * metre;
            } else {
                result = 0;
            }
        }

        // dotted values: one dot adds a half, two dots add three quarters
        if (dotCount == 1) {
            result *= 1.5;
        } else if (dotCount == 2) {
            result *= 1.75;
        }

        // round up to a multiple of the smallest note value
        if (result % (0.03125 * metre) != 0) {
            // Example with metre 1: a double-dotted 128th is 0.03125 * 1.75 = 0.0546875, which is
            // 1.75 grid units; ceil makes it 2 units, so 0.0625 is returned.
            result = Math.ceil(result / (0.03125 * metre)) * 0.03125 * metre;
        }
        return result;
    }

    /**
     * Every tuplet is treated as a triplet. Example: an eighth note under beatType 4 lasts 0.5 on
     * its own and 0.333… inside a tuplet.
     */
    public double tupletDuration() {
        double d = duration();
        if (tuplet != null) {
            d = d * (2.0 / 3);
        }
        return d;
    }

    /**
     * The base class always reports no flag; a subclass that returns true widens getBounds and,
     * with stems down, adds one spacing in getOffsetX.
     */
    public boolean hasFlag() {
        return false;
    }

    /**
     * Returns a raw three-element list of the chord, the tie code or null, and the tuplet code or
     * null (1 first, 2 middle, 3 last, as written by toJson). Returns null when a required key is
     * missing or has the wrong type, because the JSONException is swallowed.
     */
    public static ArrayList fromJson(Bar bar, Track staff, JSONObject object) {
        ArrayList result = null;
        try {
            boolean isRest = object.getBoolean("isRest");
            Integer tuplet = null;
            if (object.has("tuplet")) {
                tuplet = object.getInt("tuplet");
            }
            if (isRest) {
                // The stored type is compared against the rest entries of SymbolType to pick the
                // rest class.
                int p = object.getInt("type");
                Chord chord = null;
                if (p == SymbolType.RestNoteWhole.getValue()) {
                    chord = new WholeRest(bar, staff);
                } else if (p == SymbolType.RestNoteHalf.getValue()) {
                    chord = new HalfRest(bar, staff);
                } else if (p == SymbolType.RestNoteQuarter.getValue()) {
                    chord = new QuarterRest(bar, staff);
                } else if (p == SymbolType.RestNoteEighth.getValue()) {
                    chord = new EighthRest(bar, staff);
                } else if (p == SymbolType.RestNote16th.getValue()) {
                    chord = new RestNote(bar, staff);
                } else if (p == SymbolType.RestNote32nd.getValue()) {
                    chord = new ThirtySecondRest(bar, staff);
                } else if (p == SymbolType.RestNote64th.getValue()) {
                    chord = new Rest64thNote(bar, staff);
                } else if (p == SymbolType.RestNote128th.getValue()) {
                    chord = new Rest(bar, staff);
                }
                chord.rest = isRest;
                if (object.has("dot")) {
                    chord.dotCount = object.getInt("dot");
                }
                if (object.has("lyrics")) {
                    chord.lyrics = Text.fromJson(object.getJSONObject("lyrics"));
                }
                result = new ArrayList();
                result.add(chord);
                // Rests never carry a tie, so the tie slot is always null for them.
                result.add(null);
                result.add(tuplet);
            } else {
                Chord chord = new Chord(bar, staff);
                chord.rest = isRest;
                // offsetY is required for notes; getDouble throws when it is missing, and the
                // whole call then returns null.
                chord.offsetY = (float)object.getDouble("offsetY");

                if (object.has("dot")) {
                    chord.dotCount = object.getInt("dot");
                }
                if (object.has("abLayerCount")) {
                    chord.layerCount = object.getInt("abLayerCount");
                }
                Integer tie = null;
                if (object.has("tie")) {
                    // Tie codes as written by toJson: 1 means an outgoing tie, 2 an incoming tie
                    // and 3 both.
                    tie = object.getInt("tie");
                }
                if (object.has("appoggiando")) {
                    // The grace note is parsed with the chord as its owner and cast to Fingering;
                    // its nested object must also hold isFront.
                    chord.appoggiatura = (Fingering)Note.fromJson(chord, object.getJSONObject("appoggiando"));
                    chord.appoggiaturaFront = object.getJSONObject("appoggiando").getBoolean("isFront");
                }
                if (object.has("ornament")) {
                    // Each ornament code maps to exactly the class that toJson turns back into the
                    // same code; a code not listed leaves the ornament null.
                    int o = object.getInt("ornament");
                    if (o == SymbolType.StrummingUp.getValue()) {
                        chord.ornament = new BracketEndMark(chord);
                    } else if (o == SymbolType.StrummingDown.getValue()) {
                        chord.ornament = new BracketStartMark(chord);
                    } else if (o == SymbolType.ArpeggioUp.getValue()) {
                        chord.ornament = new LowerBracket(chord);
                    } else if (o == SymbolType.ArpeggioDown.getValue()) {
                        chord.ornament = new UpperBracket(chord);
                    } else if (o == SymbolType.Forte.getValue()) {
                        chord.ornament = new ChevronMark(chord);
                    } else if (o == SymbolType.Staccato.getValue()) {
                        chord.ornament = new DotMark(chord);
                    } else if (o == SymbolType.Staccato2.getValue()) {
                        chord.ornament = new DiamondMark(chord);
                    } else if (o == SymbolType.Shake.getValue()) {
                        chord.ornament = new WedgeMark(chord);
                    } else if (o == SymbolType.Shake2.getValue()) {
                        chord.ornament = new DoubleWedgeMark(chord);
                    } else if (o == SymbolType.Tenuto.getValue()) {
                        chord.ornament = new TieMark(chord);
                    } else if (o == SymbolType.Tremolo.getValue()) {
                        chord.ornament = new FlagDrawer(chord);
                    } else if (o == SymbolType.Mordent.getValue()) {
                        chord.ornament = new ZigzagMark(chord);
                    } else if (o == SymbolType.Mordent2.getValue()) {
                        chord.ornament = new ZigzagStemMark(chord);
                    } else if (o == SymbolType.Echo.getValue()) {
                        chord.ornament = new StrumMarker(chord);
                    } else if (o == SymbolType.Echo2.getValue()) {
                        chord.ornament = new StemmedFlagMark(chord);
                    } else if (o == SymbolType.Sostenuto.getValue()) {
                        chord.ornament = new LedgerLineMark(chord);
                    }
                }
                JSONArray notes = object.getJSONArray("notes");
                int count = notes.length();
                for (int i = 0; i < count; i++) {
                    // Notes that Note.fromJson returns as null are skipped, so the chord can hold
                    // fewer notes than the array.
                    Note note = Note.fromJson(chord, notes.getJSONObject(i));
                    if (note != null) {
                        chord.notes.add(note);
                    }
                }
                if (object.has("chart")) {
                    chord.chart = ChordChart.fromJson(object.getJSONObject("chart"));
                }
                if (object.has("lyrics")) {
                    chord.lyrics = Text.fromJson(object.getJSONObject("lyrics"));
                }
                result = new ArrayList();
                result.add(chord);
                result.add(tie);
                result.add(tuplet);
            }
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Gives a copy owned by the new bar and track. Ties and slurs are dropped because they link to
     * neighbours of the source. Notes, grace note, ornament, chart and lyrics are rebuilt so that
     * they point to or belong to the copy, while group and tuplet still reference the source's
     * objects. Returns null only if clone throws.
     */
    public Chord copy(Bar bar, Track staff) {
        Chord chord = null;
        try {
            chord = (Chord) clone();
            chord.bar = bar;
            chord.staff = staff;
            chord.ties = null;
            chord.slurs = null;
            //复制Notes
            chord.notes = new ArrayList<>();
            // Each note is copied with the new chord as its owner so that it does not refer back
            // to the source chord.
            for (Note note : notes) {
                chord.notes.add(note.copy(chord));
            }
            if (appoggiatura != null) {
                chord.appoggiatura = appoggiatura.cloneFor(chord);
            }
            if (ornament != null) {
                chord.ornament = ornament.withNote(chord);
            }
            if (chart != null) {
                chord.chart = chart.copy();
            }
            if (lyrics != null) {
                chord.lyrics = lyrics.copy();
            }
        } catch (CloneNotSupportedException e) {
        }
        return chord;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * stickY and toward are written here even though fromJson does not read them back. On a
     * JSONException the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("isRest", rest).put("offsetY", offsetY).put("stickY", stickY).put("toward", stemDirection.getValue());
            if (dotCount > 0) {
                object.put("dot", dotCount);
            }
            if (layerCount > 0) {
                object.put("abLayerCount", layerCount);
            }
            if (ties != null) {
                // The later puts overwrite the earlier ones: outgoing only gives 1, incoming only
                // gives 2, and both give 3.
                if (ties[1] != null) {object.put("tie", 1);}
                if (ties[0] != null) {object.put("tie", 2);}
                if (ties[0] != null && ties[1] != null) {object.put("tie", 3);}
            }
            if (slurs != null) {
                for (Slur slur : slurs) {
                    if (slur.start == this) {
                        // Slurs are not written into this object. Each slur is added once to the
                        // shared Slur.slurs list, by its start chord, and whoever reads that
                        // list must serialise it.
                        Slur.slurs.add(slur);
                    }
                }
            }
            if (tuplet != null) {
                // Position codes are 1 for the first chord, 3 for the last and 2 for any other; a
                // tuplet holding a single chord gets 1.
                if (tuplet.chords.get(0) == this) {
                    object.put("tuplet", 1);
                } else if (tuplet.chords.get(tuplet.chords.size() - 1) == this) {
                    object.put("tuplet", 3);
                } else {
                    object.put("tuplet", 2);
                }
            }
            if (appoggiatura != null) {
                object.put("appoggiando", appoggiatura.toJson());
                // isFront is added to the nested object after it is stored, and fromJson reads it
                // from there.
                object.getJSONObject("appoggiando").put("isFront", appoggiaturaFront);
            }
            if (ornament != null) {
                // This mapping must stay the exact inverse of the one in fromJson, or ornaments
                // change type after a save and reload.
                if (ornament instanceof BracketEndMark) {
                    object.put("ornament", SymbolType.StrummingUp.getValue());
                } else if (ornament instanceof BracketStartMark) {
                    object.put("ornament", SymbolType.StrummingDown.getValue());
                } else if (ornament instanceof LowerBracket) {
                    object.put("ornament", SymbolType.ArpeggioUp.getValue());
                } else if (ornament instanceof UpperBracket) {
                    object.put("ornament", SymbolType.ArpeggioDown.getValue());
                } else if (ornament instanceof ChevronMark) {
                    object.put("ornament", SymbolType.Forte.getValue());
                } else if (ornament instanceof DotMark) {
                    object.put("ornament", SymbolType.Staccato.getValue());
                } else if (ornament instanceof DiamondMark) {
                    object.put("ornament", SymbolType.Staccato2.getValue());
                } else if (ornament instanceof WedgeMark) {
                    object.put("ornament", SymbolType.Shake.getValue());
                } else if (ornament instanceof DoubleWedgeMark) {
                    object.put("ornament", SymbolType.Shake2.getValue());
                } else if (ornament instanceof TieMark) {
                    object.put("ornament", SymbolType.Tenuto.getValue());
                } else if (ornament instanceof FlagDrawer) {
                    object.put("ornament", SymbolType.Tremolo.getValue());
                } else if (ornament instanceof ZigzagMark) {
                    object.put("ornament", SymbolType.Mordent.getValue());
                } else if (ornament instanceof ZigzagStemMark) {
                    object.put("ornament", SymbolType.Mordent2.getValue());
                } else if (ornament instanceof StrumMarker) {
                    object.put("ornament", SymbolType.Echo.getValue());
                } else if (ornament instanceof StemmedFlagMark) {
                    object.put("ornament", SymbolType.Echo2.getValue());
                } else if (ornament instanceof LedgerLineMark) {
                    object.put("ornament", SymbolType.Sostenuto.getValue());
                }
            }
            int count = notes.size();
            JSONArray array = new JSONArray();
            for(int i = 0; i < count; i++) {
                // Notes keep their list order, so the descending-y order survives a round trip.
                array.put(i, notes.get(i).toJson());
            }
            object.put("notes", array);
            if (chart != null) {
                object.put("chart", chart.toJson());
            }
            if (lyrics != null) {
                object.put("lyrics", lyrics.toJson());
            }
        } catch (JSONException e) {
            return object;
        }
        return object;
    }

    /**
     * divisions, voice and staff are passed straight to each toXml call, and the output order is
     * front grace note, then notes in list order, then trailing grace note.
     */
    public ArrayList<org.jdom2.Element> createDrawables(final int divisions, final int voice, final int staff) {
        ArrayList<org.jdom2.Element> drawables = new ArrayList<>();

        // Draw the appogiatura before any notes
        if(appoggiatura != null && appoggiaturaFront) {
            drawables.add( appoggiatura.toXml(divisions, voice, staff, true));
        }
        for(Note note : notes) {
            // The last argument is true only for the note at index 0; the check is by reference,
            // not by value.
            drawables.add( note.toXml(divisions, voice, staff, note == notes.get(0)));
        }
        // Draw the appogiatura after the notes
        if(appoggiatura != null && !appoggiaturaFront) {
            drawables.add( appoggiatura.toXml(divisions, voice, staff, true));
        }
        return drawables;
    }

    /**
     * Heads are drawn first and the stem, strokes or beam, dots, ties, slurs, tuplet, grace note,
     * ornament, chart and lyrics after them. A beamed chord that is not first in its group draws
     * no beam and no strokes.
     */
    public void draw(Canvas canvas, float topY, Paint paint, boolean dye) {
        for (Note note : notes) {
            note.drawHead(canvas, topY, paint, dye, true);
        }
        drawStem(canvas, topY, paint);

        if (group == null) {
            drawStrokeLines(canvas, topY, paint);
        } else if (this == group.chords.get(0)) {
            group.draw(canvas, topY, paint);
        }

        drawDots(canvas, topY, paint);
        drawTies(canvas, topY, paint);
        drawSlurs(canvas, topY, paint);
        drawTuplet(canvas, topY, paint);
        drawAppoggiatura(canvas, topY, paint);
        if (ornament != null) {
            ornament.draw(canvas, topY, paint);
        }
        if (chart != null) {
            // The chord chart is placed 30 units above the top of the staff, and lyrics are
            // shifted 13 units right of the chord.
            chart.drawAt(canvas, xOffset, topY - 30, paint);
        }
        if (lyrics != null) {
            lyrics.draw(canvas, xOffset + 13, topY, paint);
        }
    }

    /**
     * Draws only the heads and does nothing for rests; unlike draw, it passes false as the last
     * argument to drawHead.
     */
    public void drawNoteHeads(Canvas canvas, float topY, Paint paint, boolean dye) {
        if(!rest) {
            for (Note note : notes) {
                note.drawHead(canvas, topY, paint, dye, false);
            }
        }
    }

    /**
     * Stems run from a fixed line outside the staff to the nearest head, not from the heads
     * outward. Whole notes get no stem, and half notes get a short tick one spacing long.
     */
    public void drawStem(Canvas canvas, float topY, Paint paint) {
        if(!rest) {
            if(stemDirection == StemDirection.DOWN) {
                float dOffset;
                // For stems pointing down, a non-guitar instrument moves the stem end two spacings
                // up, from 7.5 to 5.5 spacings below topY; drawStrokeLines and drawDots use the
                // same offsets.
                if(staff.measure.instrument == InstrumentType.Guitar) {
                    dOffset = 0;
                } else {
                    dOffset = -2.0f;
                }
                Note minNote = notes.get(0);
                if (minNote instanceof WholeNote) {
                } else if (minNote instanceof NoteHalfWriter) {
                    float midLineX = xOffset + lineSpacing / 2;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0f);
                    canvas.drawLine(midLineX, topY + (6.5f + dOffset) * lineSpacing, midLineX, topY + (7.5f + dOffset) * lineSpacing, paint);
                } else {
                    float midLineX = xOffset + lineSpacing / 2.0f;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0f);
                    Path p1 = new Path();
                    p1.moveTo(midLineX, topY + (7.5f + dOffset) * lineSpacing);
                    // Index 0 is the lowest head, so the stem stops just below it, at its y plus
                    // one spacing plus 2.
                    p1.lineTo(midLineX, topY + minNote.y + lineSpacing + 2);

                    int count = notes.size();
                    for(int i = 0;i < count - 1;i++) {
                        // With y descending along the list, this difference is the gap between
                        // neighbouring heads; a gap wider than one spacing is filled with a
                        // segment from the top of one head to the bottom of the next.
                        if(notes.get(i).y - notes.get(i+1).y > lineSpacing) {
                            p1.moveTo(midLineX, topY + notes.get(i).y - 2);
                            p1.lineTo(midLineX, topY + notes.get(i+1).y + lineSpacing + 2);
                        }
                    }

                    canvas.drawPath(p1, paint);
                }
            } else {
                int noteCount = notes.size();
                Note maxNote = notes.get(noteCount - 1);
                if (maxNote instanceof WholeNote) {
                } else if (maxNote instanceof NoteHalfWriter) {
                    float midLineX = xOffset + lineSpacing / 2;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0f);
                    canvas.drawLine(midLineX, topY - 1.5f * lineSpacing, midLineX, topY - 2.5f * lineSpacing, paint);
                } else {
                    float midLineX = xOffset + lineSpacing / 2.0f;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0f);
                    Path p1 = new Path();
                    p1.moveTo(midLineX, topY - 2.5f * lineSpacing);
                    // For stems pointing up, the stem comes down from 2.5 spacings above topY to 2
                    // units above the highest head, which is the last note.
                    p1.lineTo(midLineX, topY + maxNote.y - 2);

                    int count = notes.size();
                    for(int i = 0;i < count - 1;i++) {
                        if(notes.get(i).y - notes.get(i+1).y > lineSpacing) {
                            p1.moveTo(midLineX, topY + notes.get(i).y - 2);
                            p1.lineTo(midLineX, topY + notes.get(i+1).y + lineSpacing + 2);
                        }
                    }

                    canvas.drawPath(p1, paint);
                }
            }
        }
    }

    /**
     * Draws one short horizontal stroke per flag at the stem end: 1 for an eighth up to 5 for a
     * 128th, and none for longer notes or unrecognised classes. Strokes are 10 units long, 3 thick
     * and 5 apart, and stack from the stem end toward the heads.
     */
    public void drawStrokeLines(Canvas canvas, float topY, Paint paint) {
        if (!rest) {
            if(stemDirection == StemDirection.DOWN) {
                float dOffset;
                if(staff.measure.instrument == InstrumentType.Guitar) {
                    dOffset = 0;
                } else {
                    dOffset = -2.0f;
                }
                Note minNote = notes.get(0);
                int strokeCount = 0;
                if (minNote instanceof NoteEighthWriter) {
                    strokeCount = 1;
                } else if (minNote instanceof Note16thWriter) {
                    strokeCount = 2;
                } else if (minNote instanceof Note32ndWriter) {
                    strokeCount = 3;
                } else if (minNote instanceof Note64thWriter) {
                    strokeCount = 4;
                } else if (minNote instanceof Note128thWriter) {
                    strokeCount = 5;
                }

                float midLineX = xOffset + lineSpacing / 2.0f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.0f);

                Path p1 = new Path();
                for(int i = 0;i < strokeCount;i++) {
                    // With stems down, later strokes move up toward the heads. Example for a
                    // guitar 16th: the strokes sit at topY + 7.5 spacings - 1.5 and 5 units above
                    // that.
                    float y = topY + (7.5f + dOffset) * lineSpacing - i * 5 - 1.5f;
                    p1.moveTo(midLineX, y);
                    p1.lineTo(midLineX + 10, y);
                }
                canvas.drawPath(p1, paint);
            } else {
                Note minNote = notes.get(0);
                int strokeCount = 0;
                if (minNote instanceof NoteEighthWriter) {
                    strokeCount = 1;
                } else if (minNote instanceof Note16thWriter) {
                    strokeCount = 2;
                } else if (minNote instanceof Note32ndWriter) {
                    strokeCount = 3;
                } else if (minNote instanceof Note64thWriter) {
                    strokeCount = 4;
                } else if (minNote instanceof Note128thWriter) {
                    strokeCount = 5;
                }

                float midLineX = xOffset + lineSpacing / 2;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.0f);

                Path p1 = new Path();
                for(int i = 0;i < strokeCount;i++) {
                    // With stems up, later strokes move down toward the heads. Example for a 16th:
                    // the strokes sit at topY - 2.5 spacings + 1.5 and 5 units below that.
                    float y = topY + -2.5f * lineSpacing + i * 5 + 1.5f;
                    p1.moveTo(midLineX, y);
                    p1.lineTo(midLineX + 10, y);
                }
                canvas.drawPath(p1, paint);
            }
        }
    }

    /**
     * Dots sit beside the stem end, past the strokes: (beamCount + 1) * 5 units in from the end.
     * Their centres are 15.5 and 26.5 units right of the stem, with radius 3.5.
     */
    public void drawDots(Canvas canvas, float topY, Paint paint) {
        if (notes.isEmpty()) return;

        Note note = notes.get(0);
        if(stemDirection == StemDirection.DOWN) {
            if(dotCount > 0) {
                float midLineX = xOffset + lineSpacing / 2.0f;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(midLineX + 12 + 3.5f, topY + (staff.measure.instrument == InstrumentType.Guitar ? 7.5f : 5.5f) * lineSpacing - (note.getBeamCount() + 1) * 5 - 2 + 3.5f, 3.5f, paint);
            }
            if(dotCount > 1) {
                float midLineX = xOffset + lineSpacing / 2.0f;
                // The second dot relies on the FILL style set for the first one, which always runs
                // when dotCount is above 1.
                canvas.drawCircle(midLineX + 23 + 3.5f, topY + (staff.measure.instrument == InstrumentType.Guitar ? 7.5f : 5.5f) * lineSpacing - (note.getBeamCount() + 1) * 5 - 2 + 3.5f, 3.5f, paint);
            }
        } else {
            if(dotCount > 0) {
                float midLineX = xOffset + lineSpacing / 2.0f;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(midLineX + 12 + 3.5f, topY + -2.5f * lineSpacing + (note.getBeamCount() + 1) * 5 - 2 + 3.5f, 3.5f, paint);

            }
            if(dotCount > 1) {
                float midLineX = xOffset + lineSpacing / 2.0f;
                canvas.drawCircle(midLineX + 23 + 3.5f, topY + -2.5f * lineSpacing + (note.getBeamCount() + 1) * 5 - 2 + 3.5f, 3.5f, paint);

            }
        }
    }

    /**
     * An outgoing tie is always drawn by the chord it starts from. An incoming tie is drawn here
     * only when this chord is the first on the track and the tie is flipped.
     */
    public void drawTies(Canvas canvas, float topY, Paint paint) {
        if(ties != null && ties[1] != null) {
            ties[1].draw(canvas, topY, this, paint);
        }
        if(staff.chords.get(0) == this && ties != null && ties[0] != null) {
            if(ties[0].flipped) {
                ties[0].draw(canvas, topY, this, paint);
            }
        }
    }

    /**
     * A slur is drawn by its start chord, and also by any other chord holding it when it is
     * flipped; draw receives the chord that calls it.
     */
    public void drawSlurs(Canvas canvas, float topY, Paint paint) {
        if(slurs != null) {
            for(Slur slur : slurs) {
                if(slur.start == this) {
                    slur.draw(canvas, topY, this, paint);
                } else if(slur.flipped) {
                    slur.draw(canvas, topY, this, paint);
                }
            }
        }
    }

    public void drawTuplet(Canvas canvas, float topY, Paint paint) {
        if (tuplet != null && tuplet.chords.get(0) == this) {
            tuplet.draw(canvas, topY, paint);
        }
    }

    /**
     * The grace note's stem direction depends only on the voice: down for the lower voice, up
     * otherwise. A front grace note moves further left with each layer. Example: layerCount 2
     * places it at xOffset - 2 spacings - 5 - 15; a trailing one always sits at xOffset + 28.
     */
    public void drawAppoggiatura(Canvas canvas, float topY, Paint paint) {
        if(appoggiatura == null)
            return;
        StemDirection sd;
        if(staff.voice == Voice.LOWER)
            sd = StemDirection.DOWN;
        else
            sd = StemDirection.UP;

        if(appoggiaturaFront) {
            appoggiatura.draw(canvas, xOffset - layerCount * lineSpacing - (layerCount == 0 ? 0 : 5) - 15, sd, false, topY, paint);
        } else {
            appoggiatura.draw(canvas, xOffset + 28, sd, false, topY, paint);
        }
    }

    /**
     * Returns {inserted, existing}. A note with the same y as a present note is not added, and
     * that present note is returned instead. Otherwise the note goes before the first note with a
     * smaller y, keeping y descending. stemDirection is set even when nothing is inserted.
     */
    public Object[] insertNote(Note n, StemDirection sd) {
        stemDirection = sd;
        if (!notes.isEmpty()) {
            int i = 0;
            for (Note x : notes) {
                if (x.y == n.y) return new Object[]{false, x};
                if (n.y > x.y) {
                    notes.add(i, n);
                    if(ties != null) {
                        if(ties[0] != null || ties[1] != null) {
                            // For a tied chord, the new note takes its fret from the chain of tied
                            // notes on the same line.
                            copyFretAlongTie(n);
                        }
                    }
                    return new Object[]{true, null};
                }
                i++;
            }
            notes.add(n);
            if(ties != null) {
                if(ties[0] != null || ties[1] != null) {
                    copyFretAlongTie(n);
                }
            }
            return new Object[]{true, null};
        } else {
            notes.add(n);
            if(ties != null) {
                if(ties[0] != null || ties[1] != null) {
                    copyFretAlongTie(n);
                }
            }
            return new Object[]{true, null};
        }
    }

    /**
     * Collects the notes on the same line back through incoming ties and forward through outgoing
     * ties, then gives every note in both runs the pin of the earliest note. Example: if an
     * earlier tied note on that line has pin 5, the new note and every later tied note get 5.
     */
    public void copyFretAlongTie(Note note) {
        LinkedList<Note> bL = new LinkedList<>();
        bL.add(note);
        LinkedList<Note> bBar = collectBackward(bL);
        LinkedList<Note> fL = new LinkedList<>();
        fL.add(note);
        LinkedList<Note> fBar = collectForward(fL);
        // The forward run starts with the same note that ends the backward run, so it is removed
        // to avoid handling that note twice.
        fBar.removeFirst();
        LinkedList<Note> NOTES = bBar;
        int fret = NOTES.getFirst().pin;
        for(Note x : NOTES) {
            x.pin = fret;
        }
        for(Note x : fBar) {
            x.pin = fret;
        }
    }

    /**
     * Follows the incoming tie of the chord reached through each note's bar field and prepends the
     * note on the same line. It recurses until a chord has no incoming tie or no note on that
     * line, so the recursion depth equals the chain length.
     */
    public LinkedList<Note> collectBackward(LinkedList<Note> notes) {
        if(notes.getFirst().bar.ties != null && notes.getFirst().bar.ties[0] != null) {
            for (Note n : notes.getFirst().bar.ties[0].start.notes) {
                if (n.line == notes.getFirst().line) {
                    notes.addFirst(n);
                    notes = collectBackward(notes);
                    break;
                }
            }
        }
        return notes;
    }

    /**
     * Works like collectBackward but follows outgoing ties and appends to the end of the list.
     */
    public LinkedList<Note> collectForward(LinkedList<Note> notes) {
        if(notes.getLast().bar.ties != null && notes.getLast().bar.ties[1] != null) {
            for(Note n : notes.getLast().bar.ties[1].end.notes) {
                if(n.line == notes.getLast().line) {
                    notes.addLast(n);
                    notes = collectForward(notes);
                    break;
                }
            }
        }
        return notes;
    }

    /**
     * Example: a dotted quarter under beatType 4 with no trailing grace note gives 3 + 1.5 + 0.5 =
     * 5 spacings, times scale. Dots count both inside duration and through the half-spacing term.
     */
    public float getWidth(float scale) {
        int appWidth = appoggiatura != null && !appoggiaturaFront ? 1 : 0;
        return (3 + (float)tupletDuration() + dotCount * 0.5f + appWidth) * lineSpacing * scale;
    }

    /**
     * Each layer adds one spacing plus 2 units, a flagged chord with stems down adds one spacing,
     * and a front grace note adds one more.
     */
    public float getOffsetX(float scale) {
        float offsetX = (lineSpacing + 2) * layerCount +
                (stemDirection == StemDirection.DOWN && hasFlag() ? lineSpacing : 0) +
                (appoggiatura != null && appoggiaturaFront ? lineSpacing : 0);
        return offsetX * scale;
    }

    /**
     * Rests are never beamable. A chord counts as beamable whenever its first note is not a whole,
     * half or quarter, including first notes of unrecognised classes.
     */
    public boolean isBeamable() {
        if(!rest) {
            Note n = notes.get(0);
            return(!(n instanceof WholeNote)) && !(n instanceof NoteHalfWriter) && !(n instanceof QuarterNote);
        }
        return false;
    }

    public RectF getBounds() {
        float left = bar.origin.x + xOffset + 3;
        // The top comes from the bar origin, staff.measure.width and the highest head (the last
        // note); the height runs down to the lowest head plus one spacing.
        float top = bar.origin.y + staff.measure.width + notes.get(notes.size() - 1).y;
        float right = left + (hasFlag() ? 2 * lineSpacing : lineSpacing);
        float bottom = top + notes.get(0).y - notes.get(notes.size() - 1).y + lineSpacing;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Clears the back-reference at the other end of each tie. If the other chord is left with no
     * tie, its array is set to null, so null keeps meaning no ties.
     */
    public void unlinkTies() {
        if(ties != null) {
            if (ties[0] != null) {
                ties[0].start.ties[1] = null;
                if (ties[0].start.ties[0] == null) {
                    ties[0].start.ties = null;
                }
            }
            if (ties[1] != null) {
                ties[1].end.ties[0] = null;
                if (ties[1].end.ties[1] == null) {
                    ties[1].end.ties = null;
                }
            }
            ties = null;
        }
    }

    /**
     * For each slur, empties and nulls the whole slur list of the chord at the other end, not only
     * the entry for that slur, and then drops this chord's own list.
     */
    public void clearSlurs() {
        if(slurs != null) {
            for(Slur slur : slurs) {
                if(slur.start == this) {
                    if(slur.end.slurs != null) {
                        slur.end.slurs.clear();
                        slur.end.slurs = null;
                    }
                } else {
                    if(slur.start.slurs != null) {
                        slur.start.slurs.clear();
                        slur.start.slurs = null;
                    }
                }
            }
            slurs.clear();
            slurs = null;
        }
    }

    /**
     * Returns true if any note sits on the given line; an empty chord returns false.
     */
    public boolean hasString(int line) {
        for (Note n : notes) {
            if (n.line == line) {
                return true;
            }
        }
        return false;
    }
}
