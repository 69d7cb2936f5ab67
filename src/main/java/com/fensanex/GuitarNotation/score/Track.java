/*
 * Holds one voice's chords within a measure and measures them in tuplet-adjusted durations against
 * the bar's beat count. isFull, remaining and offsetOf sum those durations. fillWithRests pads the
 * gap with the largest rests that fit, and trimTo removes chords from the end before padding.
 * fromJson rebuilds ties to the previous chord and groups chords through the static pendingChords
 * list, which it empties after each track.
 */
package com.fensanex.GuitarNotation.score;

import com.fensanex.GuitarNotation.marking.BeamGroup;
import com.fensanex.GuitarNotation.marking.Tie;
import com.fensanex.GuitarNotation.musicxml.EighthRest;
import com.fensanex.GuitarNotation.musicxml.HalfRest;
import com.fensanex.GuitarNotation.musicxml.Rest;
import com.fensanex.GuitarNotation.musicxml.Rest64thNote;
import com.fensanex.GuitarNotation.musicxml.RestNote;
import com.fensanex.GuitarNotation.musicxml.ThirtySecondRest;
import com.fensanex.GuitarNotation.musicxml.QuarterRest;
import com.fensanex.GuitarNotation.musicxml.WholeRest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Track implements Cloneable {

	public Measure measure;
	public ArrayList<Chord> chords = new ArrayList<Chord>();
	public Voice voice = Voice.DEFAULT;
	/**
	 * Shared by every track. It collects the chords of an open group while fromJson runs and is
	 * emptied when fromJson ends, so a group never spans two tracks.
	 */
	public static ArrayList<Chord> pendingChords = new ArrayList<Chord>();

	public Track(Measure measure, Voice type) {
		this.measure = measure;
		this.voice = type;
	}

	// Returns true if the chords fill in the entire measure.
	public boolean isFull() {
		double total = 0.0f;
		for (Chord i : chords) {
			total += i.tupletDuration();
		}
		// A track whose chords exceed the bar's beats also counts as full.
		return total >= measure.layout.beats;
	}

	// Returns null if Chord isn't here.
	public Double offsetOf(Chord cc) {
		// Chords are compared by identity, so an equal but distinct chord is not found. The result
		// is the sum of the durations before the chord.
		double offset = 0;
		for (Chord i : chords) {
			if (i == cc)
				return offset;
			offset += i.tupletDuration();
		}
		return null;
	}

	// Returns number of beats left on the track.
	public double remaining() {
		double total = 0;
		for (Chord i : chords) {
			total += i.tupletDuration();
		}
		// Negative when the chords exceed the bar's beats.
		return this.measure.layout.beats - total;
	}

	// Fills remaining in measure with rests.
	public void fillWithRests() {
		if (chords.isEmpty())
			return;
		double total = measure.layout.beats;
		for (Chord i : chords) {
			total -= i.tupletDuration();
		}
		// Converts the gap into quarter-note units. In 6/8 with 3 beats left, 4/8*3 = 1.5, which
		// is filled below as a quarter rest and an eighth rest.
		double temp = ((double) 4 / (double) measure.layout.beatType)
				* (float) total;
		if (temp <= 0)
			return;
		// A tie leaving the last chord is cut at both ends before rests follow it. A ties array
		// whose two slots are both empty becomes null.
		Tie[] ties = chords.get(chords.size() - 1).ties;
		if (ties != null && ties[1] != null) {
			Tie tie = ties[1];
			tie.start.ties[1] = null;
			if (tie.start.ties[0] == null)
				tie.start.ties = null;
			tie.end.ties[0] = null;
			if (tie.end.ties[1] == null)
				tie.end.ties = null;
			tie.startNotes.clear();
			tie.endNotes.clear();
		}
		// Fills greedily from the whole rest (4) down to the .03125 step; any remainder smaller
		// than that gets no rest.
		int count = 0;
		count = (int) (temp / 4);
		for (int i = 0; i < count; ++i) {
			chords.add(new WholeRest(measure.layout, this));
		}
		temp -= (count * 4);
		count = (int) (temp / 2);
		for (int i = 0; i < count; ++i) {
			chords.add(new HalfRest(measure.layout, this));
		}
		temp -= (count * 2);
		count = (int) (temp / 1);
		for (int i = 0; i < count; ++i) {
			chords.add(new QuarterRest(measure.layout, this));
		}
		temp -= (count * 1);
		count = (int) (temp / .5);
		for (int i = 0; i < count; ++i) {
			chords.add(new EighthRest(measure.layout, this));
		}
		temp -= (count * .5);
		count = (int) (temp / .25);
		for (int i = 0; i < count; ++i) {
			chords.add(new RestNote(measure.layout, this));
		}
		temp -= (count * .25);
		count = (int) (temp / .125);
		for (int i = 0; i < count; ++i) {
			chords.add(new ThirtySecondRest(measure.layout, this));
		}
		temp -= (count * .125);
		count = (int) (temp / .0625);
		for (int i = 0; i < count; ++i) {
			chords.add(new Rest64thNote(measure.layout, this));
		}
		temp -= (count * .0625);
		count = (int) (temp / .03125);
		for (int i = 0; i < count; ++i) {
			chords.add(new Rest(measure.layout, this));
		}
	}

	public void trimTo(double temp) {
		// Pops chords from the end, unlinking their ties and slurs, until the removed duration
		// reaches temp, then pads with rests. A chord with a tuplet is removed together with the
		// two chords before it and counts as twice its plain duration. If the track empties first,
		// no padding happens. For example, temp 1 with a final chord of duration 1 removes that
		// chord and then fills.
		double size = 0;
		while (!chords.isEmpty()) {
			Chord ch = chords.get(chords.size() - 1);
			chords.remove(chords.size() - 1);
			ch.unlinkTies();
			ch.clearSlurs();
			if (ch.tuplet != null) {
				size += ch.duration() * 2;
				ch = chords.get(chords.size() - 1);
				chords.remove(chords.size() - 1);
				ch.unlinkTies();
				ch.clearSlurs();
				ch = chords.get(chords.size() - 1);
				chords.remove(chords.size() - 1);
				ch.unlinkTies();
				ch.clearSlurs();
			} else {
				size += ch.tupletDuration();
			}
			if (size < temp)
				continue;
			fillWithRests();
			break;
		}
	}

	public Track copy(Measure measure, Voice type) {
		try {
			// Shallow clone, then a new chord list whose copies are bound to the new measure's
			// layout and to this copy.
			Track t = (Track) this.clone();
			t.measure = measure;
			t.voice = type;
			t.chords = new ArrayList<Chord>();
			for (Chord i : chords) {
				t.chords.add(i.copy(measure.layout, t));
			}
			return t;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public static Track fromJson(Measure measure, Voice type, JSONObject jobj) {
		Track track = new Track(measure, type);
		try {
			// The stored voice code overrides the type argument.
			track.voice = Voice.fromCode(jobj.getInt("type"));
			JSONArray jsonBullet1 = jobj.getJSONArray("chords");
			int count = jsonBullet1.length();
			for (int i = 0; i < count; ++i) {
				// Chord.fromJson returns [chord, tie code, group code]. Tie codes 2 and 3 tie the
				// chord to the chord before it. That chord comes from this track, or, while this
				// track is still empty, from a track in the parent's last measure.
				ArrayList<Object> items = Chord.fromJson(measure.layout, track, jsonBullet1
						.getJSONObject(i));
				Chord chord = (Chord) items.get(0);
				Integer type_ = (Integer)items.get(1);
				Integer type2 = (Integer)items.get(2);
				if (type_ != null)
				{
					if (type_.intValue() == 2 || type_.intValue() == 3)
					{
						Chord prev = null;
						if (track.chords.isEmpty())
						{
							if (!measure.layout.parent.measures.isEmpty())
							{							
								ArrayList<Chord> prevChords = measure.layout.parent.measures.get(measure.layout.parent.measures.size() - 1)
										.staffs.get(measure.layout.staffs.size()).tracks.get(measure.tracks.size()).chords;
								if (!prevChords.isEmpty())
								{
									prev = prevChords.get(prevChords.size() - 1);
								}
							}
						}
						else
						{						
							if (!track.chords.isEmpty())
							{
								prev = track.chords.get(track.chords.size() - 1);
							}
						}
						if (prev!=null)
						{
							// The tie fills slot 1 (outgoing) of prev and slot 0 (incoming) of
							// chord, so any tie already entering prev is kept.
							Tie ties = new Tie(prev, chord);
							if (prev.ties == null)
							{
								prev.ties = new Tie[]{null, ties};
							}
							else
							{
								prev.ties[1] = ties;
							}
							chord.ties = new Tie[]{ties, null};
						}
					}
				}
				// Group codes 1 and 2 queue the chord. Code 3 queues it and closes the group,
				// giving every queued chord the same BeamGroup as its tuplet.
				if (type2 != null)
				{
					if (type2.intValue() == 1)
					{
						pendingChords.add(chord);	
					}
					else if (type2.intValue() == 2)
					{
						pendingChords.add(chord);
					}
					else if (type2.intValue() == 3)
					{
						pendingChords.add(chord);
						BeamGroup beam = new BeamGroup(new ArrayList<Chord>(pendingChords));
						for (Chord ii: pendingChords)
						{
							ii.tuplet = beam;
						}
						pendingChords.clear();
					}
				}
				track.chords.add(chord);
			}
			// pendingChords is cleared on both success and failure, so an unclosed group is
			// dropped.
			pendingChords.clear();
		} catch (JSONException e) {
			pendingChords.clear();
		}
		return track;
	}

	// Writes the Track to JSON Object.
	public JSONObject toJson() {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("type", voice.getCode());

			int count = chords.size();
			JSONArray a2 = new JSONArray();
			for (int i = 0; i < count; ++i) {
				a2.put(i, chords.get(i).toJson());
			}
			jobj.put("chords", a2);
		} catch (JSONException e) {

		}
		return jobj;
	}
}
