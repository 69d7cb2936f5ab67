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
 * Writes a chord as a 64th note: a JSON type tag, plus MusicXML note children appended after those
 * the base Note produced.
 */
public class Note64thWriter extends Note {
	public Note64thWriter() {
	}
	
	public Note64thWriter(Chord bar) {
		super(bar);
	}
	
	@Override
	public JSONObject toJson() {
		// The "type" put here replaces any "type" the base wrote. A JSONException is ignored so
		// the base fields are still returned.
		JSONObject json = super.toJson();
		
		try {
			json.put("type", SymbolType.Note64th.getValue());
		} catch (JSONException e) {}
		
		return  json;
	}
	
	@Override
	public k toXml(int divisions, int voiceNumber, int staffNumber, boolean measureFull) {
		// Children are appended in MusicXML's required note order: duration, tie, voice, type,
		// dot, time-modification, stem, staff, beam, notations, lyric. A new element must go in at
		// its place in that sequence.
		k note = super.toXml(divisions, voiceNumber, staffNumber, measureFull);
		
		float factor = 1.0f;
		// One dot adds half the value and two dots add three quarters. Any other dotCount is
		// treated as undotted, both here and in the dot elements below.
		if(bar.dotCount == 1)
			factor = 1.5f;
		else if(bar.dotCount == 2)
			factor = 1.75f;
		// 连音
		if(bar.tuplet != null)
		{
			// This factor matches the fixed 3:2 time-modification written below.
			factor = factor * (2.0f / 3.0f);
		}
		// divisions counts per quarter note, and a 64th is one sixteenth of that. The int cast
		// drops any fraction. With divisions 96: plain 6, dotted 9, triplet 4.
		note.a(new k("duration")
					.b(String.valueOf((int)(factor * (float)divisions / 16))));
			
		if(bar.ties != null)
		{
			// ties[0] marks a tie arriving from the previous note and ties[1] one leaving to the
			// next, so stop is written before start.
			if(bar.ties[0] != null)
				note.a(new k("tie")
							.a("type", "stop"));
			if(bar.ties[1] != null)
				note.a(new k("tie")
							.a("type", "start"));
		}
		
		// voiceNumber and staffNumber are zero-based, while MusicXML counts from 1.
		note.a(new k("voice")
					.b(String.valueOf(voiceNumber + 1)));
		note.a(new k("type")
					.b("64th"));
		
		if(bar.dotCount == 1)
			note.a(new k("dot"));
		else if(bar.dotCount == 2)
		{
			note.a(new k("dot"));
			note.a(new k("dot"));
		}
		
		// Stem and tuplet ratio, like ornament and lyric further on, need measureFull to be true.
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
		
		// 横梁
		if(bar.group != null) {
			// The group's first chord begins the beam, its last ends it, and the rest continue. A
			// one-chord group gets only begin. Only beam level 1 is written.
			if(bar.group.chords.get(0) == bar) {
				note.a(new k("beam")
					.b("begin")
					.a("number", "1"));
			}
			else if(bar.group.chords.get(bar.group.chords.size() - 1) == bar) {
				note.a(new k("beam")
					.b("end")
					.a("number", "1"));
			}
			else {
				note.a(new k("beam")
					.b("continue")
					.a("number", "1"));
			}
		}
		
		if(bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && measureFull))
		{
			k notations = new k("notations");
			if(bar.ties != null)
			{
				// These mirror the tie elements above. MusicXML uses tie for playback and tied for
				// drawing, so both are needed.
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
					// A slur that both starts and ends on this chord emits only stop.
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
						// The start takes the next value of the static Slur counter and stores it
						// on the slur. The stop for its end chord reuses that number, so the start
						// chord must be written first.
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
				// Chords in the middle of a tuplet get no tuplet notation.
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
				// An ornament class not listed above leaves this null, and nothing is added for
				// it.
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
	
	@Override
	public int getDots() {
		return 4;
	}
}
