/*
 * Turns one 16th-note chord entry into JSON and into a MusicXML note element. The constructors
 * pass the chord to the Note base, toJson tags the base JSON with this symbol type, and toXml adds
 * duration, ties, voice, type, dots, tuplet timing, stem, staff, beam, notations and lyric taken
 * from bar to the element the base builds. Slur numbers come from the static Slur.nextNumber
 * counter, so a slur's starting chord has to be written before its ending chord.
 */
package com.fensanex.GuitarNotation.musicxml;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.marking.Slur;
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

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writer for a 16th note. It differs from the 32nd and 128th writers only in the JSON type,
 * getBeamCount, the basic duration fraction and the type text.
 */
public class Note16thWriter extends Note
{
	public Note16thWriter () {}
	public Note16thWriter (Chord group)
	{
		super (group);
	}
	
	/**
	 * Puts this symbol's value under "type" in the base JSON; a JSONException from put is ignored
	 * and out is still returned.
	 */
	@Override
	public JSONObject toJson () {
		JSONObject out = super.toJson ();
		try {
			out.put ("type", SymbolType.Note16th.getValue ());
		} catch (JSONException e) {}
		return out;
	}
	
	/**
	 * Returns 2, against 3 in the 32nd and 5 in the 128th writer; toXml below writes only one beam
	 * level regardless.
	 */
	@Override
	public int getBeamCount () { return 2; }
	
