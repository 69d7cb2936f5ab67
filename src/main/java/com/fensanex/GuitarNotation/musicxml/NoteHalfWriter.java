package com.fensanex.GuitarNotation.musicxml;

import com.fensanex.GuitarNotation.ornaments.BracketEndMark;
import com.fensanex.GuitarNotation.ornaments.BracketStartMark;
import com.fensanex.GuitarNotation.ornaments.ChevronMark;
import com.fensanex.GuitarNotation.ornaments.DiamondMark;
import com.fensanex.GuitarNotation.ornaments.DotMark;
import com.fensanex.GuitarNotation.ornaments.DoubleWedgeMark;
import com.fensanex.GuitarNotation.ornaments.FlagDrawer;
import com.fensanex.GuitarNotation.ornaments.LedgerLineMark;
import com.fensanex.GuitarNotation.ornaments.LowerBracket;
import com.fensanex.GuitarNotation.ornaments.StemmedFlagMark;
import com.fensanex.GuitarNotation.ornaments.StrumMarker;
import com.fensanex.GuitarNotation.ornaments.TieMark;
import com.fensanex.GuitarNotation.ornaments.UpperBracket;
import com.fensanex.GuitarNotation.ornaments.WedgeMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagMark;
import com.fensanex.GuitarNotation.ornaments.ZigzagStemMark;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.editor.SymbolType;

import java.util.ArrayList;

import org.a.a_2;
import org.a.k;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a chord as a half note: a JSON type tag, plus MusicXML note children after the base
 * Note's. Unlike the shorter notes, no beam is written.
 */
public class NoteHalfWriter extends Note {

	public NoteHalfWriter() {
	}
	
	public NoteHalfWriter(Chord bar) {
		super(bar);
	}
	
	@Override
	public JSONObject toJson() {
		// This replaces any "type" from the base. A JSONException is swallowed so the base fields
		// are still returned.
		JSONObject json = super.toJson();
		
		try {
			json.put("type", SymbolType.NoteHalf.getValue());
		} catch (JSONException e) {}
		
		return  json;
	}


