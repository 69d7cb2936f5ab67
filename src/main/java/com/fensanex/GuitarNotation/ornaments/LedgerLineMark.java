package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.StemDirection;

public class LedgerLineMark extends NotationSymbol {

    public LedgerLineMark(Chord chord) {
        super(chord);
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        // A down stem puts it 10 units above staffOffsetY. An up stem puts it 10 units past 5
        // (guitar) or 3 (other) line spacings below.
        if (this.note.stemDirection == StemDirection.DOWN) {
            canvas.translate(this.note.xOffset, staffOffsetY - 10);
        } else {
            canvas.translate( this.note.xOffset,
                    staffOffsetY
                            + (this.note.staff.measure.instrument == InstrumentType.Guitar ? 5 : 3) * lineSpacing
                            + 10);

        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawLine(0, 0, 16, 0, paint);
        canvas.restore();
    }
}
