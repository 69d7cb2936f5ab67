/*
 * Writes scores into the app's files directory and exports them to external storage through one
 * shared instance. A saved score is a JSON file under ecf plus a PNG thumbnail under preview, both
 * named by a millisecond-timestamp string that also keys the database row. The files are written
 * first, and the row is then inserted or updated through ScoreDatabase. Exports produce MusicXML,
 * per-page PNGs, a PDF and a gzipped JSON file; image and PDF pages get a tiled watermark unless
 * the extra package is owned. importGnz reads the gzipped format back.
 */
package com.fensanex.GuitarNotation.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.fensanex.GuitarNotation.EditActivity;
import com.fensanex.GuitarNotation.InnerView;
import com.fensanex.GuitarNotation.NotationView;
import com.fensanex.GuitarNotation.score.Score;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves, loads and exports scores.
 * 
 * 
 */
public class ScoreExporter {
	/**
	 * Eagerly created singleton; all callers share the flags below.
	 */
	public static ScoreExporter instance = new ScoreExporter();

	/**
	 * Both dirty and modified are written together by setModified.
	 */
	public boolean dirty = false;

	public boolean modified = false;
	
	/**
	 * Indicates score has changed and database should be updated as well.
	 */
	public boolean changed = false;

	/**
	 * Constructor is set to private to enforce using singleton.
	 */
	private ScoreExporter() {
	}

	/**
	 * Sets both the modified and the dirty flag.
	 * 
	 * @param modified
	 */
	public void setModified(boolean modified) {
		// Marking modified also marks dirty, and clearing clears both.
		this.modified = modified;
		this.dirty = modified;
	}
	
	public ScoreInfo saveNewScore(Score score, ScoreDatabase database, Context context) {
		// The current epoch milliseconds, as a string, become the file name for both the JSON file
		// and the preview, and the database key.
		String uuid = String.valueOf(new Date().getTime());
		if (writeEcfFile(context, score, uuid)) {
			// The preview is always taken from the first page, so score.activity must hold at
			// least one page.
			InnerView previewView = score.activity.pages.get(0).innerView;
			// The row is inserted only after the files are written. If the JSON write fails, no
			// row is inserted and null is returned.
			if (writePreviewImage(context, score, previewView, uuid))
				return database.insertScore(score, uuid);
		}
		return null;
	}

	/**
	 * Rewrites the JSON file and preview under an existing name and updates its row.
	 */
	public ScoreInfo saveScore(Score score, String uuid, ScoreDatabase database, Context context) {
		ScoreInfo info = null;
		if (writeEcfFile(context, score, uuid)) {
			InnerView previewView = score.activity.pages.get(0).innerView;
			if (writePreviewImage(context, score, previewView, uuid)) {
				HashMap<String, Object> scoreInfo = new HashMap<String, Object>();
				scoreInfo.put("measures", score.measures.size());
				scoreInfo.put("parts", score.staffCount);
				scoreInfo.put("edittime", new Date());
				// Title and author are added only when set, so updateScore keeps the stored values
				// for a null title or author.
				if (score.title != null)
					scoreInfo.put("title", score.title);
				if (score.author != null)
					scoreInfo.put("author", score.author);
				// Null when no row has this file name.
				info = database.updateScore(uuid, scoreInfo);
			}
		}
		return info;
	}

	/**
	 * Same steps as saveNewScore, preview included.
	 */
	public ScoreInfo saveNewScoreFast(Score score, ScoreDatabase database, Context context) {
		String uuid = String.valueOf(new Date().getTime());
		if (writeEcfFile(context, score, uuid)) {
			InnerView previewView = score.activity.pages.get(0).innerView;
			if (writePreviewImage(context, score, previewView, uuid))
				return database.insertScore(score, uuid);
		}
		return null;
	}

	/**
	 * Unlike saveScore, the preview image is not regenerated, so the stored thumbnail keeps
	 * showing the previous state.
	 */
	public ScoreInfo saveScoreFast(Score score, String uuid, ScoreDatabase database, Context context) {
		ScoreInfo info = null;
		if (writeEcfFile(context, score, uuid)) {
			HashMap<String, Object> scoreInfo = new HashMap<String, Object>();
			scoreInfo.put("measures", score.measures.size());
			scoreInfo.put("parts", score.staffCount);
			scoreInfo.put("edittime", new Date());
			if (score.title != null)
				scoreInfo.put("title", score.title);
			if (score.author != null)
				scoreInfo.put("author", score.author);
			info = database.updateScore(uuid, scoreInfo);
		}
		return info;
	}

