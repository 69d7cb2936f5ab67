/*
 * Draws a bracket beside a chord that is hidden by default. A vertical line runs from one
 * lineSpacing past the first entry of the chord's notes to the last entry's y, and a filled
 * triangle ends it, its point 15 units back from that end. The canvas is restored afterwards, but
 * the shared paint is left in FILL style with stroke width 2.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import static com.fensanex.GuitarNotation.score.Bar.lineSpacing;
import com.fensanex.GuitarNotation.score.Chord;

public class BracketEndMark extends NotationSymbol {

    public BracketEndMark(Chord chord) {
        super(chord);

        visible = false;
    }

    @Override
    public void draw(Canvas canvas, float staffOffsetY, Paint paint) {
        canvas.save();

        canvas.translate(note.xOffset - 1, 0);

        // This reads the last entry of notes, so an empty list makes get throw.
        float bracketEndPosition = staffOffsetY + note.notes.get(note.notes.size() - 1).y;
        // Vertical line
        Path path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        path.moveTo(-3, note.notes.get(0).y + staffOffsetY + lineSpacing);
        path.lineTo(-3, bracketEndPosition);
        canvas.drawPath(path, paint);
        // Triangle
        Path path2 = new Path();
        paint.setStyle(Paint.Style.FILL);
        path2.moveTo(-3, bracketEndPosition - 15);
        path2.lineTo(-3 - 4.5f, bracketEndPosition);
        path2.lineTo(-3 + 4.5f, bracketEndPosition);
        path2.close();
        canvas.drawPath(path2, paint);

        canvas.restore();
    }
}
