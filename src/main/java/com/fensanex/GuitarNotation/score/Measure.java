/*
 * Holds one measure's voice tracks, optional dynamic marks and capo, and converts them to and from
 * JSON. fromJson builds the measure first, then reads the marks, tracks and capo; copy deep-copies
 * the tracks and marks onto a new layout; toJson writes the keys that fromJson reads. The draw
 * methods render the marks and, when no track has any chords, a whole rest centred in the bar.
 */
package com.fensanex.GuitarNotation.score;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.musicxml.WholeRest;
import com.fensanex.GuitarNotation.symbols.DynamicMark;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Measure implements Cloneable {

	/**
	 * Bar whose beats, width and ending state the tracks and the drawing code read through this
	 * reference.
	 */
	public Bar layout;
	public ArrayList<Track> tracks = new ArrayList<Track>();
	public float width = 0.0f;
	public InstrumentType instrument;
	public int capo = 0;
	
	/**
	 * Null when the measure has no marks; every method here checks for null before using it.
	 */
	public ArrayList<DynamicMark> strengthMarks;

	/**
	 * A new measure starts with an upper track and a lower track.
	 */
	public Measure(Bar layout, InstrumentType instrument) {
		this.layout = layout;
		this.instrument = instrument;

		// Add the default voices.
		tracks.add(new Track(this, Voice.UPPER));
		tracks.add(new Track(this, Voice.LOWER));
	}
	
	/**
	 * Starts with no tracks; fromJson adds them from the stored array.
	 */
	public Measure(JSONObject jobj, Bar layout, InstrumentType instrument)
	{
		this.layout = layout;
		this.instrument = instrument;
	}
	
	/**
	 * Returns null only if the instrument code cannot be read; a missing "type" key means guitar.
	 * A later JSONException, such as a missing "tracks" array, is swallowed, and the measure is
	 * returned with whatever was read up to that point.
	 */
	public static Measure fromJson(Bar layout, float width, JSONObject jobj)
	{
		Measure m;
		try
		{
			if (jobj.has("type"))
			{
				m = new Measure(jobj, layout, InstrumentType.fromCode(jobj.getInt("type")));
			}
			else
				m = new Measure(jobj, layout, InstrumentType.Guitar);	
		}
		catch (JSONException e)
		{
			return null;
		}
		try {
		if (jobj.has("strengthMarks"))
		{
			m.strengthMarks = new ArrayList<DynamicMark>();
			JSONArray jsonBullet3 = jobj.getJSONArray("strengthMarks");
			int cc = jsonBullet3.length();
			for (int i = 0; i < cc; ++i)
			{
				DynamicMark mark = DynamicMark.fromJson(layout, jsonBullet3.getJSONObject(i));
				if (mark!=null)
				{
					m.strengthMarks.add(mark);
				}
			}
		}
		JSONArray jsonBullet1 = jobj.getJSONArray("tracks");
		int count = jsonBullet1.length();
		for (int i = 0; i < count; ++i)
		{
			// The DEFAULT voice passed here is replaced by the voice code stored with each track.
			m.tracks.add(Track.fromJson(m, Voice.DEFAULT, jsonBullet1.getJSONObject(i)));
		}
		
		// A single stored track is paired with a second one: an empty DEFAULT track if the first
		// has no chords, otherwise a LOWER track. When the array is empty, no tracks are added.
		if (count == 1)
		{
			if (m.tracks.get(0).chords.isEmpty())
			{
				m.tracks.add(new Track(m, Voice.DEFAULT));
			}
			else
			{
				m.tracks.add(new Track(m, Voice.LOWER));	
			}
		}
		if (jobj.has("capo"))
		{
			m.capo = jobj.getInt("capo");
		}
		}
		catch (JSONException e)
		{
			
		}		
		return m;
	}

	public Measure copy(Bar layout, float width) {
		try {
			// The shallow clone keeps width. Tracks and marks are then replaced with fresh copies,
			// so the two measures share no lists.
			Measure m = (Measure) this.clone();
			m.layout = layout;
			m.instrument = this.instrument;
			m.tracks = new ArrayList<Track>();
			for (Track i : tracks) {
				m.tracks.add(i.copy(m, i.voice));
			}
			if (strengthMarks != null)
			{
				m.strengthMarks = new ArrayList<DynamicMark>();
				for (DynamicMark i : strengthMarks)
				{
					m.strengthMarks.add(i.copy(i.xPercent, layout));
				}
			}
			m.capo = this.capo;
			return m;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public JSONObject toJson()
	{
		JSONObject jobj = new JSONObject();
		try
		{
			// strengthMarks is written only when it is present, so a read-back leaves it null;
			// capo is always written.
			jobj.put("type", instrument.getCode());
			if (strengthMarks!=null)
			{
				int count = strengthMarks.size();
				JSONArray a3 = new JSONArray();
				for (int i = 0; i < count; ++i)
				{
					a3.put(i, strengthMarks.get(i).toJson());
				}
				jobj.put("strengthMarks", a3);
			}
			int count = tracks.size();
			JSONArray a2 = new JSONArray();
			for (int i = 0; i < count; ++i)
			{
				a2.put(i, tracks.get(i).toJson());
			}
			jobj.put("tracks", a2);
			jobj.put("capo", capo);
		}
		catch (JSONException e)
		{
			
		}
		return jobj;
	}
	
	public void drawStrengthMarks(Canvas canvas, float baseYOffset, Paint paint)
	{
		if (strengthMarks!=null)
		{
			for (DynamicMark i : strengthMarks)
			{
				i.draw(canvas, layout, baseYOffset, paint);
			}
		}
	}
	
	/**
	 * Draws only when every track is empty. Inside an ending it is centred on the span after the
	 * header room (baseWidth), otherwise on half the width.
	 */
	public void drawEmptyRest(Canvas canvas, float baseYOffset, Paint paint)
	{
		for (Track i: tracks)
		{
			if (!i.chords.isEmpty())
				return;
		}
		canvas.save();
		float offset = 0;
		// Outside an ending, a bar 200 wide gives 200/2 - 12 = 88.
		if (layout.isInEnding())
		{
			offset = (layout.baseWidth - Bar.lineSpacing + ((layout.width - layout.baseWidth + Bar.lineSpacing) / 2.0f)) - 24;
		}
		else
		{
			offset = (layout.width / 2.0f) - 12;	
		}
		// save and restore keep this translate and the 0.32 scale from affecting later drawing.
		canvas.translate(offset, Bar.lineSpacing + baseYOffset);
		canvas.scale(0.32f, 0.32f);
		WholeRest.drawWholeRest(canvas, paint);
		canvas.restore();
	}
}
