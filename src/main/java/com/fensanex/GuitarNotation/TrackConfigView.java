/*
 * Renders a small staff preview at one third of the screen density: the clef first, then the
 * horizontal staff lines, then sharps or flats drawn as paths at heights looked up in InnerView's
 * position tables. The public fields are set by the owner and read in every onDraw, so a change
 * shows only after the view is redrawn. drawKeySignature chooses a table row from the clef's class
 * and draws one mark per unit of keySignature, 18 units apart for sharps and 16 for flats.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.symbol.ClefSymbol;
import com.fensanex.GuitarNotation.symbol.CurvedSymbol;
import com.fensanex.GuitarNotation.symbol.Symbol;
import com.fensanex.GuitarNotation.symbol.TrebleClef;

/**
 * Preview of a track: clef on a 6-line staff (4 lines for non-guitar instruments), followed
 * by keySignature marks.
 */
public class TrackConfigView extends View {

    /**
     * Positive values count sharps, negative values count flats, and zero means none.
     */
    public int keySignature;
    public Symbol clef;
    /**
     * Any instrument other than Guitar switches the preview to four lines and a smaller clef.
     */
    public InstrumentType instrument = InstrumentType.Guitar;

    public TrackConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        canvas.save();
        // Drawing units are scaled by density/3, so at a density of 3 one unit is one pixel.
        canvas.scale(EditActivity.density/3f, EditActivity.density/3f);
        // Moves right 40 units and down by half of what is left when four line spacings are taken
        // from 150 units, centring that band vertically.
        canvas.translate(40, (150- Bar.lineSpacing*4)/2f);

        paint.setStyle(Paint.Style.FILL);
        int lineCount = 6;
        // clef must be set before the first draw, because it is drawn here before the null
        // check below.
        if (instrument == InstrumentType.Guitar) {
            clef.draw(canvas, new PointF(Bar.lineSpacing, 7), paint);
        }else {
            // The clef is drawn at 0.72 scale inside its own save/restore, so the scale does not
            // reach the staff lines drawn afterwards.
            lineCount = 4;

            canvas.save();
            canvas.scale(0.72f, 0.72f);
            clef.draw(canvas, new PointF(Bar.lineSpacing, 0), paint);
            canvas.restore();
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        for (int i = 0; i < lineCount; i++) {
            // Every line is 220 units long and one lineSpacing below the one before it, starting
            // at y 0.
            canvas.drawLine(0, Bar.lineSpacing * i, 220, Bar.lineSpacing * i, paint);
        }
        if (clef != null) {
            // The key signature starts 60 units right of the staff's left edge, past the clef.
            drawKeySignature(canvas, new PointF(60, 0), paint);
        }

        canvas.restore();
    }

    /**
     * Draws with the canvas's current transform, so origin is in staff coordinates; the paint's
     * style and stroke width are left changed when it returns.
     */
    public void drawKeySignature(Canvas canvas, PointF origin, Paint paint){
        // Zero draws nothing. The sign of keySignature picks the table and glyph; its magnitude is
        // the number of marks.
        if(keySignature==0){
            return;
        }

        int[] accidentalPositions;
        // The table row depends on clef's type: ClefSymbol uses row 0, TrebleClef row 1,
        // CurvedSymbol row 2. Other types draw nothing.
        if(clef instanceof ClefSymbol){
            if(keySignature >0){
                accidentalPositions = InnerView.sharpPositions[0];
            }else{
                accidentalPositions = InnerView.flatPositions[0];
            }
        }else if(clef instanceof TrebleClef){
            if(keySignature >0){
                accidentalPositions = InnerView.sharpPositions[1];
            }else{
                accidentalPositions = InnerView.flatPositions[1];
            }
        }else if(clef instanceof CurvedSymbol){
            if(keySignature >0){
                accidentalPositions = InnerView.sharpPositions[2];
            }else{
                accidentalPositions = InnerView.flatPositions[2];
            }
        }else{
            return;
        }

        if(keySignature >0) {
            float offsetX = origin.x;
            for (int i = 0; i < keySignature; i++) {
                canvas.save();
                // Each position entry is a step of half a lineSpacing, and position 1 sits 17
                // units above origin.y. The absolute value of keySignature must not exceed the row
                // length.
                canvas.translate(offsetX, origin.y + (accidentalPositions[i]- 1) * Bar.lineSpacing / 2f - 17);
                // For example, position 1 puts the mark's top at origin.y - 17, and position 3
                // moves it down by one full lineSpacing.
                canvas.save();
                // The two slanted bars sit 18 units right of and below the mark's origin, the
                // second one 16 units under the first.
                canvas.translate(18, 18);
                Path path = new Path();
                // A parallelogram 16 units wide that rises 6 units from left to right and is 6
                // units thick.
                path.moveTo(0, 0);
                path.lineTo(16, -6);
                path.lineTo(16, 0);
                path.lineTo(0, 6);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);

                canvas.translate(0, 16);
                canvas.drawPath(path, paint);
                canvas.restore();

                // The two vertical strokes, each 42 units long, sit at x 22 and x 30, the second
                // starting 2 units higher.
                canvas.translate(22, 6);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                canvas.drawLine(0, 0, 0, 42, paint);

                canvas.translate(8, -2);
                canvas.drawLine(0, 0, 0, 42, paint);
                canvas.restore();

                // Each sharp sits 18 units right of the one before it.
                offsetX += 18;
            }
        }else{
            float offsetX = origin.x;
            // The count is the magnitude of the negative keySignature, so -3 draws three flats.
            for (int i = 0; i < Math.abs(keySignature); i++) {
                canvas.save();
                // Flats start 18 units right of offsetX and 20 units above the table height, 3
                // more than sharps, so the stem reaches higher.
                canvas.translate(offsetX + 18, origin.y + (accidentalPositions[i]- 1) * Bar.lineSpacing / 2f - 20);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                // The stem is 39 units long, drawn down from the flat's origin.
                canvas.drawLine(0, 0, 0, 39, paint);

                // The bowl starts 21 units down the stem; the outer and inner curves are joined
                // into one closed path, leaving an open middle when filled.
                canvas.translate(0, 21);
                Path path = new Path();
                path.moveTo(-1, 0);
                path.cubicTo(19, -11, 16, 10, -1, 19);
                path.lineTo(-1, 17);
                path.cubicTo(13.6f, 8, 8, -6, -1, 3);
                path.close();

                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                canvas.restore();

                // Each flat sits 16 units right of the one before it, closer than sharps.
                offsetX += 16;
            }
        }
    }
}
