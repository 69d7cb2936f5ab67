/*
 * Checks behaviours the job tests depend on: chord diagrams kept in a saved score, a page redrawn
 * after erasing a hairpin, and exports whose content is read back. Each test builds its score with
 * EditorDriver's pick and tap on screen points. share() then goes through the share screen and
 * returns the bytes of the single exported file. wedges() turns MusicXML into a short string of
 * wedge entries, and ShareAndPlaybackTest.readMidi does the same for MIDI, so the assertions
 * compare plain strings.
 */
package com.fensanex.GuitarNotation;

import static com.fensanex.GuitarNotation.EditorDriver.pick;
import static com.fensanex.GuitarNotation.EditorDriver.pointAfterLast;
import static com.fensanex.GuitarNotation.EditorDriver.pointAtChord;
import static com.fensanex.GuitarNotation.EditorDriver.pointOnStaff;
import static com.fensanex.GuitarNotation.EditorDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.editor.SymbolType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Rules the jobs rest on that the job tests pass by: chord diagram buttons kept in the saved
 * score, hairpins in the page and the MusicXML, repeats and ties in the MIDI file.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @After
    public void stopTimers() throws Exception {
        // Stops the editors' autosaves after each test so none of them runs on into the next.
        AppDriver.stopAutosaves();
    }

    @Test
    public void chordDiagramButtonsSurviveBackAndReopening() {
        MainActivity main = AppDriver.startMain();
        EditActivity ed = AppDriver.openNewScore(main);
        ed.chordSelect.performClick();
        AppDriver.pause();
        ed.chordAddBtn.performClick();
        ChordConfigActivity screen = AppDriver.startNext(ed, ChordConfigActivity.class);
        screen.chordOkBtn.performClick();
        // Robolectric does not deliver the chord screen's result by itself, so its result code is
        // passed to the editor by hand, with no data intent.
        shadowOf(ed).receiveResult(new Intent(ed, ChordConfigActivity.class), shadowOf(screen).getResultCode(), null);
        AppDriver.back(ed, main);

        // Reopens the saved score from the launcher's first row, so the chord buttons are built
        // from the saved file.
        ed = AppDriver.openRow(main, 0);
        // the chart's button, then the add button
        assertEquals(2, ed.chordStack.getChildCount());
        ChordChart chart = ((ComponentView) ed.chordStack.getChildAt(0)).chordData;
        // Comparing the JSON of the chart against the chord made on the chord screen shows that
        // all of its fields were saved.
        assertEquals(screen.chord.toJson().toString(), chart.toJson().toString());
    }

    @Test
    public void erasingAHairpinRedrawsThePage() {
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        pick(ed, ed.strengthSelect, SymbolType.Cresc);
        tap(ed, pointOnStaff(ed, 2, 7, 0.2f));
        tap(ed, pointOnStaff(ed, 2, 7, 0.8f));
        shadowOf(ed).clickMenuItem(R.id.stateBtn);
        // After the menu's state button, this tap at row -1 of bar 2, inside the hairpin's span,
        // puts the hairpin in the erase button's reach.
        tap(ed, pointOnStaff(ed, 2, -1, 0.6f));
        Bitmap before = EditorDriver.page(ed).innerView.cachedBitmap;
        ed.eraseBtn.performClick();
        assertTrue(ed.score.wedges.isEmpty());
        // The page has to swap its cached bitmap for a new one when it is redrawn, so the same
        // instance would mean the erased hairpin is still drawn.
        assertNotSame(before, EditorDriver.page(ed).innerView.cachedBitmap);
    }

    static byte[] share(EditActivity ed, int row) throws Exception {
        AppDriver.pause();
        ed.shareBtn.performClick();
        ShareActivity share = AppDriver.startNext(ed, ShareActivity.class);
        // The permission is granted before the row is tapped, so the export can write its file.
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.shareList.performItemClick(null, row, row);
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Reads EXTRA_STREAM as a single Uri, so this fits only rows that send one file; the PNG
        // row sends a list.
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        return Files.readAllBytes(new File(uri.getPath()).toPath());
    }

    /** Each wedge of the MusicXML as "measure:type+number ". */
    private static String wedges(byte[] xml) throws Exception {
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getElementsByTagName("wedge");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getLength(); i++) {
            Element w = (Element) list.item(i);
            // In MusicXML a wedge sits in direction-type, inside direction, inside measure, so
            // three steps up reach the measure and its number.
            s.append(((Element) w.getParentNode().getParentNode().getParentNode()).getAttribute("number"))
                    .append(':').append(w.getAttribute("type")).append(w.getAttribute("number")).append(' ');
        }
        return s.toString();
    }

    /**
     * Bar 1: two B3 quarters, tied; bar 2: G3 and D3 quarters and a backward repeat; a crescendo
     * from bar 1 into bar 2 and a diminuendo in bar 2.
     */
    @Test
    public void exportsFollowHairpinsRepeatsAndTies() throws Exception {
        EditActivity ed = AppDriver.openNewScore(AppDriver.startMain());
        pick(ed, ed.noteSelect, SymbolType.NoteQuarter);
        tap(ed, pointAfterLast(ed, 0, 1));
        tap(ed, pointAfterLast(ed, 0, 1));
        tap(ed, pointAfterLast(ed, 1, 2));
        tap(ed, pointAfterLast(ed, 1, 3));
        pick(ed, ed.addoneSelect, SymbolType.Tie);
        tap(ed, pointAtChord(ed, 0, 0, 1));
        pick(ed, ed.measureSelect, SymbolType.RepeatBackward);
        tap(ed, pointOnStaff(ed, 1, 2, 0.5f));
        pick(ed, ed.strengthSelect, SymbolType.Cresc);
        tap(ed, pointOnStaff(ed, 0, 7, 0.05f));
        tap(ed, pointOnStaff(ed, 1, 7, 0.15f));
        pick(ed, ed.strengthSelect, SymbolType.Dim);
        tap(ed, pointOnStaff(ed, 1, 7, 0.5f));
        tap(ed, pointOnStaff(ed, 1, 7, 0.9f));
        // the crescendo stops before a chord of bar 2, the diminuendo after its last chord
        assertEquals("1:crescendo1 2:stop1 2:diminuendo2 2:stop2 ", wedges(share(ed, 1)));
        // bars 1-2 sound twice; the tied B3 is not struck again on beat 2
        assertEquals("[0:0/59, 1920:0/55, 2400:0/50, 3840:0/59, 5760:0/55, 6240:0/50]",
                ShareAndPlaybackTest.readMidi(share(ed, 2), new int[1]).toString());
    }
}
