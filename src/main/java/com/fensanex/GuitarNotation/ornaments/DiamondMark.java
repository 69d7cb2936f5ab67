/*
 * Fills a narrow kite, 10 units wide and about 16 long, half a lineSpacing right of the chord's
 * xOffset. The stem direction picks both the side of the staff and which way the point faces.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class DiamondMark extends NotationSymbol {

    public DiamondMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        paint.setStyle(Paint.Style.FILL);

        // Down stems place it above the staff at staffOffsetY - 23, with the wide end on top and
        // the point 15 units below, toward the staff.
        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset + lineSpacing / 2,
                    staffOffsetY - 20 - 3);

            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(+5, -1);
            path.lineTo(0, +15);
            path.lineTo(-5, -1);
            path.close();

            canvas.drawPath(path, paint);
        } else {
            // Up stems place it below the staff, 8 units past 5 (guitar) or 3 (other) line
            // spacings, with the point on top, toward the staff.
            canvas.translate(this.note.xOffset + lineSpacing / 2,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 5 + 3);

            Path path = new Path();
            path.moveTo(0, 15);
            path.lineTo(+5, 16);
            path.lineTo(0, 0);
            path.lineTo(-5, 16);
            path.close();

            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }
}
