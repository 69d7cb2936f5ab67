/*
 * Fills one slanted bar beside a chord, hidden by default; it is the single form of the double
 * wedge. A down stem puts it 6 (guitar) or 4 (other) line spacings below staffOffsetY, and an up
 * stem puts it 13 units above.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class WedgeMark extends NotationSymbol {

    public WedgeMark(Chord chord) {
        super(chord);

        visible = false;
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();
        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset + lineSpacing / 2 - 10,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 6 : 4)
                            * lineSpacing);
        } else {
            canvas.translate(this.note.xOffset + lineSpacing / 2 - 10,
                    -13 + staffOffsetY);
        }

        // The parallelogram rises 14 units across 20 and has 10-unit vertical edges. The x shift
        // of -10 centres it on xOffset + lineSpacing/2.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(20, -14);
        path.lineTo(20, -4);
        path.lineTo(0, 10);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
