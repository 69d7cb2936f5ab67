/*
 * Writes a chord shown as a half note as a MusicXML note element, and stamps its JSON with the
 * half-note symbol type. toXml extends the element from Note.toXml with duration, ties, voice,
 * type, dots, tuplet ratio, stem, staff, notations and lyric, in the order MusicXML's note content
 * model demands. Unlike the shorter writers here, it writes no beam element and does not override
 * getBeamCount. Slur numbers come from the static Slur.nextNumber shared with the other writers,
 * and a stop reuses the number saved at its start, so start chords must be written first.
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
 * Half-note writer: duration is twice the quarter divisions, and no beam element is written.
 */
public class NoteHalfWriter extends Note {

	public NoteHalfWriter() {
	}
	
	public NoteHalfWriter(Chord bar) {
		super(bar);
	}
	
	@Override
	public JSONObject toJson() {
		// Note's JSON is reused with type replaced; a JSONException from put is swallowed and the
		// object is returned unchanged.
		JSONObject json = super.toJson();
		
		try {
			json.put("type", SymbolType.NoteHalf.getValue());
		} catch (JSONException e) {}
		
		return  json;
	}


	@Override
	public Element toXml(int divisions, int voiceNumber, int staffNumber, boolean first) {
		// The element from Note.toXml is extended in place, with all content below appended after
		// it.
		Element note = super.toXml(divisions, voiceNumber, staffNumber, first);
		
		// One dot gives 1.5, two give 1.75, and a triplet multiplies by 2/3; other dotCount values
		// keep 1.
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
		// A half lasts two quarters, so the length is divisions times 2, scaled and truncated.
		// With divisions 4, plain gives 8, dotted gives 12, double-dotted gives 14, and a triplet
		// gives 5.33 and becomes 5.
		note.addContent(new Element("duration")
					.setText(String.valueOf((int)(factor * (float)divisions * 2))));
			
		if(bar.ties != null)
		{
			// ties[0] is an incoming tie (stop) and ties[1] an outgoing one (start); the array
			// must have at least two slots, and the pair is repeated as tied in notations.
			if(bar.ties[0] != null)
				note.addContent(new Element("tie")
							.setAttribute("type", "stop"));
			if(bar.ties[1] != null)
				note.addContent(new Element("tie")
							.setAttribute("type", "start"));
		}
		
		// Voice and staff are shifted from zero-based to MusicXML's one-based numbering.
		note.addContent(new Element("voice")
					.setText(String.valueOf(voiceNumber + 1)));
		note.addContent(new Element("type")
					.setText("half"));
		
		if(bar.dotCount == 1)
			note.addContent(new Element("dot"));
		else if(bar.dotCount == 2)
		{
			note.addContent(new Element("dot"));
			note.addContent(new Element("dot"));
		}
		
		// Stem and tuplet ratio, as well as ornament and lyric below, appear only when first
		// is true.
		if(first)
		{
			if(bar.tuplet != null)
			{
				Element modify = new Element("time-modification");
				// Fixed three-in-two ratio, consistent with the 2/3 duration factor.
				modify.addContent(new Element("actual-notes").setText("3"));
				modify.addContent(new Element("normal-notes").setText("2"));
				note.addContent(modify);
			}
			
			// Any direction other than UP is written as down; default-y comes from stickY.
			note.addContent(new Element("stem")
				.setText(bar.stemDirection == StemDirection.UP ? "up" : "down")
				.setAttribute("default-y", String.valueOf(bar.stickY)));
		}
		note.addContent(new Element("staff")
				.setText(String.valueOf(staffNumber + 1)));
		
		// The notations element is opened by ties, slurs or tuplets regardless of first.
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
					// The stop takes the number saved on the slur when its start chord was
					// written; a chord that starts and ends one slur gets only the stop.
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
						// The static counter gives the next number, which is stored on the slur so
						// its stop chord writes the same value.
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
				// Only the tuplet's first and last chords get a tuplet mark; chords in between get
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
				// The first instanceof match wins, and any unlisted ornament type leaves ornament
				// null.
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
					// Tremolo text is the stroke count: 1 for the single wedge, 2 for the double.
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
			// Only the lyric text is written, without syllabic or verse number.
			Element lyric = new Element("lyric")
				.addContent(new Element("text").setText(bar.lyrics.text));
			note.addContent(lyric);
		}
		
		return note;
	}

}
