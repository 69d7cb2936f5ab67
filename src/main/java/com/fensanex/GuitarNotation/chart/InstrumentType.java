/*
 * Lists the two instruments with the integer codes used in the JSON "type" field; fromCode returns
 * null for any other code.
 */
package com.fensanex.GuitarNotation.chart;

public enum InstrumentType{
	Guitar(0),
	Bass(1);
	
	private int code = 0;
	
	InstrumentType(int code){
		this.code = code;
	}
	
	public static InstrumentType fromCode(int code){
		InstrumentType result = null;
		switch (code) {
		case 0:
			result = Guitar;
			break;
		case 1:
			result = Bass;
			break;
		default:
			// Equals to null
		}
		return result;
	}
	
	public int getCode(){
		return this.code;
	}
}
