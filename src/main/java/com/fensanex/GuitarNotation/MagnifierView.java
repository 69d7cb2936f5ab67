/*
 * Draws a circular magnifier that shows the editor's cached page bitmap, shifted so the point
 * being magnified lands at the circle's centre, with a crosshair and an outline on top.
 * setPointToMagnify recomputes the bitmap offsets and, when the editor's locateNearby flag is on,
 * asks the score for points near the touch; it redraws only when the point changes. innerView must
 * be assigned before the first setPointToMagnify call, and the context passed in must be an
 * EditActivity.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MagnifierView extends View {
	private PointF magnifyPoint;
	private float offsetX;
	private float offsetY;
	/**
	 * Static and shared by every instance; it converts inner-view coordinates to bitmap
	 * coordinates and also sizes getInnerViewFrame.
	 */
	public static float scale = 0.90f;
	/**
	 * Static and rewritten by each constructor from the editor's density; the view's layout size
	 * is twice this value.
	 */
	public static float radius;
	public EditActivity editor;
	public NotationView innerView;
	public java.util.ArrayList nearbyPoints = new ArrayList();

	public MagnifierView(Context context) {
		super(context);

		// Starting at (-1, -1) makes the first real point compare unequal, so the first call
		// computes offsets and redraws.
		magnifyPoint = new PointF(-1, -1);

		radius = 80 * EditActivity.density;

		editor = (EditActivity)context;
		this.setLayoutParams(new ViewGroup.LayoutParams((int)radius * 2, (int)radius * 2));
	}

	public void setPointToMagnify(PointF point) {
		// The caller's PointF reference is stored, not a copy, so passing the same object again
		// after changing its fields compares equal to itself and skips the update.
		PointF PRIOR = magnifyPoint;
		magnifyPoint = point;

		if (!PRIOR.equals(magnifyPoint)) {
			// Divides by zoom and multiplies by scale to get the point's bitmap coordinate, then
			// adds radius so it lands at the centre; e.g. x 200, zoom 2, radius 80 gives
			// -200/2*0.9+80 = -10, so bitmap pixel 90 falls at x 80.
			offsetX = (-magnifyPoint.x / innerView.zoom * scale) + radius;
			offsetY = (-magnifyPoint.y / innerView.zoom * scale) + radius;

			if (editor.locateNearby) {
				PointF scorePoint = editor.score.toScoreCoords(magnifyPoint);
				nearbyPoints = editor.score.locatePoint(scorePoint);
			}
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Without a cached bitmap only the crosshair and the outline are drawn.
		if (editor.innerView.cachedBitmap != null) {
			Path path = new Path();
			// The clip reaches one unit past the radius so the outline drawn later at radius is
			// not cut off.
			path.addCircle(radius, radius, radius + 1, Path.Direction.CW);
			canvas.clipPath(path);
			canvas.drawBitmap(editor.innerView.cachedBitmap, offsetX, offsetY, null);
		}

		PointF center = new PointF(radius, radius);
		Path cross = new Path();
		// Both crosshair arms reach 10 density units each way from the centre.
		cross.moveTo(center.x-10*EditActivity.density, center.y);
		cross.lineTo(center.x+10*EditActivity.density, center.y);
		cross.moveTo(center.x, center.y-10*EditActivity.density);
		cross.lineTo(center.x, center.y+10*EditActivity.density);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(0xffaaaaaa);
		paint.setAntiAlias(true);
		canvas.drawPath(cross, paint);

		canvas.drawCircle(radius, radius, radius, paint);
	}

	public android.graphics.Point getInnerViewFrame() {
		// PAGE_SIZES is indexed by staffCount - 1, so staffCount must be at least 1 and no larger
		// than the array length.
		int width = (int)(NotationView.PAGE_SIZES[editor.score.staffCount - 1].x * scale);
		int height = (int)(NotationView.PAGE_SIZES[editor.score.staffCount - 1].y * scale);
		return new Point(width, height);
	}
}
