package com.fensanex.GuitarNotation;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.musicxml.Note;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Score;
import com.fensanex.GuitarNotation.score.Track;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;

/**
 * App-wide instrument tables and the player. The score is played by writing it as a standard MIDI
 * file and handing that file to a MediaPlayer; the editor's page view moves its cursor while
 * mediaPlayer plays. A chord just entered sounds through a second, short MIDI file.
 */
public class StringTable {

    /**
     * General MIDI instrument families, eight programs each: family f holds programs 8f to 8f + 7.
     */
    public static final String[] instrumentNames = new String[] {
            "Piano", "Chromatic Percussion", "Organ", "Guitar",
            "Bass", "Strings", "Ensemble", "Brass",
            "Reed", "Pipe", "Synth Lead", "Synth Pad",
            "Synth Effects", "Ethnic", "Percussive", "Sound Effects"
    };

    /**
     * General MIDI program names, indexed by program number 0 to 127. A part's value in
     * Score.partInstruments is such a program (25, the steel-string guitar, by default).
     */
    public static final String[] instrumentLines = new String[] {
            // Piano
            "Acoustic Grand Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
            "Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavi",
            // Chromatic Percussion
            "Celesta", "Glockenspiel", "Music Box", "Vibraphone",
            "Marimba", "Xylophone", "Tubular Bells", "Dulcimer",
            // Organ
            "Drawbar Organ", "Percussive Organ", "Rock Organ", "Church Organ",
            "Reed Organ", "Accordion", "Harmonica", "Tango Accordion",
            // Guitar
            "Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
            "Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar Harmonics",
            // Bass
            "Acoustic Bass", "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass",
            "Slap Bass 1", "Slap Bass 2", "Synth Bass 1", "Synth Bass 2",
            // Strings
            "Violin", "Viola", "Cello", "Contrabass",
            "Tremolo Strings", "Pizzicato Strings", "Orchestral Harp", "Timpani",
            // Ensemble
            "String Ensemble 1", "String Ensemble 2", "Synth Strings 1", "Synth Strings 2",
            "Choir Aahs", "Voice Oohs", "Synth Voice", "Orchestra Hit",
            // Brass
            "Trumpet", "Trombone", "Tuba", "Muted Trumpet",
            "French Horn", "Brass Section", "Synth Brass 1", "Synth Brass 2",
            // Reed
            "Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax",
            "Oboe", "English Horn", "Bassoon", "Clarinet",
            // Pipe
            "Piccolo", "Flute", "Recorder", "Pan Flute",
            "Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
            // Synth Lead
            "Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)",
            "Lead 5 (charang)", "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)",
            // Synth Pad
            "Pad 1 (new age)", "Pad 2 (warm)", "Pad 3 (polysynth)", "Pad 4 (choir)",
            "Pad 5 (bowed)", "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
            // Synth Effects
            "FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)",
            "FX 5 (brightness)", "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)",
            // Ethnic
            "Sitar", "Banjo", "Shamisen", "Koto",
            "Kalimba", "Bagpipe", "Fiddle", "Shanai",
            // Percussive
            "Tinkle Bell", "Agogo", "Steel Drums", "Woodblock",
            "Taiko Drum", "Melodic Tom", "Synth Drum", "Reverse Cymbal",
            // Sound Effects
            "Guitar Fret Noise", "Breath Noise", "Seashore", "Bird Tweet",
            "Telephone Ring", "Helicopter", "Applause", "Gunshot"
    };

    /**
     * The one player: it plays the score, sounds chords and writes MIDI files.
     */
    public static final StringTable playback = new StringTable();

    /**
     * MIDI resolution: ticks per quarter note.
     */
    private static final int TICKS_PER_QUARTER = 480;
    private static final int VELOCITY = 100;

    /**
     * Plays the score. Null when nothing is playing; the page view stops its cursor then.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Sounds the chord just entered.
     */
    public MediaPlayer chordPlayer;
    /**
     * The editor whose cursor follows the playback. It sets itself here when it is created.
     */
    public EditActivity editActivity;

    private StringTable() {
    }

