package com.fensanex.GuitarNotation.symbol;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The C clef (type 3), placed between the G clef (ClefSymbol) and the F clef (CurvedSymbol): a
 * thick bar, a thin bar and two curved lobes that meet on the staff's middle line.
 */
public class TrebleClef extends Symbol {

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("type", 3);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Draws with the caller's paint. location is the top line of the staff; at the 0.171 scale
     * the 552-unit glyph covers the staff's four spaces when drawn at 72% like its siblings, so
     * the lobes meet on the middle line.
     */
    @Override
    public void draw(Canvas canvas, PointF location, Paint paint) {
        canvas.save();
        canvas.translate(location.x, location.y);
        canvas.scale(0.171f, 0.171f);

        Path path = new Path();
        // thick bar and thin bar
        path.addRect(0, 0, 60, 552, Path.Direction.CW);
        path.addRect(80, 0, 100, 552, Path.Direction.CW);
        // upper lobe: the right half of a ring round (90, 138), 30 units thick, starting inside
        // the thin bar so the two overlap
        path.arcTo(new RectF(-30, 0, 210, 276), 270, 180, true);
        path.arcTo(new RectF(0, 30, 180, 246), 90, -180);
        path.close();
        // lower lobe: the same ring round (90, 414)
        path.arcTo(new RectF(-30, 276, 210, 552), 270, 180, true);
        path.arcTo(new RectF(0, 306, 180, 522), 90, -180);
        path.close();
        // All contours run clockwise, so they fill as one shape.
        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
