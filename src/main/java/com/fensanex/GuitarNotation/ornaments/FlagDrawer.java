/*
 * Fills a fixed vector outline next to a chord's stem. draw places the outline using the chord's x
 * offset and the supplied staff y. A stem marked DOWN puts it 31 units above y; every other
 * direction puts it below y by a number of staff-line spacings, and the guitar instrument uses
 * more spacings. draw saves the canvas, applies a translate and a 0.30 scale, then calls the
 * static drawFlag, which builds the path in its own unit space and fills it, and finally restores
 * the canvas. drawFlag does no placement of its own, so any other caller must transform the canvas
 * first.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.StemDirection;

/**
 * Keeps no fields of its own: all placement data comes from the chord held in the inherited note
 * field, and the only drawing logic is in draw.
 */
public class FlagDrawer extends NotationSymbol
{
    /**
     * Hands the chord straight to the superclass; nothing is computed until draw runs.
     */
    public FlagDrawer(Chord note)
    {
        super(note);
    }

    /**
     * y is the staff reference height supplied by the caller. The result is painted directly onto
     * cc with p, whose style is switched to FILL and stays that way after return.
     */
    @Override
    public void draw(Canvas cc, float y, Paint p)
    {
        // This save pairs with the restore at the end, so the translate and scale below affect
        // only this symbol and not whatever the caller draws next on the same canvas.
        cc.save();
        p.setStyle(Paint.Style.FILL);
        // Only DOWN takes this branch. UP, any other value and a null direction all fall to the
        // else branch, which also dereferences note.staff.measure, so that branch needs those
        // references to be non-null.
        if (note.stemDirection == StemDirection.DOWN)
        {
            // Moves the origin 6.5 units left of the chord and 31 units above y. The path's y
            // values span about 0.5 to 80, which at 0.30 becomes about 0.15 to 24, so the shape
            // covers roughly y - 31 down to y - 7, entirely above the staff reference.
            cc.translate(note.xOffset - 6.5f, y - 31.0f);
            // 0.30 shrinks the path's roughly 100 by 80 unit box to about 30 by 24 canvas units.
            // Both branches use the same factor, and neither mirrors the shape, so it is drawn the
            // same way up for either stem direction.
            cc.scale(0.30f, 0.30f);
            drawFlag(cc, p);
        } else {
            // Guitar staves have more lines, so the flag sits lower
            float low = 3.0f * Bar.lineSpacing + y;
            // Only the Guitar instrument moves it to five spacings, so a spacing of 10 gives y +
            // 50; every other instrument keeps three.
            if (note.staff.measure.instrument == InstrumentType.Guitar) {
                low = 5.0f * Bar.lineSpacing + y;
            }
            // Uses the same x placement as the DOWN branch. The extra 8 units start the shape just
            // below low: with a spacing of 10 the origin lands at y + 38, or y + 58 on guitar, and
            // the scaled shape then extends about 24 units further down.
            cc.translate(note.xOffset - 6.5f, low + 8.0f);
            cc.scale(0.30f, 0.30f);
            drawFlag(cc, p);
        }
        cc.restore();
    }

