/*
 * Tests the editor's chord diagram screen, its chord buttons and the score settings screen,
 * driving each one through its widgets. Each sub-screen is started with AppDriver.startNext, and
 * its result is fed back to the editor by hand with receiveResult. Paid features depend on items
 * marked owned in the billing helper. The @After method clears those items and releases
 * PurchaseManager, so that each test starts unpaid.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.googleplay_utils.IabHelper;
import com.fensanex.GuitarNotation.score.Chord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The editor's sub-screens as a user reaches them: the chord diagram screen (job 9) and the score
 * settings (job 20).
 */
@RunWith(RobolectricTestRunner.class)
public class SubScreensTest {

    @After
    public void forgetPurchases() {
        // The chord test also calls PurchaseManager.release right after marking an item owned,
        // before the tap that then works.
        IabHelper.clearOwnedForTest();
        PurchaseManager.release();
    }

    /** A tap on a guitar diagram's string (0 = rightmost) in fret row 1..5, where ChordConfigView draws it. */
    private static void tapDiagram(ChordConfigView view, int string, int fret) {
        // The geometry mirrors ChordConfigView: the margin is width / 5, and six strings span five
        // gaps. For example, at width 600 the margin is 120 and the spacing 72, so string 5 at
        // fret 3 is tapped at x 120 and y = 80 + 2.5 * 72 * 1.3 = 314.
        float left = view.getWidth() / 5;
        float spacing = (view.getWidth() - left * 2) / 5;
        float x = (5 - string) * spacing + left;
        float y = 2 * left / 3 + (fret - 0.5f) * spacing * 1.3f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void chordFromTheDiagramScreenBecomesAButtonAndATapEntersItWhole() {
        MainActivity main = AppDriver.startMain();
        EditActivity editor = AppDriver.openNewScore(main);
        editor.chordSelect.performClick();
        AppDriver.pause();
        editor.chordAddBtn.performClick();
        ChordConfigActivity screen = AppDriver.startNext(editor, ChordConfigActivity.class);
        assertEquals("C", screen.chordNameText.getText().toString());

        // Unpaid, a tap on the diagram only shows the buy dialog; owned, it sets the fret.
        tapDiagram(screen.chordConfigView, 5, 3);
        // Frets are Integer objects, and null means the string has no fret set, so the unpaid tap
        // changed nothing.
        assertNull(screen.chord.frets[5]);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        IabHelper.markOwnedForTest("extra_package");
        PurchaseManager.release();
        tapDiagram(screen.chordConfigView, 5, 3);
        assertEquals(Integer.valueOf(3), screen.chord.frets[5]);

        screen.chordOkBtn.performClick();
        shadowOf(editor).receiveResult(new Intent(editor, ChordConfigActivity.class),
                shadowOf(screen).getResultCode(), null);
        // The very same chart object, not a copy, becomes the first chord button and the chord in
        // the selection slot.
        assertSame(screen.chord, ((ComponentView) editor.chordStack.getChildAt(0)).chordData);
        assertSame(screen.chord, editor.chordSelect.chordData);

        EditorDriver.tap(editor, EditorDriver.pointOnStaff(editor, 0, 2, 0.3f));
        Chord entered = editor.score.measures.get(0).staffs.get(0).tracks.get(0).chords.get(0);
        // The chart is entered as one chord with a note for each of the six strings, and the chord
        // keeps a reference to the chart.
        assertEquals(6, entered.notes.size());
        assertSame(screen.chord, entered.chart);
    }

    @Test
    public void openingPanelsChangesNothingAndALongPressRemovesAChordButton() {
        MainActivity main = AppDriver.startMain();
        EditActivity editor = AppDriver.openNewScore(main);
        ChordChart chart = new ChordChart(InstrumentType.Guitar);
        chart.frets[5] = 3;
        editor.addChordView(chart, true); // as a saved score's charts are shown on opening
        ComponentView button = (ComponentView) editor.chordStack.getChildAt(0);
        // Clicking and long-clicking each slot opens and closes its panel; none of this may mark
        // the score modified.
        for (ComponentView slot : new ComponentView[] {editor.noteSelect, editor.addoneSelect,
                editor.ornamentSelect, editor.strengthSelect, editor.measureSelect, editor.chordSelect}) {
            slot.performClick();
            slot.performLongClick();
        }
        button.performClick();
        editor.chordSelect.performClick(); // closes the chord panel
        assertFalse(ScoreExporter.instance.modified);
        assertSame(chart, editor.chordSelect.chordData);
        assertEquals(SymbolType.ChordChart, editor.chordSelect.type);

        // A long press takes the button out of the chord stack.
        button.performLongClick();
        assertEquals(-1, editor.chordStack.indexOfChild(button));
        AppDriver.back(editor, main);
        assertEquals(1, main.mainList.getAdapter().getCount());
    }

    private static void pickFromPartMenu(TrackHeaderView row, int item) {
        row.moreBtn.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener the screen set is called directly with the menu item of the given id.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void scoreSettingsReachTheEditorAndAreSaved() throws Exception {
        MainActivity main = AppDriver.startMain();
        EditActivity editor = AppDriver.openNewScore(main);
        AppDriver.pause();
        editor.settingsBtn.performClick();
        ScoreSettingsActivity settings = AppDriver.startNext(editor, ScoreSettingsActivity.class);
        settings.scoreTitleText.setText("Etude");
        settings.tempoText.setText("90");
        // Two parts are added, so there are three rows: the original guitar at row 0 and the new
        // parts at rows 1 and 2.
        settings.addPartBtn.performClick();
        settings.addPartBtn.performClick();
        TrackHeaderView bass = (TrackHeaderView) settings.partContainer.getChildAt(1);
        // The later asserts show that this click makes row 1 a bass.
        bass.typeBtn.performClick();
        // Unpaid, capo 3 shows the buy dialog and the capo stays 0.
        bass.capoBtn.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(0, editor.score.measures.get(0).staffs.get(1).capo);
        // Removing row 2 leaves two parts. Moving the bass up then makes it staff 0 and the guitar
        // staff 1, as the asserts after reopening show.
        pickFromPartMenu((TrackHeaderView) settings.partContainer.getChildAt(2), ScoreSettingsActivity.MENU_REMOVE);
        pickFromPartMenu(bass, ScoreSettingsActivity.MENU_MOVE_UP);
        settings.onBackPressed();
        shadowOf(editor).receiveResult(new Intent(editor, ScoreSettingsActivity.class),
                shadowOf(settings).getResultCode(), null);

        assertEquals("Etude", editor.score.title);
        assertEquals(90f, editor.score.tempo, 0f);
        // Two staff tops in the first system line mean two parts are drawn.
        assertEquals(2, EditorDriver.page(editor).systemLines.get(0).staffTops.size());
        assertEquals(InstrumentType.Bass, editor.score.measures.get(0).staffs.get(0).instrument);
        // a note on the bass's top line is written as G2 in MusicXML
        EditorDriver.tap(editor, EditorDriver.pointOnStaff(editor, 0, 0, 0, 0.5f));
        // Share row 1 is MusicXML; (?s) lets .* cross line breaks, and \\s* allows whitespace
        // between the two elements.
        assertTrue(new String(RulesTest.share(editor, 1)).matches("(?s).*<step>G</step>\\s*<octave>2</octave>.*"));

        AppDriver.back(editor, main);
        assertEquals("Etude", main.scoreList.get(0).title);
        // Reopening the saved row shows that tempo, part count and instrument order were written
        // with the score.
        EditActivity again = AppDriver.openRow(main, 0);
        assertEquals(90f, again.score.tempo, 0f);
        assertEquals(2, again.score.staffCount);
        assertEquals(InstrumentType.Bass, again.score.measures.get(0).staffs.get(0).instrument);
        assertEquals(InstrumentType.Guitar, again.score.measures.get(0).staffs.get(1).instrument);
    }
}
