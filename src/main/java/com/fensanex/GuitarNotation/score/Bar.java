/*
 * A Bar is one column of the score across every staff: it holds one Measure per staff plus the
 * time signature and repeat flags, and it moves that data between JSON, MusicXML and the screen.
 * fromJson and toJson round-trip the bar. toXmlMeasure writes one MusicXML measure for a range of
 * staffs and advances static Hairpin counters, so wedge start and stop tags match up only when
 * bars are exported in order. For display, resize sets width and scale, then runs layoutNotes to
 * give every chord an xOffset and groupBeams to rebuild beam groups, while computeWidth reports
 * the width the laid-out notes need. draw paints staff lines, barlines and repeat signs first,
 * then the chords of each track on top.
 */
package com.fensanex.GuitarNotation.score;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.NotationView;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.symbols.Diminuendo;
import com.fensanex.GuitarNotation.symbols.DynamicMark;
import com.fensanex.GuitarNotation.symbols.Hairpin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloneable backs copy(), which takes a shallow clone and then replaces its staff list with
 * per-measure copies.
 */
public class Bar implements Cloneable {
    /**
     * Time signature numerator, 4 by default; fromJson falls back to the score's value when the
     * JSON has no beats key, and beatType below works the same way.
     */
    public int beats = 4;

    public int beatType = 4;

    /**
     * Forward repeat: drawn as a start-repeat sign and written to MusicXML as a left barline
     * placed before any notes.
     */
    public boolean repeatForward;

    /**
     * Backward repeat: drawn as an end-repeat sign at the right edge and written as a right
     * barline after all notes.
     */
    public boolean repeatBackward;

    /**
     * Distance in pixels between staff lines, shared by every bar; all drawing offsets and bounds
     * below are multiples of it.
     */
    public static float lineSpacing = 17;

    /**
     * Left padding before the first chord in layoutNotes, and the width of an empty bar in
     * computeWidth. It copies lineSpacing when the bar is built, so changing lineSpacing later
     * leaves existing bars unchanged.
     */
    public float baseWidth = lineSpacing;

    /**
     * One Measure per staff, indexed like layout.staffTops. Most loops run to parent.staffCount,
     * so this list needs at least that many entries.
     */
    public ArrayList<Measure> staffs = new ArrayList<Measure>();

    public Score parent;

    /**
     * Drawn width in pixels. The xPercent of dynamic marks and wedges is multiplied by it to
     * compare with chord xOffsets during export.
     */
    public float width = 200;

    public PointF origin = new PointF(0, 0);

    /**
     * Set by resize to newWidth over oldWidth.
     */
    public float scale = 1f;

    public boolean isSpecial = false;

    public boolean isSelected = false;

    /**
     * Length in quarter units, beats times 4 over beatType: 4/4 gives 4.0, 6/8 gives 3.0 and 3/2
     * gives 6.0.
     */
    public float getLength() {
        return (beats * 4f / beatType);
    }

    /**
     * Rebuilds a bar from the object toJson writes. The constructor ignores obj, so everything is
     * read here.
     */
    public static Bar fromJson(Score score, JSONObject obj) {
        Bar bar = new Bar(obj, score);

        try {
            // A missing or malformed staffs array throws here and the empty catch swallows it, so
            // the bar comes back with no staffs, no repeats and the default 4/4.
            JSONArray jsMeasures = obj.getJSONArray("staffs");
            final int cnt = jsMeasures.length();

            for (int i = 0; i < cnt; i++) {
                bar.staffs.add(Measure.fromJson(bar, 0, jsMeasures.getJSONObject(i)));
            }

            // The flag is set by the key's presence alone, whatever its value; toJson writes the
            // key only when the flag is true.
            if (obj.has("repeatForward")) {
                bar.repeatForward = true;
            }

            if (obj.has("repeatBackward")) {
                bar.repeatBackward = true;
            }

            if (obj.has("beats")) {
                bar.beats = obj.getInt("beats");
            } else {
                bar.beats = score.beats;
            }

            if (obj.has("beatType")) {
                bar.beatType = obj.getInt("beatType");
            } else {
                bar.beatType = score.beatType;
            }

        } catch (JSONException e) {
        }

        return bar;
    }

    public Bar copy(Score newParent) {
        Bar temp;
        try {
            // Object.clone copies fields shallowly, so origin still refers to this bar's PointF.
            // staffs is replaced right after so the two bars never share Measure objects.
            temp = (Bar) this.clone();
            temp.parent = newParent;
            temp.staffs = new ArrayList<Measure>();

            for (Measure measure : this.staffs) {
                // Each measure is copied with the new bar as its owner and keeps its own width.
                temp.staffs.add(measure.copy(temp, measure.width));
            }

            temp.beats = beats;
            temp.beatType = beatType;
        } catch (CloneNotSupportedException e) {
            temp = null;
        }

        return temp;
    }

    @Override
    protected Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            final int cnt = staffs.size();
            JSONArray jsMeasures = new JSONArray();

            for (int i = 0; i < cnt; i++) {
                jsMeasures.put(i, staffs.get(i).toJson());
            }
            // Staffs are written in list order, which is the order fromJson rebuilds them in.
            obj.put("staffs", jsMeasures);

            if (repeatForward) {
                obj.put("repeatForward", 1);
            }

