/*
 * Draws the zigzag band with a 2-wide vertical stroke crossing it, next to a chord. Unlike the
 * other marks, the side of the staff comes from the staff's voice rather than the stem direction.
 * The lower voice goes above and any other voice goes below, and both branches draw the same
 * shapes.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Voice;

public class ZigzagStemMark extends NotationSymbol {

    public ZigzagStemMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        if (this.note.staff.voice == Voice.LOWER) {
            // The band covers local y 12 to 28, so here it spans staffOffsetY - 29 to -13.
            canvas.translate(this.note.xOffset - 16.5f,
                    staffOffsetY - 41);
            Path path = new Path();
            path.moveTo(5, 26);
            path.lineTo(11, 20);
            path.lineTo(19, 28);
            path.lineTo(26, 21);
            path.lineTo(33, 28);
            path.lineTo(44, 17);
            path.lineTo(44, 14);
            path.lineTo(38, 20);
            path.lineTo(30, 12);
            path.lineTo(23, 19);
            path.lineTo(16, 12);
            path.lineTo(5, 23);
            path.close();

            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);


            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            // The line runs from local y 5 to 35, extending past the band's 12 to 28 on both
            // sides. It sits at x 24, which is xOffset + 7.5 after the -16.5 shift.
            canvas.drawLine(24, 5, 24, 35, paint);
        } else {
            // Below the staff, the band's top sits 15 units past 5 (guitar) or 3 (other) line
            // spacings.
            canvas.translate(this.note.xOffset - 16.5f,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 3);

            Path path = new Path();
            path.moveTo(5, 26);
            path.lineTo(11, 20);
            path.lineTo(19, 28);
            path.lineTo(26, 21);
            path.lineTo(33, 28);
            path.lineTo(44, 17);
            path.lineTo(44, 14);
            path.lineTo(38, 20);
            path.lineTo(30, 12);
            path.lineTo(23, 19);
            path.lineTo(16, 12);
            path.lineTo(5, 23);
            path.close();

            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);


            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawLine(24, 5, 24, 35, paint);
        }
        canvas.restore();
    }
}
