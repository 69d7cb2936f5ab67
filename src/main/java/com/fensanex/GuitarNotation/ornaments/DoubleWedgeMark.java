/*
 * Fills two parallel slanted bars beside a chord and is hidden by default. Unlike the dot, chevron
 * and diamond marks, a down stem puts it below the staff and an up stem puts it above.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class DoubleWedgeMark extends NotationSymbol {

    public DoubleWedgeMark(Chord chord) {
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

        // Each bar is a parallelogram that rises 14 units across its 20-unit width, with vertical
        // edges 10 units long.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(20, -14);
        path.lineTo(20, -4);
        path.lineTo(0, 10);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // Moving down 15 lets the same path draw the second bar under the first. The restore that
        // follows undoes both translations.
        canvas.translate(0, 15);

        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
