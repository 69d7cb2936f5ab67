/*
 * Fills a dot of radius 4 beside a chord, above the staff for down stems and below it otherwise.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class DotMark extends NotationSymbol {

    public DotMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset + 4.5f,
                    staffOffsetY - 20);
        } else {
            canvas.translate(this.note.xOffset + 4.5f,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 12);
        }

        paint.setStyle(Paint.Style.FILL);
        // The centre is at (4, 4) from the translated origin, so that origin is the dot's top-left
        // corner. The centre x is therefore xOffset + 8.5, and for a down stem the dot spans
        // staffOffsetY - 20 to -12.
        canvas.drawCircle(4, 4, 4, paint);

        canvas.restore();
    }
}
