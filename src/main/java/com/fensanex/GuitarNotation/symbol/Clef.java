/*
 * Draws a tablature clef as one filled vector path and saves itself with type code 4. draw
 * translates the canvas to the given offset, scales it by 0.46, fills six closed subpaths in
 * opaque black, then restores the canvas so later drawing is neither moved nor scaled. The shape
 * spans about 42 by 155 path units, which comes out near 19 by 71 in the caller's units.
 */
package com.fensanex.GuitarNotation.symbol;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

public class Clef extends Symbol {

    public Clef() {
    }

    /**
     * Code 4 is the value Symbol.fromJson maps back to Clef, so a saved clef reloads as the same
     * type.
     */
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("type", 4);
        } catch (JSONException e) {
        }
        return json;
    }

    public void draw(Canvas canvas, PointF offset, Paint paint) {
        canvas.save();
        canvas.translate(offset.x, offset.y);
        // Scaling keeps the path coordinates in their own units while shrinking the result; for
        // example, the 154.8 height becomes about 71.
        canvas.scale(0.46f, 0.46f);

        int color = Color.argb(255, 0, 0, 0);
        RectF outer = new RectF(0.5f, 0, 42.0f, 154.8f);
        Path tabClefPath = new Path();

        // First subpath: a bar 40.5 wide and 5 high along the top, with a stem 7.5 wide from y 5
        // down to 45. Every control point lies on its segment's straight line, so each cubicTo
        // draws a straight edge.
        tabClefPath.moveTo(1.0f, 0.0f);
        tabClefPath.cubicTo(14.50f, 0.00f, 28.00f , 0.00f, 41.50f, 0.00f);
        tabClefPath.cubicTo(41.50f, 1.67f, 41.50f, 3.33f, 41.50f, 5.00f);
        tabClefPath.cubicTo(36.00f, 5.00f, 30.50f, 5.00f, 25.00f, 5.00f);
        tabClefPath.cubicTo(25.00f, 18.33f, 25.00f, 31.67f, 25.00f, 45.00f);
        tabClefPath.cubicTo(22.50f, 45.00f, 20.00f, 45.00f, 17.50f, 45.00f);
        tabClefPath.cubicTo(17.50f, 31.67f, 17.50f, 18.33f, 17.50f, 5.00f);
        tabClefPath.cubicTo(12.00f, 5.00f, 6.50f, 5.00f, 1.00f, 5.00f);
        tabClefPath.cubicTo(1.00f, 3.33f, 1.00f, 1.67f, 1.00f, 0.00f);
        tabClefPath.close();

        // All subpaths go into the same Path, so the single drawPath below fills them together.
        tabClefPath.moveTo(21.0f, 60.5f);
        tabClefPath.lineTo(21.0f, 61.12f);
        tabClefPath.lineTo(21.0f, 61.5f);
        tabClefPath.cubicTo(18.93f, 64.25f, 14.62f, 78.77f, 14.00f, 83.00f);
        tabClefPath.lineTo(28.5f, 83.0f);
        tabClefPath.cubicTo(28.16f, 79.72f, 22.58f, 62.44f, 21.00f, 60.50f);
        tabClefPath.close();

        // Subpath spanning y 54.5 to 100, the widest part of the middle of the shape.
        tabClefPath.moveTo(34.0f, 78.5f);
        tabClefPath.cubicTo(36.78f, 85.27f, 40.13f, 92.57f, 42.00f, 100.0f);
        tabClefPath.lineTo(34.5f, 100.0f);
        tabClefPath.cubicTo(33.9f , 96.93f, 32.39f, 90.81f, 30.50f, 88.50f);
        tabClefPath.cubicTo(28.19f, 87.03f, 15.86f, 87.94f, 12.00f, 88.00f);
        tabClefPath.cubicTo(11.83f, 88.17f, 11.67f, 88.33f, 11.50f, 88.50f);
        tabClefPath.cubicTo(11.37f, 89.97f, 8.53f , 99.61f, 8.00f , 100.0f);
        tabClefPath.lineTo(0.50f, 100.00f);
        tabClefPath.lineTo(0.50f, 99.00f);
        tabClefPath.cubicTo(3.29f, 95.28f, 3.63f , 89.54f, 5.50f, 85.00f);
        tabClefPath.cubicTo(9.49f, 75.27f, 12.47f, 64.14f, 17.00f, 54.50f);
        tabClefPath.lineTo(25.50f, 54.5f);
        tabClefPath.cubicTo(28.8f, 62.26f, 30.69f, 70.44f, 34.00f, 78.50f);
        tabClefPath.close();

        // This subpath and the next are small rounded regions at y 114.5 to 128 and 133 to 149.5,
        // lying inside the outline that starts at y 112.
        tabClefPath.moveTo(12.5f, 114.5f);
        tabClefPath.lineTo(12.5f, 128.0f);
        tabClefPath.cubicTo(19.03f, 128.2f,  26.85f, 128.79f,  29.5f, 125.0f);
        tabClefPath.cubicTo(31.35f, 122.75f, 30.17f, 118.87f, 29.5f, 116.5f);
        tabClefPath.cubicTo(25.25f, 114.5f,  19.23f, 114.47f,  12.5f, 114.5f);
        tabClefPath.close();

        tabClefPath.moveTo(12.5f, 133.0f);
        tabClefPath.lineTo(12.5f, 149.5f);
        tabClefPath.cubicTo(19.47f, 149.73f, 29.69f, 150.53f, 31.5f, 145.5f);
        tabClefPath.cubicTo(33.39f, 143.19f, 32.14f, 139.01f, 31.50f, 136.5f);
        tabClefPath.cubicTo(25.99f, 132.89f, 21.92f, 132.94f, 12.50f, 133.00f);
        tabClefPath.close();

        tabClefPath.moveTo(33.5f, 112.0f);
        tabClefPath.lineTo(37.5f, 116.5f);
        tabClefPath.cubicTo(38.52f, 128.07f,  36.8f, 125.81f,  30.0f, 130.5f);
        tabClefPath.lineTo(31.0f, 130.5f);
        tabClefPath.cubicTo(38.83f, 136.29f,  41.62f, 135.92f,  38.5f, 148.5f);
        tabClefPath.cubicTo(36.46f, 149.85f,  34.91f, 152.0f,  32.5f, 153.0f);
        tabClefPath.cubicTo(25.75f, 155.79f,  13.99f, 154.51f,  5.0f, 154.5f);
        tabClefPath.cubicTo(5.00f, 139.50f, 5.00f, 124.50f, 5.00f, 109.50f);
        tabClefPath.cubicTo(6.82f, 109.47f, 8.78f, 109.40f, 10.81f, 109.33f);
        tabClefPath.cubicTo(19.27f, 109.05f, 28.84f, 108.85f, 33.50f, 112.00f);
        tabClefPath.close();
        paint.setStyle(Paint.Style.FILL);
        // The caller's paint is left set to black after this call.
        paint.setColor(color);
        canvas.drawPath(tabClefPath, paint);

        canvas.restore();
    }
}
