/*
 * Provides the pianissimo dynamic mark for a bar. toJson adds this mark's type to the superclass
 * JSON, getSymbol gives a "pp" XML element, and getSpacing reports a fixed 100. On screen, draw
 * moves and shrinks the canvas to the mark's place, then hands off to drawGlyph, a static routine
 * that builds one Path of three closed contours in glyph units and fills it. The canvas transform
 * is saved before drawing and restored after, so only the Paint's style change outlives a draw
 * call.
 */
package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete DynamicMark whose type-specific behaviour sits in the four overrides below; the
 * position field xPercent used by draw is inherited, not declared here.
 */
public class PianissimoMark extends DynamicMark
{
    /**
     * Builds the mark from an offset and the bar it belongs to; both arguments go straight to the
     * DynamicMark constructor and nothing else is set here.
     */
    public PianissimoMark( float offSet, Bar bar )
    {
        super( offSet, bar );
    }
    /**
     * Differs from the other constructor only in not passing a Bar; the offset is handed to the
     * superclass unchanged.
     */
    public PianissimoMark( float offSet )
    {
        super( offSet );
    }
    @Override
    public JSONObject toJson()
    {
        // Starts from the superclass JSON and adds the type tag; because JSONObject.put replaces
        // an existing mapping, any "type" key written by super.toJson is overwritten with the PP
        // value.
        JSONObject json = super.toJson();
        try
        {
            // The stored tag is whatever SymbolType.PP.getValue() returns, so changing that enum
            // value changes the JSON this method writes.
            json.put( "type", SymbolType.PP.getValue() );
        }
        catch( JSONException e )
        {
            // not handled
        }
        // Returned even when put threw: the catch above swallows the JSONException, so in that
        // case the caller receives the superclass object without the PP type added.
        return json;
    }

    @Override
    public org.jdom2.Element getSymbol()
    {
        // Returns a fresh JDOM element named "pp" with no attributes, text or children on each
        // call; a JDOM element can have only one parent, so a new instance lets each caller attach
        // it to its own document.
        return new org.jdom2.Element( "pp" );
    }

    @Override
    public int getSpacing()
    {
        // Fixed value, the same for every bar and offset; draw below does not read it.
        return 100;
    }