    /**
     * Builds the outline in its own unit space, with points roughly 0 to 100 across and 0 to 80
     * down, and fills it with whatever colour and settings paint carries. It applies no transform,
     * so the caller must set position and size on the canvas beforehand. A new Path is built on
     * every call.
     */
    public static void drawFlag (Canvas flag, Paint paint) {
        RectF   oval = new RectF(0.17f, 0.5f, 99.56f, 79.3f);
        Path pt = new Path();

        // The first contour is the outer outline. It starts on the top edge at (51, 0.5) and runs
        // as one long sequence of short straight steps and curves until it closes back at the same
        // point.
        pt.moveTo(51.0f, 0.5f);
        pt.cubicTo(51.0f, 0.5f, 48.5f, 8.0f, 48.5f, 8.0f);
        pt.lineTo(48.0f, 8.0f);
        pt.lineTo(48.0f, 9.0f);
        pt.lineTo(47.5f, 9.0f);
        pt.lineTo(47.5f, 10.5f);
        pt.lineTo(47.0f, 10.5f);
        pt.lineTo(47.0f, 11.5f);
        pt.lineTo(46.5f, 11.5f);
        pt.lineTo(46.5f, 13.0f);
        pt.lineTo(46.0f, 13.0f);
        pt.cubicTo(45.83f, 13.83f, 45.67f, 14.67f, 45.5f, 15.5f);
        pt.lineTo(45.0f, 15.5f);
        pt.cubicTo(44.83f, 16.17f, 44.67f, 16.83f, 44.5f, 17.5f);
        pt.lineTo(44.0f, 17.5f);
        pt.lineTo(44.0f, 19.0f);
        pt.lineTo(43.5f, 19.0f);
        pt.lineTo(43.5f, 20.0f);
        pt.lineTo(43.0f, 20.0f);
        pt.lineTo(43.0f, 21.5f);
        pt.cubicTo(41.99f, 23.77f, 40.38f, 26.04f, 40.0f, 29.0f);
        pt.lineTo(40.5f, 29.0f);
        pt.cubicTo(41.42f, 27.93f, 42.78f, 27.81f, 44.0f, 27.0f);
        pt.cubicTo(44.17f, 26.67f, 44.33f, 26.33f, 44.5f, 26.0f);
        pt.lineTo(46.0f, 25.5f);
        pt.lineTo(46.0f, 25.0f);
        pt.cubicTo(46.67f, 24.83f, 47.33f, 24.67f, 48.0f, 24.5f);
        pt.cubicTo(48.17f, 24.17f, 48.33f, 23.83f, 48.5f, 23.5f);
        pt.lineTo(50.0f, 23.5f);
        pt.lineTo(50.0f, 23.0f);
        pt.lineTo(51.0f, 23.0f);
        pt.lineTo(51.0f, 22.5f);
        pt.lineTo(52.5f, 22.5f);
        pt.lineTo(52.5f, 22.0f);
        pt.lineTo(54.0f, 22.0f);
        pt.lineTo(54.0f, 21.5f);
        pt.lineTo(55.5f, 21.5f);
        pt.lineTo(55.5f, 21.0f);
        pt.lineTo(59.0f, 21.0f);
        pt.lineTo(59.0f, 20.5f);
        pt.cubicTo(60.91f, 19.97f, 65.75f, 20.83f, 66.5f, 21.5f);
        pt.cubicTo(70.28f, 22.29f, 72.1f, 25.81f, 73.5f, 29.0f);
        pt.cubicTo(74.12f, 28.66f, 74.18f, 28.21f, 74.5f, 28.0f);
        pt.lineTo(75.5f, 28.0f);
        pt.lineTo(76.5f, 26.5f);
        pt.lineTo(77.5f, 26.5f);
        pt.cubicTo(77.67f, 26.17f, 77.83f, 25.83f, 78.0f, 25.5f);
        pt.cubicTo(80.67f, 24.33f, 83.33f, 23.17f, 86.0f, 22.0f);
        pt.cubicTo(88.65f, 21.16f, 92.44f, 22.32f, 94.5f, 22.5f);
        pt.cubicTo(95.29f, 23.74f, 97.24f, 24.4f, 98.0f, 25.5f);
        pt.cubicTo(98.58f, 26.33f, 98.0f, 26.64f, 99.0f, 27.5f);
        pt.cubicTo(99.21f, 30.2f, 100.14f, 33.9f, 99.0f, 36.5f);
        pt.lineTo(98.5f, 36.5f);
        pt.cubicTo(98.33f, 37.17f, 98.17f, 37.83f, 98.0f, 38.5f);
        pt.lineTo(97.5f, 38.5f);
        pt.cubicTo(96.6f, 40.05f, 96.46f, 41.0f, 94.5f, 41.5f);
        pt.cubicTo(92.82f, 43.24f, 89.49f, 42.18f, 87.0f, 42.0f);
        pt.lineTo(86.0f, 40.5f);
        pt.lineTo(85.5f, 40.5f);
        pt.lineTo(85.5f, 39.5f);
        pt.lineTo(85.0f, 39.5f);
        pt.lineTo(85.0f, 30.0f);
        pt.cubicTo(84.34f, 29.6f, 84.41f, 29.65f, 84.0f, 29.0f);
        pt.lineTo(81.0f, 30.0f);
        pt.lineTo(80.0f, 31.5f);
        pt.lineTo(78.0f, 33.0f);
        pt.lineTo(78.0f, 34.0f);
        pt.cubicTo(77.67f, 34.17f, 77.33f, 34.33f, 77.0f, 34.5f);
        pt.lineTo(77.0f, 35.5f);
        pt.lineTo(76.0f, 36.5f);
        pt.lineTo(76.0f, 37.5f);
        pt.lineTo(75.5f, 37.5f);
        pt.lineTo(75.5f, 38.5f);
        pt.lineTo(75.0f, 38.5f);
        pt.lineTo(75.0f, 39.5f);
        pt.lineTo(74.5f, 39.5f);
        pt.lineTo(74.5f, 40.5f);
        pt.lineTo(74.0f, 40.5f);
        pt.cubicTo(73.83f, 41.17f, 73.67f, 41.83f, 73.5f, 42.5f);
        pt.lineTo(73.0f, 42.5f);
        pt.lineTo(73.0f, 44.0f);
        pt.lineTo(72.5f, 44.0f);
        pt.lineTo(72.5f, 45.0f);
        pt.lineTo(72.0f, 45.0f);
        pt.lineTo(72.0f, 46.0f);
        pt.lineTo(71.5f, 46.0f);
        pt.lineTo(71.5f, 47.0f);
        pt.lineTo(71.0f, 47.0f);
        pt.lineTo(70.0f, 50.0f);
        pt.lineTo(69.5f, 50.0f);
        pt.lineTo(69.5f, 51.5f);
        pt.lineTo(69.0f, 51.5f);
        pt.lineTo(69.0f, 52.5f);
        pt.lineTo(68.5f, 52.5f);
        pt.lineTo(68.5f, 53.5f);
        pt.lineTo(68.0f, 53.5f);
        pt.lineTo(67.0f, 56.5f);
        pt.lineTo(66.5f, 56.5f);
        pt.lineTo(66.5f, 58.0f);
        pt.lineTo(66.0f, 58.0f);
        pt.lineTo(66.0f, 59.0f);
        pt.lineTo(65.5f, 59.0f);
        pt.lineTo(65.5f, 60.0f);
        pt.lineTo(65.0f, 60.0f);
        pt.lineTo(64.0f, 63.0f);
        pt.lineTo(63.5f, 63.0f);
        pt.cubicTo(63.33f, 63.83f, 63.17f, 64.67f, 63.0f, 65.5f);
        pt.lineTo(62.5f, 65.5f);
        pt.lineTo(61.5f, 68.5f);
        pt.lineTo(61.0f, 68.5f);
        pt.lineTo(61.0f, 70.0f);
        pt.lineTo(60.5f, 70.0f);
        pt.cubicTo(59.33f, 72.83f, 58.17f, 75.67f, 57.0f, 78.5f);
        pt.lineTo(42.5f, 78.5f);
        pt.cubicTo(42.89f, 76.43f, 44.16f, 75.06f, 45.0f, 73.5f);
        pt.lineTo(45.0f, 72.5f);
        pt.lineTo(45.5f, 72.5f);
        pt.lineTo(45.5f, 71.5f);
        pt.lineTo(46.0f, 71.5f);
        pt.lineTo(46.0f, 70.0f);
        pt.lineTo(46.5f, 70.0f);
        pt.lineTo(47.5f, 67.0f);
        pt.lineTo(48.0f, 67.0f);
        pt.lineTo(48.0f, 66.0f);
        pt.lineTo(48.5f, 66.0f);
        pt.cubicTo(48.67f, 65.33f, 48.83f, 64.67f, 49.0f, 64.0f);
        pt.lineTo(49.5f, 64.0f);
        pt.lineTo(49.5f, 62.5f);
        pt.lineTo(50.0f, 62.5f);
        pt.lineTo(50.0f, 61.5f);
        pt.lineTo(50.5f, 61.5f);
        pt.cubicTo(50.67f, 60.83f, 50.83f, 60.17f, 51.0f, 59.5f);
        pt.lineTo(51.5f, 59.5f);
        pt.cubicTo(51.67f, 58.83f, 51.83f, 58.17f, 52.0f, 57.5f);
        pt.lineTo(52.5f, 57.5f);
        pt.lineTo(52.5f, 56.0f);
        pt.lineTo(53.0f, 56.0f);
        pt.lineTo(54.0f, 53.0f);
        pt.lineTo(54.5f, 53.0f);
        pt.lineTo(54.5f, 52.0f);
        pt.lineTo(55.0f, 52.0f);
        pt.lineTo(55.0f, 51.0f);
        pt.lineTo(55.5f, 51.0f);
        pt.lineTo(55.5f, 49.5f);
        pt.lineTo(56.0f, 49.5f);
        pt.cubicTo(56.17f, 48.83f, 56.33f, 48.17f, 56.5f, 47.5f);
        pt.lineTo(57.0f, 47.5f);
        pt.lineTo(57.0f, 46.5f);
        pt.lineTo(57.5f, 46.5f);
        pt.lineTo(57.5f, 45.0f);
        pt.lineTo(58.0f, 45.0f);
        pt.lineTo(58.0f, 44.0f);
        pt.lineTo(58.5f, 44.0f);
        pt.lineTo(58.5f, 42.5f);
        pt.lineTo(59.0f, 42.5f);
        pt.lineTo(59.0f, 41.5f);
        pt.lineTo(59.5f, 41.5f);
        pt.lineTo(59.5f, 40.0f);
        pt.lineTo(60.0f, 40.0f);
        pt.lineTo(60.0f, 38.5f);
        pt.lineTo(60.5f, 38.5f);
        pt.lineTo(60.5f, 37.0f);
        pt.lineTo(61.0f, 37.0f);
        pt.lineTo(61.0f, 35.0f);
        pt.cubicTo(61.26f, 34.21f, 62.51f, 31.38f, 62.0f, 30.0f);
        pt.cubicTo(61.51f, 28.68f, 59.82f, 28.02f, 59.0f, 27.0f);
        pt.cubicTo(56.01f, 26.91f, 53.04f, 27.1f, 51.0f, 28.0f);
        pt.lineTo(51.0f, 28.5f);
        pt.lineTo(50.0f, 28.5f);
        pt.lineTo(50.0f, 29.0f);
        pt.lineTo(48.5f, 29.0f);
        pt.lineTo(48.5f, 29.5f);
        pt.lineTo(47.5f, 29.5f);
        pt.lineTo(47.5f, 30.0f);
        pt.lineTo(46.5f, 30.0f);
        pt.cubicTo(46.33f, 30.33f, 46.17f, 30.67f, 46.0f, 31.0f);
        pt.cubicTo(45.33f, 31.17f, 44.67f, 31.33f, 44.0f, 31.5f);
        pt.cubicTo(43.83f, 31.83f, 43.67f, 32.17f, 43.5f, 32.5f);
        pt.cubicTo(41.66f, 33.73f, 39.66f, 33.47f, 39.0f, 36.0f);
        pt.lineTo(39.5f, 36.0f);
        pt.lineTo(40.0f, 39.0f);
        pt.lineTo(40.5f, 39.0f);
        pt.lineTo(40.5f, 40.5f);
        pt.lineTo(41.0f, 40.5f);
        pt.lineTo(41.0f, 42.5f);
        pt.lineTo(41.5f, 42.5f);
        pt.lineTo(41.5f, 45.0f);
        pt.cubicTo(44.16f, 53.9f, 41.81f, 66.8f, 38.0f, 72.5f);
        pt.lineTo(36.5f, 73.5f);
        pt.lineTo(36.5f, 74.5f);
        pt.cubicTo(36.17f, 74.67f, 35.83f, 74.83f, 35.5f, 75.0f);
        pt.lineTo(34.0f, 77.0f);
        pt.lineTo(33.0f, 77.0f);
        pt.lineTo(33.0f, 77.5f);
        pt.cubicTo(32.38f, 77.98f, 32.03f, 77.87f, 31.5f, 78.5f);
        pt.cubicTo(29.33f, 78.63f, 24.6f, 79.85f, 22.0f, 79.0f);
        pt.lineTo(22.0f, 78.5f);
        pt.cubicTo(21.17f, 78.33f, 20.33f, 78.17f, 19.5f, 78.0f);
        pt.lineTo(19.5f, 77.5f);
        pt.cubicTo(18.74f, 76.92f, 18.63f, 76.81f, 17.5f, 76.5f);
        pt.cubicTo(17.13f, 75.19f, 16.72f, 74.9f, 16.0f, 74.0f);
        pt.lineTo(15.5f, 74.0f);
        pt.lineTo(15.5f, 73.0f);
        pt.lineTo(15.0f, 73.0f);
        pt.lineTo(15.0f, 72.0f);
        pt.lineTo(14.5f, 72.0f);
        pt.lineTo(14.5f, 70.5f);
        pt.lineTo(14.0f, 70.5f);
        pt.lineTo(14.0f, 69.0f);
        pt.lineTo(13.5f, 69.0f);
        pt.lineTo(13.5f, 61.5f);
        pt.lineTo(14.0f, 61.5f);
        pt.cubicTo(14.33f, 59.33f, 14.67f, 57.17f, 15.0f, 55.0f);
        pt.lineTo(15.5f, 55.0f);
        pt.lineTo(16.0f, 52.0f);
        pt.lineTo(16.5f, 52.0f);
        pt.lineTo(18.0f, 47.5f);
        pt.cubicTo(15.33f, 47.67f, 12.67f, 47.83f, 10.0f, 48.0f);
        pt.lineTo(10.0f, 47.5f);
        pt.lineTo(8.5f, 47.5f);
        pt.lineTo(8.5f, 47.0f);
        pt.lineTo(7.0f, 47.0f);
        pt.cubicTo(6.83f, 46.67f, 6.67f, 46.33f, 6.5f, 46.0f);
        pt.lineTo(5.5f, 46.0f);
        pt.cubicTo(5.33f, 45.67f, 5.17f, 45.33f, 5.0f, 45.0f);
        pt.cubicTo(4.17f, 44.33f, 3.33f, 43.67f, 2.5f, 43.0f);
        pt.lineTo(1.5f, 40.0f);
        pt.lineTo(1.0f, 40.0f);
        pt.lineTo(1.0f, 38.5f);
        pt.lineTo(0.5f, 38.5f);
        pt.cubicTo(-0.63f, 34.93f, 1.43f, 27.08f, 2.5f, 25.5f);
        pt.cubicTo(3.83f, 24.33f, 5.17f, 23.17f, 6.5f, 22.0f);
        pt.lineTo(6.5f, 21.5f);
        pt.cubicTo(8.13f, 20.57f, 16.84f, 18.06f, 20.0f, 19.0f);
        pt.lineTo(20.0f, 19.5f);
        pt.lineTo(26.0f, 20.5f);
        pt.lineTo(26.0f, 21.0f);
        pt.cubicTo(27.24f, 21.6f, 28.66f, 22.19f, 30.0f, 22.5f);
        // These curves climb from (30, 22.5) back toward the top edge, and the lineTo calls that
        // follow bring the contour back to the start point (51, 0.5) before close joins it.
        pt.cubicTo(30.0f, 22.5f, 35.13f, 8.4f, 36.54f, 4.51f);
        pt.cubicTo(36.77f, 3.89f, 36.9f, 3.53f, 36.9f, 3.53f);
        pt.lineTo(38.0f, 0.5f);
        pt.lineTo(51.0f, 0.5f);
        pt.lineTo(51.0f, 0.5f);
        pt.close();

        // moveTo starts a second, separate closed contour lying in roughly x 3 to 26.5 and y 23 to
        // 45. All contours go into one Path and are drawn by one drawPath call, so the path's fill
        // type, left at its default here, decides whether this loop is filled or left open within
        // the outer shape.
        pt.moveTo(15.5f, 23.5f);
        pt.lineTo(15.5f, 24.0f);
        pt.lineTo(13.0f, 24.0f);
        pt.lineTo(13.0f, 24.5f);
        pt.lineTo(12.0f, 24.5f);
        pt.lineTo(12.0f, 25.0f);
        pt.lineTo(10.5f, 25.0f);
        pt.cubicTo(10.33f, 25.33f, 10.17f, 25.67f, 10.0f, 26.0f);
        pt.lineTo(9.0f, 26.0f);
        pt.cubicTo(7.37f, 27.15f, 2.97f, 33.88f, 4.5f, 38.0f);
        pt.lineTo(5.0f, 38.0f);
        pt.lineTo(5.0f, 39.0f);
        pt.lineTo(5.5f, 39.0f);
        pt.cubicTo(5.91f, 39.78f, 5.86f, 40.99f, 6.5f, 41.5f);
        pt.lineTo(7.5f, 41.5f);
        pt.lineTo(8.5f, 43.0f);
        pt.lineTo(9.5f, 43.0f);
        pt.lineTo(9.5f, 43.5f);
        pt.cubicTo(13.32f, 45.2f, 20.59f, 42.64f, 22.0f, 40.5f);
        pt.cubicTo(22.67f, 38.67f, 23.33f, 36.83f, 24.0f, 35.0f);
        pt.lineTo(24.5f, 35.0f);
        pt.cubicTo(25.17f, 33.17f, 25.83f, 31.33f, 26.5f, 29.5f);
        pt.lineTo(26.0f, 29.5f);
        pt.cubicTo(25.59f, 27.31f, 23.36f, 24.75f, 21.0f, 24.5f);
        pt.cubicTo(20.0f, 23.54f, 17.56f, 23.47f, 15.5f, 23.5f);
        pt.close();

        // Third closed contour, spanning roughly x 24 to 38.6 and y 41 to 72.5. The same fill rule
        // as the second contour decides how it renders.
        pt.moveTo(35.0f, 41.0f);
        pt.cubicTo(34.46f, 42.26f, 33.55f, 43.44f, 33.0f, 44.5f);
        pt.lineTo(33.0f, 45.5f);
        pt.lineTo(32.5f, 45.5f);
        pt.lineTo(31.0f, 50.0f);
        pt.lineTo(30.5f, 50.0f);
        pt.lineTo(30.5f, 51.0f);
        pt.lineTo(30.0f, 51.0f);
        pt.lineTo(30.0f, 52.5f);
        pt.lineTo(29.5f, 52.5f);
        pt.cubicTo(29.33f, 53.17f, 29.17f, 53.83f, 29.0f, 54.5f);
        pt.lineTo(28.5f, 54.5f);
        pt.lineTo(28.5f, 56.0f);
        pt.cubicTo(26.78f, 59.82f, 24.36f, 63.73f, 24.0f, 69.0f);
        pt.cubicTo(25.75f, 70.5f, 25.77f, 72.33f, 29.0f, 72.5f);
        pt.lineTo(29.0f, 72.0f);
        pt.lineTo(31.0f, 72.0f);
        pt.lineTo(31.0f, 71.5f);
        pt.cubicTo(31.67f, 71.33f, 32.33f, 71.17f, 33.0f, 71.0f);
        pt.lineTo(34.5f, 69.0f);
        pt.lineTo(35.0f, 69.0f);
        pt.lineTo(35.0f, 68.0f);
        pt.lineTo(35.5f, 68.0f);
        pt.lineTo(36.5f, 65.0f);
        pt.lineTo(37.0f, 65.0f);
        pt.cubicTo(38.22f, 62.16f, 38.59f, 50.98f, 37.5f, 47.5f);
        pt.lineTo(37.0f, 47.5f);
        pt.lineTo(37.0f, 45.0f);
        pt.lineTo(36.5f, 45.0f);
        pt.cubicTo(35.8f, 42.9f, 36.74f, 42.2f, 35.0f, 41.0f);
        pt.close();

        // One drawPath call fills all three contours together with paint. Nothing is saved or
        // restored here, so the drawing lands exactly where the caller's current canvas transform
        // puts it.
        flag.drawPath(pt, paint);
    }

}
