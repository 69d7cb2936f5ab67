package com.fensanex.GuitarNotation.chord;

/**
 * State of the time-signature picker. selectedBeats / selectedBeatType is the signature that the
 * BeatType tool writes into a tapped bar, and that the BeatType button draws. The value arrays run
 * parallel to the label arrays that fill the two spinners, so a spinner position indexes both.
 */
public class ChordChartDrawer {

	/**
	 * Numerators offered: 2 to 16, the values that have a numeral to draw.
	 */
	public static final int[] beatValues = new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
	/**
	 * Denominators offered: only 2, 4 and 8 can be drawn.
	 */
	public static final int[] beatTypeValues = new int[] { 2, 4, 8 };

	public static final String[] beatLabels = new String[] { "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16" };
	public static final String[] beatTypeLabels = new String[] { "2", "4", "8" };

	// A new score is in 4/4, so the picker starts there too.
	public static int selectedBeats = 4;
	public static int selectedBeatType = 4;
}
