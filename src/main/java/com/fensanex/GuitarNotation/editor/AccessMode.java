/*
 * Names the two access modes, WRITE and SELECT, as enum constants.
 */
package com.fensanex.GuitarNotation.editor;

public enum AccessMode {
	WRITE, SELECT
}