	@Override
	public k toXml(int divisions, int voiceNumber, int staffNumber, boolean measureFull) {
		// Children follow MusicXML's mandatory order: duration, tie, voice, type, dot,
		// time-modification, stem, staff, notations, lyric.
		k note = super.toXml(divisions, voiceNumber, staffNumber, measureFull);
		
		float factor = 1.0f;
		// One dot multiplies the value by 1.5 and two by 1.75. Any other dotCount is handled as
		// undotted, for both duration and dot elements.
		if(bar.dotCount == 1)
			factor = 1.5f;
		else if(bar.dotCount == 2)
			factor = 1.75f;
		// 连音
		if(bar.tuplet != null)
		{
			// This keeps the duration consistent with the fixed 3:2 time-modification below.
			factor = factor * (2.0f / 3.0f);
		}
		// A half note is two quarters of divisions, and the int cast drops fractions. With
		// divisions 12: plain 24, dotted 36, double-dotted 42, triplet 16.
		note.a(new k("duration")
					.b(String.valueOf((int)(factor * (float)divisions * 2))));
			
		if(bar.ties != null)
		{
			// ties[0] is an incoming tie and ties[1] an outgoing one, so stop is written before
			// start.
			if(bar.ties[0] != null)
				note.a(new k("tie")
							.a("type", "stop"));
			if(bar.ties[1] != null)
				note.a(new k("tie")
							.a("type", "start"));
		}
		
		// Zero-based voice and staff numbers become MusicXML's 1-based ones.
		note.a(new k("voice")
					.b(String.valueOf(voiceNumber + 1)));
		note.a(new k("type")
					.b("half"));
		
		if(bar.dotCount == 1)
			note.a(new k("dot"));
		else if(bar.dotCount == 2)
		{
			note.a(new k("dot"));
			note.a(new k("dot"));
		}
		
		// Stem and tuplet ratio, as well as ornament and lyric below, appear only when measureFull
		// is true.
		if(measureFull)
		{
			if(bar.tuplet != null)
			{
				k modify = new k("time-modification");
				modify.a(new k("actual-notes").b("3"));
				modify.a(new k("normal-notes").b("2"));
				note.a(modify);
			}
			
			note.a(new k("stem")
				.b(bar.stemDirection == StemDirection.UP ? "up" : "down")
				.a("default-y", String.valueOf(bar.stickY)));
		}
		note.a(new k("staff")
				.b(String.valueOf(staffNumber + 1)));
		
		if(bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && measureFull))
		{
			k notations = new k("notations");
			if(bar.ties != null)
			{
				// These match the tie elements above. MusicXML needs tie for sound and tied for
				// the drawn arc.
				if(bar.ties[0] != null)
					notations.a(new k("tied")
						.a("type", "stop"));
				if(bar.ties[1] != null)
					notations.a(new k("tied")
						.a("type", "start"));
			}
			
			if(bar.slurs != null)
			{
				for(Slur slur : bar.slurs)
				{
					// A slur starting and ending on this chord produces only stop.
					if(slur.end == bar)
					{
						ArrayList<a_2> attrs = new ArrayList<a_2>();
						attrs.add(new a_2("number", String.valueOf(slur.number)));
						attrs.add(new a_2("type", "stop"));
						notations.a(new k("slur")
							.a(attrs));
					}
					else if(slur.start == bar)
					{
						ArrayList<a_2> attrs = new ArrayList<a_2>();
						// The number is taken from the static Slur counter and saved on the slur
						// for its stop. The start chord must be written before the end chord, or
						// the stop has no number yet.
						attrs.add(new a_2("number", String.valueOf(Slur.nextNumber)));
						attrs.add(new a_2("type", "start"));
						notations.a(new k("slur")
							.a(attrs));
						slur.number = Slur.nextNumber;
						Slur.nextNumber++;
					}
				}
			}
			if(bar.tuplet != null)
			{
				// Middle chords of a tuplet emit no tuplet notation.
				if(bar.tuplet.chords.get(0) == bar)
				{
					notations.a(new k("tuplet")
						.a("type", "start"));
				}
				else if(bar.tuplet.chords.get(bar.tuplet.chords.size() - 1) == bar)
				{
					notations.a(new k("tuplet")
						.a("type", "stop"));
				}
			}
			if(bar.ornament != null && measureFull)
			{
				k ornament = null;
				if(bar.ornament instanceof BracketEndMark
					|| bar.ornament instanceof LowerBracket)
				{
					ornament = new k("arpeggiate")
						.a("direction", "up");
				}
				else if(bar.ornament instanceof BracketStartMark
					|| bar.ornament instanceof UpperBracket)
				{
					ornament = new k("arpeggiate")
						.a("direction", "down");
				}
				else if(bar.ornament instanceof ChevronMark)
				{
					ornament = new k("articulations")
						.a(new k("accent"));
				}
				else if(bar.ornament instanceof DotMark)
				{
					ornament = new k("articulations")
						.a(new k("staccato"));
				}
				else if(bar.ornament instanceof DiamondMark)
				{
					ornament = new k("articulations")
						.a(new k("staccatissimo"));
				}
				else if(bar.ornament instanceof WedgeMark)
				{
					ornament = new k("ornaments")
						.a(new k("tremolo")
							.b("1")
							.a("type", "single"));
				}
				else if(bar.ornament instanceof DoubleWedgeMark)
				{
					ornament = new k("ornaments")
						.a(new k("tremolo")
							.b("2")
							.a("type", "single"));
				}
				else if(bar.ornament instanceof TieMark)
				{
					ornament = new k("fermata");
				}
				else if(bar.ornament instanceof FlagDrawer)
				{
					ornament = new k("ornaments")
						.a(new k("trill-mark"));
				}
				else if(bar.ornament instanceof ZigzagMark)
				{
					ornament = new k("ornaments")
						.a(new k("mordent"));
				}
				else if(bar.ornament instanceof ZigzagStemMark)
				{
					ornament = new k("ornaments")
						.a(new k("inverted-mordent"));
				}
				else if(bar.ornament instanceof StrumMarker)
				{
					ornament = new k("ornaments")
						.a(new k("turn"));
				}
				else if(bar.ornament instanceof StemmedFlagMark)
				{
					ornament = new k("ornaments")
						.a(new k("inverted-turn"));
				}
				else if(bar.ornament instanceof LedgerLineMark)
				{
					ornament = new k("articulations")
						.a(new k("tenuto"));
				}
				// An ornament class not matched above adds nothing.
				if(ornament != null)
					notations.a(ornament);
			}
			
			note.a(notations);
		}
		
		// 歌词
		if(bar.lyrics != null && measureFull)
		{
			k lyric = new k("lyric")
				.a(new k("text").b(bar.lyrics.text));
			note.a(lyric);
		}
		
		return note;
	}

}
