/*
 * Drives the editor through AppDriver and EditorDriver the way a user would, with taps, drags,
 * palette picks and menu clicks, then checks the score model that results: note counts per bar and
 * voice, the selection, the undo and redo history, the page count and zoom, and the autosaved
 * file. Each test opens a new editor from a newly started main screen. The After method stops
 * autosave timers and clears the owned-purchase state that a test may have set, so neither carries
 * into the next test.
 */
package com.fensanex.GuitarNotation;

import static com.fensanex.GuitarNotation.EditorDriver.drag;
import static com.fensanex.GuitarNotation.EditorDriver.pick;
import static com.fensanex.GuitarNotation.EditorDriver.pointAtChord;
import static com.fensanex.GuitarNotation.EditorDriver.pointOnStaff;
import static com.fensanex.GuitarNotation.EditorDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.googleplay_utils.IabHelper;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Score;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Jobs 15, 17, 18, 21 and 22: selecting, erasing, copying and pasting, undo and redo, the second
 * voice, the pages, and the autosave, in the editor opened from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class EditOpsTest {

    @After
    public void end() throws Exception {
        // The autosave timer of an editor from this test must not fire while a later test runs.
        AppDriver.stopAutosaves();
        // The item marked owned with markOwnedForTest stays owned until cleared here; release then
        // follows, the same order voiceTwoTakesItsOwnNotes uses after marking it.
        IabHelper.clearOwnedForTest();
        PurchaseManager.release();
    }

    /**
     * Counts the chords that are not rests in one voice (track) of staff 0 in a bar, so a bar
     * holding only rests gives 0. The bar and the voice index must both exist, or get throws.
     */
    private static int notes(Score score, int bar, int voice) {
        int n = 0;
        for (Chord chord : score.measures.get(bar).staffs.get(0).tracks.get(voice).chords)
            if (!chord.rest) n++;
        return n;
    }

    @Test
    public void selectByTapOrDragThenEraseCopyAndPaste() {
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        // With the editor's starting tool, one tap in bar 0 and two in bar 1 enter the three notes
        // that the later drag selects and copies.
        tap(ed, pointOnStaff(ed, 0, 2, 0.4f));
        tap(ed, pointOnStaff(ed, 1, 2, 0.4f));
        tap(ed, pointOnStaff(ed, 1, 3, 0.7f));
        pick(ed, ed.strengthSelect, SymbolType.F);
        tap(ed, pointOnStaff(ed, 2, 7, 0.5f));
        // A crescendo hairpin takes two taps, here at 0.2 and 0.8 of bar 2's width.
        pick(ed, ed.strengthSelect, SymbolType.Cresc);
        tap(ed, pointOnStaff(ed, 2, 7, 0.2f));
        tap(ed, pointOnStaff(ed, 2, 7, 0.8f));
        // stateBtn switches the editor to selection, so the taps that follow select symbols
        // instead of entering them.
        shadowOf(ed).clickMenuItem(R.id.stateBtn);

        // a tap selects the f, then the hairpin above the staff: the erase button takes each away
        tap(ed, pointOnStaff(ed, 2, 0.5f, 0.52f));
        // Erasing the only dynamic of bar 2 leaves strengthMarks null, not an empty list.
        ed.eraseBtn.performClick();
        assertNull(ed.score.measures.get(2).staffs.get(0).strengthMarks);
        tap(ed, pointOnStaff(ed, 2, -1, 0.6f));
        ed.eraseBtn.performClick();
        assertTrue(ed.score.wedges.isEmpty());

        // a drag over bars 0 and 1 selects their three notes; copy, and a tap on bar 3 pastes there
        drag(ed, pointOnStaff(ed, 0, -2, 0.05f), pointOnStaff(ed, 1, 7, 0.95f), 5);
        // The drag ran from above the staff at the left edge of bar 0 to below it at the right
        // edge of bar 1, so its rectangle covers every note of both bars: 1 + 2 = 3.
        assertEquals(3, ed.score.selectedNotes.size());
        assertEquals(View.VISIBLE, ed.copyBtn.getVisibility());
        ed.copyBtn.performClick();
        tap(ed, pointOnStaff(ed, 3, 2, 0.5f));
        // The paste leaves two more bars than the 90 of a new score. Bar 3 takes the single note
        // of bar 0, bar 4 takes the two notes of bar 1, and bar 5 stays empty.
        assertEquals(92, ed.score.measures.size());
        assertEquals(1, notes(ed.score, 3, 0));
        assertEquals(2, notes(ed.score, 4, 0));
        assertEquals(0, notes(ed.score, 5, 0));

        // a tap selects one note, a drag the chords of bar 1: erase removes them, the copies stay
        tap(ed, pointAtChord(ed, 0, 0, 2));
        ed.eraseBtn.performClick();
        assertEquals(0, notes(ed.score, 0, 0));
        drag(ed, pointOnStaff(ed, 1, -2, 0.05f), pointOnStaff(ed, 1, 7, 0.95f), 5);
        ed.eraseBtn.performClick();
        assertEquals(0, notes(ed.score, 1, 0));
        // Bar 4 keeps its two notes after bar 1 is erased, so the pasted chords are not the erased
        // ones.
        assertEquals(2, notes(ed.score, 4, 0));
    }

    @Test
    public void undoAndRedoEachKindOfEdit() {
        final EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        assertFalse(ed.undoItem.isEnabled());
        // This first note is entered before the loop so the edits have a chord at bar 0, index 0
        // to work on. It is also the extra redo entry counted at the end.
        tap(ed, pointOnStaff(ed, 0, 2, 0.3f));
        // Each runnable makes one kind of edit. The loop checks that the edit changes the score's
        // JSON, that undo restores the old JSON exactly, and that redo brings the new JSON back,
        // so each edit stays applied for the next.
        final Runnable[] edits = {
                () -> tap(ed, pointOnStaff(ed, 0, 3, 0.5f)),
                () -> { pick(ed, ed.addoneSelect, SymbolType.Slur); tap(ed, pointAtChord(ed, 0, 0, 2)); tap(ed, pointAtChord(ed, 0, 1, 3)); },
                () -> { pick(ed, ed.ornamentSelect, SymbolType.Staccato); tap(ed, pointAtChord(ed, 0, 0, 2)); },
                () -> { pick(ed, ed.strengthSelect, SymbolType.P); tap(ed, pointOnStaff(ed, 2, 7, 0.5f)); },
                () -> { pick(ed, ed.strengthSelect, SymbolType.Dim); tap(ed, pointOnStaff(ed, 2, 7, 0.2f)); tap(ed, pointOnStaff(ed, 3, 7, 0.5f)); },
                () -> { pick(ed, ed.measureSelect, SymbolType.AddMeasure); tap(ed, pointOnStaff(ed, 1, 2, 0.5f)); },
                () -> { pick(ed, ed.measureSelect, SymbolType.DeleteMeasure); tap(ed, pointOnStaff(ed, 1, 2, 0.5f)); },
                () -> { pick(ed, ed.measureSelect, SymbolType.Lyrics); tap(ed, pointAtChord(ed, 0, 0, 2));
                        ed.lyricInput.setText("la"); ed.lyricInput.onEditorAction(EditorInfo.IME_ACTION_DONE); },
                () -> { shadowOf(ed).clickMenuItem(R.id.stateBtn); tap(ed, pointAtChord(ed, 0, 0, 2));
                        // The x is 5.5/26 of the slider's width. setFret puts fret f at (f + 1.5)
                        // / (MAX_VALUE + 2) of the width, so this is the cell the variable name
                        // gives when that divisor is 26.
                        long t = SystemClock.uptimeMillis(); float fret4 = ed.pinSlider.getWidth() * 5.5f / 26;
                        ed.pinSlider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fret4, 5, 0));
                        ed.pinSlider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, fret4, 5, 0)); },
                () -> { tap(ed, pointAtChord(ed, 0, 1, 3)); ed.eraseBtn.performClick(); },
                () -> { drag(ed, pointOnStaff(ed, 0, -2, 0.05f), pointOnStaff(ed, 0, 7, 0.95f), 5);
                        ed.copyBtn.performClick(); tap(ed, pointOnStaff(ed, 3, 2, 0.5f)); },
        };
        for (int i = 0; i < edits.length; i++) {
            // The whole score serialized to JSON is the snapshot, so any change in the model shows
            // as a different string.
            String before = ed.score.toJson().toString();
            edits[i].run();
            String after = ed.score.toJson().toString();
            assertFalse("edit " + i, after.equals(before));
            assertTrue(ed.undoItem.isEnabled() && !ed.redoItem.isEnabled());
            shadowOf(ed).clickMenuItem(R.id.undoBtn);
            assertEquals("undo " + i, before, ed.score.toJson().toString());
            assertTrue(ed.redoItem.isEnabled());
            shadowOf(ed).clickMenuItem(R.id.redoBtn);
            assertEquals("redo " + i, after, ed.score.toJson().toString());
            assertFalse(ed.redoItem.isEnabled());
        }
        while (ed.undoItem.isEnabled()) shadowOf(ed).clickMenuItem(R.id.undoBtn);
        assertEquals(edits.length + 1, ed.redoStack.size());
        assertEquals(0, notes(ed.score, 0, 0));
    }

    @Test
    public void voiceTwoTakesItsOwnNotes() {
        // The item is marked owned before the editor opens, with release in between, and this is
        // the state in which the voice switch is used.
        IabHelper.markOwnedForTest("extra_package");
        PurchaseManager.release();
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        tap(ed, pointOnStaff(ed, 0, 2, 0.4f));
        // Each click of voiceSwitchBtn toggles the track that taps enter into. The next two notes
        // go to voice 1 of bar 0, and the second click returns to voice 0.
        ed.voiceSwitchBtn.performClick();
        tap(ed, pointOnStaff(ed, 0, 4, 0.4f));
        tap(ed, pointOnStaff(ed, 0, 4, 0.7f));
        assertEquals(1, notes(ed.score, 0, 0));
        assertEquals(2, notes(ed.score, 0, 1));
        ed.voiceSwitchBtn.performClick();
        tap(ed, pointOnStaff(ed, 1, 1, 0.4f));
        assertEquals(1, notes(ed.score, 1, 0));
        assertEquals(0, notes(ed.score, 1, 1));
    }

    /**
     * Sends one raw event to the current page at a content point, turned into view pixels as
     * EditorDriver does: times the zoom, plus the inner view's offset. The long press needs its
     * DOWN, MOVE and UP to share one down time, which tap and drag do not allow.
     */
    private static void touch(EditActivity ed, long down, long time, int action, PointF p) {
        NotationView page = EditorDriver.page(ed);
        page.dispatchTouchEvent(MotionEvent.obtain(down, time, action,
                p.x * page.zoom + page.innerView.getX(), p.y * page.zoom + page.innerView.getY(), 0));
    }

    /**
     * Builds one event with two finger pointers, ids 0 and 1, at y 150 and at x left and right.
     */
    private static MotionEvent twoFingers(long down, long time, int action, float left, float right) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i].x = i == 0 ? left : right;
            at[i].y = 150;
            at[i].pressure = 1;
        }
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // deviceId 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pagesGrowSwipeMagnifyAndZoom() {
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        int pages = ed.pages.size();
        // A new score fills more than one page, and the page indicator's count matches the number
        // of pages.
        assertTrue(pages > 1);
        assertEquals(pages, ed.pageIndicator.numberOfPages);
        pick(ed, ed.measureSelect, SymbolType.AddMeasure);
        // Sixteen bars go in before bar 0, enough to push the layout onto one more page.
        for (int i = 0; i < 16; i++) tap(ed, pointOnStaff(ed, 0, 2, 0.5f));
        assertEquals(pages + 1, ed.pages.size());
        assertEquals(pages + 1, ed.pageIndicator.numberOfPages);

        // a sideways swipe turns to page 1, whose first bar then takes a note
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        // Dividing by MIN_ZOOM makes the finger move about 240 view pixels to the left when the
        // page is shown at that zoom, which is a swipe to the next page.
        float zoom = NotationView.MIN_ZOOM;
        drag(ed, new PointF(280 / zoom, 200 / zoom), new PointF(40 / zoom, 200 / zoom), 6);
        // One second of looper time lets everything the swipe posted to the main thread run before
        // currentPage is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ed.currentPage);
        assertEquals(1, ed.pageIndicator.currentPage);
        Layout line = ed.pages.get(1).systemLines.get(0);
        Bar first = ed.score.measures.get(line.startIndex);
        // A point halfway across the first bar of page 1's first system, two line spacings below
        // that system's origin.
        PointF onFirst = new PointF(first.origin.x + first.width / 2, line.origin.y + 2 * Bar.lineSpacing);
        tap(ed, onFirst);
        assertEquals(1, notes(ed.score, line.startIndex, 0));

        // a long press shows the magnifier, which follows the finger; the note goes where it lifts
        long t = SystemClock.uptimeMillis();
        // The lift point is one bar width to the right and one spacing down, which is inside the
        // next bar.
        PointF lift = new PointF(onFirst.x + first.width, onFirst.y + Bar.lineSpacing);
        touch(ed, t, t, MotionEvent.ACTION_DOWN, onFirst);
        // The finger stays down for a second of looper time with no UP, and this long press is
        // what shows the magnifier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, ed.magnifier.getVisibility());
        touch(ed, t, t + 1100, MotionEvent.ACTION_MOVE, lift);
        assertEquals(View.VISIBLE, ed.magnifier.getVisibility());
        touch(ed, t, t + 1200, MotionEvent.ACTION_UP, lift);
        assertEquals(View.INVISIBLE, ed.magnifier.getVisibility());
        // The first bar keeps its one note and the next bar gains one, so the note goes where the
        // finger lifts, not where it went down.
        assertEquals(1, notes(ed.score, line.startIndex, 0));
        assertEquals(1, notes(ed.score, line.startIndex + 1, 0));

        // two fingers spread far apart zoom in up to the largest zoom
        NotationView page = ed.pages.get(1);
        t = SystemClock.uptimeMillis();
        // A POINTER_DOWN or POINTER_UP action carries pointer index 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT, so it refers to the second finger. Over ten moves each
        // finger goes 40 pixels further out, and the gap widens from 200 to 1000 pixels, a
        // fivefold spread.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 150, 0));
        page.dispatchTouchEvent(twoFingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260));
        for (int i = 1; i <= 10; i++)
            page.dispatchTouchEvent(twoFingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 60 - 40 * i, 260 + 40 * i));
        page.dispatchTouchEvent(twoFingers(t, t + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -340, 660));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, -340, 150, 0));
        assertEquals(NotationView.MAX_ZOOM, page.zoom, 1e-6);
        // The inner view's width follows the zoom: the first page size's width times MAX_ZOOM,
        // cast to int.
        assertEquals((int) (NotationView.PAGE_SIZES[0].x * NotationView.MAX_ZOOM), page.innerView.getLayoutParams().width);
    }

    @Test
    public void autosaveWritesTheOpenScoreAfterTenSeconds() throws Exception {
        // the autosave timer runs in real time and posts the save to the UI thread: earlier
        // editors' timers are stopped first
        AppDriver.stopAutosaves();
        // The clock starts before the editor opens, so the 10 second check holds wherever after
        // that the timer starts counting.
        long start = System.currentTimeMillis();
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        tap(ed, pointOnStaff(ed, 0, 2, 0.4f));
        // A new score has no file name until it is first saved.
        assertNull(ed.fileName);
        // Each pass sleeps in real time, then idles the main looper so the posted save can run.
        // After 30 seconds the loop gives up and the next assertion fails.
        while (ed.fileName == null && System.currentTimeMillis() - start < 30000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ed.fileName);
        assertTrue(System.currentTimeMillis() - start >= 10000);
        // The saved file, read back through ScoreExporter, holds the one note entered before the
        // save.
        assertEquals(1, notes(ScoreExporter.instance.loadEcfFile(ed, ed.fileName), 0, 0));
    }
}