	/**
	 * Adds to the Note.toXml element in the child order MusicXML fixes for a note, so reordering
	 * steps can break schema validity. Voice and staff come in zero-based and are written plus
	 * one; first marks a chord's first note.
	 */
	@Override
	public Element toXml (int units, int voice, int staff, boolean first) {
		// initiate a note object
		Element xnote = super.toXml (units, voice, staff, first);
		
		// duration
		float fdurate = 0.5f * 0.5f; // basic duration
		// The base is 1/4 of units; one dot scales it by 1.5, two by 1.75, and any other dotCount
		// leaves it as is and writes no dot element.
		if (bar.dotCount == 1) {
			fdurate *= 1.5f;
		} else if (bar.dotCount == 2) {
			fdurate *= 1.75f;
		}
		if (bar.tuplet != null) {
			fdurate *= 2f / 3f;
		}
		// The cast truncates: for units 480 a plain note gives 120, one dot 180, two dots 210 and
		// a tuplet note 80; a plain note with units below 4 gives 0.
		int duration = (int) (fdurate * units);
		xnote.addContent (new Element ("duration").setText (String.valueOf (duration)));
		
		// tie
		if (bar.ties != null) {
			// A non-null ties[0] writes a stop and ties[1] a start, stop first; the same pair
			// appears again as tied elements under notations.
			if (bar.ties [0] != null) {
				xnote.addContent (new Element ("tie").setAttribute ("type", "stop"));
			} 
			if (bar.ties [1] != null) {
				xnote.addContent (new Element ("tie").setAttribute ("type", "start"));
			}
		}
	
		// voice
		xnote.addContent (new Element ("voice").setText (String.valueOf (voice + 1)));
		
		// type
		xnote.addContent (new Element ("type").setText ("16th"));
		
		// dotting
		if (bar.dotCount == 1) {
			xnote.addContent (new Element ("dot"));
		} else if (bar.dotCount == 2) {
			xnote.addContent (new Element ("dot"));
			xnote.addContent (new Element ("dot"));
		}
		
		// tripplet
		if (first) {
			// On a chord's later notes, time-modification, stem and lyric are left out. The duration
			// above is computed the same way either way.
			if (bar.tuplet != null) {
				// The ratio is always 3 in the time of 2, matching the 2/3 factor applied to the
				// duration.
				Element xmod = new Element ("time-modification");
				xmod.addContent (new Element ("actual-notes").setText ("3"));
				xmod.addContent (new Element ("normal-notes").setText ("2"));
				xnote.addContent (xmod);
			}
		
			// stem
			xnote.addContent (new Element ("stem")
					.setText (bar.stemDirection == StemDirection.UP ? "up" : "down")
					.setAttribute ("default-y", String.valueOf (bar.stickY)));
		}
		
		// staff line
		xnote.addContent (new Element ("staff").setText (String.valueOf (staff + 1)));
		
		// beam
		if (bar.group != null) {
			// Only beam number 1 is written. The group's index-0 chord begins, its last chord ends
			// and any other continues; a one-chord group matches the first test and gets begin.
			if (bar.group.chords.get (0) == bar) {
				xnote.addContent (new Element ("beam").setText ("begin").setAttribute ("number", "1"));
			} else if (bar.group.chords.get (bar.group.chords.size () - 1) == bar) {
				xnote.addContent (new Element ("beam").setText ("end").setAttribute ("number", "1"));
			} else {
				xnote.addContent (new Element ("beam").setText ("continue").setAttribute ("number", "1"));
			}
		}

		// notation
		if (bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && first)) {
			// Built only when some part below may add a child; the ornament counts only on a
			// chord's first note.
			Element notations = new Element ("notations");
			
			// ties
			if (bar.ties != null) {
				if (bar.ties [0] != null) {
					notations.addContent (new Element ("tied").setAttribute ("type", "stop"));
				}
				if (bar.ties [1] != null) {
					notations.addContent (new Element ("tied").setAttribute ("type", "start"));
				}
			}
			
			// slur
			if (bar.slurs != null) {
				// The end test runs first, so a stop reuses the number the slur received when its
				// start was written.
				for (Slur slur : bar.slurs) {
					if (slur.end == bar) {
						List <Attribute> attrs = new ArrayList <Attribute> ();
						attrs.add (new Attribute ("number", String.valueOf (slur.number)));
						attrs.add (new Attribute ("type", "stop"));
						notations.addContent (new Element ("slur").setAttributes (attrs));
					} else if (slur.start == bar) {
						// A start takes the shared counter's current value, stores it on the slur
						// for the later stop, then advances the counter.
						List <Attribute> attrs = new ArrayList <Attribute> ();
						attrs.add (new Attribute ("number", String.valueOf (Slur.nextNumber)));
						attrs.add (new Attribute ("type", "start"));
						notations.addContent (new Element ("slur").setAttributes (attrs));
						slur.number = Slur.nextNumber;
						Slur.nextNumber ++;
					}
				}
			}
			
			// tripplet
			if (bar.tuplet != null) {
				// Only the first and last chords of the tuplet get a tuplet element; middle chords
				// get none.
				if (bar.tuplet.chords.get (0) == bar) {
					notations.addContent (new Element ("tuplet").setAttribute ("type", "start"));
				}else if (bar.tuplet.chords.get (bar.tuplet.chords.size () - 1) == bar) {
					notations.addContent (new Element ("tuplet").setAttribute ("type", "stop"));
				}
			}
			
			// ornaments
			if (bar.ornament != null && first) {
				Element nsym = null;
				// The first matching class wins; an ornament of any other class leaves nsym null
				// and nothing is added.
				if (bar.ornament instanceof BracketEndMark || bar.ornament instanceof LowerBracket) {
					nsym = new Element ("arpeggiate").setAttribute ("direction", "up");
				} else if (bar.ornament instanceof BracketStartMark || bar.ornament instanceof UpperBracket) {
					nsym = new Element ("arpeggiate").setAttribute ("direction", "down");
				} else if (bar.ornament instanceof ChevronMark) {
					nsym = new Element ("articulations").addContent (new Element ("accent"));
				} else if (bar.ornament instanceof DotMark) {
					nsym = new Element ("articulations").addContent (new Element ("staccato"));
				} else if (bar.ornament instanceof DiamondMark) {
					nsym = new Element ("articulations").addContent (new Element ("staccatissimo"));
				} else if (bar.ornament instanceof WedgeMark) {
					nsym = new Element ("ornaments").addContent (new Element ("tremolo").setText("1").setAttribute ("type", "single"));
				} else if (bar.ornament instanceof DoubleWedgeMark) {
					nsym = new Element ("ornaments").addContent (new Element ("tremolo").setText("2").setAttribute ("type", "single"));
				} else if (bar.ornament instanceof TieMark) {
					nsym = new Element ("fermata");
				} else if (bar.ornament instanceof FlagDrawer) {
					nsym = new Element ("ornaments").addContent (new Element ("trill-mark"));
				} else if (bar.ornament instanceof ZigzagMark) {
					nsym = new Element ("ornaments").addContent (new Element ("mordent"));
				} else if (bar.ornament instanceof ZigzagStemMark) {
					nsym = new Element ("ornaments").addContent (new Element ("inverted-mordent"));
				} else if (bar.ornament instanceof StrumMarker) {
					nsym = new Element ("ornaments").addContent (new Element ("turn"));
				} else if (bar.ornament instanceof StemmedFlagMark) {
					nsym = new Element ("ornaments").addContent (new Element ("inverted-turn"));
				} else if (bar.ornament instanceof LedgerLineMark) {
					nsym = new Element ("articulations").addContent (new Element ("tenuto"));
				}
				
				if (nsym != null) {
					notations.addContent (nsym);
				}
			}
			
			xnote.addContent (notations);
		}
		
		// lyric
		if (bar.lyrics != null && first) {
			// Only the text is written, and only on the first note of the chord.
			xnote.addContent (new Element ("lyric").addContent (
					new Element ("text").setText (bar.lyrics.text)));
		}
		
		return xnote;
	}
}
