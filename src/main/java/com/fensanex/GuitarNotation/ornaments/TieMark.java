/*
 * Fills a dot of radius 4 with an arch over it, half a lineSpacing right of the chord's xOffset.
 * Down stems place the pair 13 units above staffOffsetY; other stems place it 13 units past 5
 * (guitar) or 3 (other) line spacings.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class TieMark extends NotationSymbol {

    public TieMark(Chord note) {
        super(note);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        paint.setStyle(Paint.Style.FILL);

        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset + lineSpacing / 2,
                    staffOffsetY - 6 - 7);

            // Rotating 180 degrees about the new origin flips the arch under the dot, so in both
            // branches the arch lies between the dot and the staff.
            canvas.rotate(180);
            canvas.drawCircle(0, 0, 4, paint);

            Path path2 = new Path();

            path2.moveTo(-15, 3);
            // The outer curve, from x -15 to 15, peaks at y -13.5. The inner curve back from 14 to
            // -14 peaks at -7.5, so the band is about 6 thick at the top and 1 at each foot.
            path2.cubicTo(-11, -19, 11, -19, 15, 3);
            path2.lineTo(14, 3);
            path2.cubicTo(7.5f, -11, -7.5f, -11, -14, 3);

            path2.close();

            canvas.drawPath(path2, paint);
        } else {
            canvas.translate(this.note.xOffset + lineSpacing / 2,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 6 + 7);

            canvas.drawCircle(0, 0, 4, paint);

            Path path2 = new Path();

            path2.moveTo(-15, 3);
            path2.cubicTo(-11, -19, 11, -19, 15, 3);
            path2.lineTo(14, 3);
            path2.cubicTo(7.5f, -11, -7.5f, -11, -14, 3);

            path2.close();

            canvas.drawPath(path2, paint);
        }

        canvas.restore();
    }
}
