/*
 * Draws StrumMarker's glyph at a quarter scale with a 2-wide vertical line beside it, next to a
 * chord. Stem direction only moves the drawing above or below the staff; both branches draw the
 * same thing.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class StemmedFlagMark extends NotationSymbol {

    public StemmedFlagMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset - 9,
                    staffOffsetY - 25);

            // The inner save/restore limits the 0.25 scale to the glyph, so the line after it is
            // drawn at full size.
            canvas.save();
            canvas.scale(0.25f, 0.25f);
            paint.setStyle(Paint.Style.FILL);
            StrumMarker.drawGlyph(canvas, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            // The line is 24 units long at x = 16, which is xOffset + 7 after the -9 shift.
            canvas.drawLine(16, -5, 16, 19, paint);
        } else {
            // Up stems place it 11 units past 5 (guitar) or 3 (other) line spacings below
            // staffOffsetY.
            canvas.translate(this.note.xOffset - 9,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 11);

            canvas.save();
            canvas.scale(0.25f, 0.25f);
            paint.setStyle(Paint.Style.FILL);
            StrumMarker.drawGlyph(canvas, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawLine(16, -5, 16, 19, paint);
        }
        canvas.restore();
    }
}
