/*
 * Converts a quarter note into JSON and into a MusicXML note element, adding quarter-specific
 * parts to what Note's own toJson and toXml produce. toXml reads the dot count, ties, slurs,
 * tuplet, ornament, stem data and lyrics from the inherited bar field. It appends MusicXML
 * children in the fixed order the note element requires. Slur numbers come from the static counter
 * Slur.nextNumber, so a slur's start chord must be exported before its end chord for both to carry
 * the same number.
 */
package com.fensanex.GuitarNotation.musicxml;

import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;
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
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.editor.SymbolType;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Differs from WholeNote only in the duration multiplier, the type text and the JSON type value;
 * every other step of toXml is the same.
 */
public class QuarterNote extends Note {
	public QuarterNote() {
		super();
	}
	
	public QuarterNote(Chord chord) {
		super(chord);
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();
		
		try {
			// Overwrites any type value the superclass wrote; if put throws, the error is dropped
			// and the object is returned as super built it.
			json.put("type", SymbolType.NoteQuarter.getValue());
		} catch (JSONException e) {}
		
		return json;
	}
	
	@Override
	public Element toXml(int divisions, int voice, int staffNo, boolean first) {
		// The superclass children come first, and every append below follows the MusicXML note
		// sequence (duration, tie, voice, type, dot, time-modification, stem, staff, notations,
		// lyric), so reordering these steps breaks that order.
		Element element = super.toXml(divisions, voice, staffNo, first);
		
		// A plain quarter lasts exactly divisions units. One dot scales that by 3/2 and two dots
		// by 7/4, and a tuplet then scales the result by 2/3.
		float dotFactor = 1;
		
		if (bar.dotCount == 1) {
			dotFactor = 3.f/2;
		} else if (bar.dotCount == 2) {
			dotFactor = 7.f/4;
		}
		if (bar.tuplet != null) {
			dotFactor *= 2.f/3;
		}
		
		// With divisions 4, a plain quarter gives 4, one dot gives 6 and two dots give 7. A tuplet
		// alone gives 2.67, which the int cast cuts to 2, so tuplet durations lose their fraction
		// unless divisions is a multiple of 3.
		element.addContent(new Element("duration").setText(String.valueOf((int)(dotFactor * divisions))));
		
		// ties[0] yields a stop and ties[1] a start, with stop written first; the same pair is
		// repeated below as tied inside notations.
		if (bar.ties != null) {
			if (bar.ties[0] != null) {
				element.addContent(new Element("tie").setAttribute("type", "stop"));
			}
			if (bar.ties[1] != null) {
				element.addContent(new Element("tie").setAttribute("type", "start"));
			}
		}
		
		// Voice and staff arrive zero-based and are written one-based, so voice 0 becomes 1.
		element.addContent(new Element("voice").setText(String.valueOf(voice+1)));
		element.addContent(new Element("type").setText("quarter"));
		if (bar.dotCount == 1) {
			element.addContent(new Element("dot"));
		} else if (bar.dotCount == 2) {
			element.addContent(new Element("dot"));
			element.addContent(new Element("dot"));
		}
		
		// Time-modification and stem are written only when first is true. Every tuplet is
		// written as 3 in the time of 2.
		if (first) {
			if (bar.tuplet != null){
				Element tupletNode = new Element("time-modification");
				
				tupletNode.addContent(new Element("actual-notes").setText("3"));
				tupletNode.addContent(new Element("normal-notes").setText("2"));
				
				element.addContent(tupletNode);
			}
			
			element.addContent(new Element("stem")
				.setText(bar.stemDirection == StemDirection.UP ? "up" : "down")
				.setAttribute("default-y", String.valueOf(bar.stickY)));
		}
		
		element.addContent(new Element("staff")
			.setText(String.valueOf(staffNo + 1)));
		
		// notations is created only when at least one branch below can add a child, and the
		// ornament counts only when first is true.
		if (bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && first)) {
			Element marks = new Element("notations");
			
			if (bar.ties != null) {
				if (bar.ties[0] != null) {
					marks.addContent(new Element("tied").setAttribute("type", "stop"));
				}
				if (bar.ties[1] != null) {
					marks.addContent(new Element("tied").setAttribute("type", "start"));
				}
			}
			
			if (bar.slurs != null) {
				// The end check comes first, so a slur whose start and end are both this bar gets
				// only a stop. A starting slur takes the current counter value, stores it on the
				// slur for its stop, and advances the counter so the next slur gets a new number.
				for (Slur slur : bar.slurs) {
					if (slur.end == bar) {
						List<Attribute> attributes = new ArrayList<Attribute>();
						attributes.add(new Attribute("number", String.valueOf(slur.number)));
						attributes.add(new Attribute("type", "stop"));
						marks.addContent(new Element("slur")
							.setAttributes(attributes));
					} else if (slur.start == bar) {
						List<Attribute> attributes = new ArrayList<Attribute>();
						attributes.add(new Attribute("number", String.valueOf(Slur.nextNumber)));
						attributes.add(new Attribute("type", "start"));
						marks.addContent(new Element("slur")
							.setAttributes(attributes));
						slur.number = Slur.nextNumber;
						Slur.nextNumber++;
					}
				}
			}
			
			if (bar.tuplet != null) {
				// Only the first and last chords in tuplet.chords get a start or a stop; the
				// chords between them get no tuplet mark.
				if(bar.tuplet.chords.get(0) == bar) {
					marks.addContent(new Element("tuplet").setAttribute("type", "start"));
				} else if(bar.tuplet.chords.get(bar.tuplet.chords.size()-1) == bar) {
					marks.addContent(new Element("tuplet").setAttribute("type", "stop"));
				}
			}
	
			if (bar.ornament != null && first) {
				// The first matching class decides the element; an ornament of any unlisted class
				// leaves o null, and nothing is added for it.
				Element o = null;
				
				if (bar.ornament instanceof BracketEndMark || bar.ornament instanceof LowerBracket) {
					o = new Element("arpeggiate").setAttribute("direction", "up");
				} else if (bar.ornament instanceof BracketStartMark || bar.ornament instanceof UpperBracket) {
					o = new Element("arpeggiate").setAttribute("direction", "down");
				} else if (bar.ornament instanceof ChevronMark) {
					o = new Element("articulations")
						.addContent(new Element("accent"));
				} else if (bar.ornament instanceof DotMark) {
					o = new Element("articulations")
						.addContent(new Element("staccato"));
				} else if (bar.ornament instanceof DiamondMark) {
					o = new Element("articulations")
						.addContent(new Element("staccatissimo"));
				} else if (bar.ornament instanceof WedgeMark) {
					o = new Element("ornaments")
						.addContent(new Element("tremolo").setText("1").setAttribute("type", "single"));
				} else if (bar.ornament instanceof DoubleWedgeMark) {
					o = new Element("ornaments")
						.addContent(new Element("tremolo").setText("2").setAttribute("type", "single"));
				} else if (bar.ornament instanceof TieMark) {
					o = new Element("fermata");
				} else if (bar.ornament instanceof FlagDrawer) {
					o = new Element("ornaments")
						.addContent(new Element("trill-mark"));
				} else if (bar.ornament instanceof ZigzagMark) {
					o = new Element("ornaments")
						.addContent(new Element("mordent"));
				} else if (bar.ornament instanceof ZigzagStemMark) {
					o = new Element("ornaments")
						.addContent(new Element("inverted-mordent"));
				} else if (bar.ornament instanceof StrumMarker) {
					o = new Element("ornaments")
						.addContent(new Element("turn"));
				} else if (bar.ornament instanceof StemmedFlagMark) {
					o = new Element("ornaments")
						.addContent(new Element("inverted-turn"));
				} else if (bar.ornament instanceof LedgerLineMark) {
					o = new Element("articulations")
						.addContent(new Element("tenuto"));
				}
				
				if (o != null) {
					marks.addContent(o);
				}
			}
			
			element.addContent(marks);
		}
		
		// Lyrics are written only when first is true.
		if (bar.lyrics != null && first) {
			element.addContent(new Element("lyric")
				.addContent(new Element("text")
					.setText(bar.lyrics.text)));
		}
		
		return element;
	}
}
