package com.fensanex.GuitarNotation.editor;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the scores table. It travels between the editor and the main list as an Intent
 * extra, so it is Serializable.
 */
public class ScoreInfo implements Serializable {
	public Date createTime;
	public Date editTime;
	/**
	 * Name of the ecf file, also the base name of the preview image and the database key.
	 */
	public String fileName;
	public String title;
	public String author;
	public int measures;
	public int parts;

	/**
	 * Gives its argument back unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