	/**
	 * Reads a score with given name from data folder of application.
	 * 
	 * @param activity
	 * @param fileName
	 * @return
	 */
	public Score loadEcfFile(EditActivity activity, String fileName) {
		Score score = null;
		// Reads from the private ecf folder under the app's files directory. On an I/O or JSON
		// error the error is printed and null is returned.
		File file = new File(activity.getFilesDir().getPath() + "/ecf", fileName);
		try {
			FileInputStream inputStream = new FileInputStream(file);
			byte[] data = new byte[inputStream.available()];
			inputStream.read(data);
			inputStream.close();
			// Bytes are decoded as UTF-8 before JSON parsing.
			String contents = org.apache.http.util.EncodingUtils.getString(data, "UTF-8");
			JSONObject object = new JSONObject(contents);
			score = Score.load(activity, object);
		} catch (IOException e) {
			System.err.println(e);
		} catch (JSONException e) {
			System.err.println(e);
		}
		return score;
	}

	public boolean writeEcfFile(Context context, Score score, String uuid) {
		try {
			// mkdir creates only the last level, relying on getFilesDir already existing. Any
			// exception here is ignored, and the write below reports the failure.
			File dir = new File(context.getFilesDir().getPath() + "/ecf");
			if (!dir.exists()) {
				dir.mkdir();
			}
		} catch (Exception e) {
		}

		File file = new File(context.getFilesDir().getPath() + "/ecf", uuid);
		String data = score.toJson().toString();
		FileOutputStream fileOutputStream;
		try {
			fileOutputStream = new FileOutputStream(file);
			// getBytes uses the platform default charset, which is UTF-8 on Android, matching the
			// UTF-8 decode in loadEcfFile.
			fileOutputStream.write(data.getBytes());
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (IOException e) {
			System.err.println(e);
			// Only a failed write returns false; the save methods then skip the preview and
			// database step.
			return false;
		}
		return true;
	}

	/**
	 * fileName is the bare name used when saving. Returns false when the file is missing or cannot
	 * be deleted.
	 */
	public boolean deleteEcfFile(Context context, String fileName) {
		File file = new File(context.getFilesDir().getPath() + "/ecf/"
				+ fileName);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	public Uri exportXml(Score score) {
		String baseName = getFileBaseName(score);
		// Written to the root of external storage as title.xml, so a later export of the same
		// title overwrites it.
		File file = new File(Environment.getExternalStorageDirectory(), baseName + ".xml");
		org.jdom2.Document doc = new org.jdom2.Document(score.toMusicXml());
		FileOutputStream fileOutputStream = null;
		try {
			String data = serializeXml(doc);
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(data.getBytes());
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (IOException e) {
			System.err.println(e);
			// A partly written file is closed and deleted.
			if (fileOutputStream != null) {
				closeQuietly(fileOutputStream);
				file.delete();
			}
		} catch (Exception e) {
			System.err.println(e);
		}
		return Uri.fromFile(file);
	}

	private static String serializeXml(org.jdom2.Document doc) throws IOException {
		// Pretty-printed with UTF-8 declared; toString on the buffer decodes with the platform
		// default charset.
		org.jdom2.output.Format format = org.jdom2.output.Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		org.jdom2.output.XMLOutputter serializer = new org.jdom2.output.XMLOutputter(format);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		serializer.output(doc, output);
		return output.toString();
	}

	private static void closeQuietly(FileOutputStream stream) {
		// Null streams are ignored and close errors are swallowed, so cleanup never throws.
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Writes a small PNG preview of the given view.
	 * 
	 * @param context
	 * @param score
	 * @param iv
	 * @param uuid
	 * @return
	 */
	public boolean writePreviewImage(Context context, Score score,
			InnerView iv, String uuid) {
		try {
			File dir = new File(context.getFilesDir().getPath() + "/preview");
			if (!dir.exists()) {
				dir.mkdir();
			}
		} catch (Exception e) {
		}

		// Thumbnail scale is 0.1 of the screen density; e.g. at density 2 the scale is 0.2.
		float scale = 0.1f * EditActivity.density;
		// The height is half the page width, so the thumbnail is a 2:1 strip from the top of the
		// page. For a page 1000 wide at scale 0.2, the bitmap is 200 by 100. staffCount must lie
		// between 1 and the length of PAGE_SIZES.
		Point totalSize = new Point((int) (NotationView.PAGE_SIZES[score.staffCount - 1].x * scale),
				(int) (NotationView.PAGE_SIZES[score.staffCount - 1].x / 2.0f * scale));
		Bitmap bitmap = Bitmap.createBitmap(totalSize.x, totalSize.y,
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// RGB_565 has no alpha channel, so the canvas is filled white before drawing.
		canvas.drawColor(Color.WHITE);

		iv.drawPage(canvas, scale, new Point(0, 0), true);

		// Named uuid.png, so callers of loadPreviewImage and deletePreviewImage must pass the name
		// with its .png suffix.
		File file = new File(context.getFilesDir().getPath() + "/preview", uuid
				+ ".png");
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 100,
					fileOutputStream)) {
				fileOutputStream.flush();
			}
			fileOutputStream.close();
		} catch (IOException e) {
			closeQuietly(fileOutputStream);
			System.err.println(e);
		}

		return true;
	}

	/**
	 * Returns a bitmap of specified page file.
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public Bitmap loadPreviewImage(Context context, String fileName) {
		// decodeFile returns null when the file is missing or cannot be decoded.
		String fullName = context.getFilesDir().getPath() + "/preview/"
				+ fileName;
		return BitmapFactory.decodeFile(fullName);
	}

	public boolean deletePreviewImage(Context context, String fileName) {
		File file = new File(context.getFilesDir().getPath() + "/preview/"
				+ fileName);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * Renders each view as one full-size page image at the given scale and writes it to external
	 * storage. The returned list holds one Uri per view, in view order.
	 */
	public ArrayList<Uri> exportPngPages(Context context, float scale,
			Score score, ArrayList<NotationView> views) {
		ArrayList<Uri> uriList = new ArrayList<Uri>();
		String label = getAppLabel(context);
		String baseName = getFileBaseName(score);
		int currentPage = 1;
		for (NotationView view : views) {
			InnerView iv = view.innerView;
			Point totalSize = new Point((int) (NotationView.PAGE_SIZES[score.staffCount - 1].x * scale), (int) (NotationView.PAGE_SIZES[score.staffCount - 1].y * scale));
			Bitmap bitmap = Bitmap.createBitmap(totalSize.x, totalSize.y, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			iv.drawPage(canvas, scale, new Point(0, 0), false);
			// The watermark goes on top of the page content, so it must be drawn after drawPage.
			drawWatermark(canvas, scale, label, context);
			// Pages are numbered from 1 directly after the base name, e.g. Song1.png, Song2.png.
			File file = new File(Environment.getExternalStorageDirectory(), baseName + currentPage + ".png");
			currentPage++;
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				if (bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						fileOutputStream)) {
					fileOutputStream.flush();
				}
				fileOutputStream.close();
			} catch (IOException e) {
				closeQuietly(fileOutputStream);
				System.err.println(e);
			}
			Uri uri = Uri.fromFile(file);
			uriList.add(uri);
		}
		return uriList;
	}

	@SuppressLint("NewApi")
	public Uri exportPdf(Context context, float scale,
			Score score, ArrayList<NotationView> views) {
		Uri uri = null;
		// Returns null below API 19, where PdfDocument is unavailable; the SuppressLint annotation
		// relies on this check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String label = getAppLabel(context);
			int currentPage = 0;
			PdfDocument pdfDocument = new PdfDocument();
			for (NotationView view : views) {
				InnerView iv = view.innerView;
				// Every page has the same scaled size, and page numbers count from 0.
				PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int)(NotationView.PAGE_SIZES[score.staffCount - 1].x * scale), (int)(NotationView.PAGE_SIZES[score.staffCount - 1].y * scale), currentPage).create();
				PdfDocument.Page page = pdfDocument.startPage(pageInfo);
				Canvas canvas = page.getCanvas();
				iv.drawPage(canvas, scale, new Point(0, 0), false);
				drawWatermark(canvas, scale, label, context);
				// finishPage must come before the next startPage, and all pages must be finished
				// before writeTo.
				pdfDocument.finishPage(page);
				currentPage++;
			}
			String baseName = getFileBaseName(score);
			File file = new File(Environment.getExternalStorageDirectory(), baseName + ".pdf");
			FileOutputStream pdfStream = null;
			try {
				pdfStream = new FileOutputStream(file);
				pdfDocument.writeTo(pdfStream);
				pdfStream.close();
			} catch (IOException e) {
				System.err.println(e);
				closeQuietly(pdfStream);
			}
			// The document is closed after the write attempt to release its pages, whether or not
			// the write succeeded.
			pdfDocument.close();
			uri = Uri.fromFile(file);
		}
		return uri;
	}

	/**
	 * Compresses the score JSON with gzip in memory and writes the result as title.gnz on external
	 * storage; importGnz reads this format back.
	 */
	public Uri exportGnz(Score score) {
		String baseName = getFileBaseName(score);
		File file = new File(Environment.getExternalStorageDirectory(), baseName + ".gnz");
		String data = score.toJson().toString();
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			ByteArrayOutputStream fo = new ByteArrayOutputStream(); 
	        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(fo); 
	        gzipOutputStream.write(data.getBytes());
	        // Closing the gzip stream writes its trailer, so toByteArray is taken only afterwards.
	        gzipOutputStream.close(); 
	        byte[] buf = fo.toByteArray();
	        fo.flush();
	        fo.close();
	        fileOutputStream.write(buf);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (IOException e) {
			System.err.println(e);
			if (fileOutputStream != null) {
				closeQuietly(fileOutputStream);
				file.delete();
			}
		}
		return Uri.fromFile(file);
	}

	public Score importGnz(EditActivity activity, Uri uri) {
		Score score = null;
		// Only file Uris work here, since the path is opened directly as a File.
		File file = new File(uri.getPath());
		try {
			FileInputStream inputStream = new FileInputStream(file);
			byte[] data = new byte[inputStream.available()];
			inputStream.read(data);
			inputStream.close();

			ByteArrayOutputStream fos = new ByteArrayOutputStream();
			// decompress the gzip data
			ByteArrayInputStream fis = new ByteArrayInputStream(data);
			GZIPInputStream gis = new GZIPInputStream(fis);
			// The read buffer is reused with the compressed length as its chunk size, and the loop
			// appends chunks until read reports no more data.
			data = new byte[data.length];// this is the buffer for read
			int len = 0;
			while ((len = gis.read(data, 0, data.length)) > 0)
				fos.write(data, 0, len);

			gis.close();
			fis.close();
			fos.close();

			// Decompressed bytes are decoded with the platform default charset and parsed; errors
			// are printed and null is returned.
			JSONObject object = new JSONObject(fos.toString());
			score = Score.load(activity, object);
		} catch (IOException e) {
			System.err.println(e);
		} catch (JSONException e) {
			System.err.println(e);
		}
		return score;
	}

	/**
	 * Draws nothing once extra_package is owned.
	 */
	public static void drawWatermark(Canvas canvas, float scale, String label, Context context) {
		PurchaseManager pm = PurchaseManager.getInstance(context);
		if (!pm.isOwned("extra_package")) {
			Paint watermarkPaint = new Paint();
			watermarkPaint.setAntiAlias(true);
			watermarkPaint.setTextSize(80f);
			watermarkPaint.setTextAlign(Paint.Align.CENTER);
			// Semi-transparent light grey, drawn over the page content.
			watermarkPaint.setColor(0x80d1d1d1);
			watermarkPaint.setStyle(Paint.Style.FILL);
			// save and restore keep the scale and rotation from leaking into later drawing on this
			// canvas.
			canvas.save();
			// Positions below are in unscaled page units, because the canvas is scaled first and
			// then rotated 45 degrees counter-clockwise.
			canvas.scale(scale, scale);
			canvas.rotate(-45);
			// A grid of 20 rows 200 apart, each with 10 labels 600 apart. Even rows start at -2700
			// and odd rows at -3000, so rows are staggered by half a step; e.g. row 0 holds x =
			// -2700, -2100, up to 2700.
			for (int i = 0; i < 20; i++) {
				int start = -3000 + (i % 2 == 0 ? 300 : 0);
				for (int j = 0; j < 10; j++) {
					canvas.drawText(label, start, i * 200, watermarkPaint);
					start += 600;
				}
			}
			canvas.restore();
		}
	}

	public static String getAppLabel(Context context) {
		String label;
		PackageManager packageManager = context.getPackageManager();
		try {
			// Resolves the label resource id from the package info. A NameNotFoundException yields
			// an empty label, so the watermark text is blank.
			int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
			label = context.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			label = "";
			e.printStackTrace();
		}
		return label;
	}

	public String getFileBaseName(Score score) {
		// Falls back to Untitled for a null or empty title. Slashes become underscores so the
		// title cannot name a subdirectory, e.g. AC/DC becomes AC_DC.
		String baseName = "Untitled";
		if (score.title != null && !score.title.equals(""))
			baseName = score.title;
		baseName = baseName.replace('/', '_');
		return baseName;
	}
}
