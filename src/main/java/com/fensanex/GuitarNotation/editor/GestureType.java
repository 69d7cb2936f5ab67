/*
 * Enumerates the gesture kinds tracked by the editor, from NONE to Fling.
 */
package com.fensanex.GuitarNotation.editor;

public enum GestureType {
	NONE, Scroll, LongPressScroll, Scale, DoubleTap, SingleTap, Fling
}
