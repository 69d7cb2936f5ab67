/*
 * Turns a chord shown as an eighth note into a MusicXML note element, and tags its JSON with the
 * eighth-note symbol type. toXml starts from Note.toXml and appends duration, ties, voice, type,
 * dots, tuplet ratio, stem, staff, beam, notations and lyric in the sequence MusicXML's note
 * content model fixes, so the appends must keep this order. Slur start numbers come from the
 * static Slur.nextNumber counter that the other note writers also advance, and a stop reads back
 * the number stored at its start, so chords must be written start before end.
 */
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

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same emission logic as the 64th writer, with divisor 2, type eighth and a single beam.
 */
public class NoteEighthWriter extends Note {

	public NoteEighthWriter() {
	}
	

	public NoteEighthWriter(Chord bar) {
		super(bar);
	}

	@Override
	public JSONObject toJson() {
		// Note's JSON is kept and only type is replaced; a JSONException from put is ignored,
		// leaving the object without the new type.
		JSONObject json = super.toJson();
		
		try {
			json.put("type", SymbolType.NoteEighth.getValue());
		} catch (JSONException e) {}
		
		return  json;
	}

	@Override
	public Element toXml(int divisions, int voiceNumber, int staffNumber, boolean first) {
		// Everything below is appended after the content Note.toXml already placed in the element.
		Element note = super.toXml(divisions, voiceNumber, staffNumber, first);
		
		// Dots give 1.5 or 1.75 and a triplet multiplies by 2/3; other dotCount values keep 1.
		float factor = 1.0f;
		if(bar.dotCount == 1)
			factor = 1.5f;
		else if(bar.dotCount == 2)
			factor = 1.75f;
		// 连音
		if(bar.tuplet != null)
		{
			factor = factor * (2.0f / 3.0f);
		}
		// An eighth is half a quarter, and divisions is units per quarter, so the length is
		// divisions/2 scaled and truncated. With divisions 4, plain gives 2, dotted gives 3,
		// double-dotted gives 3.5 and becomes 3, and a triplet gives 1.33 and becomes 1.
		note.addContent(new Element("duration")
					.setText(String.valueOf((int)(factor * (float)divisions / 2))));
			
		if(bar.ties != null)
		{
			// Index 0 holds a tie coming in (stop) and index 1 a tie going out (start), so ties
			// needs at least two slots; both reappear as tied in notations.
			if(bar.ties[0] != null)
				note.addContent(new Element("tie")
							.setAttribute("type", "stop"));
			if(bar.ties[1] != null)
				note.addContent(new Element("tie")
							.setAttribute("type", "start"));
		}
		
		// MusicXML voice and staff numbers start at 1, the values passed in start at 0.
		note.addContent(new Element("voice")
					.setText(String.valueOf(voiceNumber + 1)));
		note.addContent(new Element("type")
					.setText("eighth"));
		
		if(bar.dotCount == 1)
			note.addContent(new Element("dot"));
		else if(bar.dotCount == 2)
		{
			note.addContent(new Element("dot"));
			note.addContent(new Element("dot"));
		}
		
		// Tuplet ratio and stem are emitted only when first is true, as are ornament and
		// lyric later.
		if(first)
		{
			if(bar.tuplet != null)
			{
				Element modify = new Element("time-modification");
				// Always three in the time of two, the same ratio as the 2/3 duration factor.
				modify.addContent(new Element("actual-notes").setText("3"));
				modify.addContent(new Element("normal-notes").setText("2"));
				note.addContent(modify);
			}
			
			// Anything other than UP becomes down; stickY supplies default-y.
			note.addContent(new Element("stem")
				.setText(bar.stemDirection == StemDirection.UP ? "up" : "down")
				.setAttribute("default-y", String.valueOf(bar.stickY)));
		}
		note.addContent(new Element("staff")
				.setText(String.valueOf(staffNumber + 1)));
		
		// 横梁
		if(bar.group != null) {
			// The chord's place in the beam group is found by identity: first is begin, last is
			// end, the rest continue. A group of one chord gets begin, and only beam number 1 is
			// written.
			if(bar.group.chords.get(0) == bar) {
				note.addContent(new Element("beam")
					.setText("begin")
					.setAttribute("number", "1"));
			}
			else if(bar.group.chords.get(bar.group.chords.size() - 1) == bar) {
				note.addContent(new Element("beam")
					.setText("end")
					.setAttribute("number", "1"));
			}
			else {
				note.addContent(new Element("beam")
					.setText("continue")
					.setAttribute("number", "1"));
			}
		}
		
		// Ties, slurs or tuplets alone are enough to open notations, independent of first.
		if(bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && first))
		{
			Element notations = new Element("notations");
			if(bar.ties != null)
			{
				if(bar.ties[0] != null)
					notations.addContent(new Element("tied")
						.setAttribute("type", "stop"));
				if(bar.ties[1] != null)
					notations.addContent(new Element("tied")
						.setAttribute("type", "start"));
			}
			
			if(bar.slurs != null)
			{
				for(Slur slur : bar.slurs)
				{
					// The stop takes the number stored on the slur by its start; if a slur starts
					// and ends on this chord, only the stop is written.
					if(slur.end == bar)
					{
						ArrayList<Attribute> attrs = new ArrayList<Attribute>();
						attrs.add(new Attribute("number", String.valueOf(slur.number)));
						attrs.add(new Attribute("type", "stop"));
						notations.addContent(new Element("slur")
							.setAttributes(attrs));
					}
					else if(slur.start == bar)
					{
						ArrayList<Attribute> attrs = new ArrayList<Attribute>();
						// The shared static counter hands out the next number; storing it on the
						// slur lets the stop chord repeat it.
						attrs.add(new Attribute("number", String.valueOf(Slur.nextNumber)));
						attrs.add(new Attribute("type", "start"));
						notations.addContent(new Element("slur")
							.setAttributes(attrs));
						slur.number = Slur.nextNumber;
						Slur.nextNumber++;
					}
				}
			}
			if(bar.tuplet != null)
			{
				// Only the first and last chords of the tuplet get a tuplet mark; inner chords get
				// none.
				if(bar.tuplet.chords.get(0) == bar)
				{
					notations.addContent(new Element("tuplet")
						.setAttribute("type", "start"));
				}
				else if(bar.tuplet.chords.get(bar.tuplet.chords.size() - 1) == bar)
				{
					notations.addContent(new Element("tuplet")
						.setAttribute("type", "stop"));
				}
			}
			if(bar.ornament != null && first)
			{
				Element ornament = null;
				// Tests run in order and the first instanceof match decides; an unlisted ornament
				// type yields no element.
				if(bar.ornament instanceof BracketEndMark
					|| bar.ornament instanceof LowerBracket)
				{
					ornament = new Element("arpeggiate")
						.setAttribute("direction", "up");
				}
				else if(bar.ornament instanceof BracketStartMark
					|| bar.ornament instanceof UpperBracket)
				{
					ornament = new Element("arpeggiate")
						.setAttribute("direction", "down");
				}
				else if(bar.ornament instanceof ChevronMark)
				{
					ornament = new Element("articulations")
						.addContent(new Element("accent"));
				}
				else if(bar.ornament instanceof DotMark)
				{
					ornament = new Element("articulations")
						.addContent(new Element("staccato"));
				}
				else if(bar.ornament instanceof DiamondMark)
				{
					ornament = new Element("articulations")
						.addContent(new Element("staccatissimo"));
				}
				else if(bar.ornament instanceof WedgeMark)
				{
					// Tremolo text counts strokes: 1 for the single wedge, 2 for the double.
					ornament = new Element("ornaments")
						.addContent(new Element("tremolo")
							.setText("1")
							.setAttribute("type", "single"));
				}
				else if(bar.ornament instanceof DoubleWedgeMark)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("tremolo")
							.setText("2")
							.setAttribute("type", "single"));
				}
				else if(bar.ornament instanceof TieMark)
				{
					ornament = new Element("fermata");
				}
				else if(bar.ornament instanceof FlagDrawer)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("trill-mark"));
				}
				else if(bar.ornament instanceof ZigzagMark)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("mordent"));
				}
				else if(bar.ornament instanceof ZigzagStemMark)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("inverted-mordent"));
				}
				else if(bar.ornament instanceof StrumMarker)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("turn"));
				}
				else if(bar.ornament instanceof StemmedFlagMark)
				{
					ornament = new Element("ornaments")
						.addContent(new Element("inverted-turn"));
				}
				else if(bar.ornament instanceof LedgerLineMark)
				{
					ornament = new Element("articulations")
						.addContent(new Element("tenuto"));
				}
				if(ornament != null)
					notations.addContent(ornament);
			}
			note.addContent(notations);
		}
		
		// 歌词
		if(bar.lyrics != null && first)
		{
			// Only the text is written, without syllabic or verse number.
			Element lyric = new Element("lyric")
				.addContent(new Element("text").setText(bar.lyrics.text));
			note.addContent(lyric);
		}
		
		return note;
	}

	@Override
	public int getBeamCount() {
		// One beam for an eighth note.
		return 1;
	}

}
