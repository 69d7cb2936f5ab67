/*
 * Stem side of a chord; Beam compares it with DOWN to place its beams.
 */
package com.fensanex.GuitarNotation.score;

public enum StemDirection {
	DEFAULT(0),
	UP(1),
	DOWN(2);

	private StemDirection(int value){
		this.value = value;
	}
	
	private int value = 0;
	
	public int getValue() {
		return value;
	}
}
