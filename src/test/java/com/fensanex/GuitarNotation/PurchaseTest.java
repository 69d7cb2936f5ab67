/*
 * Checks that actions needing a purchase show a buy prompt and change nothing while the items are
 * unowned, and that they work without any prompt once owned. Ownership is static:
 * IabHelper.markOwnedForTest marks an item, PurchaseManager.release lets the next start of the app
 * pick it up, and forgetOwned resets both, along with the picked number of beats. Each gated step
 * keeps the latest AlertDialog before the action and hands it to gate(). gate() then checks either
 * that a new prompt with the expected title appeared and the old value was kept, or that no dialog
 * appeared and the new value took effect.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fensanex.GuitarNotation.chord.ChordChartDrawer;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.googleplay_utils.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Job 24: the billing stand-in answers unpaid, so gated actions show the buy prompt and stay
 * locked; they open once a test marks the item owned and the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

    /** Owned items and the picked time signature are static: none may reach other tests. */
    @After
    public void forgetOwned() {
        // Clears the owned items and releases the purchase state so the next test starts unpaid,
        // and sets the picked beats back to 4, which the time signature step of the second test
        // changes.
        IabHelper.clearOwnedForTest();
        PurchaseManager.release();
        ChordChartDrawer.selectedBeats = 4;
    }

    private static AlertDialog prompt(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the latest dialog is showing and carries the given title.
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void voiceSwitchAsksToBuyAndStaysLockedUntilOwned() {
        // The launcher's controller is kept so this app can be taken through pause, stop and
        // destroy below, before a new start picks up the owned item.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup().visible();
        EditActivity editor = AppDriver.openNewScore(app.get());
        editor.voiceSwitchBtn.performClick();
        AlertDialog dialog = prompt("Extra Package");
        assertTrue(shadowOf(dialog).getMessage().toString().contains("- a second voice"));
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Tap NEXT to go on to the purchase."));
        assertEquals("NEXT", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // NEXT goes to the store, which does not sell: nothing becomes owned
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the NEXT click posted; since no purchase goes through, the editor must
        // still be on voice 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, editor.score.staffIndex);
        editor.voiceSwitchBtn.performClick();
        // A second tap shows a new prompt and still does not switch voices, and the lyrics button
        // stays enabled.
        assertNotSame(dialog, prompt("Extra Package"));
        assertEquals(0, editor.score.staffIndex);
        assertTrue(editor.lyricsBtn.isEnabled());

        // bought: the store lists it, and the next start of the app finds it
        IabHelper.markOwnedForTest("extra_package");
        app.pause().stop().destroy();
        editor = AppDriver.openNewScore(AppDriver.startMain());
        // The latest dialog is noted before the tap, so assertSame below proves that the owned
        // item brings up no prompt.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        editor.voiceSwitchBtn.performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, editor.score.staffIndex);
        // On the second voice the lyrics button is disabled, and a second tap switches back to
        // voice 0.
        assertFalse(editor.lyricsBtn.isEnabled());
        editor.voiceSwitchBtn.performClick();
        assertEquals(0, editor.score.staffIndex);
    }

    /** After a gated action: unpaid, a new prompt and the old value; owned, no prompt and the new one. */
    private static void gate(boolean owned, AlertDialog before, String title, Object locked, Object open, Object now) {
        if (owned) {
            // No dialog appeared: the latest is still the one from before the action.
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        } else {
            assertNotSame(before, prompt(title));
        }
        // Locked values are compared when unpaid and open values when owned, for example beats: 4
        // unpaid, 3 owned.
        assertEquals(owned ? open : locked, now);
    }

    @Test
    public void otherGatesStayLockedWhileUnpaidAndOpenWhenOwned() throws Exception {
        // Counts of non-white sampled pixels on the exported page: index 0 for the unpaid round,
        // index 1 for the owned round.
        int[] marked = new int[2];
        for (boolean owned : new boolean[] {false, true}) {
            if (owned) {
                for (String sku : new String[] {"extra_package", "guitarinstrumentgroup", "bassinstrumentgroup"})
                    IabHelper.markOwnedForTest(sku);
                // Releases the purchase state after marking, so the app started next reads the
                // three items as owned.
                PurchaseManager.release();
            }
            EditActivity editor = AppDriver.openNewScore(AppDriver.startMain());
            // time signature: 3/4 picked, then bar 1 tapped
            EditorDriver.pick(editor, editor.measureSelect, SymbolType.BeatType);
            editor.beatTypeBtn.performClick();
            // Selection 1 of the beats picker gives 3 beats, which the tap on bar 1 then applies
            // to that bar.
            editor.beatsPicker.setSelection(1);
            editor.beatTypeOkBtn.performClick();
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            EditorDriver.tap(editor, EditorDriver.pointOnStaff(editor, 1, 2, 0.5f));
            gate(owned, before, "Extra Package", 4, 3, editor.score.measures.get(1).beats);

            // chord diagram: the open/muted mark of the first string tapped
            AppDriver.pause();
            editor.chordAddBtn.performClick();
            ChordConfigActivity chords = AppDriver.startNext(editor, ChordConfigActivity.class);
            ChordConfigView diagram = chords.chordConfigView;
            // Works out the tap point from the view width. For a width of 500, left is 500 / 5 =
            // 100 (integer division) and spacing is (500 - 200) / 5 = 60, so x is 5 * 60 + 100 =
            // 400 and y is 2 * 100 / 3 - 30, about 36.7, above the top of the grid.
            float left = diagram.getWidth() / 5, spacing = (diagram.getWidth() - 2 * left) / 5;
            Integer fret = chords.chord.frets[0];
            before = ShadowAlertDialog.getLatestAlertDialog();
            long t = SystemClock.uptimeMillis();
            diagram.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5 * spacing + left, 2 * left / 3 - spacing / 2, 0));
            diagram.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5 * spacing + left, 2 * left / 3 - spacing / 2, 0));
            // When the tap is allowed it toggles the mark: a null fret becomes 0 and any other
            // value becomes null. When it is locked the fret keeps its old value.
            gate(owned, before, "Extra Package", fret, fret == null ? (Integer) 0 : null, chords.chord.frets[0]);

            // score settings: capo numbers red, capo 3, guitar and bass group instruments
            AppDriver.pause();
            editor.settingsBtn.performClick();
            ScoreSettingsActivity settings = AppDriver.startNext(editor, ScoreSettingsActivity.class);
            TrackHeaderView row = (TrackHeaderView) settings.partContainer.getChildAt(0);
            // The capo choice at position 3 is drawn red while unpaid and black once owned.
            assertEquals(owned ? Color.BLACK : Color.RED, ((TextView) settings.capoAdapter.getView(3, null, null)).getCurrentTextColor());
            row.capoBtn.performClick();
            before = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(before).clickOnItem(3);
            // The capo value is read from bar 5 of staff 0: 0 while locked, 3 once owned.
            gate(owned, before, "Extra Package", 0, 3, editor.score.measures.get(5).staffs.get(0).capo);
            row.instrumentBtn.performClick();
            before = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(before).clickOnItem(0);
            // The part starts on instrument 25 and stays there while locked. Item 0 of the picker
            // sets 24 when owned, and item 9 below sets 33.
            gate(owned, before, "Guitar Instrument Group", 25, 24, editor.score.partInstruments.get(0));
            if (!owned)
                assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Unlock the Guitar instrument group."));
            row.instrumentBtn.performClick();
            before = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(before).clickOnItem(9);
            gate(owned, before, "Bass Instrument Group", 25, 33, editor.score.partInstruments.get(0));

            // export watermark on the PNG pages
            shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppDriver.pause();
            editor.shareBtn.performClick();
            ShareActivity share = AppDriver.startNext(editor, ShareActivity.class);
            share.shareList.performItemClick(null, 3, 3);
            // The sent intent wraps the export, and its EXTRA_STREAM holds a list of page URIs;
            // only the first page is decoded.
            Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            ArrayList<Uri> pages = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            byte[] png = Files.readAllBytes(new File(pages.get(0).getPath()).toPath());
            Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
            for (int y = 0; y < page.getHeight(); y += 4)
                for (int x = 0; x < page.getWidth(); x += 4)
                    if (page.getPixel(x, y) != Color.WHITE) marked[owned ? 1 : 0]++;
        }
        // The unpaid page must carry more than twice the marks of the owned page, the difference
        // being the watermark.
        assertTrue(marked[0] > 2 * marked[1]);
    }
}