    /**
     * Paints the mark for bar b with the glyph's origin 40 units above y; the canvas transform is
     * confined between save and restore.
     */
    @Override
    public void draw( Canvas canvas, Bar b, float y, Paint paint )
    {
        // Saving first lets restore undo the translate and scale below, so later drawing on the
        // same canvas is neither shifted nor shrunk.
        canvas.save();
        // Horizontal place is xPercent times the bar width, vertical place is y minus 40, both in
        // unscaled canvas units. Example: xPercent 0.25 with b.width 800 puts the origin at x 200,
        // and y 300 puts it at 260.
        canvas.translate( this.xPercent * b.width, y - 40 );
        // One glyph unit becomes 0.2 canvas units, so the path, spanning about x 0.5 to 181 and y
        // 0.5 to 91.5, comes out roughly 36 by 18. Its bottom edge at glyph y 91.5 lands 18.3
        // below the origin, at 278.3 in the example above.
        float xyScale = 0.2f;
        // Scale is applied after translate, so the offset above stays in unscaled units while only
        // glyph coordinates shrink; swapping the two calls would also multiply the offset by 0.2.
        canvas.scale( xyScale, xyScale );
        // drawGlyph does not choose a style, so FILL is set here; the caller's Paint keeps FILL
        // after return, because restore resets canvas state, not Paint settings.
        paint.setStyle( Paint.Style.FILL );
        // Draws in glyph units relative to the translated and scaled origin set up above.
        drawGlyph( canvas, paint );
        // Pops the matrix pushed by save; the two calls must stay paired or the canvas keeps this
        // mark's transform.
        canvas.restore();
    }
    // Fills the "pp" outline, drawn in unscaled glyph coordinates.
    public static void drawGlyph( Canvas canvas, Paint paint )
    {
        RectF bounds = new RectF(0.50F, 0.45F, 181.23F, 91.50F);
        // A new Path is built on every call and keeps the default WINDING fill type, which decides
        // how the two inner contours added later are painted.
        Path path = new Path();
        // The outer contour starts near the top at x 127.5 and runs right along the top edge
        // before turning down the right side; it is one closed loop around the whole shape, ended
        // by the first close.
        path.moveTo(127.50F, 0.50F);
        path.lineTo(127.50F, 1.00F);
        // Many cubicTo calls place both control points a third and two thirds of the way along the
        // chord, which makes them straight lines: from (127.5,1) to (134,1.5) the thirds fall at
        // (129.67,1.17) and (131.83,1.33), exactly the controls given.
        path.cubicTo(129.67F, 1.17F, 131.83F, 1.33F, 134.00F, 1.50F);
        path.cubicTo(134.17F, 1.83F, 134.33F, 2.17F, 134.50F, 2.50F);
        // Runs of alternating horizontal and vertical lineTo calls with 0.5-unit steps form
        // stair-stepped edges; at the 0.2 scale used by draw each step is a tenth of a canvas
        // unit.
        path.lineTo(135.50F, 2.50F);
        path.cubicTo(137.33F, 4.17F, 139.17F, 5.83F, 141.00F, 7.50F);
        path.lineTo(141.00F, 8.50F);
        path.lineTo(141.50F, 8.50F);
        path.cubicTo(142.31F, 9.97F, 142.28F, 11.42F, 143.50F, 12.50F);
        path.lineTo(143.50F, 12.00F);
        path.lineTo(145.00F, 11.00F);
        path.lineTo(145.00F, 10.00F);
        path.lineTo(146.00F, 9.00F);
        path.lineTo(147.00F, 9.00F);
        path.cubicTo(147.67F, 8.17F, 148.33F, 7.33F, 149.00F, 6.50F);
        path.lineTo(150.00F, 6.50F);
        path.cubicTo(150.17F, 6.17F, 150.33F, 5.83F, 150.50F, 5.50F);
        path.lineTo(152.00F, 5.00F);
        path.lineTo(152.00F, 4.50F);
        path.lineTo(153.00F, 4.50F);
        path.lineTo(153.00F, 4.00F);
        path.cubicTo(153.67F, 3.83F, 154.33F, 3.67F, 155.00F, 3.50F);
        path.lineTo(155.00F, 3.00F);
        path.lineTo(159.50F, 2.00F);
        path.lineTo(159.50F, 1.50F);
        path.lineTo(162.00F, 1.50F);
        path.lineTo(162.00F, 1.00F);
        path.lineTo(169.50F, 1.00F);
        path.lineTo(169.50F, 1.50F);
        path.cubicTo(170.67F, 1.67F, 171.83F, 1.83F, 173.00F, 2.00F);
        path.lineTo(173.00F, 2.50F);
        path.lineTo(174.50F, 3.00F);
        path.lineTo(176.00F, 5.00F);
        path.lineTo(176.50F, 5.00F);
        path.lineTo(176.50F, 6.00F);
        path.cubicTo(176.83F, 6.17F, 177.17F, 6.33F, 177.50F, 6.50F);
        path.lineTo(177.50F, 7.50F);
        path.lineTo(178.00F, 7.50F);
        path.cubicTo(178.17F, 8.17F, 178.33F, 8.83F, 178.50F, 9.50F);
        path.lineTo(179.00F, 9.50F);
        path.lineTo(179.50F, 12.50F);
        path.lineTo(180.00F, 12.50F);
        path.lineTo(180.00F, 14.50F);
        path.lineTo(180.50F, 14.50F);
        // This cubic really curves: its controls (182.42,20.29) and (180.12,29.39) sit off the
        // chord to (178.5,33.5) and round the outer right edge. 182.42 is the largest x anywhere
        // in the path, but the curve stays inside its control hull, so drawn points stay below it.
        path.cubicTo(182.42F, 20.29F, 180.12F, 29.39F, 178.50F, 33.50F);
        path.lineTo(178.00F, 36.50F);
        path.lineTo(177.50F, 36.50F);
        path.cubicTo(177.33F, 37.17F, 177.17F, 37.83F, 177.00F, 38.50F);
        path.lineTo(176.50F, 38.50F);
        path.lineTo(176.50F, 39.50F);
        path.cubicTo(176.17F, 39.67F, 175.83F, 39.83F, 175.50F, 40.00F);
        path.cubicTo(175.33F, 40.67F, 175.17F, 41.33F, 175.00F, 42.00F);
        path.cubicTo(174.67F, 42.17F, 174.33F, 42.33F, 174.00F, 42.50F);
        path.lineTo(174.00F, 43.50F);
        path.lineTo(173.50F, 43.50F);
        path.lineTo(173.00F, 45.00F);
        path.cubicTo(172.67F, 45.17F, 172.33F, 45.33F, 172.00F, 45.50F);
        path.lineTo(172.00F, 46.50F);
        path.lineTo(170.50F, 47.50F);
        path.lineTo(170.50F, 48.50F);
        path.lineTo(167.00F, 51.50F);
        // From about x 167 the edge turns left along the lower right and reaches its bottom near y
        // 62 at x 149.5, before climbing back toward x 130.
        path.lineTo(163.00F, 56.00F);
        path.lineTo(162.00F, 56.00F);
        path.cubicTo(161.83F, 56.33F, 161.67F, 56.67F, 161.50F, 57.00F);
        path.lineTo(160.00F, 57.50F);
        path.lineTo(160.00F, 58.00F);
        path.cubicTo(159.33F, 58.17F, 158.67F, 58.33F, 158.00F, 58.50F);
        path.cubicTo(157.83F, 58.83F, 157.67F, 59.17F, 157.50F, 59.50F);
        path.lineTo(156.00F, 59.50F);
        path.lineTo(156.00F, 60.00F);
        path.cubicTo(155.33F, 60.17F, 154.67F, 60.33F, 154.00F, 60.50F);
        path.lineTo(154.00F, 61.00F);
        path.lineTo(152.00F, 61.00F);
        path.lineTo(152.00F, 61.50F);
        path.lineTo(149.50F, 61.50F);
        path.lineTo(149.50F, 62.00F);
        // The controls of this cubic lie off the chord, so unlike the third-point cubics it bends,
        // rounding the bottom between (149.5,62) and (137,59.5).
        path.cubicTo(145.41F, 63.17F, 139.20F, 60.68F, 137.00F, 59.50F);
        path.lineTo(137.00F, 59.00F);
        path.cubicTo(136.33F, 58.83F, 135.67F, 58.67F, 135.00F, 58.50F);
        path.lineTo(135.00F, 58.00F);
        path.cubicTo(134.10F, 57.29F, 133.81F, 56.87F, 132.50F, 56.50F);
        path.lineTo(132.50F, 55.50F);
        path.cubicTo(131.60F, 55.00F, 131.02F, 54.40F, 130.50F, 53.50F);
        path.lineTo(130.00F, 53.50F);
        // At (130,53.5) the outline turns and descends in half-unit stairs toward y 86, with x
        // shrinking by 0.5 while y grows by about 1 to 1.5 per step.
        path.cubicTo(129.33F, 55.33F, 128.67F, 57.17F, 128.00F, 59.00F);
        path.lineTo(127.50F, 59.00F);
        path.lineTo(127.50F, 60.50F);
        path.lineTo(127.00F, 60.50F);
        path.lineTo(127.00F, 61.50F);
        path.lineTo(126.50F, 61.50F);
        path.lineTo(126.50F, 63.00F);
        path.lineTo(126.00F, 63.00F);
        path.lineTo(126.00F, 64.00F);
        path.lineTo(125.50F, 64.00F);
        path.lineTo(125.50F, 65.50F);
        path.lineTo(125.00F, 65.50F);
        path.cubicTo(124.83F, 66.17F, 124.67F, 66.83F, 124.50F, 67.50F);
        path.lineTo(124.00F, 67.50F);
        path.cubicTo(123.83F, 68.33F, 123.67F, 69.17F, 123.50F, 70.00F);
        path.lineTo(123.00F, 70.00F);
        path.lineTo(123.00F, 71.50F);
        path.lineTo(122.50F, 71.50F);
        path.lineTo(122.50F, 72.50F);
        path.lineTo(122.00F, 72.50F);
        path.lineTo(122.00F, 74.00F);
        path.lineTo(121.50F, 74.00F);
        path.cubicTo(121.33F, 74.67F, 121.17F, 75.33F, 121.00F, 76.00F);
        path.lineTo(120.50F, 76.00F);
        path.lineTo(120.50F, 77.50F);
        path.lineTo(120.00F, 77.50F);
        path.lineTo(120.00F, 78.50F);
        path.lineTo(119.50F, 78.50F);
        path.lineTo(119.50F, 80.00F);
        path.lineTo(119.00F, 80.00F);
        path.lineTo(117.00F, 86.00F);
        // Where the stairs end at (117,86), a curve widens the edge out to x 131. The next two
        // lines drop to y 91.5, the largest y in the path, and run left to x 77.5, a flat bottom
        // 53.5 units wide.
        path.cubicTo(121.70F, 86.08F, 125.83F, 86.96F, 131.00F, 87.00F);
        path.lineTo(131.00F, 91.50F);
        path.lineTo(77.50F, 91.50F);
        path.lineTo(77.50F, 87.00F);
        // Back near y 86 the outline climbs the left side of this lower part in the same half-unit
        // stairs, rising from y 86 to y 19.5 as x grows from 92 to 123.5.
        path.cubicTo(82.33F, 86.83F, 87.17F, 86.67F, 92.00F, 86.50F);
        path.lineTo(92.00F, 86.00F);
        path.lineTo(95.00F, 86.00F);
        path.lineTo(95.00F, 85.50F);
        path.lineTo(95.50F, 85.50F);
        path.lineTo(95.50F, 84.00F);
        path.lineTo(96.00F, 84.00F);
        path.cubicTo(96.17F, 83.33F, 96.33F, 82.67F, 96.50F, 82.00F);
        path.lineTo(97.00F, 82.00F);
        path.lineTo(97.00F, 80.50F);
        path.lineTo(97.50F, 80.50F);
        path.cubicTo(97.67F, 79.83F, 97.83F, 79.17F, 98.00F, 78.50F);
        path.lineTo(98.50F, 78.50F);
        path.lineTo(98.50F, 77.00F);
        path.lineTo(99.00F, 77.00F);
        path.lineTo(99.00F, 76.00F);
        path.lineTo(99.50F, 76.00F);
        path.lineTo(99.50F, 74.50F);
        path.lineTo(100.00F, 74.50F);
        path.cubicTo(100.17F, 73.83F, 100.33F, 73.17F, 100.50F, 72.50F);
        path.lineTo(101.00F, 72.50F);
        path.lineTo(101.00F, 71.00F);
        path.lineTo(101.50F, 71.00F);
        path.cubicTo(101.67F, 70.33F, 101.83F, 69.67F, 102.00F, 69.00F);
        path.lineTo(102.50F, 69.00F);
        path.lineTo(102.50F, 67.50F);
        path.lineTo(103.00F, 67.50F);
        path.cubicTo(103.17F, 66.83F, 103.33F, 66.17F, 103.50F, 65.50F);
        path.lineTo(104.00F, 65.50F);
        path.lineTo(104.00F, 64.00F);
        path.lineTo(104.50F, 64.00F);
        path.cubicTo(104.67F, 63.33F, 104.83F, 62.67F, 105.00F, 62.00F);
        path.lineTo(105.50F, 62.00F);
        path.lineTo(105.50F, 60.50F);
        path.lineTo(106.00F, 60.50F);
        path.cubicTo(106.17F, 59.83F, 106.33F, 59.17F, 106.50F, 58.50F);
        path.lineTo(107.00F, 58.50F);
        path.lineTo(107.00F, 57.00F);
        path.lineTo(107.50F, 57.00F);
        path.cubicTo(107.67F, 56.33F, 107.83F, 55.67F, 108.00F, 55.00F);
        path.lineTo(108.50F, 55.00F);
        path.lineTo(108.50F, 53.50F);
        path.lineTo(109.00F, 53.50F);
        path.cubicTo(109.17F, 52.83F, 109.33F, 52.17F, 109.50F, 51.50F);
        path.lineTo(110.00F, 51.50F);
        path.lineTo(110.00F, 50.00F);
        path.lineTo(110.50F, 50.00F);
        path.cubicTo(110.67F, 49.33F, 110.83F, 48.67F, 111.00F, 48.00F);
        path.lineTo(111.50F, 48.00F);
        path.lineTo(111.50F, 46.50F);
        path.lineTo(112.00F, 46.50F);
        path.cubicTo(112.17F, 45.83F, 112.33F, 45.17F, 112.50F, 44.50F);
        path.lineTo(113.00F, 44.50F);
        path.lineTo(113.00F, 43.00F);
        path.lineTo(113.50F, 43.00F);
        path.cubicTo(113.67F, 42.33F, 113.83F, 41.67F, 114.00F, 41.00F);
        path.lineTo(114.50F, 41.00F);
        path.lineTo(114.50F, 39.50F);
        path.lineTo(115.00F, 39.50F);
        path.cubicTo(115.17F, 38.83F, 115.33F, 38.17F, 115.50F, 37.50F);
        path.lineTo(116.00F, 37.50F);
        path.lineTo(116.00F, 36.00F);
        path.lineTo(116.50F, 36.00F);
        path.cubicTo(116.67F, 35.33F, 116.83F, 34.67F, 117.00F, 34.00F);
        path.lineTo(117.50F, 34.00F);
        path.lineTo(117.50F, 32.50F);
        path.lineTo(118.00F, 32.50F);
        path.cubicTo(118.17F, 31.83F, 118.33F, 31.17F, 118.50F, 30.50F);
        path.lineTo(119.00F, 30.50F);
        path.lineTo(119.00F, 29.00F);
        path.lineTo(119.50F, 29.00F);
        path.lineTo(119.50F, 28.00F);
        path.lineTo(120.00F, 28.00F);
        path.lineTo(120.00F, 26.50F);
        path.lineTo(120.50F, 26.50F);
        path.lineTo(120.50F, 25.50F);
        path.lineTo(121.00F, 25.50F);
        path.lineTo(121.00F, 24.00F);
        path.lineTo(121.50F, 24.00F);
        path.cubicTo(121.67F, 23.33F, 121.83F, 22.67F, 122.00F, 22.00F);
        path.lineTo(122.50F, 22.00F);
        path.lineTo(122.50F, 20.50F);
        path.lineTo(123.00F, 20.50F);
        path.lineTo(123.00F, 19.50F);
        path.lineTo(123.50F, 19.50F);
        // Two cubics round the top of this climb over to (123,8.5); the edge then runs left along
        // y 8 to x 120 and heads down and to the left again.
        path.cubicTo(124.69F, 17.19F, 125.44F, 14.39F, 125.50F, 11.00F);
        path.cubicTo(124.25F, 9.88F, 125.02F, 9.08F, 123.00F, 8.50F);
        path.lineTo(123.00F, 8.00F);
        path.lineTo(120.00F, 8.00F);
        path.cubicTo(119.00F, 9.17F, 116.35F, 10.03F, 115.00F, 11.00F);
        path.cubicTo(114.83F, 11.33F, 114.67F, 11.67F, 114.50F, 12.00F);
        path.cubicTo(113.67F, 12.67F, 112.83F, 13.33F, 112.00F, 14.00F);
        path.lineTo(112.00F, 15.00F);
        path.lineTo(108.50F, 18.00F);
        path.lineTo(108.50F, 19.00F);
        path.cubicTo(108.17F, 19.17F, 107.83F, 19.33F, 107.50F, 19.50F);
        path.lineTo(107.00F, 21.00F);
        path.lineTo(106.50F, 21.00F);
        path.cubicTo(106.33F, 21.67F, 106.17F, 22.33F, 106.00F, 23.00F);
        path.cubicTo(105.67F, 23.17F, 105.33F, 23.33F, 105.00F, 23.50F);
        path.lineTo(103.00F, 29.50F);
        path.lineTo(103.00F, 31.50F);
        path.lineTo(102.50F, 31.50F);
        path.lineTo(102.50F, 33.50F);
        path.lineTo(102.00F, 33.50F);
        path.lineTo(102.00F, 34.50F);
        path.lineTo(101.50F, 34.50F);
        path.lineTo(101.50F, 36.00F);
        path.lineTo(101.00F, 36.00F);
        path.lineTo(100.00F, 39.00F);
        path.lineTo(99.50F, 39.00F);
        path.cubicTo(99.33F, 39.67F, 99.17F, 40.33F, 99.00F, 41.00F);
        path.cubicTo(98.67F, 41.17F, 98.33F, 41.33F, 98.00F, 41.50F);
        path.lineTo(98.00F, 42.50F);
        path.cubicTo(97.67F, 42.67F, 97.33F, 42.83F, 97.00F, 43.00F);
        path.lineTo(97.00F, 44.00F);
        path.lineTo(96.50F, 44.00F);
        path.lineTo(96.00F, 45.50F);
        path.cubicTo(95.67F, 45.67F, 95.33F, 45.83F, 95.00F, 46.00F);
        path.lineTo(95.00F, 47.00F);
        path.lineTo(93.00F, 48.50F);
        path.lineTo(93.00F, 49.50F);
        path.cubicTo(92.17F, 50.17F, 91.33F, 50.83F, 90.50F, 51.50F);
        path.lineTo(87.50F, 55.00F);
        path.lineTo(86.50F, 55.00F);
        path.lineTo(85.50F, 56.50F);
        path.lineTo(84.50F, 56.50F);
        path.cubicTo(84.33F, 56.83F, 84.17F, 57.17F, 84.00F, 57.50F);
        path.lineTo(83.00F, 57.50F);
        path.cubicTo(82.83F, 57.83F, 82.67F, 58.17F, 82.50F, 58.50F);
        path.lineTo(81.50F, 58.50F);
        path.lineTo(81.50F, 59.00F);
        path.lineTo(78.50F, 60.00F);
        path.lineTo(78.50F, 60.50F);
        path.lineTo(75.50F, 61.00F);
        path.lineTo(75.50F, 61.50F);
        path.lineTo(73.00F, 61.50F);
        path.lineTo(73.00F, 62.00F);
        // Near (73,62) the edge bottoms out a second time; the values here repeat those around
        // (149.5,62) on the right, shifted left by about 76.5 units.
        path.cubicTo(69.28F, 63.12F, 62.43F, 60.54F, 60.50F, 59.50F);
        path.lineTo(60.50F, 59.00F);
        path.cubicTo(59.83F, 58.83F, 59.17F, 58.67F, 58.50F, 58.50F);
        path.cubicTo(58.33F, 58.17F, 58.17F, 57.83F, 58.00F, 57.50F);
        path.lineTo(57.00F, 57.50F);
        path.lineTo(56.00F, 56.00F);
        path.cubicTo(55.67F, 55.83F, 55.33F, 55.67F, 55.00F, 55.50F);
        path.lineTo(55.00F, 54.50F);
        path.lineTo(54.50F, 54.50F);
        path.cubicTo(54.33F, 54.17F, 54.17F, 53.83F, 54.00F, 53.50F);
        path.lineTo(53.50F, 54.00F);
        path.lineTo(53.00F, 54.00F);
        path.cubicTo(52.83F, 54.83F, 52.67F, 55.67F, 52.50F, 56.50F);
        path.lineTo(52.00F, 56.50F);
        path.lineTo(52.00F, 57.50F);
        path.lineTo(51.50F, 57.50F);
        path.lineTo(51.50F, 58.50F);
        path.lineTo(51.00F, 58.50F);
        path.lineTo(51.00F, 60.00F);
        path.lineTo(50.50F, 60.00F);
        path.lineTo(50.50F, 61.00F);
        path.lineTo(50.00F, 61.00F);
        path.lineTo(50.00F, 62.50F);
        path.lineTo(49.50F, 62.50F);
        path.lineTo(49.50F, 63.50F);
        path.lineTo(49.00F, 63.50F);
        path.lineTo(49.00F, 65.00F);
        path.lineTo(48.50F, 65.00F);
        path.lineTo(48.50F, 66.00F);
        path.lineTo(48.00F, 66.00F);
        path.lineTo(48.00F, 67.50F);
        path.lineTo(47.50F, 67.50F);
        path.lineTo(47.50F, 68.50F);
        path.lineTo(47.00F, 68.50F);
        path.lineTo(47.00F, 70.00F);
        path.lineTo(46.50F, 70.00F);
        path.cubicTo(46.33F, 70.67F, 46.17F, 71.33F, 46.00F, 72.00F);
        path.lineTo(45.50F, 72.00F);
        path.lineTo(45.50F, 73.50F);
        path.lineTo(45.00F, 73.50F);
        path.lineTo(45.00F, 74.50F);
        path.lineTo(44.50F, 74.50F);
        path.lineTo(44.50F, 76.00F);
        path.lineTo(44.00F, 76.00F);
        path.lineTo(44.00F, 77.00F);
        path.lineTo(43.50F, 77.00F);
        path.lineTo(43.50F, 78.50F);
        path.lineTo(43.00F, 78.50F);
        path.cubicTo(42.83F, 79.17F, 42.67F, 79.83F, 42.50F, 80.50F);
        path.lineTo(42.00F, 80.50F);
        path.lineTo(42.00F, 82.00F);
        path.lineTo(41.50F, 82.00F);
        path.lineTo(41.50F, 83.00F);
        path.lineTo(41.00F, 83.00F);
        path.lineTo(41.00F, 84.50F);
        path.lineTo(40.50F, 84.50F);
        path.lineTo(40.00F, 86.00F);
        // A second flat bottom follows: the curve and lines reach y 91.5 at x 54.5, and the run
        // left ends at x 0.5, the smallest x in the path, for a width of 54 units.
        path.cubicTo(42.83F, 86.17F, 45.67F, 86.33F, 48.50F, 86.50F);
        path.lineTo(48.50F, 87.00F);
        path.cubicTo(50.36F, 87.53F, 52.81F, 86.42F, 54.00F, 87.50F);
        path.lineTo(54.50F, 87.50F);
        path.lineTo(54.50F, 91.50F);
        path.lineTo(0.50F, 91.50F);
        path.lineTo(0.50F, 87.50F);
        // These two cubics have controls off the chord and bring the bottom-left corner back up to
        // (18.5,86), where the staircase climbs again.
        path.cubicTo(2.29F, 86.83F, 5.46F, 86.98F, 8.00F, 87.00F);
        path.cubicTo(8.57F, 86.49F, 17.00F, 85.99F, 18.50F, 86.00F);
        path.lineTo(20.00F, 81.50F);
        path.lineTo(20.50F, 81.50F);
        path.lineTo(20.50F, 80.00F);
        path.lineTo(21.00F, 80.00F);
        path.cubicTo(21.17F, 79.33F, 21.33F, 78.67F, 21.50F, 78.00F);
        path.lineTo(22.00F, 78.00F);
        path.lineTo(22.00F, 76.50F);
        path.lineTo(22.50F, 76.50F);
        path.cubicTo(22.67F, 75.83F, 22.83F, 75.17F, 23.00F, 74.50F);
        path.lineTo(23.50F, 74.50F);
        path.lineTo(23.50F, 73.00F);
        path.lineTo(24.00F, 73.00F);
        path.cubicTo(24.17F, 72.33F, 24.33F, 71.67F, 24.50F, 71.00F);
        path.lineTo(25.00F, 71.00F);
        path.lineTo(25.00F, 69.50F);
        path.lineTo(25.50F, 69.50F);
        path.cubicTo(25.67F, 68.83F, 25.83F, 68.17F, 26.00F, 67.50F);
        path.lineTo(26.50F, 67.50F);
        path.lineTo(26.50F, 66.00F);
        path.lineTo(27.00F, 66.00F);
        path.cubicTo(27.17F, 65.33F, 27.33F, 64.67F, 27.50F, 64.00F);
        path.lineTo(28.00F, 64.00F);
        path.lineTo(28.00F, 62.50F);
        path.lineTo(28.50F, 62.50F);
        path.cubicTo(28.67F, 61.83F, 28.83F, 61.17F, 29.00F, 60.50F);
        path.lineTo(29.50F, 60.50F);
        path.lineTo(29.50F, 59.00F);
        path.lineTo(30.00F, 59.00F);
        path.cubicTo(30.17F, 58.33F, 30.33F, 57.67F, 30.50F, 57.00F);
        path.lineTo(31.00F, 57.00F);
        path.lineTo(31.00F, 55.50F);
        path.lineTo(31.50F, 55.50F);
        path.cubicTo(31.67F, 54.83F, 31.83F, 54.17F, 32.00F, 53.50F);
        path.lineTo(32.50F, 53.50F);
        path.lineTo(32.50F, 52.00F);
        path.lineTo(33.00F, 52.00F);
        path.cubicTo(33.17F, 51.33F, 33.33F, 50.67F, 33.50F, 50.00F);
        path.lineTo(34.00F, 50.00F);
        path.lineTo(34.00F, 48.50F);
        path.lineTo(34.50F, 48.50F);
        path.cubicTo(34.67F, 47.83F, 34.83F, 47.17F, 35.00F, 46.50F);
        path.lineTo(35.50F, 46.50F);
        path.lineTo(35.50F, 45.00F);
        path.lineTo(36.00F, 45.00F);
        path.cubicTo(36.17F, 44.33F, 36.33F, 43.67F, 36.50F, 43.00F);
        path.lineTo(37.00F, 43.00F);
        path.lineTo(37.00F, 41.50F);
        path.lineTo(37.50F, 41.50F);
        path.cubicTo(37.67F, 40.83F, 37.83F, 40.17F, 38.00F, 39.50F);
        path.lineTo(38.50F, 39.50F);
        path.lineTo(38.50F, 38.00F);
        path.lineTo(39.00F, 38.00F);
        path.cubicTo(39.17F, 37.33F, 39.33F, 36.67F, 39.50F, 36.00F);
        path.lineTo(40.00F, 36.00F);
        path.lineTo(40.00F, 34.50F);
        path.lineTo(40.50F, 34.50F);
        path.cubicTo(40.67F, 33.83F, 40.83F, 33.17F, 41.00F, 32.50F);
        path.lineTo(41.50F, 32.50F);
        path.lineTo(41.50F, 31.00F);
        path.lineTo(42.00F, 31.00F);
        path.lineTo(42.00F, 30.00F);
        path.lineTo(42.50F, 30.00F);
        path.lineTo(42.50F, 28.50F);
        path.lineTo(43.00F, 28.50F);
        path.cubicTo(43.17F, 27.83F, 43.33F, 27.17F, 43.50F, 26.50F);
        path.lineTo(44.00F, 26.50F);
        path.lineTo(44.00F, 25.00F);
        path.lineTo(44.50F, 25.00F);
        path.lineTo(44.50F, 24.00F);
        path.lineTo(45.00F, 24.00F);
        path.lineTo(45.00F, 22.50F);
        // This cubic has a control reaching out to x 53.61 before it lands at (43.5,8), so the top
        // of the left climb bends back on itself rather than running straight.
        path.cubicTo(46.71F, 18.62F, 53.61F, 8.20F, 43.50F, 8.00F);
        path.lineTo(43.50F, 8.50F);
        path.cubicTo(42.67F, 8.67F, 41.83F, 8.83F, 41.00F, 9.00F);
        path.cubicTo(40.83F, 9.33F, 40.67F, 9.67F, 40.50F, 10.00F);
        path.lineTo(39.50F, 10.00F);
        path.cubicTo(38.83F, 10.83F, 38.17F, 11.67F, 37.50F, 12.50F);
        path.cubicTo(36.17F, 13.67F, 34.83F, 14.83F, 33.50F, 16.00F);
        path.lineTo(33.50F, 17.00F);
        path.lineTo(31.50F, 18.50F);
        path.lineTo(31.50F, 19.50F);
        path.cubicTo(31.17F, 19.67F, 30.83F, 19.83F, 30.50F, 20.00F);
        path.lineTo(30.00F, 21.50F);
        path.lineTo(29.50F, 21.50F);
        path.lineTo(29.50F, 22.50F);
        path.cubicTo(29.17F, 22.67F, 28.83F, 22.83F, 28.50F, 23.00F);
        path.lineTo(27.50F, 26.00F);
        // Between (27.5,26) and (22,29) the edge turns sharply: it dips to y 31 at x 24.5 and
        // 22.5, then reverses and rises up and to the right, making a narrow spur on the left
        // side.
        path.cubicTo(26.61F, 27.66F, 25.02F, 28.99F, 24.50F, 31.00F);
        path.lineTo(22.50F, 31.00F);
        path.cubicTo(22.21F, 30.24F, 22.12F, 30.18F, 22.00F, 29.00F);
        path.cubicTo(23.82F, 27.37F, 24.16F, 24.14F, 25.50F, 22.00F);
        path.cubicTo(25.83F, 21.83F, 26.17F, 21.67F, 26.50F, 21.50F);
        path.lineTo(27.50F, 18.50F);
        path.cubicTo(27.83F, 18.33F, 28.17F, 18.17F, 28.50F, 18.00F);
        path.cubicTo(28.67F, 17.33F, 28.83F, 16.67F, 29.00F, 16.00F);
        path.lineTo(29.50F, 16.00F);
        path.lineTo(30.00F, 14.50F);
        path.cubicTo(30.33F, 14.33F, 30.67F, 14.17F, 31.00F, 14.00F);
        path.lineTo(31.00F, 13.00F);
        path.lineTo(32.50F, 12.00F);
        path.lineTo(32.50F, 11.00F);
        path.cubicTo(33.33F, 10.33F, 34.17F, 9.67F, 35.00F, 9.00F);
        path.lineTo(35.00F, 8.00F);
        path.lineTo(35.50F, 8.00F);
        path.lineTo(36.50F, 6.50F);
        path.lineTo(37.50F, 6.50F);
        path.lineTo(39.00F, 4.50F);
        path.lineTo(40.00F, 4.50F);
        path.cubicTo(40.17F, 4.17F, 40.33F, 3.83F, 40.50F, 3.50F);
        path.lineTo(41.50F, 3.50F);
        path.cubicTo(41.67F, 3.17F, 41.83F, 2.83F, 42.00F, 2.50F);
        path.lineTo(43.00F, 2.50F);
        path.lineTo(43.00F, 2.00F);
        path.lineTo(44.50F, 2.00F);
        path.lineTo(44.50F, 1.50F);
        path.lineTo(46.00F, 1.50F);
        path.lineTo(46.00F, 1.00F);
        path.lineTo(50.00F, 1.00F);
        // Two tiny cubics around (50.1,0.8) have controls at y 0.41, just under the 0.5 top line,
        // and return to y 0.5 at x 51.
        path.cubicTo(50.04F, 0.99F, 50.07F, 0.92F, 50.12F, 0.84F);
        path.cubicTo(50.24F, 0.66F, 50.44F, 0.41F, 51.00F, 0.50F);
        path.lineTo(51.00F, 1.00F);
        path.lineTo(56.00F, 1.00F);
        path.lineTo(56.00F, 1.50F);
        path.cubicTo(56.67F, 1.67F, 57.33F, 1.83F, 58.00F, 2.00F);
        path.cubicTo(58.17F, 2.33F, 58.33F, 2.67F, 58.50F, 3.00F);
        path.lineTo(59.50F, 3.00F);
        path.lineTo(59.78F, 3.57F);
        path.lineTo(60.00F, 4.00F);
        // From (60,4) a curve sweeps down to (66.5,12.5), and the edge then rises again toward x
        // 85.5 and y 1, forming a V-shaped dip in the top edge.
        path.cubicTo(63.76F, 6.56F, 64.70F, 8.00F, 66.50F, 12.50F);
        path.lineTo(67.00F, 12.50F);
        path.lineTo(67.00F, 12.00F);
        path.cubicTo(68.17F, 10.67F, 69.33F, 9.33F, 70.50F, 8.00F);
        path.lineTo(71.50F, 8.00F);
        path.lineTo(72.13F, 7.06F);
        path.lineTo(72.50F, 6.50F);
        path.lineTo(73.50F, 6.50F);
        path.lineTo(74.50F, 5.00F);
        path.cubicTo(75.17F, 4.83F, 75.83F, 4.67F, 76.50F, 4.50F);
        path.lineTo(76.50F, 4.00F);
        path.lineTo(79.50F, 3.00F);
        path.lineTo(79.50F, 2.50F);
        path.lineTo(85.50F, 1.50F);
        path.lineTo(85.50F, 1.00F);
        path.cubicTo(87.60F, 0.40F, 91.66F, 1.07F, 93.00F, 1.50F);
        path.lineTo(95.00F, 1.50F);
        path.lineTo(95.00F, 2.00F);
        path.cubicTo(95.67F, 2.17F, 96.33F, 2.33F, 97.00F, 2.50F);
        path.cubicTo(97.17F, 2.83F, 97.33F, 3.17F, 97.50F, 3.50F);
        path.lineTo(98.50F, 3.50F);
        // A second dip, from (98.5,3.5) down to (104,18), matches the one from x 60 to 66.5; the
        // following steps rise back to y 1 by x 126.
        path.cubicTo(100.55F, 5.11F, 103.10F, 11.46F, 103.81F, 16.02F);
        path.cubicTo(103.92F, 16.73F, 103.99F, 17.40F, 104.00F, 18.00F);
        path.lineTo(105.00F, 18.00F);
        path.lineTo(105.50F, 16.50F);
        path.lineTo(106.00F, 16.50F);
        path.lineTo(106.00F, 15.50F);
        path.cubicTo(106.33F, 15.33F, 106.67F, 15.17F, 107.00F, 15.00F);
        path.lineTo(107.00F, 14.00F);
        path.lineTo(108.50F, 13.00F);
        path.lineTo(108.50F, 12.00F);
        path.lineTo(110.00F, 11.00F);
        path.lineTo(110.00F, 10.00F);
        path.lineTo(112.00F, 8.50F);
        path.lineTo(115.00F, 5.00F);
        path.lineTo(116.00F, 5.00F);
        path.lineTo(117.00F, 3.50F);
        path.lineTo(120.00F, 2.50F);
        path.lineTo(120.00F, 2.00F);
        path.lineTo(121.00F, 2.00F);
        path.lineTo(121.00F, 1.50F);
        path.lineTo(122.50F, 1.50F);
        path.lineTo(122.50F, 1.00F);
        path.lineTo(126.00F, 1.00F);
        // The last two cubics end exactly at the start point (127.5,0.5), so the close below adds
        // no visible segment; it only marks the contour as closed for the fill.
        path.cubicTo(126.00F, 1.00F, 126.10F, 0.81F, 126.34F, 0.66F);
        path.cubicTo(126.58F, 0.50F, 126.96F, 0.38F, 127.50F, 0.50F);
        path.close();
        // A second contour begins inside the right part of the outer loop, roughly x 135 to 164
        // and y 9 to 54. It is traced the other way round: left along the top, down the left side,
        // right along the bottom, up the right. Under WINDING fill this opposite direction makes
        // the enclosed winding count zero, so that area stays unpainted.
        path.moveTo(158.00F, 9.00F);
        path.lineTo(158.00F, 9.12F);
        path.lineTo(158.00F, 9.50F);
        path.lineTo(155.00F, 10.00F);
        path.lineTo(155.00F, 10.50F);
        path.lineTo(154.00F, 10.50F);
        path.lineTo(154.00F, 11.00F);
        path.lineTo(153.00F, 11.00F);
        path.cubicTo(152.83F, 11.33F, 152.67F, 11.67F, 152.50F, 12.00F);
        path.lineTo(151.50F, 12.00F);
        path.lineTo(150.00F, 14.00F);
        path.lineTo(149.00F, 14.00F);
        path.lineTo(149.00F, 14.50F);
        path.lineTo(147.50F, 15.50F);
        path.lineTo(147.50F, 16.50F);
        path.cubicTo(146.67F, 17.17F, 145.83F, 17.83F, 145.00F, 18.50F);
        path.lineTo(144.50F, 20.00F);
        path.cubicTo(144.17F, 20.17F, 143.83F, 20.33F, 143.50F, 20.50F);
        path.cubicTo(143.33F, 21.17F, 143.17F, 21.83F, 143.00F, 22.50F);
        path.lineTo(142.50F, 22.50F);
        path.lineTo(141.50F, 25.50F);
        path.lineTo(141.00F, 25.50F);
        path.lineTo(141.00F, 27.00F);
        path.lineTo(140.50F, 27.00F);
        path.lineTo(140.50F, 28.00F);
        path.lineTo(140.00F, 28.00F);
        path.cubicTo(139.83F, 28.83F, 139.67F, 29.67F, 139.50F, 30.50F);
        path.lineTo(139.00F, 30.50F);
        path.lineTo(138.00F, 35.00F);
        path.lineTo(137.50F, 35.00F);
        path.lineTo(137.50F, 36.00F);
        path.lineTo(137.00F, 36.00F);
        path.lineTo(137.00F, 38.00F);
        path.lineTo(136.50F, 38.00F);
        path.lineTo(136.50F, 39.50F);
        path.lineTo(136.00F, 39.50F);
        path.lineTo(136.00F, 42.00F);
        path.lineTo(135.50F, 42.00F);
        // The cubic from (135.5,42) to (137.5,51) rounds this contour's lower-left corner; its
        // control at x 134.69 is the smallest x the contour's controls reach.
        path.cubicTo(134.69F, 44.81F, 136.58F, 49.63F, 137.50F, 51.00F);
        path.lineTo(139.50F, 52.50F);
        path.lineTo(140.50F, 54.00F);
        path.lineTo(144.50F, 54.00F);
        path.lineTo(144.50F, 53.50F);
        path.cubicTo(145.74F, 53.17F, 147.86F, 51.88F, 148.50F, 51.00F);
        path.lineTo(148.50F, 50.00F);
        path.lineTo(150.00F, 49.00F);
        path.lineTo(150.00F, 48.00F);
        path.cubicTo(150.33F, 47.83F, 150.67F, 47.67F, 151.00F, 47.50F);
        path.cubicTo(151.17F, 46.83F, 151.33F, 46.17F, 151.50F, 45.50F);
        path.cubicTo(151.83F, 45.33F, 152.17F, 45.17F, 152.50F, 45.00F);
        path.lineTo(153.50F, 42.00F);
        path.cubicTo(153.83F, 41.83F, 154.17F, 41.67F, 154.50F, 41.50F);
        path.lineTo(156.00F, 37.00F);
        path.lineTo(156.50F, 37.00F);
        path.lineTo(156.50F, 36.00F);
        path.lineTo(157.00F, 36.00F);
        path.lineTo(158.00F, 33.00F);
        path.lineTo(158.50F, 33.00F);
        path.lineTo(158.50F, 31.50F);
        path.lineTo(159.00F, 31.50F);
        path.lineTo(159.00F, 30.50F);
        path.lineTo(159.50F, 30.50F);
        path.lineTo(160.00F, 27.50F);
        // Coming up the right side, the cubic from (160,27.5) to (163.5,10) has a control at x
        // 164.77, the widest point of this contour. The final cubic returns to (158,9), so close
        // again joins nothing visible.
        path.cubicTo(162.24F, 22.32F, 164.77F, 17.34F, 163.50F, 10.00F);
        path.cubicTo(161.62F, 9.61F, 160.70F, 9.02F, 158.00F, 9.00F);
        path.close();
        // The third contour repeats the shape of the second for the left part, shifted left by
        // roughly 73 to 77 units and spanning about x 58 to 88 and y 9 to 54.5. It also runs
        // opposite to the outer loop, so WINDING fill leaves its interior empty.
        path.moveTo(85.00F, 9.00F);
        path.lineTo(81.00F, 9.00F);
        path.lineTo(81.00F, 9.50F);
        path.cubicTo(80.17F, 9.67F, 79.33F, 9.83F, 78.50F, 10.00F);
        path.lineTo(78.50F, 10.50F);
        path.lineTo(77.50F, 10.50F);
        path.lineTo(77.50F, 11.00F);
        path.lineTo(76.50F, 11.00F);
        path.lineTo(76.50F, 11.50F);
        path.lineTo(75.50F, 11.50F);
        path.lineTo(74.50F, 13.00F);
        path.lineTo(73.50F, 13.00F);
        path.lineTo(72.50F, 14.50F);
        path.lineTo(69.50F, 17.00F);
        path.lineTo(69.50F, 18.00F);
        path.lineTo(68.00F, 19.00F);
        path.lineTo(68.00F, 20.00F);
        path.cubicTo(67.67F, 20.17F, 67.33F, 20.33F, 67.00F, 20.50F);
        path.lineTo(67.00F, 21.50F);
        path.cubicTo(66.67F, 21.67F, 66.33F, 21.83F, 66.00F, 22.00F);
        path.cubicTo(65.83F, 22.67F, 65.67F, 23.33F, 65.50F, 24.00F);
        path.lineTo(65.00F, 24.00F);
        path.lineTo(65.00F, 25.00F);
        path.lineTo(64.50F, 25.00F);
        path.lineTo(64.50F, 26.50F);
        path.lineTo(64.00F, 26.50F);
        path.lineTo(64.00F, 27.50F);
        path.lineTo(63.50F, 27.50F);
        path.lineTo(63.50F, 29.00F);
        path.lineTo(63.00F, 29.00F);
        path.lineTo(63.00F, 30.50F);
        path.lineTo(62.50F, 30.50F);
        path.lineTo(62.50F, 31.50F);
        path.lineTo(62.00F, 31.50F);
        path.lineTo(61.50F, 34.50F);
        path.lineTo(61.00F, 34.50F);
        path.lineTo(61.00F, 35.50F);
        path.lineTo(60.50F, 35.50F);
        path.lineTo(60.50F, 37.00F);
        path.lineTo(60.00F, 37.00F);
        path.lineTo(60.00F, 39.00F);
        path.lineTo(59.50F, 39.00F);
        path.lineTo(59.50F, 41.00F);
        path.lineTo(59.00F, 41.00F);
        // Like the cubic from (135.5,42) in the second contour, this cubic from (59,41) to (61,51)
        // rounds the lower-left corner, here with a control at x 57.95.
        path.cubicTo(57.95F, 44.55F, 59.89F, 49.35F, 61.00F, 51.00F);
        path.cubicTo(61.33F, 51.17F, 61.67F, 51.33F, 62.00F, 51.50F);
        path.lineTo(62.00F, 52.50F);
        path.lineTo(63.50F, 53.00F);
        path.cubicTo(63.67F, 53.33F, 63.83F, 53.67F, 64.00F, 54.00F);
        path.lineTo(65.50F, 54.00F);
        path.lineTo(65.50F, 54.50F);
        path.lineTo(66.00F, 54.50F);
        path.lineTo(66.00F, 54.00F);
        path.lineTo(68.00F, 54.00F);
        path.lineTo(68.00F, 53.50F);
        path.lineTo(69.00F, 53.50F);
        path.lineTo(69.00F, 53.00F);
        path.cubicTo(70.33F, 51.83F, 71.67F, 50.67F, 73.00F, 49.50F);
        path.lineTo(73.00F, 48.50F);
        path.cubicTo(73.33F, 48.33F, 73.67F, 48.17F, 74.00F, 48.00F);
        path.lineTo(74.00F, 47.00F);
        path.cubicTo(74.33F, 46.83F, 74.67F, 46.67F, 75.00F, 46.50F);
        path.lineTo(76.00F, 43.50F);
        path.cubicTo(76.33F, 43.33F, 76.67F, 43.17F, 77.00F, 43.00F);
        path.lineTo(78.00F, 40.00F);
        path.lineTo(78.50F, 40.00F);
        path.lineTo(78.50F, 39.00F);
        path.lineTo(79.00F, 39.00F);
        path.lineTo(80.00F, 36.00F);
        path.lineTo(80.50F, 36.00F);
        path.cubicTo(80.67F, 35.17F, 80.83F, 34.33F, 81.00F, 33.50F);
        path.lineTo(81.50F, 33.50F);
        path.lineTo(81.50F, 32.50F);
        path.lineTo(82.00F, 32.50F);
        path.lineTo(82.00F, 31.00F);
        path.lineTo(82.50F, 31.00F);
        path.lineTo(82.50F, 30.00F);
        path.lineTo(83.00F, 30.00F);
        path.lineTo(83.50F, 27.00F);
        // The cubic from (83.5,27) to (87,10.5) bulges out to x 88.16, and the last one ends at
        // (85,9), this contour's start, before close.
        path.cubicTo(85.62F, 22.11F, 88.16F, 17.29F, 87.00F, 10.50F);
        path.cubicTo(86.30F, 10.13F, 85.49F, 9.60F, 85.00F, 9.00F);
        path.close();
        // One drawPath paints all three contours in a single pass with the caller's Paint and
        // current matrix. Called directly rather than through draw, the glyph is drawn at its full
        // size of about 181 by 91.5 units, and in whatever style the Paint already has.
        canvas.drawPath(path, paint);
    }
}