            if (repeatBackward) {
                obj.put("repeatBackward", 1);
            }

            // Beats and beatType are always written, so a reread bar keeps its own signature
            // instead of taking the score's.
            obj.put("beats", beats);
            obj.put("beatType", beatType);
        } catch (JSONException e) {

        }

        return obj;
    }

    public Bar(JSONObject obj, Score parent) {
        this.parent = parent;
    }

    public Bar(Score parent) {
        this.parent = parent;

        // A new bar copies each staff's instrument from the first bar, which must already have at
        // least staffCount measures. In an empty score, every staff starts as guitar.
        if (parent.measures.isEmpty() == false) { // has measure
            Bar firstBar = parent.measures.get(0);
            for (int i = 0; i < parent.staffCount; i++) {
                staffs.add(new Measure(this, firstBar.staffs.get(i).instrument));
            }
        } else {
            for (int i = 0; i < parent.staffCount; i++) {
                staffs.add(new Measure(this, InstrumentType.Guitar));
            }
        }
    }

    /**
     * Builds one MusicXML measure for the staffs fromStaff to fromStaff + staffCount - 1. The
     * output holds, in order: an attributes block, an optional forward repeat, then each staff's
     * voices with dynamics and wedge directions woven between the chords, and an optional backward
     * repeat. measureNumber is 1-based and is compared with the 0-based wedge measure indexes by
     * subtracting 1.
     */
    public Element toXmlMeasure(int divisionPerBeat, int divisions,
            int measureNumber, int fromStaff, int staffCount, int beats,
            int beatType) {
        Element measure = new Element("measure").setAttribute("number",
                String.valueOf(measureNumber));

        // Every measure repeats the full attributes block: divisions, key, time, staff count and
        // one clef and tuning per staff.
        Element attributes = new Element("attributes");
        attributes.addContent(new Element("divisions").setText(String
                .valueOf(divisions)));

        Element key = new Element("key");
        key.addContent(new Element("fifths").setText("0"));
        // Fifths is fixed at 0; the mode is major when parent.enabled is true and minor otherwise.
        key.addContent(new Element("mode").setText(String.valueOf(parent.enabled ? "major" : "minor")));
        attributes.addContent(key);

        Element time = new Element("time");
        time.addContent(new Element("beats").setText(String.valueOf(beats)));
        time.addContent(new Element("beat-type").setText(String.valueOf(beatType)));
        attributes.addContent(time);
        attributes.addContent(new Element("staves").setText(String.valueOf(staffCount)));

        for (int i = fromStaff; i < (fromStaff + staffCount); i++) {
            Element clef = new Element("clef");
            Element sign = new Element("sign").setText("TAB");
            Element line;

            if (staffs.get(i).instrument == InstrumentType.Guitar) {
                line = new Element("line").setText("6");
            } else {
                line = new Element("line").setText("4");
            }

            clef.addContent(sign);
            clef.addContent(line);
            attributes.addContent(clef);

            if (staffs.get(i).instrument == InstrumentType.Guitar) {
                Element staffDetails = new Element(
                        "staff-details");
                staffDetails.addContent(new Element("staff-lines").setText("6"));

                Element staffTuning1 = new Element(
                        "staff-tuning").setAttribute("line", "1");
                Element tuningStep1 = new Element("tuning-step")
                        .setText("E");
                Element tuningOctave1 = new Element(
                        "tuning-octave").setText("2");
                staffTuning1.addContent(tuningStep1);
                staffTuning1.addContent(tuningOctave1);
                staffDetails.addContent(staffTuning1);

                Element staffTuning2 = new Element(
                        "staff-tuning").setAttribute("line", "2");
                Element tuningStep2 = new Element("tuning-step")
                        .setText("A");
                Element tuningOctave2 = new Element(
                        "tuning-octave").setText("2");
                staffTuning2.addContent(tuningStep2);
                staffTuning2.addContent(tuningOctave2);
                staffDetails.addContent(staffTuning2);

                Element staffTuning3 = new Element(
                        "staff-tuning").setAttribute("line", "3");
                Element tuningStep3 = new Element("tuning-step")
                        .setText("D");
                Element tuningOctave3 = new Element(
                        "tuning-octave").setText("3");
                staffTuning3.addContent(tuningStep3);
                staffTuning3.addContent(tuningOctave3);
                staffDetails.addContent(staffTuning3);

                Element staffTuning4 = new Element(
                        "staff-tuning").setAttribute("line", "4");
                Element tuningStep4 = new Element("tuning-step")
                        .setText("G");
                Element tuningOctave4 = new Element(
                        "tuning-octave").setText("3");
                staffTuning4.addContent(tuningStep4);
                staffTuning4.addContent(tuningOctave4);
                staffDetails.addContent(staffTuning4);

                Element staffTuning5 = new Element(
                        "staff-tuning").setAttribute("line", "5");
                Element tuningStep5 = new Element("tuning-step")
                        .setText("B");
                Element tuningOctave5 = new Element(
                        "tuning-octave").setText("3");
                staffTuning5.addContent(tuningStep5);
                staffTuning5.addContent(tuningOctave5);
                staffDetails.addContent(staffTuning5);

                Element staffTuning6 = new Element(
                        "staff-tuning").setAttribute("line", "6");
                Element tuningStep6 = new Element("tuning-step")
                        .setText("E");
                Element tuningOctave6 = new Element(
                        "tuning-octave").setText("4");
                staffTuning6.addContent(tuningStep6);
                staffTuning6.addContent(tuningOctave6);
                staffDetails.addContent(staffTuning6);

                attributes.addContent(staffDetails);
            } else {
                // Non-guitar staffs get four strings, tuned E1 A1 D2 G2.
                Element staffDetails = new Element(
                        "staff-details");
                staffDetails.addContent(new Element("staff-lines").setText("4"));

                Element staffTuning1 = new Element(
                        "staff-tuning").setAttribute("line", "1");
                Element tuningStep1 = new Element("tuning-step")
                        .setText("E");
                Element tuningOctave1 = new Element(
                        "tuning-octave").setText("1");
                staffTuning1.addContent(tuningStep1);
                staffTuning1.addContent(tuningOctave1);
                staffDetails.addContent(staffTuning1);

                Element staffTuning2 = new Element(
                        "staff-tuning").setAttribute("line", "2");
                Element tuningStep2 = new Element("tuning-step")
                        .setText("A");
                Element tuningOctave2 = new Element(
                        "tuning-octave").setText("1");
                staffTuning2.addContent(tuningStep2);
                staffTuning2.addContent(tuningOctave2);
                staffDetails.addContent(staffTuning2);

                Element staffTuning3 = new Element(
                        "staff-tuning").setAttribute("line", "3");
                Element tuningStep3 = new Element("tuning-step")
                        .setText("D");
                Element tuningOctave3 = new Element(
                        "tuning-octave").setText("2");
                staffTuning3.addContent(tuningStep3);
                staffTuning3.addContent(tuningOctave3);
                staffDetails.addContent(staffTuning3);

                Element staffTuning4 = new Element(
                        "staff-tuning").setAttribute("line", "4");
                Element tuningStep4 = new Element("tuning-step")
                        .setText("G");
                Element tuningOctave4 = new Element(
                        "tuning-octave").setText("2");
                staffTuning4.addContent(tuningStep4);
                staffTuning4.addContent(tuningOctave4);
                staffDetails.addContent(staffTuning4);

                attributes.addContent(staffDetails);
            }
        }
        measure.addContent(attributes);

        // Written after attributes so the repeat sits at the left edge, before the first note.
        if (repeatForward) {
            Element barline = new Element("barline").setAttribute(
                    "location", "left");
            Element repeat = new Element("repeat").setAttribute("direction",
                    "forward");
            barline.addContent(repeat);
            measure.addContent(barline);
        }

        for (int i = fromStaff; i < (fromStaff + staffCount); i++) {

            // Add dynamics tag
            ArrayList<DynamicMark> marks = staffs.get(i).strengthMarks;
            // Index of this staff's next dynamic mark to emit. It only moves forward, so marks go
            // out in list order, and each staff starts again from 0.
            int markIdx = 0;

            for (int voice = 0; voice < staffs.get(i).tracks.size(); voice++) {
                // Every voice except the first one written in this measure is preceded by a backup
                // of divisionPerBeat, and only when that voice has chords.
                if (i != fromStaff || voice != 0) {
                    if (staffs.get(i).tracks.get(voice).chords.isEmpty() == false) {
                        Element backup = new Element("backup");
                        backup.addContent(new Element("duration").setText(String
                                .valueOf(divisionPerBeat)));
                        measure.addContent(backup);
                    }
                }

                int size = staffs.get(i).tracks.get(voice).chords.size();
                for (int j = 0; j < size; j++) {
                    Chord chord = staffs.get(i).tracks.get(voice).chords.get(j);
                    // Directions are attached only while walking voice 0, so each mark and wedge
                    // is written once per staff.
                    if (voice == 0) {
                        if (marks != null) {
                            float x = width;
                            // Put dynamics tag here
                            int markSize = marks.size();
                            // Emits every pending mark whose position, xPercent times width, is at
                            // or before this chord. For example, width 200 and xPercent 0.25 give
                            // 50, which is written before a chord at xOffset 60. The loop stops at
                            // the first mark that lies past the chord.
                            while (markIdx < markSize
                                    && (marks.get(markIdx).xPercent * x) <= chord.xOffset) {
                                Element direction = new Element(
                                        "direction").setAttribute("placement", "above");
                                direction
                                        .addContent(new Element("direction-type")
                                                .addContent(new Element(
                                                        "dynamics").addContent(marks
                                                        .get(markIdx)
                                                        .getSymbol())));
                                // The staff number is 1-based and relative to fromStaff, so the
                                // first exported staff is 1.
                                direction.addContent(new Element("staff")
                                        .setText(String.valueOf(i - fromStaff + 1)));
                                direction.addContent(new Element("sound")
                                        .setAttribute("dynamics",
                                                String.valueOf(marks
                                                        .get(markIdx)
                                                        .getSpacing())));
                                measure.addContent(direction);

                                markIdx++;
                            }
                        }

                        if (parent.wedges.isEmpty() == false) {
                            int wedges = parent.wedges.size();

                            // Hairpin.count is a static index into parent.wedges that carries over
                            // between bars and calls. A wedge starts here when its
                            // leftMeasureIndex equals measureNumber minus 1 and its start position
                            // is at or before the chord. Because the index only advances, a wedge
                            // of an earlier bar that was skipped blocks every later one.
                            while (Hairpin.count < wedges
                                    && parent.wedges.get(Hairpin.count).leftMeasureIndex == (measureNumber - 1)
                                    && (parent.wedges.get(Hairpin.count).xPercentStart * width) <= chord.xOffset) {
                                Element direction = new Element(
                                        "direction").setAttribute("placement", "above");
                                ArrayList<Attribute> attributes2 = new ArrayList<Attribute>();
                                attributes2.add(new Attribute("type",
                                        String.valueOf((parent.wedges
                                                .get(Hairpin.count) instanceof Diminuendo ? "diminuendo"
                                                : "crescendo"))));
                                // The number attribute is the wedge's 1-based position in the
                                // list. It is stored in order so the matching stop tag can reuse
                                // it.
                                attributes2.add(new Attribute("number",
                                        String.valueOf(Hairpin.count + 1)));
                                direction
                                        .addContent(new Element("direction-type")
                                                .addContent(new Element("wedge")
                                                        .setAttributes(attributes2)));

                                direction.addContent(new Element("staff")
                                        .setText(String.valueOf(i - fromStaff + 1)));
                                measure.addContent(direction);

                                parent.wedges.get(Hairpin.count).order = Hairpin.count + 1;
                                Hairpin.count++;
                            }

                            // Stops walk the static Hairpin.lastId over Hairpin.hairpins, bounded
                            // by the size of parent.wedges. Each stop reuses the order value set
                            // when its wedge started.
                            while (Hairpin.lastId < wedges
                                    && Hairpin.hairpins.get(Hairpin.lastId).rightMeasureIndex == (measureNumber - 1)
                                    && (Hairpin.hairpins.get(Hairpin.lastId).xPercentEnd * width) <= chord.xOffset) {
                                Element direction = new Element(
                                        "direction").setAttribute("placement", "above");
                                ArrayList<Attribute> attributes2 = new ArrayList<Attribute>();
                                attributes2.add(new Attribute("type", "stop"));
                                attributes2.add(new Attribute("number",
                                        String.valueOf(Hairpin.hairpins
                                                .get(Hairpin.lastId).order)));
                                direction
                                        .addContent(new Element("direction-type")
                                                .addContent(new Element("wedge").setAttributes(attributes2)));

                                direction.addContent(new Element("staff")
                                        .setText(String.valueOf(i - fromStaff + 1)));
                                measure.addContent(direction);

                                Hairpin.lastId++;
                            }
                        }
                    }

                    // The chord supplies its own note elements, given the divisions, its voice and
                    // the relative staff index.
                    for (Element symbol : chord.createDrawables(
                            divisions, voice, i - fromStaff)) {
                        measure.addContent(symbol);
                    }

                }

                // Flush out the rest of the marks

                if (voice == 0) {
                    // Marks still left after the last chord are written at the end of the measure
                    // with no position test.
                    if (marks != null) {
                        // Put dynamics tag here
                        int markSize = marks.size();
                        while (markIdx < markSize) {

                            Element direction = new Element(
                                    "direction").setAttribute("placement", "above");
                            direction.addContent(new Element("direction-type")
                                    .addContent(new Element("dynamics").addContent(marks
                                            .get(markIdx).getSymbol())));
                            direction.addContent(new Element("staff").setText(String
                                    .valueOf(i - fromStaff + 1)));
                            direction.addContent(new Element("sound").setAttribute(
                                    "dynamics",
                                    String.valueOf(marks.get(markIdx)
                                            .getSpacing())));
                            measure.addContent(direction);

                            markIdx++;
                        }
                    }

                    if (parent.wedges.isEmpty() == false) {
                        int wedges = parent.wedges.size();

                        // Wedges starting in this measure but after every chord open here; the x
                        // test is dropped, and the measure-index test still applies.
                        while (Hairpin.count < wedges
                                && parent.wedges.get(Hairpin.count).leftMeasureIndex == (measureNumber - 1)) {
                            Element direction = new Element(
                                    "direction").setAttribute("placement", "above");
                            ArrayList<Attribute> attributes2 = new ArrayList<Attribute>();
                            attributes2.add(new Attribute("type",
                                    String.valueOf((parent.wedges
                                            .get(Hairpin.count) instanceof Diminuendo ? "diminuendo"
                                            : "crescendo"))));
                            attributes2.add(new Attribute("number",
                                    String.valueOf(Hairpin.count + 1)));
                            direction.addContent(new Element("direction-type")
                                    .addContent(new Element("wedge")
                                            .setAttributes(attributes2)));

                            direction.addContent(new Element("staff").setText(String
                                    .valueOf(i - fromStaff + 1)));
                            measure.addContent(direction);

                            parent.wedges.get(Hairpin.count).order = Hairpin.count + 1;
                            Hairpin.count++;
                        }

                        // The same position-free flush for wedge stops that end in this measure.
                        while (Hairpin.lastId < wedges
                                && Hairpin.hairpins.get(Hairpin.lastId).rightMeasureIndex == (measureNumber - 1)) {
                            Element direction = new Element(
                                    "direction").setAttribute("placement", "above");
                            ArrayList<Attribute> attributes2 = new ArrayList<Attribute>();
                            attributes2.add(new Attribute("type", "stop"));
                            attributes2.add(new Attribute("number",
                                    String.valueOf(Hairpin.hairpins
                                            .get(Hairpin.lastId).order)));
                            direction.addContent(new Element("direction-type")
                                    .addContent(new Element("wedge").setAttributes(attributes2)));

                            direction.addContent(new Element("staff").setText(String
                                    .valueOf(i - fromStaff + 1)));
                            measure.addContent(direction);

                            Hairpin.lastId++;
                        }
                    }
                }
            }
        }

        // Written last, so the repeat sits at the right edge after all notes.
        if (repeatBackward) {
            Element barline = new Element("barline").setAttribute(
                    "location", "right");
            Element repeat = new Element("repeat").setAttribute("direction",
                    "backward");
            barline.addContent(repeat);
            measure.addContent(barline);
        }

        return measure;
    }

    /**
     * Spaces chords across all non-empty tracks of all staffs by walking them in step, like a
     * merge over musical time. gridLoc holds the start position of each track's next chord, and
     * currLoc holds the index of the chord last placed. Each round places the chords with the
     * smallest gridLoc at one shared x, so chords that start together line up across tracks and
     * staffs.
     */
    public void layoutNotes(float scale_) {
        // Re-align notes when the layout is changed

        float scale = scale_ > 1 ? scale_ : 1;

        float x = baseWidth * scale;

        ArrayList<Integer> currLoc = new ArrayList<Integer>();
        ArrayList<Double> gridLoc = new ArrayList<Double>();
        ArrayList<Track> tracks = new ArrayList<Track>();

        Chord maxChord = null;
        float maxChordOffset = 0f;

        ArrayList<Chord> firstChords = new ArrayList<Chord>();
        for (int j = 0; j < parent.staffCount; j++) {
            for (int i = 0; i < staffs.get(j).tracks.size(); i++) {
                Track track = staffs.get(j).tracks.get(i);
                if (track.chords.isEmpty() == false) {
                    tracks.add(track);
                    currLoc.add(0);
                    // The grid position after the first chord, which is where that track's second
                    // chord starts.
                    gridLoc.add(track.chords.get(0).tupletDuration());

                    Chord firstChord = track.chords.get(0);
                    float firstChordOffset = firstChord.getOffsetX(scale_);

                    if (firstChordOffset > maxChordOffset) {
                        maxChordOffset = firstChordOffset;
                    }
                    firstChords.add(firstChord);

                    // Keep the shortest first chord as the spacing reference
                    if ((maxChord == null || maxChord.tupletDuration() > firstChord.tupletDuration())
                            && (track.chords.get(track.chords.size() - 1) != firstChord
                                    || track.isFull())) {
                        maxChord = firstChord;
                    }
                }
            }
        }

        // All first chords share one x: the padding plus the largest getOffsetX among them.
        x += maxChordOffset;

        for (Chord chord : firstChords) {
            chord.xOffset = x;
        }

        HashMap<Integer, Chord> chordsToStart = new HashMap<Integer, Chord>();
        HashMap<Integer, Chord> activeChords = new HashMap<Integer, Chord>();

        while (true) {
            chordsToStart.clear();
            activeChords.clear();

            float next_x = 0f;
            float max_next_x = 0f;

            // Determine which chord to start next
            for (int j = 0; j < tracks.size(); j++) {
                // A track offers its next chord only while one remains after currLoc.
                if (currLoc.get(j) + 1 < tracks.get(j).chords.size()) {
                    chordsToStart.put(
                            j,
                            tracks.get(j).chords.get(currLoc.get(j) + 1));
                }
            }

            // 1000 is a starting value above the grid positions of a bar. Chords with exactly
            // equal double positions join the active set, so they are placed in the same column.
            double minLoc = 1000;
            Iterator<Map.Entry<Integer, Chord>> it = chordsToStart.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Chord> entry = it.next();
                int i = entry.getKey();
                Chord chord = entry.getValue();
                if (gridLoc.get(i) < minLoc) {
                    activeChords.clear();
                    minLoc = gridLoc.get(i);
                    activeChords.put(i, chord);
                } else if (gridLoc.get(i) == minLoc) {
                    activeChords.put(i, chord);
                }
            }

            // No track has chords left, so layout is finished.
            if (chordsToStart.isEmpty()) {
                break;
            }

            // The step from the previous column is the width of the shortest chord placed there,
            // plus the largest offset among the chords about to be placed.
            next_x = x + maxChord.getWidth(scale_);

            // Adjust next chord location
            it = activeChords.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Chord> entry = it.next();
                Chord chord = entry.getValue();
                float chordOffset = chord.getOffsetX(scale_);

                if (chordOffset > max_next_x) {
                    max_next_x = chordOffset;
                }

            }

            next_x += max_next_x;

            boolean firstChord = true;
            it = activeChords.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Chord> entry = it.next();
                int i = entry.getKey();
                Chord chord = entry.getValue();
                // The shortest chord of this column becomes the width reference for the next step.
                if (firstChord) {
                    maxChord = chord;
                    firstChord = false;
                } else if (chord.tupletDuration() < maxChord.tupletDuration()) {
                    maxChord = chord;
                }

                chord.xOffset = next_x;

                currLoc.set(i, currLoc.get(i) + 1);

                // An ordinary chord moves its track's grid position on by its tupletDuration.
                if (chord.tuplet == null) {
                    gridLoc.set(i, gridLoc.get(i) + chord.tupletDuration());
                } else {
                    int tupletSize = chord.tuplet.chords.size();
                    // On a tuplet's last chord, the tupletDurations already added for the earlier
                    // chords are taken back, and the whole tuplet counts as duration times (size
                    // minus 1). For example, a triplet with duration 0.5 advances the grid by 0.5
                    // × 2 = 1.0. The last chord's own tupletDuration is never added.
                    if (chord.tuplet.chords.get(tupletSize - 1) == chord) {
                        for (int j = 0; j < (tupletSize - 1); j++) {
                            gridLoc.set(
                                    i,
                                    gridLoc.get(i)
                                            - chord.tuplet.chords.get(j)
                                                    .tupletDuration());
                        }

                        gridLoc.set(i, gridLoc.get(i) + chord.duration()
                                * (tupletSize - 1));
                    } else {
                        gridLoc.set(i, gridLoc.get(i) + chord.tupletDuration());
                    }
                }
            }

            // The next round measures its step from the column just placed.
            x = next_x;
        }

    }

    /**
     * Rebuilds the beam groups of every track from scratch. position is the running end of the
     * chord just seen, in quarter units. A beamable chord joins the open group, and the group
     * closes when position lands exactly on a multiple of getBeatLength. A non-beamable chord
     * closes the open group without joining it. Groups with at most one non-rest are dissolved, so
     * no beam hangs on a single note.
     */
    public void groupBeams() {
        double beatLength = getBeatLength();

        for (Measure staff : this.staffs) {
            for (Track track : staff.tracks) {
                Beam group = new Beam();
                double position = 0.0;

                for (Chord chord : track.chords) {
                    // Clears the old group so that chords left out below end up unbeamed.
                    chord.group = null;

                    // A tuplet's length is counted at its first chord
                    if (chord.tuplet == null) {
                        position += chord.duration();
                    } else if (chord.tuplet.chords.get(0) == chord) {
                        // A tuplet adds its full length at its first chord, duration times 2: for
                        // a triplet with duration 0.5 that is 1.0. Its other chords add nothing,
                        // so position already sits on the beat when the last chord arrives.
                        position += chord.duration() * 2.0;
                    }

                    if (chord.isBeamable()) {
                        chord.group = group;
                        group.chords.add(chord);

                        // An exact comparison: in 4/4, eighths reach 0.5 and then 1.0, so the
                        // group closes at the second eighth.
                        if (position % beatLength == 0.0) {
                            // A group never ends inside a tuplet
                            if (chord.tuplet != null
                                    && chord != chord.tuplet.chords.get(chord.tuplet.chords.size() - 1)) {
                                continue;
                            }

                            if (group.countNonRests() <= 1) {
                                for (Chord member : group.chords) {
                                    member.group = null;
                                }
                            }
                            // init is called only on groups that close on a beat or at a
                            // non-beamable chord.
                            group.init();
                            group = new Beam();
                            continue;
                        }

                        // A group still open at the track's final chord never reached a beat
                        // boundary, so its chords are left unbeamed and init is not called.
                        if (chord == track.chords.get(track.chords.size() - 1)) {
                            for (Chord member : group.chords) {
                                member.group = null;
                            }
                        }
                        continue;
                    }

                    // A non-beamable chord ends the open group here, and the same one-note rule
                    // applies.
                    if (group.countNonRests() <= 1) {
                        for (Chord member : group.chords) {
                            member.group = null;
                        }
                    }
                    group.init();
                    group = new Beam();
                }
            }
        }
    }

    /**
     * Beat length in quarter units. It is 1.0 for beatType 4 or less and three beatType units
     * otherwise, so in 6/8 a group closes at each dotted quarter, 1.5 and 3.0.
     */
    public double getBeatLength() {
        return beatType <= 4 ? 1.0 : 12.0 / beatType;
    }

    /**
     * Finds the chord that starts latest among the last chords of all tracks, using
     * Track.offsetOf; on a tie, the chord with the longer tupletDuration wins. Returns a
     * three-element list of the chord, its staff index and its track index. All three are null
     * when every track is empty or offsetOf gives null for every last chord.
     */
    public ArrayList<Object> findLastNote() {
        Chord last = null;
        Integer staffIndex = null;
        Integer trackIndex = null;
        double maxPosition = -1.0;
        double lastDuration = 0.0;

        for (int i = 0; i < parent.staffCount; i++) {
            for (int j = 0; j < staffs.get(i).tracks.size(); j++) {
                Track track = staffs.get(i).tracks.get(j);
                if (track.chords.isEmpty() == false) {
                    Chord chord = track.chords.get(track.chords.size() - 1);
                    Double position = staffs.get(i).tracks.get(j).offsetOf(chord);
                    // maxPosition starts at -1, so the first non-negative offset always wins.
                    if (position != null && (position > maxPosition
                            || position == maxPosition && chord.tupletDuration() > lastDuration)) {
                        staffIndex = i;
                        trackIndex = j;
                        maxPosition = position;
                        lastDuration = chord.tupletDuration();
                        last = chord;
                    }
                }
            }
        }

        ArrayList<Object> result = new ArrayList<Object>();
        result.add(last);
        result.add(staffIndex);
        result.add(trackIndex);
        return result;
    }

    /**
     * Returns the width the notes need: the last chord's xOffset plus its width at scale 1, never
     * below minWidth. With no chords, the result is baseWidth or minWidth, whichever is larger.
     * The last chord is chosen before the optional relayout, but its xOffset is read after it.
     */
    public float computeWidth(float minWidth, boolean recompute) {
        Chord last = (Chord) findLastNote().get(0);
        float w = baseWidth;

        if (recompute) {
            // Relays out at scale 1 so the result is the unscaled width.
            layoutNotes(1f);
        }

        if (last != null) {
            w = last.xOffset + last.getWidth(1f);
        }

        return w > minWidth ? w : minWidth;
    }

    public void resize(float newWidth, float oldWidth) {
        // For example, 300 over 200 gives 1.5, which layoutNotes uses to widen chord steps and
        // offsets to fill the new width.
        scale = newWidth / oldWidth;

        width = newWidth;

        this.layoutNotes(scale);
        this.groupBeams();
    }

    /**
     * Barlines and staff lines are painted first so the notes sit on top of them.
     */
    public void draw(Canvas canvas, Layout layout, Paint paint) {
        drawBarlines(canvas, layout, paint);

        for (int i = 0; i < staffs.size(); i++) {
            Measure staff = staffs.get(i);

            // Draw guitar tabs
            for (int j = 0; j < staff.tracks.size(); j++) {
                // Upper-voice chords are black and every other voice is dark gray.
                if (staff.tracks.get(j).voice == Voice.UPPER) {
                    paint.setColor(Color.BLACK);
                    for (Chord chord : staff.tracks.get(j).chords) {
                        chord.draw(canvas, layout.staffTops.get(i), paint, false);
                    }
                } else {
                    paint.setColor(0xFF555555);
                    for (Chord chord : staff.tracks.get(j).chords) {
                        chord.draw(canvas, layout.staffTops.get(i), paint, false);
                    }
                }
            }

            paint.setColor(Color.BLACK);
            // When the second track has chords, the first track's note heads are drawn again in
            // black over anything the gray voice painted. This reads track index 1, so every staff
            // needs at least two tracks.
            if (staff.tracks.get(1).chords.isEmpty() == false) {
                for (Chord chord : staff.tracks.get(0).chords) {
                    chord.drawNoteHeads(canvas, layout.staffTops.get(i), paint, false);
                }
            }

            staff.drawStrengthMarks(canvas, layout.staffTops.get(i), paint);
            staff.drawEmptyRest(canvas, layout.staffTops.get(i), paint);
        }
    }

    /**
     * Thin strokes (staff lines and thin barlines) are collected in one Path and stroked once at
     * the end with width 1. Thick barlines and repeat dots go straight to the canvas with the
     * paint's current style and width 5.
     */
    private void drawBarlines(Canvas canvas, Layout layout, Paint paint) {
        float lines = 5;

        Path p = new Path();

        for (int i = 0; i < parent.staffCount; i++) {
            int staffLine;

            // Guitar staffs have 6 lines spanning 5 spacings, and others have 4 lines spanning 3;
            // lines holds the span and staffLine the count.
            if (staffs.get(i).instrument == InstrumentType.Guitar) {
                lines = 5;
                staffLine = 6;
            } else {
                lines = 3;
                staffLine = 4;
            }

            for (int j = 0; j < staffLine; j++) {
                p.moveTo(0, layout.staffTops.get(i) + j * lineSpacing);
                p.lineTo(width, layout.staffTops.get(i) + j * lineSpacing);
            }
        }

        if (repeatForward) {
            // In the score's first bar, the forward repeat clears the left margin plus 5 spacings
            // and 40 pixels. In a bar that starts a system line, it sits 5 pixels before margin
            // plus 5 spacings. In any other bar, it stays at the bar's left edge, 0.
            float xPos = 0;
            if (parent.measures.get(0) == this) {
                xPos = parent.getLeftMargin() + 5 * lineSpacing + 40;
            } else {
                if (isInEnding()) {
                    xPos = parent.getLeftMargin() + 5 * lineSpacing - 5;
                }
            }

            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < parent.staffCount; i++) {
                // Dot rows start one spacing lower on guitar staffs. With lineSpacing 17, the dots
                // sit 25.5 and 59.5 pixels below a guitar staff top, in the second and fourth
                // spaces, and 8.5 and 42.5 pixels below other staff tops.
                float in = 0;
                if (staffs.get(i).instrument == InstrumentType.Guitar) {
                    in = 1;
                }
                canvas.drawCircle(xPos + 13, layout.staffTops.get(i) + in * lineSpacing
                        + 8.5f, 2.5f, paint);
                canvas.drawCircle(xPos + 13, layout.staffTops.get(i) + (in + 2)
                        * lineSpacing + 8.5f, 2.5f, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            for (int i = 0; i < parent.staffCount; i++) {
                if (staffs.get(i).instrument == InstrumentType.Guitar) {
                    lines = 5;
                } else {
                    lines = 3;
                }

                p.moveTo(xPos + 7.5f, layout.staffTops.get(i));
                p.lineTo(xPos + 7.5f, layout.staffTops.get(i) + lines * lineSpacing);

                canvas.drawLine(xPos, layout.staffTops.get(i), xPos, layout.staffTops.get(i)
                        + lines * lineSpacing, paint);
            }
        }

        if (repeatBackward) {

            paint.setStyle(Paint.Style.FILL);

            for (int i = 0; i < parent.staffCount; i++) {
                float in = 0;
                if (staffs.get(i).instrument == InstrumentType.Guitar) {
                    in = 1;
                }
                // The backward-repeat dots mirror the forward ones, 13 pixels in from the right
                // edge.
                canvas.drawCircle(width - 13, layout.staffTops.get(i) + in * lineSpacing
                        + 8.5f, 2.5f, paint);
                canvas.drawCircle(width - 13, layout.staffTops.get(i) + (in + 2)
                        * lineSpacing + 8.5f, 2.5f, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            for (int i = 0; i < parent.staffCount; i++) {
                if (staffs.get(i).instrument == InstrumentType.Guitar) {
                    lines = 5;
                } else {
                    lines = 3;
                }

                p.moveTo(width - 7.5f, layout.staffTops.get(i));
                p.lineTo(width - 7.5f, layout.staffTops.get(i) + lines * lineSpacing);

                canvas.drawLine(width, layout.staffTops.get(i), width, layout.staffTops.get(i)
                        + lines * lineSpacing, paint);
            }
        } else {
            // The score's last bar, when it has no backward repeat, ends with a thin-thick final
            // barline.
            if (parent.measures.get(parent.measures.size() - 1) == this) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5f);
                for (int i = 0; i < parent.staffCount; i++) {
                    if (staffs.get(i).instrument == InstrumentType.Guitar) {
                        lines = 5;
                    } else {
                        lines = 3;
                    }

                    p.moveTo(width - 7.5f, layout.staffTops.get(i));
                    p.lineTo(width - 7.5f, layout.staffTops.get(i)
                            + lines * lineSpacing);

                    canvas.drawLine(width, layout.staffTops.get(i), width,
                            layout.staffTops.get(i) + lines * lineSpacing, paint);
                }
            } else {
                for (int i = 0; i < parent.staffCount; i++) {
                    if (staffs.get(i).instrument == InstrumentType.Guitar) {
                        lines = 5;
                    } else {
                        lines = 3;
                    }

                    // Any other bar gets a single thin barline at its right edge.
                    p.moveTo(width, layout.staffTops.get(i));
                    p.lineTo(width, layout.staffTops.get(i) + lines * lineSpacing);
                }
            }
        }

        // The Path is stroked last with width 1, which leaves the paint in stroke style for later
        // drawing.
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
    }

    /**
     * Returns true when this bar's index in the score equals the startIndex of a Layout in any
     * page's systemLines, that is, when a system line begins with this bar. drawBarlines uses the
     * answer to place a forward repeat.
     */
    public boolean isInEnding() {

        int idx = parent.measures.indexOf(this);
        boolean ending = false;

        for (NotationView n : parent.activity.pages) {
            for (Layout lines : n.systemLines) {
                if (idx == lines.startIndex) {
                    ending = true;
                    break;
                }
            }

            if (ending) {
                break;
            }
        }

        return ending;
    }

    public RectF getContentBounds() {
        // Inset one spacing on each side. The height is 12 spacings per staff minus 8: one staff
        // at lineSpacing 17 gives 4 × 17 = 68, and two staffs give 16 × 17 = 272.
        return new RectF(origin.x + lineSpacing, origin.y, origin.x
                + lineSpacing + width - (2 * lineSpacing), origin.y + 12
                * lineSpacing * parent.staffCount - 8 * lineSpacing);
    }

    public RectF getStaffBounds() {
        // Starts 4 spacings above origin.y and is 12 spacings tall per staff, for example 204
        // pixels for one staff at lineSpacing 17.
        return new RectF(origin.x, origin.y - lineSpacing * 4, origin.x + width,
                origin.y - lineSpacing * 4 + 12 * lineSpacing
                        * parent.staffCount);
    }

    /**
     * Compares the old and new lengths in quarter units, takes the new signature, then trims or
     * extends every track to it.
     */
    public void setTimeSignature(int numerator, int denominator) {
        double fullLengthA = (numerator * 4.0) / denominator;
        double fullLengthB = (beats * 4.0) / beatType;
        // Both lengths are taken before beats and beatType change: fullLengthA is the new length
        // and fullLengthB the old one.
        beats = numerator;
        beatType = denominator;

        // Equal lengths, such as 2/4 changed to 4/8, only relabel the bar and leave the tracks
        // untouched.
        if (fullLengthB != fullLengthA) {
            if (fullLengthB > fullLengthA) {
                // update all notes
                for (Measure staff : this.staffs) {
                    for (Track track : staff.tracks) {
                        // The trim amount is the shortfall expressed in units of the new
                        // denominator, because beatType already holds it. Going from 4/4 to 3/4
                        // gives (4.0 − 3.0) × 4 / 4 = 1.0, and from 4/4 to 6/8 gives (4.0 − 3.0) ×
                        // 8 / 4 = 2.0.
                        track.trimTo(((fullLengthB - fullLengthA) * beatType) / 4);
                    }
                }
            } else {
                for (Measure staff : this.staffs) {
                    for (Track track : staff.tracks) {
                        // When the bar gets longer, each track fills the added length with rests.
                        track.fillWithRests();
                    }
                }
            }
        }
    }
}
