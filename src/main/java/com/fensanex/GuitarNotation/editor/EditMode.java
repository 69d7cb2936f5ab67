package com.fensanex.GuitarNotation.editor;

/**
 * What the current touch selection in the score works on: nothing, a note, a range of chords,
 * a dynamic mark or a wedge (hairpin).
 */
public enum EditMode {
	NONE, NOTE, CHORDS, POWER, WEDGE
}
