/*
 * Draws the matching start bracket, also hidden by default: a vertical line from one lineSpacing
 * past the first entry of the chord's notes to the last entry's y. A filled triangle sits with its
 * base at the line's start and its point 15 units further along the line.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;

public class BracketStartMark extends NotationSymbol {

    public BracketStartMark(Chord chord) {
        super(chord);

        visible = false;
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        // After this one-unit shift, the local x of -3 used below lands 4 units left of the
        // chord's xOffset.
        canvas.translate(note.xOffset - 1, 0);

        float bracketStartPosition = note.notes.get(0).y + staffOffsetY + lineSpacing;
        // Vertical line
        Path path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        path.moveTo(-3, bracketStartPosition);
        path.lineTo(-3, note.notes.get(note.notes.size() - 1).y + staffOffsetY);
        canvas.drawPath(path, paint);
        // Triangle
        Path path2 = new Path();
        path2.moveTo(-3, bracketStartPosition + 15);
        path2.lineTo(-3 - 4.5f, bracketStartPosition);
        path2.lineTo(-3 + 4.5f, bracketStartPosition);
        path2.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path2, paint);

        canvas.restore();
    }
}
