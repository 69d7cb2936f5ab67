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

import org.a.a_2;
import org.a.k;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writer for a 128th note. It differs from the 16th and 32nd writers only in the JSON type,
 * getDots, the basic duration fraction and the type text.
 */
public class Note128thWriter extends Note
{
	public Note128thWriter () {}
	public Note128thWriter (Chord group)
	{
		super (group);
	}
	
	@Override
	public JSONObject toJson () {
		JSONObject out = super.toJson ();
		try {
			// put replaces any "type" value that the base toJson already wrote.
			out.put ("type", SymbolType.Note128th.getValue ());
		} catch (JSONException e) {}
		return out;
	}

	@Override
	public int getDots () {
		// This equals the number of 0.5 factors in the basic duration below: 5 here, 2 for 16th
		// and 3 for 32nd.
		return 5;
	}
	
	@Override
	public k toXml (int units, int voice, int amplifyLine, boolean visible) {
		// initiate a note object
		k xnote = super.toXml (units, voice, amplifyLine, visible);
		
		// duration
		float fdurate = 0.5f * 0.5f * 0.5f * 0.5f * 0.5f; // basic duration
		// The basic duration is 1/32 of units, where 16th uses 1/4 and 32nd uses 1/8. One dot
		// multiplies it by 1.5 and two dots by 1.75. Any other dot count leaves it unchanged. With
		// units 256 this gives 8, dotted 12 and double dotted 14.
		if (bar.dotCount == 1) {
			fdurate *= 1.5f;
		} else if (bar.dotCount == 2) {
			fdurate *= 1.75f;
		}
		// Every tuplet is treated as a triplet, 3 notes in the time of 2. That is why the factor
		// is 2/3 and the time-modification below writes 3 and 2.
		if (bar.tuplet != null) {
			fdurate *= 2f / 3f;
		}
		// The cast truncates. Units 96 gives 3, and dotted gives 4.5, which becomes 4. Any units
		// below 32 gives 0 for an undotted note.
		int duration = (int) (fdurate * units);
		// Children are appended in the sequence the MusicXML note element requires: duration, tie,
		// voice, type, dot, time-modification, stem, staff, beam, notations, lyric. A new child
		// must go at its schema position.
		xnote.a (new k ("duration").b (String.valueOf (duration)));
		
		// tie
		if (bar.ties != null) {
			// When ties is not null it needs at least two slots. Slot 0 yields stop and slot 1
			// yields start, and stop is written first, both here and in notations.
			if (bar.ties [0] != null) {
				xnote.a (new k ("tie").a ("type", "stop"));
			} 
			if (bar.ties [1] != null) {
				xnote.a (new k ("tie").a ("type", "start"));
			}
		}
	
		// voice
		xnote.a (new k ("voice").b (String.valueOf (voice + 1)));
		
		// type
		xnote.a (new k ("type").b ("128th"));
		
		// dotting
		if (bar.dotCount == 1) {
			xnote.a (new k ("dot"));
		} else if (bar.dotCount == 2) {
			xnote.a (new k ("dot"));
			xnote.a (new k ("dot"));
		}
		
		// tripplet
		if (visible) {
			// When visible is false, time-modification, stem and lyric are left out. The duration
			// above is computed the same way either way.
			if (bar.tuplet != null) {
				k xmod = new k ("time-modification");
				xmod.a (new k ("actual-notes").b ("3"));
				xmod.a (new k ("normal-notes").b ("2"));
				xnote.a (xmod);
			}
		
			// stem
			xnote.a (new k ("stem")
					.b (bar.stemDirection == StemDirection.UP ? "up" : "down")
					.a ("default-y", String.valueOf (bar.stickY)));
		}
		
		// staff line
		xnote.a (new k ("staff").b (String.valueOf (amplifyLine + 1)));
		
		// beam
		if (bar.group != null) {
			// The first chord of the group gets begin, the last gets end and the rest get
			// continue. A one-chord group gets begin only. chords must not be empty, and only beam
			// level 1 is written.
			if (bar.group.chords.get (0) == bar) {
				xnote.a (new k ("beam").b ("begin").a ("number", "1"));
			} else if (bar.group.chords.get (bar.group.chords.size () - 1) == bar) {
				xnote.a (new k ("beam").b ("end").a ("number", "1"));
			} else {
				xnote.a (new k ("beam").b ("continue").a ("number", "1"));
			}
		}

		// notation
		if (bar.ties != null || bar.slurs != null || bar.tuplet != null || (bar.ornament != null && visible)) {
			// This opens whenever ties, slurs or a tuplet exist, so it can stay childless. An
			// example is a middle tuplet chord with no tie slots set, no slur ending or starting
			// here and no ornament.
			k notations = new k ("notations");
			
			// ties
			if (bar.ties != null) {
				if (bar.ties [0] != null) {
					notations.a (new k ("tied").a ("type", "stop"));
				}
				if (bar.ties [1] != null) {
					notations.a (new k ("tied").a ("type", "start"));
				}
			}
			
			// slur
			if (bar.slurs != null) {
				// end is tested before start, so a slur that starts and ends on this chord gets
				// only stop. A stop reuses the number stored when its start was written, so the
				// start chord must be exported first.
				for (Slur slur : bar.slurs) {
					if (slur.end == bar) {
						List <a_2> attrs = new ArrayList <a_2> ();
						attrs.add (new a_2 ("number", String.valueOf (slur.number)));
						attrs.add (new a_2 ("type", "stop"));
						notations.a (new k ("slur").a (attrs));
					} else if (slur.start == bar) {
						List <a_2> attrs = new ArrayList <a_2> ();
						// Slur.nextNumber is static and shared by every writer, and it only grows
						// here. Slur numbers therefore depend on export order across the whole
						// score.
						attrs.add (new a_2 ("number", String.valueOf (Slur.nextNumber)));
						attrs.add (new a_2 ("type", "start"));
						notations.a (new k ("slur").a (attrs));
						slur.number = Slur.nextNumber;
						Slur.nextNumber ++;
					}
				}
			}
			
			// tripplet
			if (bar.tuplet != null) {
				// The first chord starts the tuplet, the last stops it, and middle chords add
				// nothing. A one-chord tuplet gets start only. chords must not be empty.
				if (bar.tuplet.chords.get (0) == bar) {
					notations.a (new k ("tuplet").a ("type", "start"));
				}else if (bar.tuplet.chords.get (bar.tuplet.chords.size () - 1) == bar) {
					notations.a (new k ("tuplet").a ("type", "stop"));
				}
			}
			
			// ornaments
			if (bar.ornament != null && visible) {
				k nsym = null;
				// The tests run in order, so the first matching type wins. An ornament of any
				// other type adds nothing.
				if (bar.ornament instanceof BracketEndMark || bar.ornament instanceof LowerBracket) {
					nsym = new k ("arpeggiate").a ("direction", "up");
				} else if (bar.ornament instanceof BracketStartMark || bar.ornament instanceof UpperBracket) {
					nsym = new k ("arpeggiate").a ("direction", "down");
				} else if (bar.ornament instanceof ChevronMark) {
					nsym = new k ("articulations").a (new k ("accent"));
				} else if (bar.ornament instanceof DotMark) {
					nsym = new k ("articulations").a (new k ("staccato"));
				} else if (bar.ornament instanceof DiamondMark) {
					nsym = new k ("articulations").a (new k ("staccatissimo"));
				} else if (bar.ornament instanceof WedgeMark) {
					// The tremolo value is the stroke count: 1 for WedgeMark and 2 for
					// DoubleWedgeMark.
					nsym = new k ("ornaments").a (new k ("tremolo").b("1").a ("type", "single"));
				} else if (bar.ornament instanceof DoubleWedgeMark) {
					nsym = new k ("ornaments").a (new k ("tremolo").b("2").a ("type", "single"));
				} else if (bar.ornament instanceof TieMark) {
					nsym = new k ("fermata");
				} else if (bar.ornament instanceof FlagDrawer) {
					nsym = new k ("ornaments").a (new k ("trill-mark"));
				} else if (bar.ornament instanceof ZigzagMark) {
					nsym = new k ("ornaments").a (new k ("mordent"));
				} else if (bar.ornament instanceof ZigzagStemMark) {
					nsym = new k ("ornaments").a (new k ("inverted-mordent"));
				} else if (bar.ornament instanceof StrumMarker) {
					nsym = new k ("ornaments").a (new k ("turn"));
				} else if (bar.ornament instanceof StemmedFlagMark) {
					nsym = new k ("ornaments").a (new k ("inverted-turn"));
				} else if (bar.ornament instanceof LedgerLineMark) {
					nsym = new k ("articulations").a (new k ("tenuto"));
				}
				
				if (nsym != null) {
					notations.a (nsym);
				}
			}
			
			xnote.a (notations);
		}
		
		// lyric
		if (bar.lyrics != null && visible) {
			// Only the text is written, and only when visible.
			xnote.a (new k ("lyric").a (
					new k ("text").b (bar.lyrics.text)));
		}
		
		return xnote;
	}
}
