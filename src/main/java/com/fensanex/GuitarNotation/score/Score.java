/*
 * Holds an editable score (per-staff clefs, instruments and volumes, bars split into per-staff
 * Measures of chord Tracks, and hairpins) and turns touches from the owning EditActivity into
 * edits. Most editors follow one path: toScoreCoords and locatePoint map the touch to a system,
 * bar, staff and bar-relative point; a chord is hit-tested near its xOffset; createSnapshotFor
 * captures affected bars first and commitChange pushes that for undo; setChordLinks regroups
 * beams; refreshScore redraws. handleTap and the delete methods share the mode and selection
 * fields, and two-tap gestures park their first tap in static Slur and Hairpin fields.
 */
package com.fensanex.GuitarNotation.score;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fensanex.GuitarNotation.ComponentView;
import com.fensanex.GuitarNotation.EditActivity;
import com.fensanex.GuitarNotation.NotationView;
import com.fensanex.GuitarNotation.R;
import com.fensanex.GuitarNotation.StringTable;
import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.chord.ChordChartDrawer;
import com.fensanex.GuitarNotation.chord.Text;
import com.fensanex.GuitarNotation.editor.Clipboard;
import com.fensanex.GuitarNotation.editor.EditMode;
import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreExporter;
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
import com.fensanex.GuitarNotation.ornaments.StemmedFlagMark;
import com.fensanex.GuitarNotation.ornaments.StrumMarker;
import com.fensanex.GuitarNotation.ornaments.TieMark;
import com.fensanex.GuitarNotation.ornaments.UpperBracket;
import com.fensanex.GuitarNotation.ornaments.WedgeMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagStemMark;
import com.fensanex.GuitarNotation.symbol.Clef;
import com.fensanex.GuitarNotation.symbol.ClefSymbol;
import com.fensanex.GuitarNotation.symbol.CurvedSymbol;
import com.fensanex.GuitarNotation.symbol.Symbol;
import com.fensanex.GuitarNotation.symbol.TrebleClef;
import com.fensanex.GuitarNotation.symbols.Crescendo;
import com.fensanex.GuitarNotation.symbols.Diminuendo;
import com.fensanex.GuitarNotation.symbols.DynamicMark;
import com.fensanex.GuitarNotation.symbols.FortissimoMark;
import com.fensanex.GuitarNotation.symbols.FortissimoSymbol;
import com.fensanex.GuitarNotation.symbols.GlyphSymbol;
import com.fensanex.GuitarNotation.symbols.Hairpin;
import com.fensanex.GuitarNotation.symbols.MezzoForteSymbol;
import com.fensanex.GuitarNotation.symbols.MezzoPianoSymbol;
import com.fensanex.GuitarNotation.symbols.PianissimoMark;
import com.fensanex.GuitarNotation.symbols.PianoMark;
import com.fensanex.GuitarNotation.symbols.PppSymbol;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-staff data lives in parallel lists: clefs, partInstruments, volumes and each Bar's staffs
 * are all indexed by staff number, and addStaff, removeStaff and swapStaves change them together
 * so their positions keep lining up with staffCount.
 */
public class Score {

    /**
     * Owning editor screen; touch and drag points, pages and their zoom, the undo and redo stacks,
     * the pin slider, the lyric input and the selection menu are all reached through it.
     */
    public EditActivity activity;

    public boolean enabled;

    public String title;
    public String author;
    /**
     * Number of staves; NotationView.PAGE_SIZES is indexed by staffCount - 1, and toJson writes
     * exactly this many entries of partInstruments and volumes.
     */
    public int staffCount;
    public float tempo;

    /**
     * Used as the index into each staff's tracks list, choosing which track every edit, hit test
     * and selection applies to; the staff itself comes from locatePoint. insertNote and editLyrics
     * only act while it is 0.
     */
    public int staffIndex;
    /**
     * One clef per staff, indexed like partInstruments; placeNote looks up the tapped staff's clef
     * here.
     */
    public ArrayList<Symbol> clefs;
    /**
     * Bars in score order. Hairpins, selectionStart, selectionEnd and powerMeasureIndex refer to
     * bars by position in this list, so inserting or removing bars also shifts hairpin indices,
     * through shiftWedges or the loop in deleteMeasure.
     */
    public ArrayList<Bar> measures;
    /**
     * Instrument value per staff, saved to JSON and read by toMusicXml; new staves start at 25.
     */
    public ArrayList<Integer> partInstruments;
    /**
     * Volume per staff, 1 for new staves, kept in step with partInstruments when staves are
     * swapped or removed.
     */
    public ArrayList<Float> volumes;
    /**
     * Score-level time signature, 4/4 by default and saved with the score; each Bar also carries
     * its own beats and beatType, which the editing and export code reads instead.
     */
    public int beats;
    public int beatType;
    /**
     * Crescendo and diminuendo hairpins, each holding a staff number, start and end bar positions
     * and start and end fractions of those bars' widths; addHairpin inserts so the list stays
     * ordered by start bar and then start fraction.
     */
    public ArrayList<Hairpin> wedges;

    /**
     * Tracks touched by the latest edit. Edit methods add the bars of these tracks to their undo
     * snapshot, and setChordLinks regroups the beams of tracks that drop out of this list.
     */
    public ArrayList<Track> chordLinks;
    /**
     * Chords picked by a tap or a drag while mode is CHORDS; deleteSelectedNotes removes them.
     */
    public ArrayList<Chord> selectedNotes;

    /**
     * Chord whose lyric the text input edits; setSelectedNote saves the typed lyric to the
     * previous one when it changes.
     */
    public Chord selectedNote;
    /**
     * Pin the selected element held when it became selected; applySelectedValue writes it back
     * briefly so the undo snapshot records the value from before the slider edit.
     */
    public Integer savedValue;
    /**
     * One-shot flag: when set, the next setSelectedNote call clears it and skips saving the lyric.
     * hideTextInput(true) uses it to discard the typed text.
     */
    public boolean textEditing;

    /**
     * Note, or Fingering, whose pin the activity's pin slider shows and edits.
     */
    public Note selectedElement;
    /**
     * Bar position in measures and staff number of selectedPower, which deletePower uses to find
     * the list holding that mark.
     */
    public int powerMeasureIndex;
    public int powerStaffIndex;
    public DynamicMark selectedPower;
    public Hairpin selectedWedge;
    /**
     * Drag rectangle in score coordinates, built by handleTap and read by beginSelection.
     */
    public RectF selectionRect;
    /**
     * First and last bar positions of the run chosen by beginSelection; both are null when no run
     * is chosen, and finishSelection then does nothing.
     */
    public Integer selectionStart;
    public Integer selectionEnd;

    /**
     * Current selection kind; handleTap sets it, and deleteWedge and deletePower act only in their
     * matching mode.
     */
    public EditMode mode;
    /**
     * Fixed orderings of the values 0 to 6, each value appearing once; ORDER_DOWN is ORDER_UP
     * reversed.
     */
    public static final int[] ORDER_UP = new int[]{3, 0, 4, 1, 5, 2, 6};
    public static final int[] ORDER_DOWN = new int[]{6, 2, 5, 1, 4, 0, 3};

    /**
     * Builds a blank score: one staff with a default Clef, instrument 25 and volume 1, 90 empty
     * bars, a score signature of 4/4 and tempo 120, then sets the page margins through layoutPage.
     */
    public Score(EditActivity activity) {
        clefs = new ArrayList<>();
        measures = new ArrayList<>();
        partInstruments = new ArrayList<>();
        volumes = new ArrayList<>();
        staffIndex = 0;
        beats = 4;
        beatType = 4;
        wedges = new ArrayList<>();
        tempo = 120;
        enabled = true;
        selectedNotes = new ArrayList<>();
        powerMeasureIndex = 0;
        powerStaffIndex = 0;
        textEditing = false;
        chordLinks = new ArrayList<>();
        selectionRect = new RectF(0, 0, 0, 0);
        mode = EditMode.NONE;
        this.activity = activity;
        staffCount = 1;
        // Each per-staff list gets one entry, matching staffCount of 1.
        clefs.add(new Clef());
        partInstruments.add(25);
        volumes.add(1f);
        for (int i = 0; i < 90; ++i)
            measures.add(new Bar(this));
        layoutPage();
    }

    /**
     * Sets the same defaults as the blank constructor but leaves clefs, instruments, volumes and
     * bars empty; load fills them from the JSON afterwards.
     */
    public Score(JSONObject element, EditActivity activity) {
        clefs = new ArrayList<>();
        measures = new ArrayList<>();
        partInstruments = new ArrayList<>();
        volumes = new ArrayList<>();
        staffIndex = 0;
        beats = 4;
        beatType = 4;
        wedges = new ArrayList<>();
        tempo = 120;
        enabled = true;
        selectedNotes = new ArrayList<>();
        powerMeasureIndex = 0;
        powerStaffIndex = 0;
        textEditing = false;
        chordLinks = new ArrayList<>();
        selectionRect = new RectF(0, 0, 0, 0);
        mode = EditMode.NONE;
        this.activity = activity;
    }

