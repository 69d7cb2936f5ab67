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

import org.a.a_2;
import org.a.k;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whole-note variant of Note. toXml adds its parts after the superclass output, in the order the
 * MusicXML note sequence requires: duration, tie, voice, type, dot, time-modification, stem,
 * staff, notations, lyric.
 */
public class WholeNote extends Note {
	public WholeNote() {
		super();
	}
	
	public WholeNote(Chord chord) {
		super(chord);
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();
		
		try {
			// This replaces any "type" the superclass put. A JSONException is ignored, which
			// leaves the superclass value in place.
			json.put("type", SymbolType.NoteWhole.getValue());
		} catch (JSONException e) {}
		
		return json;
	}
	
	@Override
	public k toXml(int divisions, int voice, int staffNo, boolean staffChanged) {
		k element = super.toXml(divisions, voice, staffNo, staffChanged);
		
		// A whole note lasts four quarters. With divisions 4, a plain note gives 16, one dot gives
		// 24 and two dots give 28. Any other dotCount counts as undotted.
		float dotFactor = 1;
		
		if (bar.dotCount == 1) {
			dotFactor = 3.f/2;
		} else if (bar.dotCount == 2) {
			dotFactor = 7.f/4;
		}
		// A triplet scales by 2/3, so 16 becomes 10.67, which the int cast truncates to 10.
		if (bar.tuplet != null) {
			dotFactor *= 2.f/3;
		}
		
		element.a(new k("duration").b(String.valueOf((int)(dotFactor * divisions * 4))));
		
		// ties[0] is a tie into this note (stop) and ties[1] is a tie out of it (start). The same
		// pair is repeated as "tied" under notations.
		if (bar.ties != null) {
			if (bar.ties[0] != null) {
				element.a(new k("tie").a("type", "stop"));
			}
			if (bar.ties[1] != null) {
				element.a(new k("tie").a("type", "start"));
			}
		}
		
		// Voice and staffNo are zero-based but are written one-based, so voice 0 becomes "1".
		element.a(new k("voice").b(String.valueOf(voice+1)));
		element.a(new k("type").b("whole"));
		if (bar.dotCount == 1) {
			element.a(new k("dot"));
		} else if (bar.dotCount == 2) {
			element.a(new k("dot"));
			element.a(new k("dot"));
		}
		
		// Time-modification and stem are written only when staffChanged is true. Every tuplet is
		// written as 3 in the time of 2.
		if (staffChanged) {
			if (bar.tuplet != null){
				k tupletNode = new k("time-modification");
				
				tupletNode.a(new k("actual-notes").b("3"));
				tupletNode.a(new k("normal-notes").b("2"));
				
				element.a(tupletNode);
			}
			
			element.a(new k("stem")
				.b(bar.stemDirection == StemDirection.UP ? "up" : "down")
				.a("default-y", String.valueOf(bar.stickY)));
		}
		
		element.a(new k("staff")
			.b(String.valueOf(staffNo + 1)));
		
		if (bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && staffChanged)) {
			k marks = new k("notations");
			
			if (bar.ties != null) {
				if (bar.ties[0] != null) {
					marks.a(new k("tied").a("type", "stop"));
				}
				if (bar.ties[1] != null) {
					marks.a(new k("tied").a("type", "start"));
				}
			}
			
			if (bar.slurs != null) {
				for (Slur slur : bar.slurs) {
					// A stop reuses the number saved at its start, so the start chord must be
					// serialized first. Each start consumes the shared static Slur.nextNumber.
					if (slur.end == bar) {
						List<a_2> attributes = new ArrayList<a_2>();
						attributes.add(new a_2("number", String.valueOf(slur.number)));
						attributes.add(new a_2("type", "stop"));
						marks.a(new k("slur")
							.a(attributes));
					} else if (slur.start == bar) {
						List<a_2> attributes = new ArrayList<a_2>();
						attributes.add(new a_2("number", String.valueOf(Slur.nextNumber)));
						attributes.add(new a_2("type", "start"));
						marks.a(new k("slur")
							.a(attributes));
						slur.number = Slur.nextNumber;
						Slur.nextNumber++;
					}
				}
			}
			
			if (bar.tuplet != null) {
				// Only the first chord opens the tuplet and only the last closes it. A one-chord
				// tuplet gets just the start.
				if(bar.tuplet.chords.get(0) == bar) {
					marks.a(new k("tuplet").a("type", "start"));
				} else if(bar.tuplet.chords.get(bar.tuplet.chords.size()-1) == bar) {
					marks.a(new k("tuplet").a("type", "stop"));
				}
			}
	
			if (bar.ornament != null && staffChanged) {
				k o = null;
				
				// Each ornament class maps to one MusicXML mark. A class not listed adds nothing.
				if (bar.ornament instanceof BracketEndMark || bar.ornament instanceof LowerBracket) {
					o = new k("arpeggiate").a("direction", "up");
				} else if (bar.ornament instanceof BracketStartMark || bar.ornament instanceof UpperBracket) {
					o = new k("arpeggiate").a("direction", "down");
				} else if (bar.ornament instanceof ChevronMark) {
					o = new k("articulations")
						.a(new k("accent"));
				} else if (bar.ornament instanceof DotMark) {
					o = new k("articulations")
						.a(new k("staccato"));
				} else if (bar.ornament instanceof DiamondMark) {
					o = new k("articulations")
						.a(new k("staccatissimo"));
				} else if (bar.ornament instanceof WedgeMark) {
					o = new k("ornaments")
						.a(new k("tremolo").b("1").a("type", "single"));
				} else if (bar.ornament instanceof DoubleWedgeMark) {
					o = new k("ornaments")
						.a(new k("tremolo").b("2").a("type", "single"));
				} else if (bar.ornament instanceof TieMark) {
					o = new k("fermata");
				} else if (bar.ornament instanceof FlagDrawer) {
					o = new k("ornaments")
						.a(new k("trill-mark"));
				} else if (bar.ornament instanceof ZigzagMark) {
					o = new k("ornaments")
						.a(new k("mordent"));
				} else if (bar.ornament instanceof ZigzagStemMark) {
					o = new k("ornaments")
						.a(new k("inverted-mordent"));
				} else if (bar.ornament instanceof StrumMarker) {
					o = new k("ornaments")
						.a(new k("turn"));
				} else if (bar.ornament instanceof StemmedFlagMark) {
					o = new k("ornaments")
						.a(new k("inverted-turn"));
				} else if (bar.ornament instanceof LedgerLineMark) {
					o = new k("articulations")
						.a(new k("tenuto"));
				}
				
				if (o != null) {
					marks.a(o);
				}
			}
			
			element.a(marks);
		}
		
		// Lyrics are written only when staffChanged is true.
		if (bar.lyrics != null && staffChanged) {
			element.a(new k("lyric")
				.a(new k("text")
					.b(bar.lyrics.text)));
		}
		
		return element;
	}
}
