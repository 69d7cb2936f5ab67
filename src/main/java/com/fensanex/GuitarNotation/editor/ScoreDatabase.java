/*
 * Stores one metadata row per saved score in a SQLite table, keyed by the file name that
 * ScoreExporter writes the score under. insertScore adds a row, listScores and findScore read rows
 * back into ScoreInfo objects, updateScore merges partial changes into an existing row, and
 * deleteScore removes rows. A successful insert or update sets ScoreExporter.instance.changed, so
 * other code can see that the stored list moved.
 */
package com.fensanex.GuitarNotation.editor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fensanex.GuitarNotation.score.Score;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Contains routines for inserting, deleting and querying scores in the SQLite
 * database.
 * 
 */
public class ScoreDatabase extends SQLiteOpenHelper {
	public ScoreDatabase(Context context) {
		// Opens score.db at schema version 1; onCreate runs only when the database does not exist
		// yet.
		super(context, "score.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Times are stored as epoch milliseconds. filename is not declared unique, so findScore
		// reads the first matching row while update and delete touch every matching row.
		String sql = "CREATE TABLE scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, createtime INTEGER, edittime INTEGER, filename TEXT, title TEXT, author TEXT, measures INTEGER, parts INTEGER);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Do nothing...
	}

	/**
	 * Inserts a new score in database.
	 * 
	 * @param score
	 * @param fileName
	 * @return ScoreInfo object constructed from newly added row if successful.
	 *         null otherwise.
	 */
	public ScoreInfo insertScore(Score score, String fileName) {
		ScoreInfo info = null;
		ContentValues values = new ContentValues();
		// One Date supplies both timestamps, so a fresh row has createtime equal to edittime.
		Date date = new Date();
		values.put("createtime", date.getTime());
		values.put("edittime", date.getTime());
		values.put("filename", fileName);
		values.put("title", score.title);
		values.put("author", score.author);
		values.put("measures", score.measures.size());
		values.put("parts", score.staffCount);
		// insert returns -1 on failure; in that case null is returned and the changed flag is left
		// alone.
		long id = getWritableDatabase().insert("scores", null, values);
		if (id != -1) {
			info = new ScoreInfo();
			info.createTime = date;
			info.editTime = date;
			info.fileName = fileName;
			info.title = score.title;
			info.author = score.author;
			info.measures = score.measures.size();
			info.parts = score.staffCount;
			ScoreExporter.instance.changed = true;
		}
		return info;
	}

	/**
	 * Returns a list of all scores, newest first.
	 * 
	 * @return
	 */
	public ArrayList<ScoreInfo> listScores() {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT");
		builder.append(" _id");
		builder.append(", createtime");
		builder.append(", edittime");
		builder.append(", filename");
		builder.append(", title");
		builder.append(", author");
		builder.append(", measures");
		builder.append(", parts");
		builder.append(" FROM scores");
		// Newest first by creation time; edits do not reorder the list.
		builder.append(" ORDER BY createtime DESC");
		Cursor c = getReadableDatabase().rawQuery(builder.toString(), null);

		ArrayList<ScoreInfo> infos = new ArrayList<ScoreInfo>();
		while (c.moveToNext()) {
			ScoreInfo info = new ScoreInfo();
			// Column indexes follow the SELECT order, with _id at index 0 skipped, so adding a
			// column means shifting these indexes.
			info.createTime = new Date(c.getLong(1));
			info.editTime = new Date(c.getLong(2));
			info.fileName = c.getString(3);
			info.title = c.getString(4);
			info.author = c.getString(5);
			info.measures = c.getInt(6);
			info.parts = c.getInt(7);
			infos.add(info);
		}
		c.close();

		return infos;
	}

	/**
	 * Looks up a row by file name and returns null when none matches.
	 */
	public ScoreInfo findScore(String fileName) {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT");
		builder.append(" _id");
		builder.append(", createtime");
		builder.append(", edittime");
		builder.append(", filename");
		builder.append(", title");
		builder.append(", author");
		builder.append(", measures");
		builder.append(", parts");
		builder.append(" FROM scores");
		builder.append(" WHERE filename=?");
		String[] args = { fileName };
		Cursor c = getReadableDatabase().rawQuery(builder.toString(), args);
		ScoreInfo scoreInfo = null;
		if (c.moveToNext()) {
			scoreInfo = new ScoreInfo();
			scoreInfo.createTime = new Date(c.getLong(1));
			scoreInfo.editTime = new Date(c.getLong(2));
			scoreInfo.fileName = c.getString(3);
			scoreInfo.title = c.getString(4);
			scoreInfo.author = c.getString(5);
			scoreInfo.measures = c.getInt(6);
			scoreInfo.parts = c.getInt(7);
			c.close();
			return scoreInfo;
		}
		c.close();
		return null;
	}

	/**
	 * Update a score with information passed by the caller. This method does
	 * not update "createdTime".
	 * 
	 * @param fileName
	 * @param info
	 * @return Updated ScoreInfo object.
	 */
	public ScoreInfo updateScore(String fileName, HashMap<String, Object> info) {
		// Starts from the stored values, so keys absent from the map keep their current value. A
		// missing row returns null without writing.
		ScoreInfo scoreInfo = findScore(fileName);
		if (scoreInfo == null) {
			return null;
		}

		// Values are cast by key: edittime must be a Date, title and author Strings, and measures
		// and parts Integers, or a ClassCastException is thrown. A key mapped to null counts as
		// absent, so no field can be cleared this way.
		if (info.get("edittime") != null) {
			scoreInfo.editTime = (Date) info.get("edittime");
		}
		if (info.get("title") != null) {
			scoreInfo.title = (String) info.get("title");
		}
		if (info.get("author") != null) {
			scoreInfo.author = (String) info.get("author");
		}
		if (info.get("measures") != null) {
			scoreInfo.measures = (Integer) info.get("measures");
		}
		if (info.get("parts") != null) {
			scoreInfo.parts = (Integer) info.get("parts");
		}

		// createtime is not written, so the creation date survives every update.
		ContentValues values = new ContentValues();
		String[] args = { fileName };
		values.put("edittime", scoreInfo.editTime.getTime());
		values.put("title", scoreInfo.title);
		values.put("author", scoreInfo.author);
		values.put("measures", scoreInfo.measures);
		values.put("parts", scoreInfo.parts);
		int count = getWritableDatabase().update("scores", values,
				"filename=?", args);
		// Zero rows updated yields null, e.g. if the row was deleted between findScore and update.
		if (count > 0) {
			ScoreExporter.instance.changed = true;
		} else {
			scoreInfo = null;
		}
		return scoreInfo;
	}

	/**
	 * Returns true when at least one row was removed. Unlike insert and update, it does not set
	 * ScoreExporter's changed flag.
	 */
	public boolean deleteScore(String fileName) {
		String where = "filename=?";
		String[] args = { fileName };
		return getWritableDatabase().delete("scores", where, args) > 0;
	}
}
