/*
 * Voice of a track, stored in JSON as code 1, 2 or 3.
 */
package com.fensanex.GuitarNotation.score;

public enum Voice {
	DEFAULT(1),
	UPPER(2), 
	LOWER(3);
	
	private int code = 0;
	
	private Voice(int code) {
		this.code = code;
	}
	
	/**
	 * Any code other than 1, 2 or 3 returns null.
	 */
	public static Voice fromCode(int code)
	{
		Voice t = null;
		switch (code)
		{
		case 1:
			t = DEFAULT;
			break;
		case 2:
			t = UPPER;
			break;
		case 3:
			t = LOWER;
			break;
		}
		return t;
	}
	
	public int getCode() {
		return code;
	}
}
