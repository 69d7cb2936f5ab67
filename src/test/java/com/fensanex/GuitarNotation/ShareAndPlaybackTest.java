/*
 * Drives the editor in Robolectric and checks what it exports and plays. enterScore builds a
 * two-part score at tempo 90 through the settings screen and staff taps. The share test clicks all
 * five share rows and collects the intent inside each chooser. It then reads back each file: the
 * .gnz by import, the MusicXML with a DOM parser, the MIDI with readMidi, the PNG by sampling
 * pixels, and the PDF as text. That PDF text is written by the PdfPages shadow registered in
 * @Config; native graphics mode gives the shadow's page bitmaps real pixels. The playback test
 * polls the cursor with waitFor, because a timer thread moves it.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Score;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Jobs 19 and 23: the editor's share screen writes each export kind and hands it to a chooser;
 * the play button plays the score with a moving cursor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShareAndPlaybackTest.PdfPages.class)
public class ShareAndPlaybackTest {

    /**
     * Robolectric has no PDF writer: this one gives PdfDocument a raster canvas per page and
     * writes a bare PDF with one MediaBox a page.
     */
    @Implements(PdfDocument.class)
    public static class PdfPages {
        /**
         * Bitmaps of finished pages, kept per shadowed document in finishing order; nativeWriteTo
         * emits one page entry for each.
         */
        private final List<Bitmap> pages = new ArrayList<>();
        /**
         * Static because nativeStartPage is static; it holds the page begun last until
         * nativeFinishPage stores it, so only one page can be open at a time.
         */
        private static Bitmap started;

        @Implementation
        protected long nativeCreateDocument() {
            // The handle is passed back to the other shadowed methods, which ignore it.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) throws Exception {
            // The content rectangle (l, t, r, b) is ignored; the page bitmap has the full
            // requested width and height.
            started = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Calls Canvas's private native nInitRaster on the bitmap's native instance and
            // returns that canvas pointer as the page canvas, so whatever the app draws on the PDF
            // page lands in this bitmap.
            Method init = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
            init.setAccessible(true);
            return (Long) init.invoke(null, (Long) Bitmap.class.getMethod("getNativeInstance").invoke(started));
        }

        @Implementation
        protected void nativeFinishPage(long doc) {
            pages.add(started);
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Only the header, one page dictionary per page and the end marker are written; chunk
            // is unused. For example, a 600 by 800 page bitmap gives "<< /Type /Page /MediaBox [0
            // 0 600 800] >>".
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            for (Bitmap page : pages) {
                pdf.append("<< /Type /Page /MediaBox [0 0 ").append(page.getWidth()).append(' ')
                        .append(page.getHeight()).append("] >>\n");
            }
            out.write(pdf.append("%%EOF\n").toString().getBytes("US-ASCII"));
        }

        @Implementation
        protected void nativeClose(long doc) {
        }
    }

    /**
     * Tempo 90 and a second part set in the score settings; on part 1 two bars of quarter notes
     * (B3 then G3), a quarter rest in bar 2 and f under bar 1; on part 2 a half note in bar 1.
     */
    private static EditActivity enterScore() {
        // Registers durations for two cache files, 500 ms and 60 s, so media players given those
        // paths can be prepared; 60 s outlasts every wait in these tests.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(cache, "chord.mid").getPath()),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(cache, "playback.mid").getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        EditActivity e = AppDriver.openNewScore(AppDriver.startMain());
        AppDriver.pause();
        e.settingsBtn.performClick();
        ScoreSettingsActivity settings = AppDriver.startNext(e, ScoreSettingsActivity.class);
        settings.tempoText.setText("90");
        settings.addPartBtn.performClick();
        settings.onBackPressed();
        // Robolectric does not deliver a finished activity's result by itself, so the settings
        // screen's result code is fed to the editor by hand.
        shadowOf(e).receiveResult(new Intent(e, ScoreSettingsActivity.class), shadowOf(settings).getResultCode(), null);
        EditorDriver.pick(e, e.noteSelect, SymbolType.NoteHalf);
        // The half note goes on part 2 of bar 1; the MusicXML check reads it back as D3.
        EditorDriver.tap(e, EditorDriver.pointOnStaff(e, 0, 1, 3, 0.2f));
        EditorDriver.pick(e, e.noteSelect, SymbolType.NoteQuarter);
        // Each bar gets two quarters, the first read back as B3 and the second as G3.
        for (int bar = 0; bar < 2; bar++) {
            EditorDriver.tap(e, EditorDriver.pointOnStaff(e, bar, 1, 0.2f));
            EditorDriver.tap(e, EditorDriver.pointOnStaff(e, bar, 2, 0.5f));
        }
        EditorDriver.pick(e, e.noteSelect, SymbolType.RestNoteQuarter);
        EditorDriver.tap(e, EditorDriver.pointOnStaff(e, 1, 2, 0.8f));
        EditorDriver.pick(e, e.strengthSelect, SymbolType.F);
        EditorDriver.tap(e, EditorDriver.pointOnStaff(e, 0, 7, 0.5f));
        return e;
    }

    @After
    public void stopTimers() throws Exception {
        AppDriver.stopAutosaves();
    }

    @Test
    public void sharesTheEnteredScoreAsEachKind() throws Exception {
        EditActivity editor = enterScore();
        Score score = editor.score;
        AppDriver.pause();
        editor.shareBtn.performClick();
        ShareActivity share = AppDriver.startNext(editor, ShareActivity.class);
        // The rows are, in order, .gnz, MusicXML, MIDI, PNG and PDF, which are the indexes into
        // sent used below.
        assertEquals(5, share.shareList.getAdapter().getCount());
        // The first row asks for the storage permission and shares once it is granted.
        share.shareList.performItemClick(null, 0, 0);
        // The first click only starts the permission request; granting it and calling
        // onRequestPermissionsResult lets row 0 share, so the loop collects row 0's chooser
        // without clicking it again.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(share).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(share).getLastRequestedPermission();
        shadowOf(editor.getApplication()).grantPermissions(asked.requestedPermissions);
        share.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        List<Intent> sent = new ArrayList<>();
        for (int row = 0; row < 5; row++) {
            if (row > 0) {
                share.shareList.performItemClick(null, row, row);
            }
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Each chooser wraps the real share intent as EXTRA_INTENT, and that intent carries
            // the file Uri.
            sent.add((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        // .gnz: the same score comes back.
        Score back = ScoreExporter.instance.importGnz(editor, uri(sent.get(0)));
        // Equal JSON text stands for an equal score after the round trip.
        assertEquals(score.toJson().toString(), back.toJson().toString());

        // MusicXML: every bar of each part; staff numbers count within the part.
        NodeList measures = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(bytes(uri(sent.get(1))))).getElementsByTagName("measure");
        // Measures are listed part by part, so with 2 bars there are 4, and item(bars) is part 2's
        // first bar, whose note has staff 1 within its part. The f direction comes between B3 and
        // G3 in the document order.
        int bars = score.measures.size();
        assertEquals(2 * bars, measures.getLength());
        assertEquals("B3:1 f:1 G3:1 ", xmlNotes(measures.item(0)));
        assertEquals("B3:1 G3:1 rest:1 ", xmlNotes(measures.item(1)));
        assertEquals("D3:1 ", xmlNotes(measures.item(bars)));

        // MIDI: tempo 90 (666667 us a quarter), at 480 ticks a quarter, one channel a part.
        int[] tempo = new int[1];
        List<String> ons = readMidi(bytes(uri(sent.get(2))), tempo);
        // 60,000,000 microseconds divided by 90 quarters a minute is 666,666.7, rounded to 666667.
        assertEquals(666667, tempo[0]);
        // Pitches 59, 55 and 50 are B3, G3 and D3, and channel 1 is part 2. Bar 2 starts at 1920,
        // which is 4 quarters of 480 ticks, and its rest adds no note-on.
        assertEquals("[0:0/59, 0:1/50, 480:0/55, 1920:0/59, 2400:0/55]", ons.toString());

        // PNG and PDF pages of the page size.
        ArrayList<Uri> pngs = sent.get(3).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(editor.pages.size(), pngs.size());
        byte[] png = bytes(pngs.get(0));
        Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
        Point size = NotationView.PAGE_SIZES[0];
        assertEquals(size.x, page.getWidth());
        assertEquals(size.y, page.getHeight());
        // Counts the sampled pixels (every 4th on each axis) that are light grey: not white, red
        // above 0xD0 and red equal to blue. For example, 0xE0E0E0 counts, while white and black do
        // not; green is not compared.
        int grey = 0;
        for (int y = 0; y < size.y; y += 4) {
            for (int x = 0; x < size.x; x += 4) {
                int c = page.getPixel(x, y) & 0xFFFFFF;
                grey += c != 0xFFFFFF && Color.red(c) > 0xD0 && Color.red(c) == Color.blue(c) ? 1 : 0;
            }
        }
        assertTrue("watermark", grey > 5000);
        String pdf = new String(bytes(uri(sent.get(4))), "US-ASCII");
        // The single page entry that PdfPages writes must carry the first page size as its
        // MediaBox.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/MediaBox [0 0 " + size.x + " " + size.y + "]"));
    }

    @Test
    public void playButtonPlaysFromTheSelectedBarWithAMovingCursorAndStops() throws Exception {
        EditActivity e = enterScore();
        // The chord just entered sounded.
        assertTrue(StringTable.playback.chordPlayer.isPlaying());
        shadowOf(e).clickMenuItem(R.id.stateBtn);
        EditorDriver.tap(e, EditorDriver.pointAtChord(e, 1, 0, 1));
        Chord chord = e.score.measures.get(1).staffs.get(0).tracks.get(0).chords.get(0);
        assertEquals(chord, e.score.selectedElement.bar);

        AppDriver.pause();
        e.playBtn.performClick();
        // Runs the tasks posted to the main thread so that the start of playback takes effect.
        ShadowLooper.idleMainLooper();
        assertTrue(e.playing && StringTable.playback.isPlaying());
        // Playback starts at index 1, the second bar, which holds the selected chord.
        assertEquals(1, (int) e.currentIndex);
        InnerView view = e.pages.get(e.currentPage).innerView;
        // The first positive cursor position is kept as start, so the next wait can tell that the
        // cursor has moved on.
        float start = waitFor(() -> view.cursorX > 0 ? view.cursorX : null);
        // Edits wait while the score plays.
        e.eraseBtn.performClick();
        assertTrue(e.score.measures.get(1).staffs.get(0).tracks.get(0).chords.contains(chord));
        // The cursor goes on with the clock the player keeps (a bar lasts 2.7 s at 90).
        waitFor(() -> view.cursorX > start ? true : null);

        AppDriver.pause();
        e.playBtn.performClick();
        // Stopping clears both flags at once, but the cursor is reset by the timer thread, so that
        // is polled.
        assertFalse(e.playing || StringTable.playback.isPlaying());
        waitFor(() -> view.cursorX == 0 ? true : null);
    }

    /** The timer thread moves the cursor: waits up to 5 s for a value. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 500 tries with a 10 ms sleep each give about 5 s. A null result means not yet, so the
        // suppliers return true or null, never false.
        for (int i = 0; i < 500; i++) {
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Dynamics, notes and rests of a measure as "name:staff ". */
    private static String xmlNotes(org.w3c.dom.Node measure) {
        StringBuilder notes = new StringBuilder();
        NodeList list = measure.getChildNodes();
        // Only direct children of the measure are read, in document order. A direction gives the
        // tag of the first element inside its dynamics, such as "f"; a note gives "rest" or step
        // plus octave, such as "B3". Any other element is skipped before its ":staff " is added.
        for (int i = 0; i < list.getLength(); i++) {
            if (list.item(i) instanceof Element) {
                Element e = (Element) list.item(i);
                if (e.getTagName().equals("direction")) {
                    notes.append(((Element) e.getElementsByTagName("dynamics").item(0)).getElementsByTagName("*").item(0).getNodeName());
                } else if (e.getTagName().equals("note")) {
                    notes.append(e.getElementsByTagName("rest").getLength() > 0 ? "rest" : text(e, "step") + text(e, "octave"));
                } else {
                    continue;
                }
                notes.append(':').append(text(e, "staff")).append(' ');
            }
        }
        return notes.toString();
    }

    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent();
    }

    /** The note-ons of all tracks as "tick:channel/pitch" in time order; tempo[0] gets the tempo. */
    static List<String> readMidi(byte[] b, int[] tempo) {
        // Tracks are taken to start at byte 14, which is the 4-byte "MThd" id, a 4-byte length and
        // 6 data bytes.
        assertEquals("MThd", new String(b, 0, 4));
        TreeMap<Long, List<String>> ons = new TreeMap<>();
        int p = 14;
        while (p < b.length) {
            assertEquals("MTrk", new String(b, p, 4));
            // A track ends after its 8-byte chunk header plus the big-endian 32-bit length.
            int end = p + 8 + ((b[p + 4] & 255) << 24 | (b[p + 5] & 255) << 16 | (b[p + 6] & 255) << 8 | b[p + 7] & 255);
            p += 8;
            long tick = 0;
            while (p < end) {
                long delta = 0;
                int v;
                // Variable-length delta: 7 bits per byte, and a set high bit means more bytes
                // follow. For example, 0x83 0x60 gives (3 << 7) | 0x60 = 480.
                do {
                    v = b[p++] & 255;
                    delta = (delta << 7) | (v & 127);
                } while (v >= 128);
                // Ticks are absolute within a track and restart at 0 for each track; the TreeMap
                // then merges all tracks by tick.
                tick += delta;
                // Each event is read with its own status byte.
                int status = b[p++] & 255;
                if (status == 0xFF) {
                    int type = b[p++], length = b[p++];
                    // Meta type 0x51 is Set Tempo: three big-endian bytes of microseconds per
                    // quarter.
                    if (type == 0x51) {
                        tempo[0] = (b[p] & 255) << 16 | (b[p + 1] & 255) << 8 | b[p + 2] & 255;
                    }
                    p += length;
                } else {
                    // b[p] is the pitch and b[p + 1] the velocity; a note-on with velocity 0 acts
                    // as a note-off and is not listed.
                    if ((status & 0xF0) == 0x90 && b[p + 1] != 0) {
                        ons.computeIfAbsent(tick, t -> new ArrayList<>()).add(tick + ":" + (status & 15) + "/" + b[p]);
                    }
                    // Masking with 0xE0 matches both 0xC0 (program change) and 0xD0 (channel
                    // pressure), which have one data byte; the other channel messages have two.
                    p += (status & 0xE0) == 0xC0 ? 1 : 2;
                }
            }
        }
        List<String> list = new ArrayList<>();
        // Ticks come out in ascending order, and events at the same tick keep track order, which
        // is why "0:0/59" precedes "0:1/50".
        ons.values().forEach(list::addAll);
        return list;
    }

    private static byte[] bytes(Uri uri) throws IOException {
        // The Uri's path is taken as a local file path.
        return Files.readAllBytes(new File(uri.getPath()).toPath());
    }

    private static Uri uri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
