/*
 * Snapshots part of a score for pasting: each constructor deep-copies bars or hairpins through
 * their copy methods and records in mode which kind of snapshot it made. After copying bars, a
 * constructor walks the original score chord by chord and rebuilds ties, slurs and tuplet groups
 * so they join the copied chords instead of the originals. It finds each far end by its list
 * positions in the original and reads the same positions in the copy. The SCORE and MEASURES forms
 * also record, in three parallel lists, where each entry of score.chordLinks sits.
 */
package com.fensanex.GuitarNotation.editor;

import com.fensanex.GuitarNotation.marking.BeamGroup;
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.marking.Tie;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Score;
import com.fensanex.GuitarNotation.score.Track;
import com.fensanex.GuitarNotation.symbols.Hairpin;

import java.util.ArrayList;
import java.util.HashMap;

public class Clipboard {
	/**
	 * Filled only in MEASURES mode and keyed by the bar's index in score.measures, so selecting
	 * bars 2 and 7 gives keys 2 and 7 with no renumbering.
	 */
	public HashMap<Integer, Bar> measuresByIndex = new HashMap<Integer, Bar>();
	/**
	 * Filled in SCORE mode with every bar and in COPY mode with the chosen range, where entry 0 is
	 * the bar at startMeasure.
	 */
	public ArrayList<Bar> copiedMeasures = new ArrayList<Bar>();
	/**
	 * Copied hairpins, filled in SCORE and WEDGE modes only.
	 */
	public ArrayList<Hairpin> wedges = new ArrayList<Hairpin>();
	/**
	 * Parallel lists filled in SCORE and MEASURES modes: entry i of each describes the i-th Track
	 * in score.chordLinks, giving its index in measure.tracks, the index of its measure in
	 * measure.layout.staffs, and the index of that layout in score.measures; indexOf gives -1 for
	 * anything not found. In WEDGE and COPY modes they stay empty.
	 */
	public ArrayList<Integer> measureIndices, partIndices, positionIndices;
	public CopyMode mode;
	
