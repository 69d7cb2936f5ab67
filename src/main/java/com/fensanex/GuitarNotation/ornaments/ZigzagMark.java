/*
 * Fills a thin zigzag band beside a chord, above the staff for down stems and below it otherwise.
 * Both branches build the same path and differ only in the canvas offset.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class ZigzagMark extends NotationSymbol {

    public ZigzagMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        paint.setStyle(Paint.Style.FILL);

        if (this.note.stemDirection == StemDirection.DOWN) {
            // The -16.5 shift moves the band's local x range of 5 to 44 to xOffset - 11.5 through
            // xOffset + 27.5. Its local y range of 12 to 28 becomes staffOffsetY - 24 to -8 here.
            canvas.translate(this.note.xOffset - 16.5f,
                    staffOffsetY - 36);
            Path path = new Path();
            // The first six points trace the lower edge from left to right, the last six return
            // along the upper edge, and close joins the two ends.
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

            canvas.drawPath(path, paint);
        } else {
            // With a -2 offset and the path starting at local y 12, the band's top lies 10 units
            // past 5 (guitar) or 3 (other) line spacings.
            canvas.translate(this.note.xOffset - 16.5f,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            - 2);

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

            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
