/*
 * Drives the launcher and editor screens the way a user would, then checks what the list, the
 * database and the files directory hold. Most tests start the launcher with AppDriver, build
 * scores through saveNewScore, which opens a new score, passes it to edit() and goes Back, and
 * read rows back through row() and text(). The .gnz tests hand a file to the editor with an
 * ACTION_VIEW intent and then bring the launcher back to the front, so that the list reloads
 * before it is checked.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensanex.GuitarNotation.editor.ScoreDatabase;
import com.fensanex.GuitarNotation.editor.ScoreInfo;
import com.fensanex.GuitarNotation.editor.SymbolType;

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
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/** Jobs 1 to 5: the launcher's list, new, open, delete, and a .gnz file handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void stopEditors() throws Exception {
        // Runs after every test, so that no editor autosave set up in one test carries on into the
        // next.
        AppDriver.stopAutosaves();
    }

    /** A new score, changed by edit(), and Back. */
    private static void saveNewScore(MainActivity main, String title, String author) {
        EditActivity editor = AppDriver.openNewScore(main);
        // The edit makes the score differ from a blank one, which gives Back something to save.
        edit(editor, title, author);
        AppDriver.back(editor, main);
    }

    /** A quarter note in bar 0, and title and author typed in the score settings. */
    private static void edit(EditActivity editor, String title, String author) {
        EditorDriver.pick(editor, editor.noteSelect, SymbolType.NoteQuarter);
        EditorDriver.tap(editor, EditorDriver.pointOnStaff(editor, 0, 2, 0.3f));
        // Pauses before the settings button is clicked, the same step AppDriver takes before every
        // other click that opens a screen.
        AppDriver.pause();
        editor.settingsBtn.performClick();
        ScoreSettingsActivity settings = AppDriver.startNext(editor, ScoreSettingsActivity.class);
        settings.scoreTitleText.setText(title);
        settings.authorText.setText(author);
        settings.onBackPressed();
        // Robolectric does not deliver a finished activity's result by itself, so the settings
        // screen's result code and intent are passed to the editor by hand, as onActivityResult
        // would receive them.
        shadowOf(editor).receiveResult(new Intent(editor, ScoreSettingsActivity.class),
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }

    private static boolean firstChordIsANote(EditActivity editor) {
        // The first chord of bar 0, staff 0, track 0 is a note and not a rest only if the quarter
        // note tapped in edit() was stored in the score.
        return !editor.score.measures.get(0).staffs.get(0).tracks.get(0).chords.get(0).rest;
    }

    private static View row(MainActivity main, int position) {
        // A null convertView makes the adapter build a fresh row, so each call reflects the
        // current list data.
        return main.mainList.getAdapter().getView(position, null, main.mainList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startSetsUpTheSavedBackgroundAndAnEmptyList() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The background index is written before the launcher starts, so the start has to read it
        // back from preferences.
        app.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(MainActivity.BACKGROUND_KEY, 3).commit();
        MainActivity main = AppDriver.startMain();
        assertEquals(0, main.mainList.getAdapter().getCount());
        assertEquals(3, MainActivity.backgroundIndex);
        // The static background and the list's background must carry the same colour, which shows
        // that the list uses the drawable chosen at start.
        assertEquals(0xffd5d8d6, ((ColorDrawable) MainActivity.background).getColor());
        assertEquals(0xffd5d8d6, ((ColorDrawable) main.mainList.getBackground()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels in the preview
    public void newScoreIsSavedOnBackAndListedFirst() {
        MainActivity main = AppDriver.startMain();
        saveNewScore(main, "First", "Ann");
        // Empty title and author, so the newest row shows the defaults.
        saveNewScore(main, "", "");
        assertEquals(2, main.mainList.getAdapter().getCount());
        // The newest score sits at index 0 of the list: the score saved second comes first.
        ScoreInfo newest = main.scoreList.get(0);
        File files = main.getFilesDir();
        assertTrue(new File(files, "ecf/" + newest.fileName).isFile());
        assertTrue(new File(files, "preview/" + newest.fileName + ".png").isFile());

        View first = row(main, 0);
        // An empty title is listed as "Untitled", and an empty author still gets the "by " prefix.
        assertEquals("Untitled", text(first, R.id.titleLabel));
        assertEquals("by ", text(first, R.id.authorLabel));
        // The preview shows the top of the first page: some of its pixels are dark.
        Bitmap preview = ((BitmapDrawable) ((ImageView) first.findViewById(R.id.beat_select_image))
                .getDrawable()).getBitmap();
        int[] pixels = new int[preview.getWidth() * preview.getHeight()];
        preview.getPixels(pixels, 0, preview.getWidth(), 0, 0, preview.getWidth(), preview.getHeight());
        // p & 0xff is the blue byte of an ARGB pixel, so a value below 128 marks a dark pixel. The
        // NATIVE graphics mode set on this test is what lets the bitmap hold drawn pixels for this
        // check.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> (p & 0xff) < 128));
        View second = row(main, 1);
        assertEquals("First", text(second, R.id.titleLabel));
        assertEquals("by Ann", text(second, R.id.authorLabel));
        // "First" was saved first, so it is now the second row, and its counts are read from the
        // saved score.
        assertEquals("90 measure(s)", text(second, R.id.measuresLabel));
        assertEquals("1 part(s)", text(second, R.id.partsLable));

        // The database keeps the rows, newest first, for the next start.
        assertEquals(newest.fileName, new ScoreDatabase(main).listScores().get(0).fileName);
    }

    @Test
    public void openingARowShowsTheSavedScoreAndBackUpdatesTheRow() {
        MainActivity main = AppDriver.startMain();
        saveNewScore(main, "First", "Ann");
        // The file name is kept so the test can show below that saving again reuses the same file
        // instead of adding a row.
        String fileName = main.scoreList.get(0).fileName;

        EditActivity editor = AppDriver.openRow(main, 0);
        assertEquals("First", editor.score.title);
        assertEquals("Ann", editor.score.author);
        assertTrue(firstChordIsANote(editor));
        edit(editor, "Renamed", "Bob");
        AppDriver.back(editor, main);

        // Reopening and saving an existing row updates it in place: one row, same file name, new
        // title and author.
        assertEquals(1, main.scoreList.size());
        assertEquals(fileName, main.scoreList.get(0).fileName);
        assertEquals("Renamed", text(row(main, 0), R.id.titleLabel));
        assertEquals("by Bob", text(row(main, 0), R.id.authorLabel));
    }

    @Test
    public void deletingARowRemovesItsFiles() {
        MainActivity main = AppDriver.startMain();
        saveNewScore(main, "First", "Ann");
        String fileName = main.scoreList.get(0).fileName;

        // A long press on row 0 opens a confirm dialog, and its positive button does the delete.
        main.mainList.getOnItemLongClickListener().onItemLongClick(main.mainList, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the delete posted to the main looper before the list and the files are
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals(0, main.mainList.getAdapter().getCount());
        // The row has to be gone from the database as well as from the adapter, and both the ecf
        // file and its preview PNG have to be removed.
        assertTrue(new ScoreDatabase(main).listScores().isEmpty());
        assertFalse(new File(main.getFilesDir(), "ecf/" + fileName).exists());
        assertFalse(new File(main.getFilesDir(), "preview/" + fileName + ".png").exists());
    }

    @Test
    public void aGnzFileHandedToTheAppOpensInTheEditor() throws Exception {
        MainActivity main = AppDriver.startMain();
        saveNewScore(main, "Shared", "Ann");
        // A .gnz is the ecf JSON, gzipped.
        File gnz = new File(main.getCacheDir(), "Shared.gnz");
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(gnz))) {
            // The score's saved ecf bytes are gzipped as they are into the cache directory.
            out.write(Files.readAllBytes(new File(main.getFilesDir(), "ecf/" + main.scoreList.get(0).fileName).toPath()));
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(gnz), "application/octet-stream");
        // Resolving the intent through the package manager shows that the manifest routes a viewed
        // file to EditActivity.
        assertEquals(EditActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        MainActivity.background = null; // as in a new process, where the launcher has not run
        ActivityController<EditActivity> opened = Robolectric.buildActivity(EditActivity.class, view).setup().visible();
        EditActivity editor = opened.get();
        View screen = editor.getWindow().getDecorView();
        // Drawing the whole window to a bitmap runs the editor's drawing path while the static
        // background is null.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertFalse(editor.isFinishing());
        assertEquals("Shared", editor.score.title);
        assertTrue(firstChordIsANote(editor));
        // Back saves it as a new score, which the list shows when it comes back.
        editor.onBackPressed();
        // The editor is taken through pause, stop and destroy after Back, so that whatever it does
        // on leaving has run before the launcher's list is checked.
        opened.pause().stop().destroy();
        AppDriver.coverAndReturn(main);
        // Two rows: the score saved at the start of this test and the copy saved from the .gnz
        // file.
        assertEquals(2, main.mainList.getAdapter().getCount());
    }

    @Test
    public void aGnzFileThatCanNotBeReadClosesTheEditor() throws Exception {
        MainActivity main = AppDriver.startMain();
        File gnz = new File(main.getCacheDir(), "broken.gnz");
        Files.write(gnz.toPath(), "plain text".getBytes());
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(gnz), "application/octet-stream");
        // Bytes that are not gzip make the editor finish during create(), and the launcher list
        // stays empty.
        assertTrue(Robolectric.buildActivity(EditActivity.class, view).create().get().isFinishing());
        AppDriver.coverAndReturn(main);
        assertEquals(0, main.mainList.getAdapter().getCount());
    }
}
