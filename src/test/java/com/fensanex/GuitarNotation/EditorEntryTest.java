/*
 * Enters each kind of palette symbol on a new score with EditorDriver taps and checks the model it
 * produces: note and rest lengths, dots, ties, slurs, tuplets, ornaments, dynamics and hairpins,
 * bar edits and time signatures, lyrics, frets set from the pin slider, and that all of it
 * survives leaving and reopening the score. Many steps also check that the tap redrew the page, by
 * the inner view's cached bitmap being a different object afterwards. Tools are often taken by
 * ordinal from T, so several tests rely on the order in which SymbolType declares its values.
 */
package com.fensanex.GuitarNotation;

import static com.fensanex.GuitarNotation.EditorDriver.pick;
import static com.fensanex.GuitarNotation.EditorDriver.pointAfterLast;
import static com.fensanex.GuitarNotation.EditorDriver.pointAtChord;
import static com.fensanex.GuitarNotation.EditorDriver.pointOnStaff;
import static com.fensanex.GuitarNotation.EditorDriver.setFret;
import static com.fensanex.GuitarNotation.EditorDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.googleplay_utils.IabHelper;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.symbols.Crescendo;
import com.fensanex.GuitarNotation.symbols.Diminuendo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

/**
 * Jobs 8, 10-14 and 16: palette tools applied by taps on the first page of a new score.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorEntryTest {
    /**
     * The values in declaration order, so a test can step through a run of tools by ordinal
     * offset.
     */
    private static final SymbolType[] T = SymbolType.values();
    /**
     * Kept so that the reopening test can go back to this main screen and open its first row.
     */
    private MainActivity main;

    @After
    public void forgetOwned() {
        // Undoes markOwnedForTest from barsRepeatsAndTimeSignatureWhenOwned; release follows, in
        // the same order that test uses after marking.
        IabHelper.clearOwnedForTest();
        PurchaseManager.release();
    }

    private EditActivity open() {
        main = AppDriver.startMain();
        return AppDriver.openNewScore(main);
    }

    private static List<Chord> chords(EditActivity ed, int bar) {
        return ed.score.measures.get(bar).staffs.get(0).tracks.get(0).chords;
    }

    private static Chord chord(EditActivity ed, int bar, int index) {
        return chords(ed, bar).get(index);
    }

    /** Taps with the current tool and checks that the page was drawn anew. */
    private static void tapAndSee(EditActivity ed, PointF p) {
        // A redraw must replace the cached bitmap with a new object, so assertNotSame fails if the
        // tap left the old cache in place.
        Bitmap before = EditorDriver.page(ed).innerView.cachedBitmap;
        tap(ed, p);
        assertNotSame(before, EditorDriver.page(ed).innerView.cachedBitmap);
    }

    /** Types into the lyrics box, as a keyboard does, and presses Done. */
    private static void type(EditActivity ed, String text) {
        // append adds to what is already in the box, and onEditorAction with IME_ACTION_DONE
        // stands for the keyboard's Done key.
        ed.lyricInput.append(text);
        ed.lyricInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void notesAndRestsOfEightLengths() {
        EditActivity ed = open();
        for (int i = 0; i < 8; i++) {
            pick(ed, ed.noteSelect, T[i]); // NoteWhole .. Note128th
            // Bar i takes a note on line i % 6. Its length is 4 / 2^i beats, from 4 for the whole
            // note down to 0.03125 for the 128th; for i = 3 that is an eighth of 0.5.
            tapAndSee(ed, pointOnStaff(ed, i, i % 6, 0.3f));
            pick(ed, ed.noteSelect, T[8 + i]); // RestNoteWhole .. RestNote128th
            tap(ed, pointAfterLast(ed, i, 1));
            double length = 4 / Math.pow(2, i);
            assertEquals(length, chord(ed, i, 0).duration(), 1e-9);
            assertEquals(i % 6, chord(ed, i, 0).notes.get(0).line);
            // the whole note fills bar 0: its rest does not fit
            assertEquals(i == 0 ? 1 : 2, chords(ed, i).size());
            // Short-circuit evaluation: for i = 0 the missing second chord is never read.
            assertTrue(i == 0 || chord(ed, i, 1).rest && chord(ed, i, 1).duration() == length);
        }
    }

    @Test
    public void dotsTieSlurAndTriplet() {
        EditActivity ed = open();
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        // Bar 1 gets four quarters, bar 2 three eighths and bar 3 one half, ready for the ties,
        // slurs, tuplet and dots below.
        for (int k = 0; k < 4; k++) tap(ed, pointAfterLast(ed, 1, 2));
        pick(ed, ed.noteSelect, SymbolType.NoteEighth);
        for (int k = 0; k < 3; k++) tap(ed, pointAfterLast(ed, 2, 2));
        pick(ed, ed.noteSelect, SymbolType.NoteHalf);
        tap(ed, pointAfterLast(ed, 3, 2));

        pick(ed, ed.addoneSelect, SymbolType.Dot);
        tapAndSee(ed, pointAtChord(ed, 3, 0, 2));
        // A dot turns the half note's 2 beats into 3. A double dot on the same chord gives 2 + 1 +
        // 0.5 = 3.5.
        assertEquals(3, chord(ed, 3, 0).duration(), 1e-9);
        pick(ed, ed.addoneSelect, SymbolType.DoubleDot);
        tap(ed, pointAtChord(ed, 3, 0, 2));
        assertEquals(3.5, chord(ed, 3, 0).duration(), 1e-9);

        pick(ed, ed.addoneSelect, SymbolType.Tie);
        tapAndSee(ed, pointAtChord(ed, 1, 0, 2));
        // The tie started on the first quarter ends on the second quarter of the same bar.
        assertSame(chord(ed, 1, 1), chord(ed, 1, 0).ties[1].end);
        pick(ed, ed.addoneSelect, SymbolType.Slur);
        tap(ed, pointAtChord(ed, 1, 1, 2));
        // After the first tap the chord still has no slurs. The second tap, on chord 3, makes one
        // slur object shared by both chords and ending at chord 3.
        assertNull(chord(ed, 1, 1).slurs);
        tapAndSee(ed, pointAtChord(ed, 1, 3, 2));
        assertSame(chord(ed, 1, 1).slurs.get(0), chord(ed, 1, 3).slurs.get(0));
        assertSame(chord(ed, 1, 3), chord(ed, 1, 1).slurs.get(0).end);
        pick(ed, ed.addoneSelect, SymbolType.Tuplet);
        tapAndSee(ed, pointAtChord(ed, 2, 0, 2));
        // One tap on the first eighth puts all three eighths in one tuplet, and each lasts a third
        // of a beat.
        for (Chord c : chords(ed, 2)) {
            assertSame(chord(ed, 2, 0).tuplet, c.tuplet);
            assertEquals(1 / 3.0, c.tupletDuration(), 1e-9);
        }

        // A tie from the last bar of a line to the next line is drawn in two halves.
        pick(ed, ed.noteSelect, SymbolType.NoteWhole);
        // last is the final bar of page 0's second system, so last and last + 1 sit on different
        // lines, as assertNotSame confirms.
        Layout line = ed.pages.get(0).systemLines.get(1);
        int last = line.startIndex + line.count - 1;
        tap(ed, pointOnStaff(ed, last, 2, 0.5f));
        tap(ed, pointOnStaff(ed, last + 1, 2, 0.5f));
        pick(ed, ed.addoneSelect, SymbolType.Tie);
        tap(ed, pointAtChord(ed, last, 0, 2));
        assertNotSame(EditorDriver.systemOf(ed, last), EditorDriver.systemOf(ed, last + 1));
        // Only the tie that crosses the line break is flipped; the tie inside bar 1 is not.
        assertTrue(chord(ed, last, 0).ties[1].flipped);
        assertFalse(chord(ed, 1, 0).ties[1].flipped);
    }

    @Test
    public void ornamentsArticulationsAndGraceNote() {
        EditActivity ed = open();
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        // k / 4 and k % 4 spread 17 quarters over bars 4 to 8, four to a bar and one in bar 8. For
        // example, k = 9 is chord 1 of bar 6.
        for (int k = 0; k < 17; k++) tap(ed, pointAfterLast(ed, 4 + k / 4, 2));
        HashSet<Class<?>> kinds = new HashSet<>();
        for (int k = 0; k < 17; k++) { // StrummingUp .. Sostenuto, Appoggiando (the grace note) among them
            pick(ed, ed.ornamentSelect, T[SymbolType.StrummingUp.ordinal() + k]);
            tapAndSee(ed, pointAtChord(ed, 4 + k / 4, k % 4, 2));
            Chord c = chord(ed, 4 + k / 4, k % 4);
            // A tool sets either the chord's ornament or, for the grace note, its appoggiatura.
            // Seventeen distinct classes show that no two tools made the same kind of symbol.
            kinds.add(c.ornament != null ? c.ornament.getClass() : c.appoggiatura.getClass());
        }
        assertEquals(17, kinds.size());
    }

    @Test
    public void dynamicsAndHairpins() {
        EditActivity ed = open();
        HashSet<Class<?>> kinds = new HashSet<>();
        for (int k = 0; k < 8; k++) { // MF, F, FF, FFF, MP, P, PP, PPP
            pick(ed, ed.strengthSelect, T[SymbolType.MF.ordinal() + k]);
            // The marks go below the staff at 0.1 to 0.8 of bar 4's width, left to right in tool
            // order, and mark k is read back at list index k.
            tapAndSee(ed, pointOnStaff(ed, 4, 7, 0.1f + 0.1f * k));
            kinds.add(ed.score.measures.get(4).staffs.get(0).strengthMarks.get(k).getClass());
        }
        assertEquals(8, kinds.size());

        pick(ed, ed.strengthSelect, SymbolType.Cresc);
        // A hairpin needs a start tap and an end tap. After the first tap, in bar 0, no wedge
        // exists yet; the second tap, in bar 1, makes the crescendo.
        tap(ed, pointOnStaff(ed, 0, 7, 0.2f));
        assertTrue(ed.score.wedges.isEmpty());
        tapAndSee(ed, pointOnStaff(ed, 1, 7, 0.8f));
        pick(ed, ed.strengthSelect, SymbolType.Dim);
        tap(ed, pointOnStaff(ed, 2, 7, 0.9f));
        // The diminuendo is drawn right to left inside bar 2, and its left bar is still bar 2.
        tap(ed, pointOnStaff(ed, 2, 7, 0.1f));
        assertTrue(ed.score.wedges.get(0) instanceof Crescendo);
        assertEquals(1, ed.score.wedges.get(0).rightMeasureIndex);
        assertTrue(ed.score.wedges.get(1) instanceof Diminuendo);
        assertEquals(2, ed.score.wedges.get(1).leftMeasureIndex);

        // hairpins move with bars put in or taken out before them; undo puts them back
        pick(ed, ed.measureSelect, SymbolType.AddMeasure);
        // Trace: the bar added at 0 shifts the crescendo to bars 1 to 2 and the diminuendo to bar
        // 3. Deleting bar 3 removes the diminuendo that lay only in it. Deleting bar 1 shrinks the
        // crescendo to bar 1 alone. The two undos bring back both deletions, and the diminuendo's
        // right end is again 3.
        tap(ed, pointOnStaff(ed, 0, 2, 0.5f));
        assertEquals(3, ed.score.wedges.get(1).leftMeasureIndex);
        pick(ed, ed.measureSelect, SymbolType.DeleteMeasure);
        tap(ed, pointOnStaff(ed, 3, 2, 0.5f));
        assertEquals(1, ed.score.wedges.size());
        assertEquals(2, ed.score.wedges.get(0).rightMeasureIndex);
        tap(ed, pointOnStaff(ed, 1, 2, 0.5f));
        assertEquals(1, ed.score.wedges.get(0).leftMeasureIndex);
        assertEquals(1, ed.score.wedges.get(0).rightMeasureIndex);
        shadowOf(ed).clickMenuItem(R.id.undoBtn);
        shadowOf(ed).clickMenuItem(R.id.undoBtn);
        assertEquals(3, ed.score.wedges.get(1).rightMeasureIndex);
    }

    @Test
    public void barsRepeatsAndTimeSignatureWhenOwned() {
        IabHelper.markOwnedForTest("extra_package");
        PurchaseManager.release();
        EditActivity ed = open();
        Bar second = ed.score.measures.get(1);
        pick(ed, ed.measureSelect, SymbolType.AddMeasure);
        tapAndSee(ed, pointOnStaff(ed, 1, 2, 0.5f));
        // The new bar goes in before the tapped one, so the old bar 1 object moves to index 2.
        assertSame(second, ed.score.measures.get(2));
        pick(ed, ed.measureSelect, SymbolType.DeleteMeasure);
        tapAndSee(ed, pointOnStaff(ed, 1, 2, 0.5f));
        // Deleting the tapped bar, the inserted one, brings the count back to 90 and the old bar
        // back to index 1.
        assertEquals(90, ed.score.measures.size());
        assertSame(second, ed.score.measures.get(1));
        pick(ed, ed.measureSelect, SymbolType.RepeatForward);
        tapAndSee(ed, pointOnStaff(ed, 1, 2, 0.5f));
        pick(ed, ed.measureSelect, SymbolType.RepeatBackward);
        tapAndSee(ed, pointOnStaff(ed, 2, 2, 0.5f));
        assertTrue(second.repeatForward && ed.score.measures.get(2).repeatBackward);

        // 6/4 on a bar holding a quarter: the bar is filled up with a whole and a quarter rest
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        tap(ed, pointOnStaff(ed, 1, 2, 0.3f));
        pick(ed, ed.measureSelect, SymbolType.BeatType);
        pick(ed, ed.measureSelect, SymbolType.BeatType); // the chosen tool's button opens its panel
        assertEquals(View.VISIBLE, ed.beatTypeLayout.getVisibility());
        // Selection 4 of the beats picker gives the 6 beats asserted below.
        ed.beatsPicker.setSelection(4);
        ed.beatTypeOkBtn.performClick();
        tapAndSee(ed, pointOnStaff(ed, 1, 2, 0.5f));
        // The time signature applies from the tapped bar on: bar 0 keeps 4 beats, and bars 1 and 2
        // get 6.
        assertEquals(4, ed.score.measures.get(0).beats);
        assertEquals(6, second.beats);
        assertEquals(6, ed.score.measures.get(2).beats);
        assertEquals(3, chords(ed, 1).size());
        assertEquals(4, chord(ed, 1, 1).duration(), 1e-9);
        // The quarter and the two rests add to 1 + 4 + 1 = 6 beats.
        assertEquals(1, chord(ed, 1, 2).duration(), 1e-9);
    }

    @Test
    public void lyricsUnderChords() {
        EditActivity ed = open();
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        tap(ed, pointAfterLast(ed, 0, 2));
        tap(ed, pointAfterLast(ed, 0, 3));
        pick(ed, ed.measureSelect, SymbolType.Lyrics);
        tap(ed, pointAtChord(ed, 0, 0, 2));
        // A Lyrics tap on a chord shows the input box, and Done then hides it and redraws the
        // page.
        assertEquals(View.VISIBLE, ed.lyricInput.getVisibility());
        Bitmap before = EditorDriver.page(ed).innerView.cachedBitmap;
        type(ed, "la");
        assertNotSame(before, EditorDriver.page(ed).innerView.cachedBitmap);
        assertEquals(View.INVISIBLE, ed.lyricInput.getVisibility());
        tap(ed, pointAtChord(ed, 0, 1, 3));
        type(ed, "da");
        assertEquals("la", chord(ed, 0, 0).lyrics.text);
        assertEquals("da", chord(ed, 0, 1).lyrics.text);
        // after a switch to select and back, a tap on the next chord keeps what was typed
        shadowOf(ed).clickMenuItem(R.id.stateBtn);
        shadowOf(ed).clickMenuItem(R.id.stateBtn);
        tap(ed, pointAtChord(ed, 0, 0, 2));
        ed.lyricInput.setText("lo");
        tap(ed, pointAtChord(ed, 0, 1, 3));
        assertEquals("lo", chord(ed, 0, 0).lyrics.text);
    }

    @Test
    public void fretSetWithThePinSlider() {
        EditActivity ed = open();
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        tap(ed, pointAfterLast(ed, 0, 4));
        tap(ed, pointAfterLast(ed, 0, 4));
        pick(ed, ed.addoneSelect, SymbolType.Tie);
        tap(ed, pointAtChord(ed, 0, 0, 4));
        // a tap on a note with the note's own length selects it and shows the slider
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        // The note tool's length matches the chord's, so this tap selects the chord instead of
        // entering a note.
        tap(ed, pointAtChord(ed, 0, 0, 4));
        assertEquals(View.VISIBLE, ed.pinSlider.getVisibility());
        // Setting the fret must add exactly one undo entry, even though the tied note changes too.
        int undo = ed.undoStack.size();
        Bitmap before = EditorDriver.page(ed).innerView.cachedBitmap;
        setFret(ed, 7);
        assertNotSame(before, EditorDriver.page(ed).innerView.cachedBitmap);
        assertEquals(Integer.valueOf(7), chord(ed, 0, 0).notes.get(0).pin);
        assertEquals(Integer.valueOf(7), chord(ed, 0, 1).notes.get(0).pin); // the tied note follows
        assertEquals(undo + 1, ed.undoStack.size());
        // Fret -1 is the no-fret cell, which sets pin back to null.
        setFret(ed, -1);
        assertNull(chord(ed, 0, 0).notes.get(0).pin);
    }

    @Test
    public void enteredThingsSurviveBackAndReopening() {
        EditActivity ed = open();
        pick(ed, ed.noteSelect, SymbolType.NoteEighth);
        for (int k = 0; k < 3; k++) tap(ed, pointAfterLast(ed, 0, 2));
        // The slider acts on the last entered eighth, chord 2, which the reopened score shows with
        // fret 5.
        setFret(ed, 5);
        pick(ed, ed.addoneSelect, SymbolType.Tuplet);
        tap(ed, pointAtChord(ed, 0, 0, 2));
        pick(ed, ed.addoneSelect, SymbolType.Slur);
        tap(ed, pointAtChord(ed, 0, 0, 2));
        tap(ed, pointAtChord(ed, 0, 2, 2));
        pick(ed, ed.ornamentSelect, SymbolType.Staccato);
        tap(ed, pointAtChord(ed, 0, 1, 2));
        pick(ed, ed.strengthSelect, SymbolType.MP);
        tap(ed, pointOnStaff(ed, 0, 7, 0.5f));
        pick(ed, ed.strengthSelect, SymbolType.Cresc);
        tap(ed, pointOnStaff(ed, 1, 7, 0.1f));
        tap(ed, pointOnStaff(ed, 2, 7, 0.5f));
        pick(ed, ed.measureSelect, SymbolType.RepeatBackward);
        tap(ed, pointOnStaff(ed, 2, 2, 0.5f));
        pick(ed, ed.measureSelect, SymbolType.AddMeasure);
        tap(ed, pointOnStaff(ed, 3, 2, 0.5f));
        pick(ed, ed.measureSelect, SymbolType.Lyrics);
        tap(ed, pointAtChord(ed, 0, 1, 2));
        type(ed, "la");
        // After going back, the score reopened from row 0 of the main list must hold every edit
        // made above.
        AppDriver.back(ed, main);

        ed = AppDriver.openRow(main, 0);
        // The 90 bars of a new score plus the one that was added.
        assertEquals(91, ed.score.measures.size());
        assertEquals(Integer.valueOf(5), chord(ed, 0, 2).notes.get(0).pin);
        assertNotNull(chord(ed, 0, 0).tuplet);
        assertSame(chord(ed, 0, 2), chord(ed, 0, 0).slurs.get(0).end);
        assertNotNull(chord(ed, 0, 1).ornament);
        assertEquals("la", chord(ed, 0, 1).lyrics.text);
        assertEquals(1, ed.score.measures.get(0).staffs.get(0).strengthMarks.size());
        assertTrue(ed.score.wedges.get(0) instanceof Crescendo);
        assertTrue(ed.score.measures.get(2).repeatBackward);
    }
}
