/*
 * Which Clipboard constructor built a snapshot, and so which fields hold data.
 */
package com.fensanex.GuitarNotation.editor;

public enum CopyMode {
	MEASURES,
	WEDGE,
	SCORE,
	COPY,
}
