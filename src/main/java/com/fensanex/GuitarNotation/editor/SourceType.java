package com.fensanex.GuitarNotation.editor;

/**
 * Where the editor takes its score from: NEW starts a blank score (or imports the Intent's data
 * Uri), JSON loads a saved ecf file. The code is the "source" Intent extra.
 */
public enum SourceType {
	NEW(1),
	JSON(2);

	private int code;

	SourceType(int code) {
		this.code = code;
	}

	/**
	 * Unknown codes give null.
	 */
	public static SourceType fromCode(int code) {
		for (SourceType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}
}