    /**
     * Makes note the pin-editing target and syncs the pin slider: hidden for null, otherwise set
     * to the note's pin, or -1 when it has none, and shown.
     */
    public void setSelected(Note note) {
        Note lastSelected = selectedElement;
        selectedElement = note;
        if (selectedElement == null) {
            activity.pinSlider.setVisibility(View.INVISIBLE);
            activity.pinCommitSuppressed = false;
        } else {
            // savedValue is captured only when the selection moves to a different note, so
            // reselecting the same note keeps the value from before any slider edits.
            if (lastSelected != selectedElement) {
                savedValue = selectedElement.pin;
            }
            activity.setPinValue(selectedElement.pin == null ? -1 : selectedElement.pin);
            activity.pinSlider.setValue(selectedElement.pin != null ? selectedElement.pin : -1);
            activity.pinSlider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records one undo step for a slider edit of the selected element's pin, when the pin differs
     * from savedValue and the activity has not suppressed the commit.
     */
    public void applySelectedValue() {
        if (selectedElement != null && savedValue != selectedElement.pin && !activity.pinCommitSuppressed) {
            // record the undo step with the value the note had before editing
            Integer tmp = selectedElement.pin;
            selectedElement.pin = savedValue;
            ArrayList<Bar> affectedBars = new ArrayList<>();
            // A Fingering reaches its bar through the note it belongs to; a plain note reaches it
            // through its chord.
            if(selectedElement instanceof Fingering){
                affectedBars.add(((Fingering) selectedElement).note.bar);
            }else {
                affectedBars.add(selectedElement.bar.bar);
            }

            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            commitChange(createSnapshotFor(affectedBars));
            // The edited pin goes back after the snapshot, so only the undo entry holds the old
            // value.
            selectedElement.pin = tmp;
        }
        // Cleared on every call, whether or not a step was recorded.
        activity.pinCommitSuppressed = false;
    }

    /**
     * Switches the lyric target to note. Unless textEditing was set, the previous chord's lyric is
     * compared with the input text and, if different, saved as one undo step; the previous chord's
     * track then becomes the only linked track and the pages redraw.
     */
    public void setSelectedNote(Chord note) {
        Chord chord = selectedNote;
        selectedNote = note;
        // textEditing acts as a one-shot skip: the target has already changed, but nothing is
        // saved.
        if (textEditing == true) {
            textEditing = false;
            return;
        }
        textEditing = false;

        // Nothing to save with no previous chord, or when the same chord is chosen again.
        if (chord == null || chord == selectedNote) {
            return;
        }

        // An empty input means no lyric, so text stays null and a lyric present before is cleared.
        Text text = null;
        if (activity.lyricInput.getText() != null) {
            if (!activity.lyricInput.getText().toString().equals("")) {
                text = new Text(activity.lyricInput.getText().toString());
            }
        }

        // True when new text differs from the stored lyric, or when a stored lyric differs from
        // the text, which also covers clearing it; both directions use Text.equals.
        if ((text != null && !text.equals(chord.lyrics)) ||
                (chord.lyrics != null && !chord.lyrics.equals(text))) {

            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(chord.bar);

            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            // The snapshot is taken before lyrics is assigned so undo restores the old lyric.
            Clipboard undoData = createSnapshotFor(affectedBars);
            chord.lyrics = text;
            commitChange(undoData);

            // Finds the chord's staff number within its bar, then the track at staffIndex within
            // that staff.
            ArrayList<Track> tracks = new ArrayList<>();
            tracks.add(chord.bar.staffs.get(chord.bar.staffs.indexOf(chord.staff.measure)).tracks.get(staffIndex));
            setChordLinks(tracks);
            activity.refreshScore();
            activity.pages.get(activity.currentPage).innerView.redraw();
            activity.innerView.redraw();
        }
    }

    /**
     * Replaces the linked-track list. Tracks in the old list but not in linkedTracks get
     * groupBeams on their owning bar, so beams are rebuilt once a track stops being edited; tracks
     * in both lists are left alone.
     */
    public void setChordLinks(ArrayList<Track> linkedTracks) {
        for (Track track : chordLinks) {
            if (!linkedTracks.contains(track))
                track.measure.layout.groupBeams();
        }
        chordLinks = linkedTracks;
    }

    /**
     * Builds a score from the object written by toJson: chord charts go to activity.pendingChords,
     * then the score fields, staves, bars, hairpins and slurs are read in that order. A
     * JSONException stops reading and is swallowed, so the result may be partly filled, or null
     * when the failure comes before the score is created.
     */
    public static Score load(EditActivity activity, JSONObject object) {
        Score score = null;
        try {
            JSONArray chart = object.getJSONObject("setting").getJSONArray("chordCharts");

            int count = chart.length();
            // pendingChords is replaced only when there is at least one chart; with none it keeps
            // whatever it held.
            if (count > 0) {
                activity.pendingChords = new ArrayList<>();
            }
            for (int i = 0; i < count; ++i) {
                activity.pendingChords.add(ChordChart.fromJson(chart.getJSONObject(i)));
            }

            JSONObject scoreJSON = object.getJSONObject("score");
            // Hairpins and slurs further down are read with this score passed in, once every bar
            // is already in measures.
            score = new Score(scoreJSON, activity);

            // Title and author are optional; tempo, staffCount, beats and beatType are required,
            // and a missing one ends loading through the swallowed exception.
            if (scoreJSON.has("title")) {
                score.title = scoreJSON.getString("title");
            }

            if (scoreJSON.has("author")) {
                score.author = scoreJSON.getString("author");
            }

            score.tempo = scoreJSON.getInt("tempo");

            score.staffCount = scoreJSON.getInt("staffCount");

            score.beats = scoreJSON.getInt("beats");
            score.beatType = scoreJSON.getInt("beatType");

            // Staff arrays are read in order, so partInstruments, clefs and volumes line up by
            // staff number.
            JSONArray instruments = scoreJSON.getJSONArray("partInstrument");
            count = instruments.length();
            for (int i = 0; i < count; ++i) {
                score.partInstruments.add(instruments.getInt(i));
            }
            JSONArray clefs = scoreJSON.getJSONArray("clefs");
            count = clefs.length();
            for (int i = 0; i < count; ++i) {
                score.clefs.add(Symbol.fromJson(clefs.getJSONObject(i)));
            }

            JSONArray volumes = scoreJSON.getJSONArray("volumes");
            for (int i = 0; i < count; ++i) {
                score.volumes.add((float) volumes.getDouble(i));
            }

            // Bar.fromJson receives the score being built, so each bar can refer back to it.
            JSONArray measures = scoreJSON.getJSONArray("measures");
            count = measures.length();
            for (int i = 0; i < count; ++i) {
                score.measures.add(Bar.fromJson(score, measures.getJSONObject(i)));
            }

            JSONArray wedges = scoreJSON.getJSONArray("wedges");
            count = wedges.length();
            for (int i = 0; i < count; ++i) {
                Hairpin.readFromJson(score, wedges.getJSONObject(i));
            }

            JSONArray slurs = scoreJSON.getJSONArray("slurs");
            count = slurs.length();
            for (int i = 0; i < count; ++i) {
                Slur.load(score, slurs.getJSONObject(i));
            }
        } catch (JSONException e) {
        }
        return score;
    }

    /**
     * Writes the score as a setting object holding the chord charts and a score object holding its
     * fields, staff lists, clefs, hairpins, bars and slurs. Charts come from the activity's
     * chordStack components of type ChordChart. A JSONException is swallowed and the partly built
     * object returned.
     */
    public JSONObject toJson() {
        // Slur.slurs is a static list; it is emptied here and read only after every bar is
        // serialized, so whatever the calls in between add to it is what gets saved under slurs.
        Slur.slurs.clear();
        JSONObject object = new JSONObject();
        try {
            JSONObject setting = new JSONObject();
            JSONArray chords = new JSONArray();
            int count = activity.chordStack.getChildCount();
            // Counts only chart components, so the array has no gaps when other component types
            // sit in the stack; e.g. components chart, other, chart give indices 0 and 1.
            int chardCount = 0;
            for (int i = 0; i < count; ++i) {
                ComponentView componentView = (ComponentView) (activity.chordStack.getChildAt(i));
                if (componentView.type != SymbolType.ChordChart) {
                    continue;
                }
                chords.put(chardCount++, componentView.chordData.toJson());
            }
            setting.put("chordCharts", chords);
            object.put("setting", setting);

            JSONObject score = new JSONObject();
            score.put("title", title).put("author", author).put("tempo", tempo);
            score.put("staffCount", staffCount).put("beats", beats).put("beatType", beatType);

            // Only the first staffCount entries are written, matching the staff count stored
            // above.
            JSONArray partInstruments = new JSONArray();
            int staffCount = this.staffCount;
            for (int i = 0; i < staffCount; ++i) {
                partInstruments.put(i, this.partInstruments.get(i));
            }
            score.put("partInstrument", partInstruments);

            count = clefs.size();
            JSONArray clefs = new JSONArray();
            for (int i = 0; i < count; ++i) {
                clefs.put(i, this.clefs.get(i).toJson());
            }
            score.put("clefs", clefs);

            JSONArray volumes = new JSONArray();
            staffCount = this.staffCount;
            for (int i = 0; i < staffCount; ++i) {
                volumes.put(i, this.volumes.get(i));
            }
            score.put("volumes", volumes);

            count = wedges.size();
            JSONArray wedges = new JSONArray();
            for (int i = 0; i < count; ++i) {
                wedges.put(i, this.wedges.get(i).toJson());
            }
            score.put("wedges", wedges);

            count = measures.size();
            JSONArray measures = new JSONArray();
            for (int i = 0; i < count; ++i) {
                measures.put(i, this.measures.get(i).toJson());
            }
            score.put("measures", measures);

            // Read after the bars so the list holds what bar serialization left in it.
            count = Slur.slurs.size();
            JSONArray slurs = new JSONArray();
            for (int i = 0; i < count; ++i) {
                slurs.put(i, Slur.slurs.get(i).toJson());
            }
            score.put("slurs", slurs);
            object.put("score", score);
        } catch (JSONException e) {
        }
        return object;
    }

    /**
     * Builds a MusicXML score-partwise tree: a part-list with one score-part per partInstruments
     * entry, then one part per entry holding every bar. The static Hairpin list is loaded with a
     * sorted copy of the hairpins while the bars are exported and is reset, with the slur and
     * hairpin counters, at the end, so each export starts from the same state.
     */
    public org.jdom2.Element toMusicXml() {
        // A copy, so sorting does not reorder the editable wedges list.
        Hairpin.hairpins = new ArrayList<>(wedges);
        Collections.sort(Hairpin.hairpins);
        org.jdom2.Element root = new org.jdom2.Element("score-partwise").setAttribute("version", "3.0");
        org.jdom2.Element list = new org.jdom2.Element("part-list");
        int partCount = partInstruments.size();
        for (int i = 0; i < partCount; ++i) {
            org.jdom2.Element part = new org.jdom2.Element("score-part").setAttribute("id", "P" + (i + 1));
            // Each part's stored instrument value is used directly as an index into
            // StringTable.instrumentLines.
            part.addContent(new org.jdom2.Element("part-name").setText(StringTable.instrumentLines[partInstruments.get(i)]));
            list.addContent(part);
        }
        root.addContent(list);
        // Divisions come from the first bar's signature and are used for every bar. The integer
        // division happens first: 3/4 gives 1536 / 4 * 3 = 1152, and 6/8 gives 192 * 6 = 1152.
        int measureDivisions = 1536 / measures.get(0).beatType * measures.get(0).beats;
        int measureCount = measures.size();
        // Each part repeats every bar, passing the part index, the 1-based bar number and each
        // bar's own beats and beatType.
        for (int index = 0; index < partCount; ++index) {
            org.jdom2.Element part = new org.jdom2.Element("part").setAttribute("id", "P" + (index + 1));
            for (int measureIndex = 0; measureIndex < measureCount; ++measureIndex) {
                part.addContent(measures.get(measureIndex).toXmlMeasure(measureDivisions, 384, measureIndex + 1, index, 1,
                        measures.get(measureIndex).beats, measures.get(measureIndex).beatType));
            }
            root.addContent(part);
        }
        // Reset after export so the next export numbers slurs and hairpins from the start again.
        Slur.nextNumber = 1;
        Hairpin.count = 0;
        Hairpin.lastId = 0;
        Hairpin.hairpins.clear();
        return root;
    }

    /**
     * Undo data covering the whole score, taken before edits that add, remove or re-time bars.
     */
    public Clipboard createSnapshot() {
        return new Clipboard(this);
    }

    /**
     * Undo data for the given bars, widened by collectLinkedMeasures to every bar joined to them
     * by a cross-bar tie or slur, so both ends of such a tie or slur are restored together.
     */
    public Clipboard createSnapshotFor(ArrayList<Bar> measures) {
        return new Clipboard(this, collectLinkedMeasures(measures));
    }

    /**
     * Undo data for a hairpin list; callers pass the whole wedges list before adding or removing a
     * hairpin.
     */
    public Clipboard createWedgeSnapshot(ArrayList<Hairpin> selectedElements, boolean s) {
        return new Clipboard(this, selectedElements, true);
    }

    /**
     * Every new undo step clears the redo stack and marks the score modified for the exporter.
     */
    public void commitChange(Clipboard data) {
        ScoreExporter.instance.setModified(true);
        activity.undoStack.add(data);
        activity.updateUndoState();
        activity.redoStack.clear();
        activity.updateRedoState();
    }

    /**
     * Returns affectedMeasures extended, transitively, by the start and end bars of every tie and
     * slur crossing a bar line from any chord in them. It recurses on the union until a pass adds
     * nothing; e.g. [3] with a tie 3 to 4 and a slur 4 to 6 grows to [3, 4], then [3, 4, 6], then
     * stops. When nothing is added, the very list passed in is returned.
     */
    public ArrayList<Bar> collectLinkedMeasures(ArrayList<Bar> affectedMeasures) {
        ArrayList<Bar> linkedMeasures = new ArrayList<>();
        for (Bar bar : affectedMeasures) {
            for (Measure measure : bar.staffs) {
                for (Track track : measure.tracks) {
                    for (Chord chord : track.chords) {
                        if (chord.ties != null) {
                            for (Tie tie : chord.ties) {
                                // Ties inside one bar are skipped; the two-slot array may hold
                                // null for a missing incoming or outgoing tie.
                                if (tie != null && tie.start.bar != tie.end.bar) {
                                    if (!affectedMeasures.contains(tie.start.bar) && !linkedMeasures.contains(tie.start.bar))
                                        linkedMeasures.add(tie.start.bar);

                                    if (!affectedMeasures.contains(tie.end.bar) && !linkedMeasures.contains(tie.end.bar))
                                        linkedMeasures.add(tie.end.bar);
                                }
                            }
                        }
                        if (chord.slurs != null) {
                            for (Slur slur : chord.slurs) {
                                if (slur.start.bar == slur.end.bar) continue;

                                if (!affectedMeasures.contains(slur.start.bar) && !linkedMeasures.contains(slur.start.bar))
                                    linkedMeasures.add(slur.start.bar);

                                if (!affectedMeasures.contains(slur.end.bar) && !linkedMeasures.contains(slur.end.bar))
                                    linkedMeasures.add(slur.end.bar);
                            }
                        }
                    }
                }
            }
        }

        // Each pass must add a bar not yet listed, and the score has finitely many, so the
        // recursion ends.
        if (linkedMeasures.isEmpty() == false) {
            ArrayList<Bar> tmp = new ArrayList<>();
            tmp.addAll(affectedMeasures);
            tmp.addAll(linkedMeasures);
            affectedMeasures = collectLinkedMeasures(tmp);
        }
        return affectedMeasures;
    }

    /**
     * Handles a tap (tap true) or the end of a drag (tap false). It saves any pending pin edit,
     * clears all selection, then picks one target. For a tap the order is a dynamic mark under the
     * point, then a hairpin, then a note inside a chord, then the chord itself. A drag selects
     * every chord of the current track touched by the rectangle.
     */
    public boolean handleTap(boolean tap) {
        EditMode previousMode = mode;
        // applySelectedValue must run before setSelected(null) so a slider edit on the old note is
        // recorded while that note is still selected.
        selectedNotes.clear();
        applySelectedValue();
        setSelected(null);
        selectedPower = null;
        selectedWedge = null;
        mode = EditMode.NONE;
        // The touch-down point; for a drag it is the rectangle's first corner.
        PointF start = toScoreCoords(activity.touchPoint);
        ArrayList vals = locatePoint(start);
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        ArrayList<Float> staffYs = layout.staffTops;
        // A tap outside any bar leaves everything cleared; locatePoint returns a staff index only
        // when it returns a bar.
        if (tap) {
            if (bar != null) {
                if (bar.staffs.get(index).strengthMarks != null) {
                    for (DynamicMark d : bar.staffs.get(index).strengthMarks) {
                        if (d.getBounds(bar, index, layout).contains(point.x, point.y)) {
                            mode = EditMode.POWER;
                            selectedPower = d;
                            powerMeasureIndex = measures.indexOf(bar);
                            powerStaffIndex = index;
                            break;
                        }
                    }
                }

                // Hairpins are hit only when no dynamic mark was, only on the tapped staff, and
                // only in the band from 30 units above the staff's top line down to that line.
                if (mode == EditMode.NONE && point.y - staffYs.get(index) > -30 && point.y - staffYs.get(index) < 0) {
                    for (Hairpin wedge : wedges) {
                        if (wedge.staffIndex != index) continue;
                        int i = measures.indexOf(bar);
                        // Three placements of a hairpin relative to this system: both ends on it,
                        // only its start on it, only its end on it. Inner bars always hit; the
                        // start bar hits from its start fraction of the width onward and the end
                        // bar up to its end fraction. E.g. start fraction 0.4 on a bar 200 wide
                        // hits for x at or past 80.
                        if (wedge.leftMeasureIndex >= layout.startIndex && wedge.rightMeasureIndex < layout.startIndex + layout.count) {
                            if (i > wedge.leftMeasureIndex && i < wedge.rightMeasureIndex) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            } else if (i == wedge.leftMeasureIndex && point.x >= measures.get(wedge.leftMeasureIndex).width * wedge.xPercentStart) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            } else if (i == wedge.rightMeasureIndex && point.x <= measures.get(wedge.rightMeasureIndex).width * wedge.xPercentEnd) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            }
                        } else if (wedge.leftMeasureIndex >= layout.startIndex && wedge.leftMeasureIndex < layout.startIndex + layout.count) {
                            if (i > wedge.leftMeasureIndex) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            } else if (i == wedge.leftMeasureIndex && point.x >= measures.get(wedge.leftMeasureIndex).width * wedge.xPercentStart) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            }
                        } else if (wedge.rightMeasureIndex >= layout.startIndex && wedge.rightMeasureIndex < layout.startIndex + layout.count) {
                            if (i < wedge.rightMeasureIndex) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            } else if (i == wedge.rightMeasureIndex && point.x <= measures.get(wedge.rightMeasureIndex).width * wedge.xPercentEnd) {
                                mode = EditMode.WEDGE;
                                selectedWedge = wedge;
                                break;
                            }
                        }
                    }
                }

                // Chords are hit within 1.5 line spacings to the right of their xOffset; the first
                // match in track order wins.
                if (mode == EditMode.NONE) {
                    Chord selectedChord = null;
                    for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
                        if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                            selectedChord = chord;
                            break;
                        }
                    }
                    if (selectedChord != null) {
                        if (!selectedChord.rest) {
                            for (Note note : selectedChord.notes) {
                                // y relative to the staff's top must fall within one line spacing
                                // below the note's y. Rests have no notes to test, so a hit on a
                                // rest selects the chord.
                                if (point.y - staffYs.get(index) >= note.y &&
                                        point.y - staffYs.get(index) <= note.y + Bar.lineSpacing) {
                                    mode = EditMode.NOTE;
                                    setSelected(note);
                                    break;
                                }
                            }
                        }
                        // A chord hit without a note hit selects the whole chord.
                        if (mode == EditMode.NONE) {
                            mode = EditMode.CHORDS;
                            selectedNotes.add(selectedChord);
                        }
                    }
                }
            }
        } else {
            // A drag starts in CHORDS mode and falls back to NONE when the rectangle catches
            // nothing.
            mode = EditMode.CHORDS;
            PointF end = toScoreCoords(activity.dragOffset);
            vals = locatePoint(end);
            Layout endLayout = (Layout) vals.get(0);
            selectionRect = new RectF(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y));
            NotationView current = activity.pages.get(activity.currentPage);

            // Systems are walked by their order on the current page between the two ends, so
            // dragging upward works the same as dragging downward.
            int indexStart = current.systemLines.indexOf(layout);
            int indexEnd = current.systemLines.indexOf(endLayout);
            int min = Math.min(indexStart, indexEnd);
            int max = Math.max(indexStart, indexEnd);
            for (; min <= max; ++min) {
                Layout tmpLayout = current.systemLines.get(min);
                int count = tmpLayout.startIndex + tmpLayout.count;
                for (int i = tmpLayout.startIndex; i < count; ++i) {
                    Bar tmpBar = measures.get(i);
                    for (Measure measure : tmpBar.staffs) {
                        // Each staff of each bar in the spanned systems contributes the chords of
                        // its staffIndex track whose bounds intersect the rectangle.
                        for (Chord chord : measure.tracks.get(staffIndex).chords) {
                            RectF noteRect = chord.getBounds();
                            if (selectionRect.intersects(noteRect.left, noteRect.top, noteRect.right, noteRect.bottom))
                                selectedNotes.add(chord);
                        }
                    }
                }
            }
            if (selectedNotes.isEmpty()) mode = EditMode.NONE;
        }

        // Every branch clears Slur.pendingStart, so any tap or drag handled here cancels a slur
        // waiting for its second chord.
        switch (mode) {
            case NOTE: {
                activity.showSelectionMenu();
                Slur.pendingStart = null;
                return true;
            }
            case CHORDS: {
                activity.showSelectionMenu();
                if (!tap) activity.copyBtn.setVisibility(View.VISIBLE);
                setSelected(null);
                Slur.pendingStart = null;
                return true;
            }
            case POWER: {
                activity.showSelectionMenu();
                setSelected(null);
                Slur.pendingStart = null;
                return true;
            }
            case WEDGE: {
                activity.showSelectionMenu();
                setSelected(null);
                Slur.pendingStart = null;
                return true;
            }
            case NONE: {
                activity.hideSelectionMenu();
                setSelected(null);
                Slur.pendingStart = null;
                // True only when this call moved away from a different mode, meaning an earlier
                // selection was cleared.
                return mode != previousMode;
            }
        }
        return false;
    }

    /**
     * Removes the hairpin chosen by handleTap, with an undo step covering the whole hairpin list.
     * Refused during playback and outside WEDGE mode.
     */
    public boolean deleteWedge() {
        if (mode == EditMode.WEDGE && selectedWedge != null) {
            if (StringTable.playback.isPlaying() == true)
                return false;

            commitChange(createWedgeSnapshot(wedges, true));
            wedges.remove(selectedWedge);
            activity.refreshScore();
            mode = EditMode.NONE;
            selectedWedge = null;
            activity.hideSelectionMenu();
            return true;
        }
        return false;
    }

    /**
     * Removes the dynamic mark chosen by handleTap from its staff's list in the bar at
     * powerMeasureIndex. Refused during playback and outside POWER mode.
     */
    public boolean deletePower() {
        if (mode == EditMode.POWER && selectedPower != null) {
            if (StringTable.playback.isPlaying() == true)
                return false;

            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(measures.get(powerMeasureIndex));
            commitChange(createSnapshotFor(affectedBars));
            ArrayList<DynamicMark> markList = measures.get(powerMeasureIndex).staffs.get(powerStaffIndex).strengthMarks;
            if (markList == null) return false;

            int i = markList.indexOf(selectedPower);
            if (i != -1) {
                markList.remove(i);
                // An emptied list is set back to null, matching addDynamic, which creates the list
                // only when a mark is added.
                if (markList.isEmpty())
                    measures.get(powerMeasureIndex).staffs.get(powerStaffIndex).strengthMarks = null;
            }
            activity.refreshScore();
            mode = EditMode.NONE;
            selectedPower = null;
            activity.hideSelectionMenu();
            return true;
        }
        return false;
    }

    /**
     * Deletes the note chosen for pin editing. If it is its chord's only note, the whole chord is
     * removed after unlinking its ties, slurs and tuplet; otherwise only the note goes, and each
     * tie of the chord survives only if a remaining note shares a line with the chord at the tie's
     * other end. Refused during playback or with nothing selected.
     */
    public boolean deleteNote() {
        if (selectedElement == null) return false;

        if (StringTable.playback.isPlaying() == true)
            return false;

        // The snapshot covers every bar in the score, so the linked tracks add no further bars.
        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.addAll(measures);

        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);
        if (selectedElement.bar.notes.size() == 1) {
            Chord chord = selectedElement.bar;
            int i = chord.staff.chords.indexOf(chord);
            if (i == -1) return false;

            chord.group = null;
            chord.appoggiatura = null;
            chord.ornament = null;
            // ties is a two-slot array, slot 0 for the tie coming from the previous chord and slot
            // 1 for the tie going to the next, as addTie fills them. Each tie is cleared on the
            // partner chord as well, and a partner left with two empty slots gets ties set to
            // null.
            if (chord.ties != null) {
                if (chord.ties[0] != null) {
                    chord.ties[0].start.ties[1] = null;
                    if (chord.ties[0].start.ties[0] == null)
                        chord.ties[0].start.ties = null;

                    chord.ties[0].startNotes.clear();
                    chord.ties[0].endNotes.clear();
                }

                if (chord.ties[1] != null) {
                    chord.ties[1].end.ties[0] = null;
                    if (chord.ties[1].end.ties[1] == null)
                        chord.ties[1].end.ties = null;

                    chord.ties[1].startNotes.clear();
                    chord.ties[1].endNotes.clear();
                }
                chord.ties[0] = null;
                chord.ties[1] = null;
                chord.ties = null;
            }

            // Each slur is removed from the chord at its other end; a partner with no slurs left
            // gets null, keeping the null-for-none convention.
            if (chord.slurs != null) {
                for (Slur slur : chord.slurs) {
                    if (slur.start == chord) {
                        slur.end.slurs.remove(slur);
                        if (slur.end.slurs.isEmpty())
                            slur.end.slurs = null;
                    }
                    if (slur.end == chord) {
                        slur.start.slurs.remove(slur);
                        if (slur.start.slurs.isEmpty())
                            slur.start.slurs = null;
                    }
                }
                chord.slurs.clear();
                chord.slurs = null;
            }
            // Dissolving the tuplet clears the group from every member, not just from this chord.
            if (chord.tuplet != null) {
                BeamGroup group = chord.tuplet;
                for (Chord c : chord.tuplet.chords) {
                    c.tuplet = null;
                }
                group.chords.clear();
            }

            // The undo step is pushed before the chord leaves its track; the snapshot itself was
            // taken earlier.
            commitChange(undoData);
            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(selectedElement.bar.staff);
            setChordLinks(staffs);

            chord.staff.chords.remove(i);
        } else {
            commitChange(undoData);
            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(selectedElement.bar.staff);
            setChordLinks(staffs);

            selectedElement.bar.notes.remove(selectedElement);
            Chord chord = selectedElement.bar;
            // A tie survives if any remaining note lies on the same line as any note of the chord
            // at the tie's other end; surviving ties are recomputed with update.
            if (chord.ties != null) {
                if (chord.ties[0] != null) {
                    boolean isLineEqual = false;
                    for (Note note1 : chord.notes) {
                        for (Note note2 : chord.ties[0].start.notes) {
                            if (note1.line == note2.line) {
                                isLineEqual = true;
                                break;
                            }
                        }
                        if (isLineEqual) break;
                    }

                    if (isLineEqual) {
                        chord.ties[0].update();
                    } else {
                        chord.ties[0].start.ties[1] = null;
                        if (chord.ties[0].start.ties[0] == null)
                            chord.ties[0].start.ties = null;

                        chord.ties[0].startNotes.clear();
                        chord.ties[0].endNotes.clear();
                        chord.ties[0] = null;
                    }
                }

                if (chord.ties[1] != null) {
                    boolean isLineEqual = false;
                    for (Note note1 : chord.notes) {
                        for (Note note2 : chord.ties[1].end.notes) {
                            if (note1.line == note2.line) {
                                isLineEqual = true;
                                break;
                            }
                        }
                        if (isLineEqual) break;
                    }
                    if (isLineEqual) {
                        chord.ties[1].update();
                    } else {
                        chord.ties[1].end.ties[0] = null;
                        if (chord.ties[1].end.ties[1] == null)
                            chord.ties[1].end.ties = null;

                        chord.ties[1].startNotes.clear();
                        chord.ties[1].endNotes.clear();
                        chord.ties[1] = null;
                    }
                }

                // With both slots empty the array is dropped, keeping ties null for a chord with
                // no tie.
                if (chord.ties[0] == null && chord.ties[1] == null) {
                    chord.ties[0] = null;
                    chord.ties[1] = null;
                    chord.ties = null;
                }
            }
        }
        activity.refreshScore();
        setSelected(null);
        mode = EditMode.NONE;
        activity.hideSelectionMenu();
        return true;
    }

    /**
     * Deletes every chord in selectedNotes, unlinking ties, slurs and tuplets as a single chord
     * delete does, inside one undo step. Refused during playback or with no selection.
     */
    public boolean deleteSelectedNotes() {
        if (selectedNotes.isEmpty()) return false;

        if (StringTable.playback.isPlaying() == true)
            return false;

        // The distinct bars of the selection, then the bars of linked tracks, make up the
        // snapshot.
        ArrayList<Bar> affectedBars = new ArrayList<>();
        for (Chord selectedNote : selectedNotes) {
            if (!affectedBars.contains(selectedNote.bar))
                affectedBars.add(selectedNote.bar);
        }

        ArrayList<Bar> tmp = new ArrayList<>();
        tmp.addAll(affectedBars);
        for (Track track : chordLinks) {
            if (!tmp.contains(track.measure.layout))
                tmp.add(track.measure.layout);
        }

        commitChange(createSnapshotFor(tmp));

        ArrayList<Track> staffs = new ArrayList<>();
        for (Chord selectedNote : selectedNotes) {
            int i = selectedNote.staff.chords.indexOf(selectedNote);
            // A chord no longer found in its track is skipped, e.g. one removed by an earlier step
            // of this loop.
            if (i == -1) continue;

            selectedNote.appoggiatura = null;
            selectedNote.ornament = null;
            selectedNote.group = null;

            if (selectedNote.ties != null) {
                if (selectedNote.ties[0] != null) {
                    selectedNote.ties[0].start.ties[1] = null;
                    if (selectedNote.ties[0].start.ties[0] == null)
                        selectedNote.ties[0].start.ties = null;

                    selectedNote.ties[0].startNotes.clear();
                    selectedNote.ties[0].endNotes.clear();
                }

                if (selectedNote.ties[1] != null) {
                    selectedNote.ties[1].end.ties[0] = null;
                    if (selectedNote.ties[1].end.ties[1] == null)
                        selectedNote.ties[1].end.ties = null;

                    selectedNote.ties[1].startNotes.clear();
                    selectedNote.ties[1].endNotes.clear();
                }

                selectedNote.ties[0] = null;
                selectedNote.ties[1] = null;
                selectedNote.ties = null;
            }
            if (selectedNote.slurs != null) {
                for (Slur slur : selectedNote.slurs) {
                    if (slur.start == selectedNote) {
                        slur.end.slurs.remove(slur);
                        if (slur.end.slurs.isEmpty())
                            slur.end.slurs = null;
                    }

                    if (slur.end == selectedNote) {
                        slur.start.slurs.remove(slur);
                        if (slur.start.slurs.isEmpty())
                            slur.start.slurs = null;
                    }
                }

                selectedNote.slurs.clear();
                selectedNote.slurs = null;
            }

            if (selectedNote.tuplet != null) {
                BeamGroup group = selectedNote.tuplet;
                for (Chord chord : selectedNote.tuplet.chords) {
                    chord.tuplet = null;
                }
                group.chords.clear();
            }

            // Tracks that lost a chord become the new links, so their beams are regrouped when the
            // links next change.
            selectedNote.staff.chords.remove(i);
            if (!staffs.contains(selectedNote.staff))
                staffs.add(selectedNote.staff);
        }
        setChordLinks(staffs);
        activity.refreshScore();
        selectedNotes.clear();
        mode = EditMode.NONE;
        activity.hideSelectionMenu();
        return true;
    }

    /**
     * Finds, on the current page, the first contiguous run of bars whose staff bounds intersect
     * selectionRect and stores it in selectionStart and selectionEnd. E.g. bars 3, 4, 5 and 8
     * intersecting give 3 to 5, since the gap after 5 ends the run. Returns false only during
     * playback; otherwise it clears the chord selection and hides the menu.
     */
    public boolean beginSelection() {
        Integer lastIndex = null;
        // Cleared before the playback check, so a refused call also drops any earlier run.
        selectionStart = null;
        selectionEnd = null;
        if (StringTable.playback.isPlaying() == true)
            return false;

        ArrayList<Bar> affectedBars = new ArrayList<>();
        boolean isSelecting = true;
        NotationView current = activity.pages.get(activity.currentPage);
        for (Layout layout : current.systemLines) {
            if (isSelecting == false) break;

            int index = layout.startIndex + layout.count;
            for (int i = layout.startIndex; i < index; ++i) {
                RectF rect = measures.get(i).getStaffBounds();
                // selectionEnd follows each hit, and is pulled back to the last contiguous bar
                // when a gap appears.
                if (selectionRect.intersects(rect.left, rect.top, rect.right, rect.bottom)) {
                    selectionEnd = i;
                    if (lastIndex == null) {
                        lastIndex = i;
                        selectionStart = i;
                    } else if (lastIndex + 1 != i) {
                        // only a contiguous run of measures is selected
                        selectionEnd = lastIndex;
                        isSelecting = false;
                        break;
                    } else {
                        lastIndex = i;
                    }
                    affectedBars.add(measures.get(i));
                }
            }
        }
        selectedNotes.clear();
        activity.hideSelectionMenu();
        return true;
    }

    /**
     * Pastes copies of bars selectionStart to selectionEnd at the tapped position as one
     * whole-score undo step. A tap on a bar inserts the copies before it; a tap on empty space
     * appends them, but only in the right half of a system on the last page. Returns false when no
     * run is chosen; every other tap clears the run.
     */
    public boolean finishSelection() {
        if (selectionStart == null || selectionEnd == null) {
            return false;
        }

        PointF point = toScoreCoords(activity.touchPoint);
        ArrayList vals = locatePoint(point);
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);

        if (bar == null) {
            NotationView current = activity.pages.get(activity.currentPage);
            // Appending needs the last page, a system line found on it, and an x past half the
            // page width for the current staff count; otherwise the run is dropped and nothing is
            // pasted.
            if (current != activity.pages.get(activity.pages.size() - 1) ||
                    current.systemLines.indexOf(layout) == -1 ||
                    point.x <= NotationView.PAGE_SIZES[staffCount - 1].x / 2.0f) {
                selectionStart = null;
                selectionEnd = null;
                return true;
            }

            // The snapshot and the emptied link list come before any bar changes.
            commitChange(createSnapshot());
            setChordLinks(new ArrayList<Track>());
            Clipboard data = new Clipboard(this, selectionStart, selectionEnd);
            measures.addAll(data.copiedMeasures);
            selectionStart = null;
            selectionEnd = null;
            activity.refreshScore();
            activity.refreshScore();
            return true;
        } else {
            int measureIndex = measures.indexOf(bar);
            commitChange(createSnapshot());
            setChordLinks(new ArrayList<Track>());
            // Ties across the insertion point are cut on both sides: the outgoing slot of each
            // last chord in the preceding bar and the incoming slot of each first chord in the
            // tapped bar, with an emptied array set to null.
            if (measureIndex > 0) {
                for (Measure measure : measures.get(measureIndex - 1).staffs) {
                    for (Track track : measure.tracks) {
                        if (!track.chords.isEmpty()) {
                            Chord c = track.chords.get(track.chords.size() - 1);
                            if (c.ties != null) {
                                c.ties[1] = null;
                                if (c.ties[0] == null)
                                    c.ties = null;
                            }
                        }
                    }
                }

                for (Measure measure : bar.staffs) {
                    for (Track track : measure.tracks) {
                        if (!track.chords.isEmpty()) {
                            Chord c = track.chords.get(0);
                            if (c.ties != null) {
                                c.ties[0] = null;
                                if (c.ties[1] == null)
                                    c.ties = null;
                            }
                        }
                    }
                }
            }

            // The copies are built after the ties are cut, then inserted, and hairpins at or after
            // the insertion point move right by the number of copies.
            Clipboard data = new Clipboard(this, selectionStart, selectionEnd);
            measures.addAll(measureIndex, data.copiedMeasures);
            shiftWedges(measureIndex, data.copiedMeasures.size());
            selectionStart = null;
            selectionEnd = null;
            activity.refreshScore();
            activity.refreshScore();
            return true;
        }
    }

    /**
     * Inserts a chord built from the selected chord chart at the tap or, when the tap hits an
     * existing chord, only swaps that chord's chart. One note is made per non-null fret, with the
     * selected note length. Only works on track 0, on a staff whose instrument matches the chart
     * type, and when a new chord still fits in the bar.
     */
    public boolean insertNote() {
        if (staffIndex != 0) return false;

        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        if (bar == null) return false;

        // A chart of another instrument type is refused with a message.
        if (bar.staffs.get(index).instrument != activity.chordSelect.chordData.type) {
            Toast.makeText(activity, R.string.CHORDCHART_TYPE_MISMATCH, Toast.LENGTH_SHORT).show();
            return false;
        }

        boolean chordIsNil = true;
        Chord c = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                chordIsNil = false;
                break;
            }
        }

        // Hitting an existing chord changes only its chart; its notes, length and ties stay as
        // they are.
        if (chordIsNil == false)  {
            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(bar);
            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            Clipboard undoData = createSnapshotFor(affectedBars);

            c.chart = activity.chordSelect.chordData;
            commitChange(undoData);

            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
            setChordLinks(staffs);
            activity.refreshScore();
            return true;
        } else {
            if (c == null) {
                c = new Chord(bar, bar.staffs.get(index).tracks.get(staffIndex));
            }
        }

        // Length of the selected note type for this bar; the loop further down adds the length of
        // every chord already in the track.
        double beatCount = Note.beats(activity.noteSelect.type, bar);
        int i = 0;
        // Insertion index: the number of chords whose xOffset is at or left of the tap.
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset) ++i;
        }

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords)
            beatCount += chord.tupletDuration();

        // A new chord that would push the track's total past the bar's beats is refused, and the
        // snapshot taken above is simply dropped.
        if (chordIsNil && beatCount > bar.beats) return false;

        // Fret entries become pins relative to the chart's base fret: 0 stays 0, any other s gives
        // baseFret - 1 + s. E.g. base fret 3 and s = 2 give pin 4.
        int baseFret = activity.chordSelect.chordData.pin;
        Integer[] drawPoints = activity.chordSelect.chordData.frets;
        int nxti = 0;
        for (Integer s : drawPoints) {
            if (s != null) {
                Note note = null;
                // A rest choice and the note choice of the same length build the same note class,
                // so a chart always yields notes.
                switch (activity.noteSelect.type) {
                    case RestNoteWhole:
                    case NoteWhole:
                        note = new WholeNote(c);
                        break;
                    case RestNoteHalf:
                    case NoteHalf:
                        note = new NoteHalfWriter(c);
                        break;
                    case RestNoteQuarter:
                    case NoteQuarter:
                        note = new QuarterNote(c);
                        break;
                    case RestNoteEighth:
                    case NoteEighth:
                        note = new NoteEighthWriter(c);
                        break;
                    case RestNote16th:
                    case Note16th:
                        note = new Note16thWriter(c);
                        break;
                    case RestNote32nd:
                    case Note32nd:
                        note = new Note32ndWriter(c);
                        break;
                    case RestNote64th:
                    case Note64th:
                        note = new Note64thWriter(c);
                        break;
                    case RestNote128th:
                    case Note128th:
                        note = new Note128thWriter(c);
                        break;
                    default:
                        return false;
                }
                note.setLine(nxti);
                if (s == 0) {
                    note.pin = 0;
                } else {
                    note.pin = baseFret - 1 + s;
                }
                // Checked on the first note only, once per new chord: if it lands between two
                // chords of one tuplet, it joins the tuplet in place of the tuplet's last member,
                // so the group keeps its size. E.g. tuplet [A, B, C] with a chord put between A
                // and B becomes [A, new, B], and C leaves the group.
                if ((Boolean) c.insertNote(note, bar.staffs.get(index).tracks.get(staffIndex).voice == Voice.UPPER ? StemDirection.DOWN : StemDirection.UP)[0]
                        && chordIsNil == true && c.notes.size() == 1 && i > 0 && i < bar.staffs.get(index).tracks.get(staffIndex).chords.size()) {
                    Chord firstC = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1);
                    Chord secondC = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i);
                    if (firstC.tuplet != null && firstC.tuplet == secondC.tuplet) {
                        // A chord of a different length cannot enter the tuplet, and the whole
                        // insert is abandoned.
                        if (firstC.duration() != c.duration()) {
                            Toast.makeText(activity, R.string.WARNING_NOTE_CAN_NOT_ADD_IN_TUPLET_WITH_DIFFERENT_TYPE, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Chord lastC = firstC.tuplet.chords.remove(firstC.tuplet.chords.size() - 1);
                        lastC.tuplet = null;

                        int indexMeasure = firstC.tuplet.chords.indexOf(firstC);
                        firstC.tuplet.chords.add(indexMeasure + 1, c);
                        c.tuplet = firstC.tuplet;
                    }
                }
            }
            ++nxti;
        }

        // No notes means every fret was null or every insert failed, so nothing is added.
        if (c.notes.isEmpty()) return false;

        c.chart = activity.chordSelect.chordData;
        bar.staffs.get(index).tracks.get(staffIndex).chords.add(i, c);
        commitChange(undoData);
        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);
        StringTable.playback.play(c);
        // Cuts any tie that spanned the gap the new chord now sits in.
        addAdjacentTiesFor(c, chordIsNil, index, i);
        activity.refreshScore();
        return true;
    }

    /**
     * Puts a single note of the selected length on the tapped line. A tap on a chord of the same
     * note class adds the note to it; a chord of another class, or a rest, is replaced by a new
     * chord; empty space gets a new chord if the bar has room. If the chord refuses the note, the
     * note it reports is selected instead; otherwise the new note becomes the pin-editing target.
     */
    public boolean placeNote() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        ArrayList<Float> staffYs = layout.staffTops;
        if (bar == null) return false;

        // The tap must lie between half a line spacing above the top line and half a spacing below
        // the bottom line, which sits 5 spacings down on a guitar staff and 3 on others.
        float endY = point.y - staffYs.get(index);
        if (endY < -0.5f * Bar.lineSpacing ||
                endY > (bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5.5f : 3.5f) * Bar.lineSpacing)
            return false;

        Chord c = null;
        boolean chordIsNil = true;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                chordIsNil = false;
                break;
            }
        }
        if (c == null) {
            c = new Chord(bar, bar.staffs.get(index).tracks.get(staffIndex));
        }

        boolean success = false;
        Note note = null;
        switch (activity.noteSelect.type) {
            case NoteWhole:
                note = new WholeNote(c);
                break;
            case NoteHalf:
                note = new NoteHalfWriter(c);
                break;
            case NoteQuarter:
                note = new QuarterNote(c);
                break;
            case NoteEighth:
                note = new NoteEighthWriter(c);
                break;
            case Note16th:
                note = new Note16thWriter(c);
                break;
            case Note32nd:
                note = new Note32ndWriter(c);
                break;
            case Note64th:
                note = new Note64thWriter(c);
                break;
            case Note128th:
                note = new Note128thWriter(c);
                break;
            default:
                return false;
        }

        // Insertion index counts chords at or left of the tap, as in insertNote.
        double beatCount = Note.beats(activity.noteSelect.type, bar);
        int i = 0;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset) ++i;
        }

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        // a chord of another note type (or a rest) is replaced by a new chord
        if ((c.notes.isEmpty() == false && note.getClass() != c.notes.get(0).getClass()) || c.rest) {
            if (c.tuplet != null) return false;

            // Only the growth must fit: replacing a chord whose tupletDuration is 1.0 by one of
            // 2.0 needs at least 1.0 still free in the track.
            double duration = beatCount - c.tupletDuration();
            if (duration > bar.staffs.get(index).tracks.get(staffIndex).remaining())
                return false;

            c.group = null;
            c.appoggiatura = null;
            c.ornament = null;
            if (c.ties != null) {
                if (c.ties[0] != null) {
                    c.ties[0].start.ties[1] = null;
                    if (c.ties[0].start.ties[0] == null)
                        c.ties[0].start.ties = null;

                    c.ties[0].startNotes.clear();
                    c.ties[0].endNotes.clear();
                }
                if (c.ties[1] != null) {
                    c.ties[1].end.ties[0] = null;
                    if (c.ties[1].end.ties[1] == null)
                        c.ties[1].end.ties = null;

                    c.ties[1].startNotes.clear();
                    c.ties[1].endNotes.clear();
                }
                c.ties = null;
            }

            if (c.slurs != null) {
                for (Slur slur : c.slurs) {
                    if (slur.start == c) {
                        slur.end.slurs.remove(slur);
                        if (slur.end.slurs.isEmpty())
                            slur.end.slurs = null;
                    }
                    if (slur.end == c) {
                        slur.start.slurs.remove(slur);
                        if (slur.start.slurs.isEmpty())
                            slur.start.slurs = null;
                    }
                }
                c.slurs.clear();
                c.slurs = null;
            }
            if (c.tuplet != null) {
                for (Chord chord : c.tuplet.chords) {
                    chord.tuplet = null;
                }
                c.tuplet.chords.clear();
            }
            // The replaced chord sat at or left of the tap, so i counted it; i is decremented to
            // keep the new chord at the same position, and the note is rebound to the new chord.
            c.staff.chords.remove(c);
            chordIsNil = true;
            c = new Chord(bar, bar.staffs.get(index).tracks.get(staffIndex));
            note.bar = c;
            --i;
        }

        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords)
            beatCount += chord.tupletDuration();

        // Only a new chord can overflow the bar; adding a note to an existing chord leaves its
        // length unchanged.
        if (chordIsNil && beatCount > bar.beats)
            return false;

        Symbol clef = clefs.get(index);
        if (clef instanceof ClefSymbol) {
            float offset = 5.0f * Bar.lineSpacing;
        } else if (clef instanceof CurvedSymbol) {
            float offset = -1.0f * Bar.lineSpacing;
        } else if (clef instanceof TrebleClef) {
            float offset = 2.0f * Bar.lineSpacing;
        }

        note.setLine((int) (((point.y - staffYs.get(index) + 0.5f * Bar.lineSpacing) / Bar.lineSpacing)));

        // Lines are clamped to 0 to 5 on guitar staves and 0 to 3 on others.
        int stop = (bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5 : 3);

        if (note.line < 0)
            note.setLine(0);
        else if (note.line > stop) {
            note.setLine(stop);
        }

        note.pin = 0;
        // insertNote returns an array of a Boolean success flag and a Note or null; the stem
        // points down in the UPPER voice and up otherwise.
        Object[] rspn = c.insertNote(note, bar.staffs.get(index).tracks.get(staffIndex).voice == Voice.UPPER ? StemDirection.DOWN : StemDirection.UP);
        success = (Boolean) rspn[0];
        Note existingNote = rspn[1] == null ? null : (Note) rspn[1];

        // Only a new chord is put into the track, and possibly joined to the tuplet around it; an
        // existing chord is already in place.
        if (success == true) {
            if (chordIsNil == true) {
                if (i > 0 && i < bar.staffs.get(index).tracks.get(staffIndex).chords.size()) {
                    Chord firstChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1);
                    Chord secondChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i);
                    if (firstChord.tuplet != null && firstChord.tuplet == secondChord.tuplet) {
                        if (firstChord.duration() != c.duration()) {
                            Toast.makeText(activity, R.string.WARNING_NOTE_CAN_NOT_ADD_IN_TUPLET_WITH_DIFFERENT_TYPE, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Chord lastChord = firstChord.tuplet.chords.get(firstChord.tuplet.chords.size() - 1);
                        lastChord.tuplet = null;
                        firstChord.tuplet.chords.remove(firstChord.tuplet.chords.size() - 1);

                        int indexMeasure = firstChord.tuplet.chords.indexOf(firstChord);
                        firstChord.tuplet.chords.add(indexMeasure + 1, c);
                        c.tuplet = firstChord.tuplet;
                    }
                }
                bar.staffs.get(index).tracks.get(staffIndex).chords.add(i, c);
            }

            commitChange(undoData);
            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
            setChordLinks(staffs);
            StringTable.playback.play(c);
            mode = EditMode.NOTE;
            setSelected(note);
        } else {
            // On failure the returned note, which may be null, is selected and the menu shown, and
            // no undo step is recorded.
            mode = EditMode.NOTE;
            setSelected(existingNote);
            activity.showSelectionMenu();
            Slur.pendingStart = null;
        }

        // Runs in both outcomes: a new chord cuts the tie it interrupts, an existing chord
        // recomputes its ties.
        addAdjacentTiesFor(c, chordIsNil, index, i);
        activity.refreshScore();
        return true;
    }

    /**
     * Puts a rest of the selected length at the tap, into empty space or in place of the tapped
     * chord, joining a tuplet it lands inside. Returns true only when the rest was placed.
     */
    public boolean placeRest() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        if (bar == null) return false;

        Chord c = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                break;
            }
        }

        int i = 0;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset) ++i;
        }

        // Space still free in the track, compared against the rest's length and, when replacing,
        // against the growth.
        double beatSpan = bar.staffs.get(index).tracks.get(staffIndex).remaining();

        Chord newChord = null;
        switch (activity.noteSelect.type) {
            case RestNoteWhole:
                newChord = new WholeRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNoteHalf:
                newChord = new HalfRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNoteQuarter:
                newChord = new QuarterRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNoteEighth:
                newChord = new EighthRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNote16th:
                newChord = new RestNote(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNote32nd:
                newChord = new ThirtySecondRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNote64th:
                newChord = new Rest64thNote(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            case RestNote128th:
                newChord = new Rest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                break;
            default:
                return false;
        }

        double beatCount = Note.beats(activity.noteSelect.type, bar);
        // Only the final branch edits. An empty spot with too little free space, a tapped chord
        // inside a tuplet, or a tapped chord already of this rest class fall through to return
        // false, and a replacement longer than the free space returns false at once.
        if (c == null && beatSpan < newChord.tupletDuration()) ;
        else if (c != null && beatCount - c.tupletDuration() > beatSpan)
            return false;
        else if (c != null && c.tuplet != null) ;
        else if (c != null && c.getClass() == newChord.getClass()) ;
        else {
            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(bar);
            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            Clipboard undoData = createSnapshotFor(affectedBars);

            // A rest put between two chords of one tuplet must match their length and takes the
            // place of the tuplet's last member in the group, as in insertNote.
            if (i > 0 && i < bar.staffs.get(index).tracks.get(staffIndex).chords.size()) {
                Chord leftChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1);
                Chord rightChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i);
                if (leftChord.tuplet != null && leftChord.tuplet == rightChord.tuplet) {
                    if (leftChord.duration() != newChord.duration()) {
                        Toast.makeText(activity, R.string.WARNING_NOTE_CAN_NOT_ADD_IN_TUPLET_WITH_DIFFERENT_TYPE, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    Chord lastChord = leftChord.tuplet.chords.get(leftChord.tuplet.chords.size() - 1);
                    lastChord.tuplet = null;
                    leftChord.tuplet.chords.remove(lastChord);

                    int indexMeasure = leftChord.tuplet.chords.indexOf(leftChord);
                    leftChord.tuplet.chords.add(indexMeasure + 1, newChord);
                    newChord.tuplet = leftChord.tuplet;
                }
            }

            commitChange(undoData);

            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
            setChordLinks(staffs);

            // The replaced chord is unlinked from ties, slurs and its tuplet, then removed, and i
            // steps back because that chord was counted as left of the tap.
            if (c != null) {
                c.group = null;
                c.appoggiatura = null;
                c.ornament = null;
                if (c.ties != null) {
                    if (c.ties[0] != null) {
                        c.ties[0].start.ties[1] = null;
                        if (c.ties[0].start.ties[0] == null)
                            c.ties[0].start.ties = null;

                        c.ties[0].startNotes.clear();
                        c.ties[0].endNotes.clear();
                    }
                    if (c.ties[1] != null) {
                        c.ties[1].end.ties[0] = null;
                        if (c.ties[1].end.ties[1] == null)
                            c.ties[1].end.ties = null;

                        c.ties[1].startNotes.clear();
                        c.ties[1].endNotes.clear();
                    }
                    c.ties[0] = null;
                    c.ties[1] = null;
                    c.ties = null;
                }

                if (c.slurs != null) {
                    for (Slur slur : c.slurs) {
                        if (slur.start == c) {
                            slur.end.slurs.remove(slur);
                            if (slur.end.slurs.isEmpty())
                                slur.end.slurs = null;
                        }
                        if (slur.end == c) {
                            slur.start.slurs.remove(slur);
                            if (slur.start.slurs.isEmpty())
                                slur.start.slurs = null;
                        }
                    }
                    c.slurs.clear();
                    c.slurs = null;
                }
                if (c.tuplet != null) {
                    for (Chord chord : newChord.tuplet.chords) {
                        chord.tuplet = null;
                    }
                    c.tuplet.chords.clear();
                }

                c.staff.chords.remove(c);
                --i;
            }

            // Rests follow the same stem direction rule as notes.
            newChord.stemDirection = bar.staffs.get(index).tracks.get(staffIndex).voice == Voice.UPPER ? StemDirection.DOWN : StemDirection.UP;
            bar.staffs.get(index).tracks.get(staffIndex).chords.add(i, newChord);
            addAdjacentTiesFor(newChord, true, index, i);
            activity.refreshScore();
            return true;
        }
        return false;
    }

    /**
     * After an insert at index i, finds the chords on either side of c in the same staff and
     * track, reaching into the previous or next bar when c is first or last, and clears the left
     * neighbour's outgoing slot and the right neighbour's incoming slot. For a chord that already
     * existed (chordIsNil false) it only calls update on its ties. index is the staff number and i
     * must be c's index in its track.
     */
    private void addAdjacentTiesFor(Chord c, boolean chordIsNil, int index, int i) {
        if (chordIsNil) {
            Chord leftChord = null;
            Chord rightChord = null;
            Bar bar = c.bar;
            // A chord that is both first and last falls in this branch: the left neighbour may
            // come from the previous bar but there is no right one, so no tie is cut.
            if (c == bar.staffs.get(index).tracks.get(staffIndex).chords.get(0)) {
                if (measures.get(0) != bar) {
                    int measureIndex = measures.indexOf(bar);
                    Bar previousMeasure = measures.get(measureIndex - 1);
                    if (!previousMeasure.staffs.get(index).tracks.get(staffIndex).chords.isEmpty()) {
                        leftChord = previousMeasure.staffs.get(index).tracks.get(staffIndex).chords.get(previousMeasure.staffs.get(index).tracks.get(staffIndex).chords.size() - 1);
                    }
                }
                if (bar.staffs.get(index).tracks.get(staffIndex).chords.size() > 1) {
                    rightChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(1);
                }
            } else if (c == bar.staffs.get(index).tracks.get(staffIndex).chords.get(bar.staffs.get(index).tracks.get(staffIndex).chords.size() - 1)) {
                if (bar.staffs.get(index).tracks.get(staffIndex).chords.size() > 1) {
                    leftChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(bar.staffs.get(index).tracks.get(staffIndex).chords.size() - 2);
                }
                if (measures.get(measures.size() - 1) != bar) {
                    int measureIndex = measures.indexOf(bar);
                    Bar nextMeasure = measures.get(measureIndex + 1);
                    if (!nextMeasure.staffs.get(index).tracks.get(staffIndex).chords.isEmpty()) {
                        rightChord = nextMeasure.staffs.get(index).tracks.get(staffIndex).chords.get(0);
                    }
                }
            } else {
                // In the middle of the track the neighbours are simply i - 1 and i + 1.
                leftChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1);
                rightChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i + 1);
            }

            // a chord inserted between two tied chords breaks their tie
            if (leftChord != null && rightChord != null) {
                if (leftChord.ties != null) {
                    leftChord.ties[1] = null;
                    if (leftChord.ties[0] == null)
                        leftChord.ties = null;
                }
                if (rightChord.ties != null) {
                    rightChord.ties[0] = null;
                    if (rightChord.ties[1] == null)
                        rightChord.ties = null;
                }
            }
        } else {
            // An existing chord keeps its ties, which are recomputed because its notes changed.
            if (c.ties != null) {
                for (Tie tie : c.ties) {
                    if (tie != null) {
                        tie.update();
                    }
                }
            }
        }
    }

    /*增点
     */
    public boolean addDot() {
        // Sets the tapped chord to one dot or two, as the add-on picker selects, provided the
        // longer chord still fits in the track. Tuplet members are refused, and choosing the count
        // already present does nothing.
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        if (bar == null) return false;

        Chord c = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                break;
            }
        }
        if (c == null) return false;
        else if (c.tuplet != null) {
            Toast.makeText(activity, R.string.WARNING_DOT_CAN_NOT_ADD_BECAUSE_TUPLET, Toast.LENGTH_SHORT).show();
            return false;
        }

        int oldValue = c.dotCount;
        double duration = c.tupletDuration();
        // Any selection other than Dot means a double dot.
        int dotValue = activity.addoneSelect.type == SymbolType.Dot ? 1 : 2;
        if (dotValue == c.dotCount)
            return false;

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        // The dot count is changed first so tupletDuration measures the new length, then restored
        // if the growth exceeds the free space; e.g. a duration going from 1.0 to 1.5 with 0.25
        // free is refused. The snapshot was taken before this change, so undo sees the old count.
        double maxCount = bar.staffs.get(index).tracks.get(staffIndex).remaining();
        c.dotCount = dotValue;
        double dur = c.tupletDuration() - duration;
        if (dur > maxCount) {
            c.dotCount = oldValue;
            Toast.makeText(activity, R.string.WARNING_DOT_OVER_BEAT, Toast.LENGTH_SHORT).show();
            return false;
        }

        commitChange(undoData);
        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);
        activity.refreshScore();
        return true;
    }

    /**
     * Ties the tapped chord to the next chord in the track, which is the next bar's first chord
     * when the tapped one is last. Both must be non-rests and share at least one line, and
     * matching notes on the right take the left note's pin. Tying out of the final bar, or out of
     * a bar whose track is not full, is refused.
     */
    public boolean addTie() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        if (bar == null) return false;

        Chord c = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                break;
            }
        }
        if (c == null) return false;

        if (c.rest) {
            Toast.makeText(activity, R.string.WARNING_TIE_CAN_NOT_ADD_TO_RESTNOTE, Toast.LENGTH_SHORT).show();
            return false;
        }

        Chord rightChord = null;
        Bar rightBar = null;
        // For the last chord of its bar the partner is the next bar's first chord.
        if (c == bar.staffs.get(index).tracks.get(staffIndex).chords.get(bar.staffs.get(index).tracks.get(staffIndex).chords.size() - 1)) {
            if (bar == measures.get(measures.size() - 1)) {
                Toast.makeText(activity, R.string.WARNING_TIE_CAN_NOT_ADD, Toast.LENGTH_SHORT).show();
                return false;
            }

            int measureIndex = measures.indexOf(bar);
            rightBar = measures.get(measureIndex + 1);
            if (!rightBar.staffs.get(index).tracks.get(staffIndex).chords.isEmpty()) {
                rightChord = rightBar.staffs.get(index).tracks.get(staffIndex).chords.get(0);
            }

            // Refused when this track of the bar is not full.
            if (!bar.staffs.get(index).tracks.get(staffIndex).isFull()) {
                Toast.makeText(activity, R.string.WARNING_TIE_CAN_NOT_ADD_BLANK_BEAT, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Otherwise the partner is the next chord in the same track.
            int measureIndex = bar.staffs.get(index).tracks.get(staffIndex).chords.indexOf(c);
            rightChord = bar.staffs.get(index).tracks.get(staffIndex).chords.get(measureIndex + 1);
        }

        if (rightChord == null) {
            Toast.makeText(activity, R.string.WARNING_TIE_CAN_NOT_ADD, Toast.LENGTH_SHORT).show();
            return false;
        } else if (rightChord.rest) {
            Toast.makeText(activity, R.string.WARNING_TIE_CAN_NOT_ADD_TO_RESTNOTE, Toast.LENGTH_SHORT).show();
            return false;
        }

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        if (rightBar != null) {
            affectedBars.add(rightBar);
        }
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        // Every note pair on a shared line gets the pin copied, not only the first pair found.
        boolean isLineEqual = false;
        for (Note note : c.notes) {
            for (Note note2 : rightChord.notes) {
                if (note.line == note2.line) {
                    note2.pin = note.pin;
                    isLineEqual = true;
                }
            }
        }
        if (!isLineEqual) return false;

        commitChange(undoData);
        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);
        // The tie fills slot 1, the outgoing one, of the left chord and slot 0, the incoming one,
        // of the right chord, creating the arrays when needed and replacing any tie already there.
        Tie slur = new Tie(c, rightChord);
        if (c.ties == null)
            c.ties = new Tie[]{null, slur};
        else c.ties[1] = slur;

        if (rightChord.ties == null)
            rightChord.ties = new Tie[]{slur, null};
        else rightChord.ties[0] = slur;

        activity.refreshScore();
        return true;
    }

    /**
     * Two-tap slur entry: the first tap on a non-rest chord stores it in the static
     * Slur.pendingStart; the second orders the two chords by position in their track, or by bar
     * position when they sit in different bars, and links them with one Slur listed on both
     * chords. A duplicate slur, or chords on different staves, cancels the pending start.
     */
    public boolean addSlur() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        if (bar == null)
            return false;

        Chord selectedChord = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                selectedChord = chord;
                break;
            }
        }
        if (selectedChord == null) return false;
        else if (selectedChord.rest) {
            Toast.makeText(activity, R.string.WARNING_SLUR_CAN_NOT_ADD_TO_RESTNOTE, Toast.LENGTH_SHORT).show();
            return false;
        }

        // the first tap only remembers the start chord
        if (Slur.pendingStart == null) {
            Slur.pendingStart = selectedChord;
            applySelectedValue();
            setSelected(null);
            selectedNotes.clear();
            activity.hideSelectionMenu();
            return true;
        } else {
            // Tapping the pending chord again is ignored and keeps it pending.
            if (selectedChord == Slur.pendingStart) return false;

            Chord firstChord = null;
            Chord secondChord = null;
            // Within one bar the order comes from each chord's index in its own track.
            if (selectedChord.bar == Slur.pendingStart.bar) {
                if (selectedChord.staff.chords.indexOf(selectedChord) > Slur.pendingStart.staff.chords.indexOf(Slur.pendingStart)) {
                    firstChord = Slur.pendingStart;
                    secondChord = selectedChord;
                } else {
                    secondChord = Slur.pendingStart;
                    firstChord = selectedChord;
                }
            } else {
                if (measures.indexOf(selectedChord.bar) > measures.indexOf(Slur.pendingStart.bar)) {
                    firstChord = Slur.pendingStart;
                    secondChord = selectedChord;
                } else {
                    secondChord = Slur.pendingStart;
                    firstChord = selectedChord;
                }
            }

            // Only a slur already going from the first chord to the second counts as a duplicate.
            if (firstChord.slurs != null) {
                for (Slur s : firstChord.slurs) {
                    if (s.end == secondChord) {
                        Toast.makeText(activity, R.string.WARNING_SLUR_ALREADY_EXIST, Toast.LENGTH_SHORT).show();
                        Slur.pendingStart = null;
                        return false;
                    }
                }
            }

            // Staves are compared by the index of each chord's Measure within its bar.
            if (firstChord.bar.staffs.indexOf(firstChord.staff.measure) != secondChord.bar.staffs.indexOf(secondChord.staff.measure)) {
                Toast.makeText(activity, R.string.WARNING_SLUR_NOTE_IN_DIFFERENT_STAFF, Toast.LENGTH_SHORT).show();
                Slur.pendingStart = null;
                return false;
            }

            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(firstChord.bar);
            if (firstChord.bar != secondChord.bar) {
                affectedBars.add(secondChord.bar);
            }
            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            commitChange(createSnapshotFor(affectedBars));
            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
            setChordLinks(staffs);

            Slur slur = new Slur(firstChord, secondChord);
            if (firstChord.slurs == null)
                firstChord.slurs = new ArrayList<>();
            firstChord.slurs.add(slur);

            if (secondChord.slurs == null)
                secondChord.slurs = new ArrayList<>();
            secondChord.slurs.add(slur);

            Slur.pendingStart = null;
            activity.refreshScore();
            return true;
        }
    }

    /**
     * Makes three equal-length chords a tuplet. A tap between two equal, ungrouped chords inserts
     * a third of the same kind between them, a rest copy for a rest or a note of the same class on
     * the tapped line, and groups all three. A tap on a chord groups it with the next two, each of
     * which must match the length of the one before it.
     */
    public boolean addTuplet() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        ArrayList<Float> staffYs = layout.staffTops;

        if (bar == null) return false;

        // Same vertical bounds as placeNote.
        float y = point.y - staffYs.get(index);
        if (y < -0.5f * Bar.lineSpacing || y > (bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5.5f : 3.5f) * Bar.lineSpacing)
            return false;

        Chord targetChord = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                targetChord = chord;
                break;
            }
        }
        if (targetChord == null) {
            // tapping between two equal chords inserts a third one and groups them
            ArrayList<Chord> chords = bar.staffs.get(index).tracks.get(staffIndex).chords;
            int i = 0;
            for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
                if (point.x >= chord.xOffset) ++i;
            }

            // Both neighbours must exist and have equal tupletDuration, so a tap before the first
            // chord or after the last is refused.
            if (i > 0 && i < chords.size()) {
                double duration = chords.get(i - 1).tupletDuration();
                if (duration != chords.get(i).tupletDuration())
                    return false;
            } else return false;

            if (chords.get(i - 1).tuplet != null || chords.get(i).tuplet != null)
                return false;

            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(bar);
            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }
            Clipboard undoData = createSnapshotFor(affectedBars);

            Chord newChord;
            // Only the left chord's class is copied, not its pins.
            if (chords.get(i - 1).rest) {
                if (chords.get(i - 1) instanceof WholeRest) {
                    newChord = new WholeRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof HalfRest) {
                    newChord = new HalfRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof QuarterRest) {
                    newChord = new QuarterRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof EighthRest) {
                    newChord = new EighthRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof RestNote) {
                    newChord = new RestNote(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof ThirtySecondRest) {
                    newChord = new ThirtySecondRest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof Rest64thNote) {
                    newChord = new Rest64thNote(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else if (chords.get(i - 1) instanceof Rest) {
                    newChord = new Rest(bar, bar.staffs.get(index).tracks.get(staffIndex));
                } else return false;
                newChord.stemDirection = bar.staffs.get(index).tracks.get(staffIndex).voice == Voice.UPPER ? StemDirection.DOWN : StemDirection.UP;
                bar.staffs.get(index).tracks.get(staffIndex).chords.add(i, newChord);
            } else {
                newChord = new Chord(bar, bar.staffs.get(index).tracks.get(staffIndex));
                Note note = chords.get(i - 1).notes.get(0);
                Note copiedNote = null;
                if (note instanceof WholeNote) {
                    copiedNote = new WholeNote(newChord);
                } else if (note instanceof NoteHalfWriter) {
                    copiedNote = new NoteHalfWriter(newChord);
                } else if (note instanceof QuarterNote) {
                    copiedNote = new QuarterNote(newChord);
                } else if (note instanceof NoteEighthWriter) {
                    copiedNote = new NoteEighthWriter(newChord);
                } else if (note instanceof Note16thWriter) {
                    copiedNote = new Note16thWriter(newChord);
                } else if (note instanceof Note32ndWriter) {
                    copiedNote = new Note32ndWriter(newChord);
                } else if (note instanceof Note64thWriter) {
                    copiedNote = new Note64thWriter(newChord);
                } else if (note instanceof Note128thWriter) {
                    copiedNote = new Note128thWriter(newChord);
                } else return false;

                // Line from the tap y, rounded and clamped as in placeNote.
                copiedNote.setLine((int) ((point.y - staffYs.get(index) + 0.5f * Bar.lineSpacing) / Bar.lineSpacing));

                int stop = (bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5 : 3);
                if (copiedNote.line < 0)
                    copiedNote.setLine(0);
                else if (copiedNote.line > stop) {
                    copiedNote.setLine(stop);
                }

                // The chord enters the track only if insertNote accepts the note.
                if ((Boolean) (newChord.insertNote(copiedNote, bar.staffs.get(index).tracks.get(staffIndex).voice == Voice.UPPER ? StemDirection.DOWN : StemDirection.UP)[0])) {
                    bar.staffs.get(index).tracks.get(staffIndex).chords.add(i, newChord);

                    ArrayList<Track> staffs = new ArrayList<>();
                    staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
                    setChordLinks(staffs);
                    StringTable.playback.play(newChord);
                }
            }

            // The three members are the left neighbour, the new chord and the chord now at i + 1,
            // which was the right neighbour before the insert.
            ArrayList<Chord> selectedChords = new ArrayList<>();
            selectedChords.add(bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1));
            selectedChords.add(newChord);
            selectedChords.add(bar.staffs.get(index).tracks.get(staffIndex).chords.get(i + 1));

            BeamGroup group = new BeamGroup(selectedChords);

            bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1).tuplet = group;
            newChord.tuplet = group;
            bar.staffs.get(index).tracks.get(staffIndex).chords.get(i + 1).tuplet = group;
            // The new chord copies the left neighbour's dots so the three stay equal in length.
            newChord.dotCount = bar.staffs.get(index).tracks.get(staffIndex).chords.get(i - 1).dotCount;
            addAdjacentTiesFor(newChord, true, index, i);
            commitChange(undoData);
            activity.refreshScore();
            return true;
        } else {
            // A chord already in a tuplet cannot start another.
            if (targetChord.tuplet != null) {
                Toast.makeText(activity, R.string.WARNING_TUPLET_ALREADY_HAVE, Toast.LENGTH_SHORT).show();
                return false;
            }

            ArrayList<Chord> selectedChords = new ArrayList<>();
            selectedChords.add(targetChord);
            // Needs two chords after the target in its track, each matching the length of the one
            // before it.
            int i = targetChord.staff.chords.indexOf(targetChord) + 1;
            if (i < targetChord.staff.chords.size()) {
                Chord chord = targetChord.staff.chords.get(i);
                if (chord.tupletDuration() != targetChord.tupletDuration()) {
                    Toast.makeText(activity, R.string.WARNING_TUPLET_CAN_NOT_ADD, Toast.LENGTH_SHORT).show();
                    return false;
                }
                selectedChords.add(chord);
                ++i;
                if (i < targetChord.staff.chords.size()) {
                    Chord nextChord = targetChord.staff.chords.get(i);
                    if (nextChord.tupletDuration() != chord.tupletDuration()) {
                        Toast.makeText(activity, R.string.WARNING_TUPLET_CAN_NOT_ADD, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    selectedChords.add(nextChord);
                } else {
                    Toast.makeText(activity, R.string.WARNING_TUPLET_NOT_ENOUGH_NOTES, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(activity, R.string.WARNING_TUPLET_NOT_ENOUGH_NOTES, Toast.LENGTH_SHORT).show();
                return false;
            }

            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(bar);
            for (Track track : chordLinks) {
                if (!affectedBars.contains(track.measure.layout))
                    affectedBars.add(track.measure.layout);
            }

            commitChange(createSnapshotFor(affectedBars));
            ArrayList<Track> staffs = new ArrayList<>();
            staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
            setChordLinks(staffs);

            BeamGroup group = new BeamGroup(selectedChords);
            for (Chord chord : selectedChords) {
                chord.tuplet = group;
            }
            activity.refreshScore();
            return true;
        }
    }

    /**
     * Attaches a Fingering to the tapped non-rest chord as its appoggiatura, on the tapped line
     * with pin 0, and selects it for pin editing.
     */
    public boolean addNoteExpression() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);

        ArrayList<Float> staffYs = layout.staffTops;
        if (bar == null) return false;

        float y = point.y - staffYs.get(index);
        if (y < -0.5f * Bar.lineSpacing || y > (bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5.5f : 3.5f) * Bar.lineSpacing)
            return false;

        Chord selectedChord = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                selectedChord = chord;
                break;
            }
        }
        if (selectedChord == null || selectedChord.rest) {
            return false;
        }

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }

        commitChange(createSnapshotFor(affectedBars));

        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);

        Fingering finger = new Fingering(selectedChord);
        finger.pin = 0;
        // The Fingering goes in front when x lies within half a line spacing of the chord's
        // xOffset, behind it otherwise.
        if (point.x < selectedChord.xOffset + 0.5f * Bar.lineSpacing) {
            selectedChord.appoggiaturaFront = true;
        } else {
            selectedChord.appoggiaturaFront = false;
        }

        finger.setLine((int) ((y + 0.5f * Bar.lineSpacing) / Bar.lineSpacing));
        int range = bar.staffs.get(index).instrument == InstrumentType.Guitar ? 5 : 3;
        if (finger.line < 0)
            finger.setLine(0);
        else if (finger.line > range) {
            finger.setLine(range);
        }
        // Any earlier appoggiatura on the chord is replaced.
        selectedChord.appoggiatura = finger;

        // Selecting the Fingering shows the pin slider; applySelectedValue later records its edits
        // against the bar of the note it belongs to.
        mode = EditMode.NOTE;
        setSelected(finger);
        activity.refreshScore();
        return true;
    }

    /**
     * Sets the tapped chord's ornament to the class matching type, replacing any different
     * ornament. Rests, and a repeat of the ornament class already present, are refused.
     */
    public boolean addArticulation(SymbolType type) {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        if (bar == null) return false;

        Chord c = null;
        for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
            if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                c = chord;
                break;
            }
        }
        if (c == null) return false;

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        // Each case tests instanceof on the exact class it would create, so re-applying the same
        // mark returns false without an undo step.
        switch (type) {
            case ArpeggioUp: {
                if (c.rest) return false;
                else if (c.ornament instanceof LowerBracket) return false;
                c.ornament = new LowerBracket(c);
                break;
            }
            case ArpeggioDown: {
                if (c.rest) return false;
                else if (c.ornament instanceof UpperBracket) return false;
                c.ornament = new UpperBracket(c);
                break;
            }
            case StrummingUp: {
                if (c.rest) return false;
                else if (c.ornament instanceof BracketEndMark) return false;
                c.ornament = new BracketEndMark(c);
                break;
            }
            case StrummingDown: {
                if (c.rest) return false;
                else if (c.ornament instanceof BracketStartMark) return false;
                c.ornament = new BracketStartMark(c);
                break;
            }
            case Echo: {
                if (c.rest) return false;
                else if (c.ornament instanceof StrumMarker) return false;
                c.ornament = new StrumMarker(c);
                break;
            }
            case Echo2: {
                if (c.rest) return false;
                else if (c.ornament instanceof StemmedFlagMark) return false;
                c.ornament = new StemmedFlagMark(c);
                break;
            }
            case Staccato: {
                if (c.rest) return false;
                else if (c.ornament instanceof DotMark) return false;
                c.ornament = new DotMark(c);
                break;
            }
            case Staccato2: {
                if (c.rest) return false;
                else if (c.ornament instanceof DiamondMark) return false;
                c.ornament = new DiamondMark(c);
                break;
            }
            case Forte: {
                if (c.rest) return false;
                else if (c.ornament instanceof ChevronMark) return false;
                c.ornament = new ChevronMark(c);
                break;
            }
            case Shake: {
                if (c.rest) return false;
                else if (c.ornament instanceof WedgeMark) return false;
                c.ornament = new WedgeMark(c);
                break;
            }
            case Shake2: {
                if (c.rest) return false;
                else if (c.ornament instanceof DoubleWedgeMark) return false;
                c.ornament = new DoubleWedgeMark(c);
                break;
            }
            case Tenuto: {
                if (c.rest) return false;
                else if (c.ornament instanceof TieMark) return false;
                c.ornament = new TieMark(c);
                break;
            }
            case Tremolo: {
                if (c.rest) return false;
                else if (c.ornament instanceof FlagDrawer) return false;
                c.ornament = new FlagDrawer(c);
                break;
            }
            case Mordent: {
                if (c.rest) return false;
                else if (c.ornament instanceof ZigzagMark) return false;
                c.ornament = new ZigzagMark(c);
                break;
            }
            case Mordent2: {
                if (c.rest) return false;
                else if (c.ornament instanceof ZigzagStemMark) return false;
                c.ornament = new ZigzagStemMark(c);
                break;
            }
            case Sostenuto: {
                if (c.rest) return false;
                else if (c.ornament instanceof LedgerLineMark) return false;
                c.ornament = new LedgerLineMark(c);
                break;
            }
        }
        commitChange(undoData);
        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);
        activity.refreshScore();
        return true;
    }

    /**
     * Adds a dynamic mark of the chosen level at the tap x in the tapped bar and staff, with an
     * undo step for that bar only. Returns false when no bar was tapped or the type is not a
     * dynamic level.
     */
    public boolean addDynamic(SymbolType type) {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        boolean success = false;
        if (bar != null) {
            DynamicMark mark = null;
            switch (type) {
                case FF: {
                    mark = new FortissimoSymbol(point.x, bar);
                    break;
                }
                case PP: {
                    mark = new PianissimoMark(point.x, bar);
                    break;
                }
                case FFF: {
                    mark = new FortissimoMark(point.x, bar);
                    break;
                }
                case PPP: {
                    mark = new PppSymbol(point.x, bar);
                    break;
                }
                case F: {
                    mark = new GlyphSymbol(point.x, bar);
                    break;
                }
                case P: {
                    mark = new PianoMark(point.x, bar);
                    break;
                }
                case MP: {
                    mark = new MezzoPianoSymbol(point.x, bar);
                    break;
                }
                case MF: {
                    mark = new MezzoForteSymbol(point.x, bar);
                    break;
                }
                default: {
                    return success;
                }
            }

            // The snapshot is taken after the mark is built but before the staff's list changes.
            ArrayList<Bar> affectedBars = new ArrayList<>();
            affectedBars.add(bar);
            commitChange(createSnapshotFor(affectedBars));

            if (bar.staffs.get(index).strengthMarks == null)
                bar.staffs.get(index).strengthMarks = new ArrayList<>();

            // keep the marks sorted by position
            int i = 0;
            // Inserts before the first mark whose xPercent is at least the new one, so a new mark
            // at an equal position goes first; e.g. [0.2, 0.5] with a new 0.5 gives index 1.
            for (; i < bar.staffs.get(index).strengthMarks.size(); ++i) {
                if (mark.xPercent <= bar.staffs.get(index).strengthMarks.get(i).xPercent)
                    break;
            }
            bar.staffs.get(index).strengthMarks.add(i, mark);
            success = true;
        }
        return success;
    }

    /**
     * Two-tap hairpin entry. The first tap stores the bar position in Hairpin.defaultRight, the
     * staff in Hairpin.defaultLeft and x in Hairpin.defaultWidth. A second tap on the same staff
     * orders the two taps, creates a Diminuendo for Dim or a Crescendo otherwise, and inserts it
     * into wedges; a second tap on another staff restarts from that tap. Returns true only when a
     * hairpin is created.
     */
    public boolean addHairpin(SymbolType type) {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        PointF point = (PointF) vals.get(3);
        boolean success = false;
        if (bar != null) {
            // the first tap remembers the start, the second one on the same staff creates the hairpin
            if (Hairpin.defaultLeft == null) {
                Hairpin.defaultRight = measures.indexOf(bar);
                Hairpin.defaultLeft = index;
                Hairpin.defaultWidth = point.x;
                activity.pages.get(activity.currentPage).innerView.redraw();
            } else if (Hairpin.defaultLeft == index) {
                int measureIndex = measures.indexOf(bar);
                float wedgeWidth = 0;
                float leftWidth = 0;
                int leftIndex = 0;
                int rightIndex = 0;
                // In one bar the smaller x starts the hairpin; across bars the earlier bar's tap
                // starts it. E.g. a first tap in bar 7 at 120 and a second in bar 5 at 40 give a
                // start in bar 5 at 40 and an end in bar 7 at 120.
                if (Hairpin.defaultRight == measureIndex) {
                    wedgeWidth = Math.min(Hairpin.defaultWidth, point.x);
                    leftWidth = Math.max(Hairpin.defaultWidth, point.x);
                    leftIndex = measureIndex;
                    rightIndex = leftIndex;
                } else if (Hairpin.defaultRight < measureIndex) {
                    leftIndex = Hairpin.defaultRight;
                    wedgeWidth = Hairpin.defaultWidth;
                    leftWidth = point.x;
                    rightIndex = measureIndex;
                } else {
                    rightIndex = Hairpin.defaultRight;
                    wedgeWidth = point.x;
                    leftWidth = Hairpin.defaultWidth;
                    leftIndex = measureIndex;
                }
                // The pending tap is cleared before the hairpin is stored, so the next tap starts
                // a new one.
                Hairpin.defaultWidth = null;
                Hairpin.defaultLeft = null;
                Hairpin.defaultRight = null;

                Hairpin hairpin = null;
                if (type == SymbolType.Dim) {
                    hairpin = new Diminuendo(this, wedgeWidth, leftWidth, leftIndex, rightIndex, index);
                } else {
                    hairpin = new Crescendo(this, wedgeWidth, leftWidth, leftIndex, rightIndex, index);
                }

                Clipboard undoData = createWedgeSnapshot(wedges, true);
                int wedgeCount = wedges.size();
                success = true;
                boolean mismatch = true;
                // Inserted before the first hairpin that starts in a later bar, or in the same bar
                // at a larger fraction of its width, keeping wedges ordered by start.
                for (int i = 0; i < wedgeCount; ++i) {
                    if ((leftIndex == wedges.get(i).leftMeasureIndex &&
                            wedgeWidth / measures.get(leftIndex).width < wedges.get(i).xPercentStart) ||
                            leftIndex < wedges.get(i).leftMeasureIndex) {
                        mismatch = false;
                        commitChange(undoData);
                        wedges.add(i, hairpin);
                        activity.refreshScore();
                        break;
                    }
                }
                if (mismatch) {
                    commitChange(undoData);
                    wedges.add(hairpin);
                    activity.refreshScore();
                }
            }
            else {
                Hairpin.defaultRight = measures.indexOf(bar);
                Hairpin.defaultLeft = index;
                Hairpin.defaultWidth = point.x;
                activity.pages.get(activity.currentPage).innerView.redraw();
            }
        }
        return success;
    }

    /**
     * Inserts an empty bar before the tapped bar, or appends one after the last bar when the tap
     * is in the right half of a system on the last page. Both record a whole-score undo step and
     * drop all chord links.
     */
    public boolean insertMeasure() {
        PointF point = toScoreCoords(activity.touchPoint);
        ArrayList vals = locatePoint(point);
        Layout layout = (Layout) vals.get(0);
        Bar bar = (Bar) vals.get(1);
        if (bar == null) {
            NotationView current = activity.pages.get(activity.currentPage);
            if (current != activity.pages.get(activity.pages.size() - 1) ||
                    current.systemLines.indexOf(layout) == -1 ||
                    point.x <= (NotationView.PAGE_SIZES[staffCount - 1].x / 2.0f)) {
                return false;
            }

            commitChange(createSnapshot());
            setChordLinks(new ArrayList<Track>());
            // The appended bar copies the last bar's time signature.
            Bar b = measures.get(measures.size() - 1);
            Bar newBar = new Bar(this);
            newBar.beats = b.beats;
            newBar.beatType = b.beatType;

            measures.add(newBar);
            activity.refreshScore();
            activity.refreshScore();
            return true;
        } else {
            int measureIndex = measures.indexOf(bar);
            commitChange(createSnapshot());
            setChordLinks(new ArrayList<Track>());

            // the new measure separates the tied chords around it
            if (measureIndex > 0) {
                for (Measure measure : measures.get(measureIndex - 1).staffs) {
                    for (Track track : measure.tracks) {
                        if (!track.chords.isEmpty() && track.chords.get(track.chords.size() - 1).ties != null) {
                            Tie[] ties = track.chords.get(track.chords.size() - 1).ties;
                            ties[1] = null;
                            if (ties[0] == null)
                                track.chords.get(track.chords.size() - 1).ties = null;
                        }
                    }
                }

                for (Measure measure : bar.staffs) {
                    for (Track track : measure.tracks) {
                        if (!track.chords.isEmpty() && track.chords.get(0).ties != null) {
                            track.chords.get(0).ties[0] = null;
                            if (track.chords.get(0).ties[1] == null)
                                track.chords.get(0).ties = null;
                        }
                    }
                }
            }

            Bar newBar = new Bar(this);
            // The inserted bar copies the preceding bar's signature, or the first bar's when
            // inserting at the front.
            Bar previousBar = measureIndex == 0 ? measures.get(0) : measures.get(measureIndex - 1);
            newBar.beats = previousBar.beats;
            newBar.beatType = previousBar.beatType;
            measures.add(measureIndex, newBar);
            // Hairpins from the insertion point on move right by one: one spanning bars 3 to 6
            // becomes 3 to 7 for an insert at 5, and 4 to 7 for an insert at 3.
            shiftWedges(measureIndex, 1);
            activity.refreshScore();
            activity.refreshScore();
            return true;
        }
    }

    /**
     * Removes the tapped bar unless it is the only one. Ties reaching out of the bar are cleared
     * on the partner chords, slurs to other bars are removed from their other ends, tuplet and
     * beam groups inside are emptied, hairpins lying wholly in the bar are dropped and the
     * remaining ones are re-indexed.
     */
    public boolean deleteMeasure() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        if (bar == null || measures.size() <= 1) return false;

        int measureIndex = measures.indexOf(bar);
        commitChange(createSnapshot());

        setChordLinks(new ArrayList<Track>());

        // An incoming tie on a staff's first chord is removed from the previous chord's outgoing
        // slot, nulling that chord's array when it empties.
        for (Measure measure : bar.staffs) {
            for (Track track : measure.tracks) {
                if (!track.chords.isEmpty() && track.chords.get(0).ties != null) {
                    Tie[] ties = track.chords.get(0).ties;
                    if (ties[0] != null) {

                        ties[0].start.ties[1] = null;
                        if (ties[0].start.ties[0] == null)
                            ties[0].start.ties = null;

                        ties[0].startNotes.clear();
                        ties[0].endNotes.clear();
                    }
                    track.chords.get(0).ties[0] = null;

                    if (track.chords.get(0).ties[1] == null)
                        track.chords.get(0).ties = null;
                }

                // An outgoing tie on the last chord is removed from the next chord's incoming slot
                // in the same way.
                if (!track.chords.isEmpty() && track.chords.get(track.chords.size() - 1).ties != null) {
                    Tie[] ties = track.chords.get(track.chords.size() - 1).ties;
                    if (ties[1] != null) {

                        ties[1].end.ties[0] = null;
                        if (ties[1].end.ties[1] == null)
                            ties[1].end.ties = null;

                        ties[1].startNotes.clear();
                        ties[1].endNotes.clear();
                    }

                    ties[0] = null;
                    ties[1] = null;
                    track.chords.get(track.chords.size() - 1).ties = null;
                }

                // Slurs within the bar vanish with it; slurs reaching another bar are taken off
                // the chord at the other end.
                for (Chord chord : track.chords) {
                    if (chord.slurs != null) {
                        for (Slur slur : chord.slurs) {
                            if (slur.start.bar == slur.end.bar) continue;

                            Chord other = (slur.start == chord ? slur.end : slur.start);
                            if (other.slurs != null)
                                other.slurs.remove(slur);
                        }
                        chord.slurs.clear();
                        chord.slurs = null;
                    }
                    if (chord.ties != null) {
                        if (chord.ties[0] != null) {
                            chord.ties[0].startNotes.clear();
                        }
                        if (chord.ties[1] != null) {
                            chord.ties[1].startNotes.clear();
                        }
                        chord.ties[0] = null;
                        chord.ties[1] = null;
                        chord.ties = null;
                    }
                    if (chord.slurs != null) {
                        chord.slurs.clear();
                        chord.slurs = null;
                    }

                    if (chord.tuplet != null) {
                        chord.tuplet.chords.clear();
                        chord.tuplet = null;
                    }

                    if (chord.group != null) {
                        chord.group.chords.clear();
                        chord.group = null;
                    }
                }

                // Wedges that lie wholly on this measure are dropped.
                for (int i = 0; i < wedges.size(); ) {
                    if (wedges.get(i).leftMeasureIndex != measureIndex ||
                            wedges.get(i).rightMeasureIndex != measureIndex) {
                        ++i;
                        continue;
                    }
                    wedges.remove(i);
                }
            }
        }

        measures.remove(measureIndex);
        // Re-indexing after the removal: deleting bar 4 turns a hairpin 2 to 4 into 2 to 3, 4 to 6
        // into 4 to 5, and 5 to 7 into 4 to 6.
        for (Hairpin wedge : wedges) {
            if (wedge.leftMeasureIndex > measureIndex) --wedge.leftMeasureIndex;
            if (wedge.rightMeasureIndex >= measureIndex) --wedge.rightMeasureIndex;
        }
        activity.refreshScore();
        return true;
    }

    /**
     * On track 0, makes the tapped chord the lyric target, which saves the previous target's
     * lyric, then fills the lyric input with the chord's text or an empty string, focuses it and
     * shows the soft keyboard. Always returns false.
     */
    public boolean editLyrics() {
        if (staffIndex == 0) {
            ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
            Bar bar = (Bar) vals.get(1);
            Integer index = (Integer) vals.get(2);
            PointF point = (PointF) vals.get(3);
            if (bar != null) {
                for (Chord chord : bar.staffs.get(index).tracks.get(staffIndex).chords) {
                    if (point.x >= chord.xOffset && point.x <= chord.xOffset + 1.5f * Bar.lineSpacing) {
                        setSelectedNote(chord);
                        break;
                    }
                }
                if (selectedNote != null) {
                    if (selectedNote.lyrics != null) {
                        activity.lyricInput.setText(selectedNote.lyrics.text);
                    } else {
                        activity.lyricInput.setText("");
                    }
                    activity.lyricInput.setVisibility(View.VISIBLE);
                    activity.lyricInput.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.lyricInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(activity.lyricInput, 0);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Closes lyric editing. With hide true the typed text is discarded, because textEditing makes
     * setSelectedNote skip its save; with hide false the text is saved to the current target.
     * Either way the input is hidden, loses focus and the soft keyboard closes.
     */
    public void hideTextInput(boolean hide) {
        textEditing = hide;
        setSelectedNote(null);
        activity.lyricInput.setVisibility(View.INVISIBLE);
        if (activity.lyricInput.hasFocus()) {
            activity.lyricInput.clearFocus();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.lyricInput.getApplicationWindowToken(), 0);
    }

    /**
     * Flips repeatForward on the tapped bar as one undo step covering that bar and the linked
     * bars, then makes the tapped staff's track the only link.
     */
    public boolean toggleRepeatForward() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);
        if (bar == null) return false;

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }
        Clipboard undoData = createSnapshotFor(affectedBars);

        bar.repeatForward = !bar.repeatForward;
        commitChange(undoData);

        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);

        activity.refreshScore();
        return true;
    }

    /**
     * Same as toggleRepeatForward, for repeatBackward.
     */
    public boolean toggleRepeatBackward() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        Integer index = (Integer) vals.get(2);

        if (bar == null) return false;

        ArrayList<Bar> affectedBars = new ArrayList<>();
        affectedBars.add(bar);
        for (Track track : chordLinks) {
            if (!affectedBars.contains(track.measure.layout))
                affectedBars.add(track.measure.layout);
        }

        Clipboard undoData = createSnapshotFor(affectedBars);

        bar.repeatBackward = !bar.repeatBackward;
        commitChange(undoData);

        ArrayList<Track> staffs = new ArrayList<>();
        staffs.add(bar.staffs.get(index).tracks.get(staffIndex));
        setChordLinks(staffs);
        activity.refreshScore();
        return true;
    }

    /**
     * Applies the time signature chosen in ChordChartDrawer to the tapped bar and to the following
     * bars that shared its old signature, stopping at the first bar with a different one. Needs a
     * real change and a granted purchase, and records a whole-score undo step. E.g. bars 2 to 6 in
     * 4/4 and bar 7 in 3/4: changing bar 3 to 6/8 changes bars 3 to 6 only.
     */
    public boolean resetTimeSignature() {
        ArrayList vals = locatePoint(toScoreCoords(activity.touchPoint));
        Bar bar = (Bar) vals.get(1);
        if (bar == null) return false;
        else if (bar.beats == ChordChartDrawer.selectedBeats && bar.beatType == ChordChartDrawer.selectedBeatType) {
            return false;
        }

        // PurchaseManager must grant the purchase request, otherwise nothing changes.
        if (!PurchaseManager.getInstance(activity).requestPurchase(activity, "extra_package")) {
            return false;
        }

        commitChange(createSnapshot());
        setChordLinks(new ArrayList<Track>());

        int measureIndex = measures.indexOf(bar);

        // The old signature is kept to find the following bars that share it. setTimeSignature
        // converts the bars' contents while they still hold it.
        int beats = bar.beats;
        int beatType = bar.beatType;

        bar.setTimeSignature(ChordChartDrawer.selectedBeats, ChordChartDrawer.selectedBeatType);
        bar.beats = ChordChartDrawer.selectedBeats;
        bar.beatType = ChordChartDrawer.selectedBeatType;

        // following measures with the same old time signature change too
        int count = measures.size();
        for (int i = measureIndex + 1; i < count; ++i) {
            if (beats != measures.get(i).beats || beatType != measures.get(i).beatType)
                break;

            measures.get(i).setTimeSignature(ChordChartDrawer.selectedBeats, ChordChartDrawer.selectedBeatType);
            measures.get(i).beats = ChordChartDrawer.selectedBeats;
            measures.get(i).beatType = ChordChartDrawer.selectedBeatType;
        }

        activity.refreshScore();
        return true;
    }

    /**
     * Sets isSelected on every bar whose time signature differs from the bar before it and clears
     * it on the rest; the first bar is compared with itself, so it is never flagged. E.g. 4/4,
     * 4/4, 3/4, 3/4, 4/4 flags the third and fifth bars.
     */
    public void updateMeasureBreaks() {
        int beats = measures.get(0).beats;
        int beatType = measures.get(0).beatType;

        for (Bar measure : measures) {
            if (measure.beats == beats && measure.beatType == beatType) {
                measure.isSelected = false;
            } else measure.isSelected = true;

            beats = measure.beats;
            beatType = measure.beatType;
        }
    }

    /**
     * Converts a view point to score coordinates by dividing by the current page's zoom; e.g. zoom
     * 2 maps (300, 500) to (150, 250).
     */
    public PointF toScoreCoords(PointF point) {
        float f = activity.pages.get(activity.currentPage).zoom;
        return new PointF(point.x / f, point.y / f);
    }

    // returns the system line, the bar, the staff index and the point relative to the bar
    public ArrayList locatePoint(PointF point) {
        // Result order is Layout, Bar or null, Integer staff or null, PointF. Callers cast by
        // position, and the staff is non-null exactly when the bar is.
        ArrayList arrayList = new ArrayList();
        Layout layout = null;
        PointF newPoint = new PointF(0, 0);
        NotationView notationView = activity.pages.get(activity.currentPage);
        int size = notationView.systemLines.size();
        Integer value = null;
        for (int j = 1; j < size; ++j) {
            // The boundary between systems j - 1 and j is the midpoint between the bottom of j - 1
            // (its origin y plus its last staff top plus 5 line spacings) and the origin y of j.
            // E.g. a bottom at 400 and the next origin at 500 give 450. A point below every
            // boundary falls in the last system.
            float space = ((notationView.systemLines.get(j).origin.y - ((notationView.systemLines.get(j).origin.y - ((notationView.systemLines.get(j - 1).origin.y + notationView.systemLines.get(j - 1).staffTops.get(notationView.systemLines.get(j - 1).staffTops.size() - 1) + 5 * Bar.lineSpacing))) / 2)));
            if (point.y < space) {
                layout = notationView.systemLines.get(j - 1);
                break;
            }
        }

        if (layout == null) {
            layout = notationView.systemLines.get(size - 1);
        }

        Bar bar = null;
        // Outside the system's horizontal span no bar is found and the point comes back as (0, 0).
        if (point.x < layout.origin.x || point.x > (layout.origin.x + layout.width)) {
            arrayList.add(layout);
            arrayList.add(null);
            arrayList.add(null);
            arrayList.add(newPoint);
            return arrayList;
        }

        // Bars are laid end to end from the system origin and the first bar whose right edge
        // passes x is hit; an x beyond the last bar leaves bar null.
        float width = layout.origin.x;
        int index = layout.startIndex + layout.count;
        for (int i = layout.startIndex; i < index; ++i) {
            width += measures.get(i).width;
            if (point.x < width) {
                bar = measures.get(i);
                // Relative point: x from the bar's left edge, y from the system's origin.
                newPoint = new PointF(point.x - (width - bar.width), point.y - layout.origin.y);
                break;
            }
        }

        if (bar != null) {
            // Staff i ends 5 line spacings below its top on a guitar staff and 3 otherwise, and
            // the boundary to staff i + 1 lies halfway to that staff's top. E.g. spacing 20 and
            // guitar staff tops 0 and 160: bottom 100, gap 60, boundary 130. Points below every
            // boundary go to the last staff.
            for (int i = 0; i < staffCount - 1; ++i) {
                float y = (bar.staffs.get(i).instrument == InstrumentType.Guitar ? layout.staffTops.get(i) + 5 * Bar.lineSpacing :
                        layout.staffTops.get(i) + 3 * Bar.lineSpacing);
                float r = (layout.staffTops.get(i + 1) - y);
                if (newPoint.y < y + r / 2) {
                    value = i;
                    break;
                }
            }
            if (value == null) {
                value = staffCount - 1;
            }
        }

        arrayList.add(layout);
        arrayList.add(bar);
        arrayList.add(value);
        arrayList.add(newPoint);
        return arrayList;
    }

    /**
     * Returns the first system line, on any page, whose bar range contains bar; a bar not in any
     * range gets the last system of the last page.
     */
    public Layout findSystem(Bar bar) {
        int measureIndex = measures.indexOf(bar);
        for (NotationView notationView : activity.pages) {
            for (Layout layout : notationView.systemLines) {
                if (measureIndex < layout.startIndex || measureIndex >= layout.startIndex + layout.count) continue;
                return layout;
            }
        }
        return activity.pages.get(activity.pages.size() - 1).systemLines.get(activity.pages.get(activity.pages.size() - 1).systemLines.size() - 1);
    }

    /**
     * Fixed at 0, so the margins set in layoutPage depend only on the line spacing.
     */
    public float getLeftMargin() { return 0.0f; }

    /**
     * Moves each hairpin end at or after fromIndex right by count, after count bars were inserted
     * there.
     */
    private void shiftWedges(int fromIndex, int count) {
        for (Hairpin wedge : wedges) {
            if (wedge.leftMeasureIndex >= fromIndex) wedge.leftMeasureIndex += count;
            if (wedge.rightMeasureIndex >= fromIndex) wedge.rightMeasureIndex += count;
        }
    }

    /**
     * Sets the static page margins from the left margin and the line spacing; e.g. with spacing 20
     * the left margin is 320 + 36 + 30 = 386.
     */
    public void layoutPage() {
        NotationView.LEFT_MARGIN = getLeftMargin() + 320.0f + 1.8f * Bar.lineSpacing + 30;
        NotationView.HEADER_OFFSET = getLeftMargin() + 320.0f;
    }

    /**
     * Exchanges the instruments and volumes of staves v1 and v2. For clefs and each bar's staffs,
     * the entry at the higher index is taken out and reinserted at the lower index; e.g. for
     * staves 1 and 2, [a, b, c] becomes [a, c, b].
     */
    public void swapStaves(int v1, int v2) {
        Collections.swap(partInstruments, v1, v2);
        Collections.swap(volumes, v1, v2);

        int min = Math.min(v1, v2);
        int max = Math.max(v1, v2);

        ArrayList<Integer> minArr = new ArrayList<>();
        minArr.add(min);

        ArrayList<Integer> maxArr = new ArrayList<>();
        maxArr.add(max);

        int end = maxArr.get(maxArr.size() - 1);
        ArrayList<Symbol> symbols = new ArrayList<>();
        for (int i = maxArr.get(0); i <= end; ++i) {
            symbols.add(clefs.get(i));
        }
        clefs.removeAll(symbols);
        clefs.addAll(minArr.get(0), symbols);

        ArrayList<Measure> measureArr = new ArrayList<>();
        for (Bar b : measures) {
            measureArr.clear();
            for (int i = maxArr.get(0); i <= end; ++i) {
                measureArr.add(b.staffs.get(i));
            }
            b.staffs.removeAll(measureArr);
            b.staffs.addAll(minArr.get(0), measureArr);
        }

        // Hairpin staff numbers follow: one on the lower staff moves up by one and one on the
        // higher staff moves down by one.
        for (Hairpin w : wedges) {
            if (minArr.contains(w.staffIndex)) {
                w.staffIndex += maxArr.size();
            }else if (maxArr.contains(w.staffIndex)) {
                w.staffIndex -= minArr.size();
            }
        }
    }

    /**
     * Deletes staff staffIndex from every per-staff list and every bar, drops hairpins on it and
     * lowers the staff number of hairpins on later staves, then recomputes the minimum zoom for
     * the new staff count and re-lays out every page. The parameter hides the field of the same
     * name, so the track index is untouched. A score keeps at least one staff.
     */
    public void removeStaff(int staffIndex) {
        if (staffCount <= 1) return;

        partInstruments.remove(staffIndex);
        volumes.remove(staffIndex);

        ArrayList<Integer> removedStaves = new ArrayList<>();
        removedStaves.add(staffIndex);

        for (int i = 0; i < removedStaves.size(); ++i) {
            clefs.remove(removedStaves.get(0).intValue());
        }

        for (Bar bar : measures) {
            for (int i = 0; i < removedStaves.size(); ++i) {
                bar.staffs.remove(removedStaves.get(0).intValue());
            }
        }

        for (int i = 0; i < wedges.size();) {
            if (removedStaves.contains(wedges.get(i).staffIndex)) {
                wedges.remove(i);
            } else if (wedges.get(i).staffIndex > removedStaves.get(removedStaves.size() - 1)) {
                wedges.get(i).staffIndex -= removedStaves.size();
                ++i;
            } else ++i;
        }

        staffCount -= removedStaves.size();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The minimum zoom fits the page width for this staff count to the screen width, e.g. 1080
        // pixels over a page 2160 wide gives 0.5; every page is reset to it.
        NotationView.MIN_ZOOM = ((float) metrics.widthPixels / (float) (NotationView.PAGE_SIZES[staffCount - 1].x));
        for (NotationView notationView : activity.pages) {
            notationView.zoom = NotationView.MIN_ZOOM;
            notationView.relayout();
        }
        activity.refreshScore();
        Point frame = activity.magnifier.getInnerViewFrame();
        activity.innerView.viewSize = frame;
    }

    /**
     * Appends a guitar staff with a default clef, instrument 25 and volume 1, adding a Measure to
     * every bar, then resets zoom and layout as removeStaff does. At most 8 staves are allowed.
     */
    public void addStaff() {
        if (staffCount >= 8) {
            return;
        }
        partInstruments.add(25);
        volumes.add(1.0f);
        ++staffCount;
        clefs.add(new Clef());
        for (Bar bar : measures) {
            bar.staffs.add(new Measure(bar, InstrumentType.Guitar));
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        NotationView.MIN_ZOOM = ((float) metrics.widthPixels / NotationView.PAGE_SIZES[staffCount - 1].x);
        for (NotationView notationView : activity.pages) {
            notationView.zoom = NotationView.MIN_ZOOM;
            notationView.relayout();
        }
        activity.refreshScore();
        Point frame = activity.magnifier.getInnerViewFrame();
        activity.innerView.viewSize = frame;
    }

    /**
     * Changes the instrument of each bar's staff j to types.get(j) where they differ. Leaving a
     * guitar staff trims notes, removes chords left empty and regroups beams; every chord on a
     * changed staff loses its chord chart. types needs an entry for every staff.
     */
    public void setInstrumentTypes(ArrayList<InstrumentType> types) {
        for (Bar bar : measures) {
            int size = bar.staffs.size();
            for (int j = 0; j < size; ++j) {
                if (bar.staffs.get(j).instrument != types.get(j)) {
                    if (bar.staffs.get(j).instrument == InstrumentType.Guitar) {
                        // notes on lines the new instrument lacks are dropped
                        for (Track track : bar.staffs.get(j).tracks) {
                            for (int i = 0; i < track.chords.size(); ++i) {
                                Chord chord = track.chords.get(i);
                                if (!chord.rest) {
                                    while (!chord.notes.isEmpty()) {
                                        if (chord.notes.get(0).line > 3) {
                                            chord.notes.remove(0);
                                        } else break;
                                    }
                                    // A chord left without notes is removed and i steps back so
                                    // the next chord is not skipped.
                                    if (chord.notes.isEmpty()) {
                                        track.chords.remove(chord);
                                        --i;
                                    }
                                }
                                // The chart is cleared on every chord of the staff, rests
                                // included.
                                chord.chart = null;
                            }
                            track.measure.layout.groupBeams();
                        }

                    } else {
                        for (Track track : bar.staffs.get(j).tracks) {
                            for (Chord chord : track.chords) {
                                chord.chart = null;
                            }
                        }
                    }

                    bar.staffs.get(j).instrument = types.get(j);
                }
            }
        }
    }
}