    /**
     * True while the score is playing. A chord sounding after entry does not count.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Writes the score from its start measure on and prepares it for playing. The start measure is
     * the bar of the selected note, or bar 0 without one. Returns {start measure, page showing it},
     * or null when nothing could be played. The player and the cursor start once the editor has
     * taken the returned measure, that is after the current event on the UI thread.
     */
    public int[] start(final Score score) {
        stop();
        int first = 0;
        if (score.selectedElement != null && score.selectedElement.bar != null) {
            first = score.measures.indexOf(score.selectedElement.bar.bar);
        }
        final int measure = first;
        File file = new File(editActivity.getCacheDir(), "playback.mid");
        if (!writeFile(file, createMidi(score, measure))) {
            return null;
        }
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getPath());
            player.prepare();
        } catch (IOException e) {
            player.release();
            return null;
        } catch (RuntimeException e) {
            player.release();
            return null;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer == mp) {
                    stop();
                    editActivity.stopPlaybackUi();
                }
            }
        });
        mediaPlayer = player;
        final EditActivity activity = editActivity;
        final int page = activity.pageForMeasure(measure);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Dropped when playback was stopped or restarted in the meantime.
                if (mediaPlayer != player) {
                    return;
                }
                activity.playing = true;
                activity.playBtn.setImageResource(R.drawable.stop);
                // The cursor moves bar by bar from here, each bar lasting 60 * length / tempo
                // seconds, the same time the MIDI file gives it.
                activity.lastBeatTime = System.currentTimeMillis() / 1000.0;
                activity.beatDuration = 60.0f * score.measures.get(measure).getLength() / score.tempo;
                player.start();
                activity.switchToPage(page);
            }
        });
        return new int[] { measure, page };
    }

    /**
     * Stops and drops the score player. The cursor notices it and stops by itself.
     */
    public void stop() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.stop();
            player.release();
        }
    }

    /**
     * Sounds the chord's notes for the chord's length, with its part's instrument. Nothing sounds
     * while the score plays, or for rests.
     */
    public void play(Chord chord) {
        if (isPlaying()) {
            return;
        }
        byte[] data = createChordMidi(chord);
        if (data == null) {
            return;
        }
        if (chordPlayer != null) {
            chordPlayer.release();
            chordPlayer = null;
        }
        File file = new File(editActivity.getCacheDir(), "chord.mid");
        if (!writeFile(file, data)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getPath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            return;
        } catch (RuntimeException e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (chordPlayer == mp) {
                    chordPlayer = null;
                }
                mp.release();
            }
        });
        chordPlayer = player;
    }

    /**
     * Writes the whole score as a standard MIDI file next to the other exports, named after the
     * title with ".mid".
     */
    public Uri exportMidi(Score score) {
        String baseName = ScoreExporter.instance.getFileBaseName(score);
        File file = new File(Environment.getExternalStorageDirectory(), baseName + ".mid");
        if (!writeFile(file, createMidi(score, 0))) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * The bars in the order they are played from start on. A backward repeat sends playback back
     * once to the nearest forward repeat at or before it that was not used yet, or to bar 0 when
     * there is none; its second pass goes on. This is the path the editor's cursor follows.
     */
    private static ArrayList<Integer> playOrder(Score score, int start) {
        ArrayList<Integer> order = new ArrayList<Integer>();
        HashSet<Integer> playedBackward = new HashSet<Integer>();
        HashSet<Integer> usedForward = new HashSet<Integer>();
        int index = start;
        while (index >= 0 && index < score.measures.size()) {
            order.add(index);
            if (score.measures.get(index).repeatBackward && !playedBackward.contains(index)) {
                playedBackward.add(index);
                int target = 0;
                for (int i = index; i >= 0; i--) {
                    if (score.measures.get(i).repeatForward && !usedForward.contains(i)) {
                        usedForward.add(i);
                        target = i;
                        break;
                    }
                }
                index = target;
            } else {
                index++;
            }
        }
        return order;
    }

    /**
     * A standard MIDI file (format 1) of the score from bar start on: a tempo track, then one track
     * per part on its own channel with the part's program and volume. Each bar lasts
     * beats * 4 / beatType quarters; a chord takes its share tupletDuration / beats of the bar.
     * Tied notes sound on without a new attack.
     */
    private static byte[] createMidi(Score score, int start) {
        ArrayList<Integer> order = playOrder(score, start);
        ArrayList<ArrayList<MidiEvent>> tracks = new ArrayList<ArrayList<MidiEvent>>();

        ArrayList<MidiEvent> tempoTrack = new ArrayList<MidiEvent>();
        tempoTrack.add(MidiEvent.meta(0, 0x51, tempoBytes(score.tempo)));
        long barStart = 0;
        int lastBeats = 0, lastBeatType = 0;
        for (int index : order) {
            Bar bar = score.measures.get(index);
            if (bar.beats != lastBeats || bar.beatType != lastBeatType) {
                lastBeats = bar.beats;
                lastBeatType = bar.beatType;
                tempoTrack.add(MidiEvent.meta(barStart, 0x58, timeSignatureBytes(bar.beats, bar.beatType)));
            }
            barStart += barTicks(bar);
        }
        long endTick = barStart;
        tracks.add(tempoTrack);

        for (int part = 0; part < score.staffCount; part++) {
            // One channel a part: at most eight parts, so the drum channel 9 is never reached.
            int channel = part;
            int program = score.partInstruments.get(part);
            ArrayList<MidiEvent> events = new ArrayList<MidiEvent>();
            events.add(new MidiEvent(0, 0, new byte[] { (byte) (0xC0 | channel), (byte) program }));
            events.add(new MidiEvent(0, 0, new byte[] { (byte) (0xB0 | channel), 7, (byte) volumeOf(score, part) }));

            IdentityHashMap<Note, long[]> held = new IdentityHashMap<Note, long[]>();
            barStart = 0;
            for (int index : order) {
                Bar bar = score.measures.get(index);
                long ticks = barTicks(bar);
                if (part < bar.staffs.size()) {
                    for (Track track : bar.staffs.get(part).tracks) {
                        double position = 0;
                        for (Chord chord : track.chords) {
                            long from = barStart + Math.round(position * ticks / bar.beats);
                            position += chord.tupletDuration();
                            long to = barStart + Math.round(position * ticks / bar.beats);
                            if (!chord.rest) {
                                addChord(events, held, chord, from, to, channel);
                            }
                        }
                    }
                }
                barStart += ticks;
            }
            // Ties whose second chord was never played end where their first chord ended.
            for (long[] note : held.values()) {
                events.add(MidiEvent.noteOff(note[1], channel, (int) note[0]));
            }
            tracks.add(events);
        }
        return writeMidi(tracks, endTick, 1);
    }

    /**
     * A one-track MIDI file (format 0) sounding the chord's pitched notes for its length.
     */
    private static byte[] createChordMidi(Chord chord) {
        if (chord.rest) {
            return null;
        }
        Bar bar = chord.bar;
        Score score = bar.parent;
        int part = bar.staffs.indexOf(chord.staff.measure);
        int channel = part;
        int program = score.partInstruments.get(part);
        long length = Math.round(chord.tupletDuration() * barTicks(bar) / bar.beats);
        ArrayList<MidiEvent> events = new ArrayList<MidiEvent>();
        events.add(MidiEvent.meta(0, 0x51, tempoBytes(score.tempo)));
        events.add(new MidiEvent(0, 0, new byte[] { (byte) (0xC0 | channel), (byte) program }));
        events.add(new MidiEvent(0, 0, new byte[] { (byte) (0xB0 | channel), 7, (byte) volumeOf(score, part) }));
        boolean sounding = false;
        for (Note note : chord.notes) {
            Integer midi = note.getMidi(chord.chart);
            if (midi == null) {
                continue;
            }
            events.add(MidiEvent.noteOn(0, channel, midi));
            events.add(MidiEvent.noteOff(length, channel, midi));
            sounding = true;
        }
        if (!sounding) {
            return null;
        }
        ArrayList<ArrayList<MidiEvent>> tracks = new ArrayList<ArrayList<MidiEvent>>();
        tracks.add(events);
        return writeMidi(tracks, length, 0);
    }

    /**
     * Adds the chord's notes. held maps the second note of a tie to {pitch, end tick} of the note
     * that sounds on into it.
     */
    private static void addChord(ArrayList<MidiEvent> events, IdentityHashMap<Note, long[]> held,
            Chord chord, long from, long to, int channel) {
        for (Note note : chord.notes) {
            long[] tied = held.remove(note);
            int pitch;
            if (tied != null && tied[1] == from) {
                pitch = (int) tied[0];
            } else {
                if (tied != null) {
                    events.add(MidiEvent.noteOff(tied[1], channel, (int) tied[0]));
                }
                Integer midi = note.getMidi(chord.chart);
                if (midi == null) {
                    continue;
                }
                pitch = midi;
                events.add(MidiEvent.noteOn(from, channel, pitch));
            }
            int k = -1;
            if (chord.ties != null && chord.ties[1] != null) {
                k = chord.ties[1].startNotes.indexOf(note);
            }
            if (k >= 0 && k < chord.ties[1].endNotes.size()) {
                held.put(chord.ties[1].endNotes.get(k), new long[] { pitch, to });
            } else {
                events.add(MidiEvent.noteOff(to, channel, pitch));
            }
        }
    }

    private static long barTicks(Bar bar) {
        return Math.round(bar.getLength() * TICKS_PER_QUARTER);
    }

    /**
     * Score volumes are fractions, 1 being full: 1 gives controller value 127.
     */
    private static int volumeOf(Score score, int part) {
        return Math.round(score.volumes.get(part) * 127);
    }

    /**
     * Microseconds per quarter note; Score.tempo counts quarter notes per minute.
     */
    private static byte[] tempoBytes(float tempo) {
        int microseconds = Math.round(60000000f / tempo);
        return new byte[] { (byte) (microseconds >> 16), (byte) (microseconds >> 8), (byte) microseconds };
    }

    private static byte[] timeSignatureBytes(int beats, int beatType) {
        int power = 0;
        while ((1 << (power + 1)) <= beatType) {
            power++;
        }
        return new byte[] { (byte) beats, (byte) power, 24, 8 };
    }

    private static byte[] writeMidi(ArrayList<ArrayList<MidiEvent>> tracks, long endTick, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('M'); out.write('T'); out.write('h'); out.write('d');
        writeInt(out, 6, 4);
        writeInt(out, format, 2);
        writeInt(out, tracks.size(), 2);
        writeInt(out, TICKS_PER_QUARTER, 2);
        for (ArrayList<MidiEvent> events : tracks) {
            byte[] data = trackData(events, endTick);
            out.write('M'); out.write('T'); out.write('r'); out.write('k');
            writeInt(out, data.length, 4);
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    /**
     * Events in time order, note-offs before note-ons at one tick, so a repeated pitch is struck
     * again; the track ends at endTick.
     */
    private static byte[] trackData(ArrayList<MidiEvent> events, long endTick) {
        ArrayList<MidiEvent> sorted = new ArrayList<MidiEvent>(events);
        Collections.sort(sorted, new Comparator<MidiEvent>() {
            @Override
            public int compare(MidiEvent a, MidiEvent b) {
                if (a.tick != b.tick) {
                    return a.tick < b.tick ? -1 : 1;
                }
                return a.order - b.order;
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long last = 0;
        for (MidiEvent event : sorted) {
            writeVarLength(out, event.tick - last);
            out.write(event.data, 0, event.data.length);
            last = event.tick;
        }
        writeVarLength(out, endTick - last);
        out.write(0xFF); out.write(0x2F); out.write(0x00);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    /**
     * MIDI variable-length quantity: seven bits a byte, most significant first, the high bit set
     * on every byte but the last.
     */
    private static void writeVarLength(ByteArrayOutputStream out, long value) {
        long buffer = value & 0x7F;
        while ((value >>= 7) > 0) {
            buffer <<= 8;
            buffer |= ((value & 0x7F) | 0x80);
        }
        while (true) {
            out.write((int) (buffer & 0xFF));
            if ((buffer & 0x80) != 0) {
                buffer >>= 8;
            } else {
                break;
            }
        }
    }

    private static boolean writeFile(File file, byte[] data) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(data);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            System.err.println(e);
            return false;
        }
        return true;
    }

    /**
     * One event at an absolute tick. order sorts events of one tick: settings first, then
     * note-offs, then note-ons.
     */
    static class MidiEvent {
        final long tick;
        final int order;
        final byte[] data;

        MidiEvent(long tick, int order, byte[] data) {
            this.tick = tick;
            this.order = order;
            this.data = data;
        }

        static MidiEvent meta(long tick, int type, byte[] content) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0xFF);
            out.write(type);
            writeVarLength(out, content.length);
            out.write(content, 0, content.length);
            return new MidiEvent(tick, 0, out.toByteArray());
        }

        static MidiEvent noteOn(long tick, int channel, int pitch) {
            return new MidiEvent(tick, 2, new byte[] { (byte) (0x90 | channel), (byte) pitch, (byte) VELOCITY });
        }

        static MidiEvent noteOff(long tick, int channel, int pitch) {
            return new MidiEvent(tick, 1, new byte[] { (byte) (0x80 | channel), (byte) pitch, 0 });
        }
    }
}
