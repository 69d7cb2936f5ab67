/*
 * Strokes an open ">" chevron, 18 units wide and 14 tall, beside a chord, on the side of the staff
 * chosen by stem direction.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class ChevronMark extends NotationSymbol {

    public ChevronMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        // A down stem puts it above the staff, with its top 22 units over staffOffsetY. Otherwise
        // it goes below, at 5 line spacings plus 8 for guitar or 3 plus 8 for any other
        // instrument.
        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset - 0.5f,
                    staffOffsetY - 20 - 2);
        } else {
            canvas.translate(this.note.xOffset - 0.5f,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 6 + 2);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(18, 7);
        path.lineTo(0, 14);

        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
