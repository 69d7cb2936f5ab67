/*
 * Editor tool choice between Edit and Magnifier.
 */
package com.fensanex.GuitarNotation.editor;

public enum ToolMode {
	Edit, Magnifier
}
