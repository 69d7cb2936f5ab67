package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

/**
 * The turn (Echo): a sideways S drawn at quarter size. Down stems place it above the staff; other
 * stems place it below. StemmedFlagMark draws the same glyph with a vertical line through it.
 */
public class StrumMarker extends NotationSymbol {

    public StrumMarker(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset - 9,
                    staffOffsetY - 25);
        } else {
            canvas.translate(this.note.xOffset - 9,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 11);
        }
        canvas.scale(0.25f, 0.25f);
        paint.setStyle(Paint.Style.FILL);
        drawGlyph(canvas, paint);
        canvas.restore();
    }

    /**
     * Draws the glyph at the canvas origin in its own unit space: x from 10 to 118, y from 0 to
     * 60, centred on (64, 30). Callers set position, scale and paint style.
     */
    public static void drawGlyph(Canvas canvas, Paint paint) {
        Path path = new Path();
        // left loop: a band 12 units thick round (40, 30), from the lower left over the top down
        // a little past the centre
        path.arcTo(new RectF(10, 0, 70, 60), 150, 215, true);
        path.arcTo(new RectF(22, 12, 58, 48), 365, -215);
        path.close();
        // right loop: the same band round (88, 30), from the centre under the bottom up to the
        // upper right; traced in the same turning sense as the left loop so the two join
        path.arcTo(new RectF(58, 0, 118, 60), -30, 215, true);
        path.arcTo(new RectF(70, 12, 106, 48), 185, -215);
        path.close();
        // round ends
        path.addCircle(19.2f, 42, 8, Path.Direction.CW);
        path.addCircle(108.8f, 18, 8, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