	/**
	 * Copies every bar and every hairpin, so every tie or slur end found in the score has a copy
	 * at the same indices.
	 */
	public Clipboard(Score score) {
		this.measureIndices = new ArrayList<Integer>();
		this.partIndices = new ArrayList<Integer>();
		this.positionIndices = new ArrayList<Integer>();
		this.mode = CopyMode.SCORE;
		
		// copy measures
		for(Bar measure : score.measures) {
			copiedMeasures.add(measure.copy(score));
		}
		for(Hairpin h : score.wedges) {
			wedges.add(h.copy());
		}
		
		for(Track chord : score.chordLinks) {
			positionIndices.add(chord.measure.tracks.indexOf(chord));
			partIndices.add(chord.measure.layout.staffs.indexOf(chord.measure));
			measureIndices.add(score.measures.indexOf(chord.measure.layout));
		}
		
		// set up tie/slur
		for(int m = 0, mNum = score.measures.size(); m < mNum; ++m) {
			for(int p = 0, pNum = score.measures.get(m).staffs.size(); p < pNum; ++p) {
				for(int t = 0, tNum = score.measures.get(m).staffs.get(p).tracks.size(); t < tNum; ++t) {
					for(int c = 0, cSize = score.measures.get(m).staffs.get(p).tracks.get(t).chords.size(); c < cSize; ++c) {
						Chord current = score.measures.get(m).staffs.get(p).tracks.get(t).chords.get(c);
						// ties has two slots: index 0 holds the tie arriving at this chord and
						// index 1 the tie leaving it, as the assignments below show; either slot
						// may be null.
						if(current.ties != null)
							for(Tie slur : current.ties) {
								if(slur != null) {
									Chord other; // other end of this slur
									boolean wasStart;
									// A tie is rebuilt only from its start chord; its end chord
									// holds the same tie in slot 0, so handling both ends would
									// build it twice.
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										// The far end is located by its position in its track, its
										// track in the owning measure, that measure in the layout
										// and the bar in the score, and the same path is then read
										// in the copy.
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);
										
										Chord selfC = copiedMeasures.get(m).staffs.get(p).tracks.get(t).chords.get(c);
										Chord otherC = copiedMeasures.get(oMeasureIndex).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
										
										// Linking writes slot 1 of the start copy and slot 0 of
										// the end copy, replacing whatever tie was there; a copy
										// with no array first gets a fresh two-slot one.
										Tie newSlur = new Tie(selfC, otherC);
										if(selfC.ties == null)
											selfC.ties = new Tie[]{null, null};
										if(otherC.ties == null)
											otherC.ties = new Tie[]{null, null};
										selfC.ties[1] = newSlur;
										otherC.ties[0] = newSlur;
									}
								}
							}
						// Slurs sit in a list rather than fixed slots; again only the start chord
						// acts, adding the one new slur to the lists of both copied ends.
						if(current.slurs != null)
							for(Slur slur : current.slurs) {
								Chord other; // other end of this slur
								boolean wasStart;
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);
										
										Chord selfC = copiedMeasures.get(m).staffs.get(p).tracks.get(t).chords.get(c);
										Chord otherC = copiedMeasures.get(oMeasureIndex).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
										
										Slur newSlur = new Slur(selfC, otherC);
										if(selfC.slurs == null)
											selfC.slurs = new ArrayList<Slur>();
										if(otherC.slurs == null)
											otherC.slurs = new ArrayList<Slur>();
										selfC.slurs.add(newSlur);
										otherC.slurs.add(newSlur);
									}
							}
						// A tuplet is rebuilt once, from its first chord, by taking
						// tuplet.chords.size() copied chords from c onward in the same track, so
						// its chords must be consecutive there. For a triplet starting at c = 4,
						// the copies at 4, 5 and 6 share one new BeamGroup.
						if(current.tuplet != null && current.tuplet.chords.get(0) == current) {
							ArrayList<Chord> copiedChords = new ArrayList<Chord>();
							for(int i = 0; i < current.tuplet.chords.size(); ++i)
								copiedChords.add(copiedMeasures.get(m).staffs.get(p).tracks.get(t).chords.get(c + i));
							BeamGroup newGroup = new BeamGroup(copiedChords);
							for(Chord chord : copiedChords)
								chord.tuplet = newGroup;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies only the selected bars, keyed by their score index; ties and slurs are kept only when
	 * both ends are selected, and tuplets are rebuilt from the copied track as in the whole-score
	 * form.
	 */
	public Clipboard(Score score, ArrayList<Bar> selectedMeasures) {
		measureIndices = new ArrayList<Integer>();
		partIndices = new ArrayList<Integer>();
		positionIndices = new ArrayList<Integer>();
		
		this.mode = CopyMode.MEASURES;
		
		// keep track of the measure in the copied measure LIST by original index
		for(Bar measure : selectedMeasures) {
			// A bar that is not in score.measures gets index -1, and put stores its copy under key
			// -1.
			int index = score.measures.indexOf(measure);
			measuresByIndex.put(index, measure.copy(score));
		}
		
		for(Track chord : score.chordLinks) {
			positionIndices.add(chord.measure.tracks.indexOf(chord));
			partIndices.add(chord.measure.layout.staffs.indexOf(chord.measure));
			measureIndices.add(score.measures.indexOf(chord.measure.layout));
		}
		
		// set up tie/slur
		for(int m = 0, mNum = selectedMeasures.size(); m < mNum; ++m) {
			// measureIndex turns the selection position back into the score position, which serves
			// both as the key into measuresByIndex and as the index for reading the original.
			int measureIndex = score.measures.indexOf(selectedMeasures.get(m));
			for(int p = 0, pNum = score.measures.get(measureIndex).staffs.size(); p < pNum; ++p) {
				for(int t = 0, tNum = score.measures.get(measureIndex).staffs.get(p).tracks.size(); t < tNum; ++t) {
					for(int c = 0, cSize = score.measures.get(measureIndex).staffs.get(p).tracks.get(t).chords.size(); c < cSize; ++c) {
						Chord current = score.measures.get(measureIndex).staffs.get(p).tracks.get(t).chords.get(c);
						if(current.ties != null)
							for(Tie slur : current.ties) {
								if(slur != null) {
									Chord other; // other end of this slur
									boolean wasStart;
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);
										
										Chord selfC = measuresByIndex.get(measureIndex).staffs.get(p).tracks.get(t).chords.get(c);
										if(!measuresByIndex.containsKey(oMeasureIndex)) continue; // copy the tie only when both ends are copied
										Chord otherC = measuresByIndex.get(oMeasureIndex).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
										
										Tie newSlur = new Tie(selfC, otherC);
										if(selfC.ties == null)
											selfC.ties = new Tie[]{null, null};
										if(otherC.ties == null)
											otherC.ties = new Tie[]{null, null};
										selfC.ties[1] = newSlur;
										otherC.ties[0] = newSlur;
									}
								}
							}
						if(current.slurs != null)
							for(Slur slur : current.slurs) {
								Chord other; // other end of this slur
								boolean wasStart;
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);

										Chord selfC = measuresByIndex.get(measureIndex).staffs.get(p).tracks.get(t).chords.get(c);
										if(!measuresByIndex.containsKey(oMeasureIndex)) continue; // copy the slur only when both ends are copied
										Chord otherC = measuresByIndex.get(oMeasureIndex).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
										
										Slur newSlur = new Slur(selfC, otherC);
										if(selfC.slurs == null)
											selfC.slurs = new ArrayList<Slur>();
										if(otherC.slurs == null)
											otherC.slurs = new ArrayList<Slur>();
										selfC.slurs.add(newSlur);
										otherC.slurs.add(newSlur);
									}
							}
						if(current.tuplet != null && current.tuplet.chords.get(0) == current) {
							ArrayList<Chord> copiedChords = new ArrayList<Chord>();
							for(int i = 0; i < current.tuplet.chords.size(); ++i)
								copiedChords.add(measuresByIndex.get(measureIndex).staffs.get(p).tracks.get(t).chords.get(c + i));
							BeamGroup newGroup = new BeamGroup(copiedChords);
							for(Chord chord : copiedChords)
								chord.tuplet = newGroup;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies only the given hairpins; the bar and position lists stay empty.
	 */
	public Clipboard(Score score, ArrayList<Hairpin> hairpins, boolean wedge) {
		measureIndices = new ArrayList<Integer>();
		partIndices = new ArrayList<Integer>();
		positionIndices = new ArrayList<Integer>();
		
		this.mode = CopyMode.WEDGE;
		
		for(Hairpin h : hairpins) {
			wedges.add(h.copy());
		}
	}
	
	/**
	 * Copies the inclusive bar range startMeasure to endMeasure; if startMeasure is greater than
	 * endMeasure both loops do nothing, and bounds outside score.measures make get throw
	 * IndexOutOfBoundsException.
	 */
	public Clipboard(Score score, int startMeasure, int endMeasure) {
		measureIndices = new ArrayList<Integer>();
		partIndices = new ArrayList<Integer>();
		positionIndices = new ArrayList<Integer>();
		
		this.mode = CopyMode.COPY;
		
		for(int i = startMeasure; i <= endMeasure; ++i) {
			copiedMeasures.add(score.measures.get(i).copy(score));
		}
		
		// set up tie
		for(int m = startMeasure; m <= endMeasure; ++m) {
			for(int p = 0, pNum = score.measures.get(m).staffs.size(); p < pNum; ++p) {
				for(int t = 0, tNum = score.measures.get(m).staffs.get(p).tracks.size(); t < tNum; ++t) {
					for(int c = 0, cSize = score.measures.get(m).staffs.get(p).tracks.get(t).chords.size(); c < cSize; ++c) {
						Chord current = score.measures.get(m).staffs.get(p).tracks.get(t).chords.get(c);
						if(current.ties != null)
							for(Tie slur : current.ties) {
								if(slur != null) {
									Chord other; // other end of this slur
									boolean wasStart;
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);
										
										// With the range 3 to 5, a tie from bar 5 into bar 6 is
										// left out of the copy.
										if(oMeasureIndex >= startMeasure && oMeasureIndex <= endMeasure) { // copy the tie only when both ends are copied
											Chord selfC = copiedMeasures.get(m - startMeasure).staffs.get(p).tracks.get(t).chords.get(c);
											Chord otherC = copiedMeasures.get(oMeasureIndex - startMeasure).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
											
											Tie newSlur = new Tie(selfC, otherC);
											if(selfC.ties == null)
												selfC.ties = new Tie[]{null, null};
											if(otherC.ties == null)
												otherC.ties = new Tie[]{null, null};
											selfC.ties[1] = newSlur;
											otherC.ties[0] = newSlur;
										}
									}
								}
							}
						if(current.slurs != null)
							for(Slur slur : current.slurs) {
								Chord other; // other end of this slur
								boolean wasStart;
									if(slur.start == current) { other = slur.end;  wasStart = true; }
									else { other = slur.start; wasStart = false; }
									
									if (wasStart) {
										int oChordIndex = other.staff.chords.indexOf(other);
										int oTrackIndex = other.staff.measure.tracks.indexOf(other.staff);
										int oPartIndex = other.staff.measure.layout.staffs.indexOf(other.staff.measure);
										int oMeasureIndex = score.measures.indexOf(other.bar);

										if(oMeasureIndex >= startMeasure && oMeasureIndex <= endMeasure) {
											Chord selfC = copiedMeasures.get(m - startMeasure).staffs.get(p).tracks.get(t).chords.get(c);
											Chord otherC = copiedMeasures.get(oMeasureIndex - startMeasure).staffs.get(oPartIndex).tracks.get(oTrackIndex).chords.get(oChordIndex);
											
											Slur newSlur = new Slur(selfC, otherC);
											if(selfC.slurs == null)
												selfC.slurs = new ArrayList<Slur>();
											if(otherC.slurs == null)
												otherC.slurs = new ArrayList<Slur>();
											selfC.slurs.add(newSlur);
											otherC.slurs.add(newSlur);
										}
									}
							}
						// Same tuplet rebuild as in the whole-score form, with the copy found at m
						// - startMeasure.
						if(current.tuplet != null && current.tuplet.chords.get(0) == current) {
							ArrayList<Chord> copiedChords = new ArrayList<Chord>();
							for(int i = 0; i < current.tuplet.chords.size(); ++i)
								copiedChords.add(copiedMeasures.get(m - startMeasure).staffs.get(p).tracks.get(t).chords.get(c + i));
							BeamGroup newGroup = new BeamGroup(copiedChords);
							for(Chord chord : copiedChords)
								chord.tuplet = newGroup;
						}
					}
				}
			}
		}
	}
	
	// decoded by ScoreInfo.decode and appended to the billing helper's key in PurchaseManager
	public static String encodedBlob = "ovCDoRXUHUNxUG1hgqYFfuPM6RCP40G5F8dr:Zv96qRnRSyuctKi6JvUUS1Ssef0P16hnilwjfzX3zRbg9VMBnEzCWopOeLxK6fjfLKiWud-koi1WWF1pfVJFtHzoVdRHG;2uhqwtMvRf;In{;xS1rfjgwO[Olpc[q{yxsP{dpQI;htq-fc[dnVe8yj3MkEw8EGwPwkYr3IsvpokjOuPh|d.UzF8z[}Ppnf6u7jwx{UgPgrXX.{\\rJU6NifXJ|o\\9wGMIufjoeRGhl}hp6xQr:X7l8y[g8LsI;Z<\\wNHdQf7yLst/UFmLOMx9wEL4}N=]=Q^km/|exFir;ZQqRWez{MHEUEF";
}
