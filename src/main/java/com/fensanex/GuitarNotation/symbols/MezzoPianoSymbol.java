/*
 * Builds a mezzo piano mark on top of DynamicMark, giving it a JSON type value, an empty XML
 * element, a fixed spacing and a filled vector glyph. Drawing runs in two steps: draw moves and
 * shrinks the canvas to the mark's place in a bar, then the static drawMezzoPiano builds one Path
 * in its own glyph units and fills it. The two steps share only the Canvas transform and the
 * caller's Paint. drawMezzoPiano takes no position, so if it is called without that transform it
 * paints at the canvas origin at full glyph size, about 179 by 92 units.
 */
package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.jdom2.Element;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mezzo piano dynamic mark. Beyond DynamicMark it adds only its saved type value, the "mp" text,
 * a fixed spacing, its draw and a static vector drawing of the glyph.
 */
public class MezzoPianoSymbol extends DynamicMark {
	/**
	 * Passes the horizontal position, given as a fraction of bar width, and the owning bar
	 * straight to DynamicMark; this class adds no fields and no checks of its own.
	 */
	public MezzoPianoSymbol(float leftPosPercent, Bar bar) {
		super(leftPosPercent, bar);
	}
	/**
	 * Same as the other constructor but with no Bar. Any handling of the missing bar happens in
	 * DynamicMark, not here.
	 */
	public MezzoPianoSymbol(float leftPosPercent) {
		super(leftPosPercent);
	}

	
	/**
	 * Starts from the superclass JSON so the shared dynamic-mark fields stay in one place, then
	 * adds the value that marks the object as this subclass.
	 */
	@Override
	public JSONObject toJson( ) {
		JSONObject toJson = super.toJson( );
		try {
			// JSONObject.put replaces any existing "type" key, so if the superclass wrote one,
			// this value wins. The key is a non-null literal, so put can only throw for a value it
			// rejects, such as a non-finite number. The empty catch then returns the object
			// without the type key, and no error reaches the caller.
			toJson.put( "type", SymbolType.MP.getValue( ) );
		} catch (JSONException e) {}
		// Returns the same object the superclass built, now with the added key, not a copy.
		return toJson;
	}
	


	/**
	 * Returns a new JDOM element named "mp" on each call, with no attributes, text or children.
	 * Position and other state are not part of this element.
	 */
	@Override
	public Element getSymbol() {
		return new Element( "mp" );
	}

	/**
	 * A constant 100, the same for every instance, whatever the bar or position. Layout code that
	 * reads it gets no size measured from the glyph.
	 */
	@Override
	public int getSpacing() {
		return 100;
	}

	/**
	 * Expects y as the reference line the mark is placed against. The glyph is drawn above it: see
	 * the translate below.
	 */
	@Override
	public void draw(Canvas c, Bar b, float y, Paint paint) {
		// Saves the canvas matrix so the translate and scale below apply only to this glyph; the
		// matching restore undoes them for whatever the caller draws next.
		c.save();
		// The x offset is the stored fraction times the bar width. For example, xPercent 0.25 in a
		// bar 800 wide gives x 200. With y 100 the glyph origin lands at (200, 60). The shift of
		// 40 is taken before scaling, so it is in canvas units, not glyph units.
		c.translate(xPercent * b.width, y - 40);
		// Shrinks the glyph coordinates to a fifth. The glyph's y range of 0.67 to 92.5 becomes
		// 0.13 to 18.5, so with the shift above it spans about y-39.9 to y-21.5, fully above y.
		// Its width of about 178 becomes about 36.
		c.scale(.2f, .2f);
		// Sets fill so the outline is painted solid. Canvas.restore resets only the matrix and
		// clip, not Paint, so the caller's Paint keeps FILL after this method returns.
		paint.setStyle(Paint.Style.FILL);
		// Draws in glyph units; the current matrix maps them to bar position and size.
		drawMezzoPiano(c, paint);
		// Pops the save above. Each save must be matched by one restore, or later drawing on this
		// canvas stays shifted and scaled.
		c.restore();
	}
	
	
	
	/**
	 * Static, so it can be called without an instance, for example to preview the glyph. It uses
	 * the paint's current style and colour and the canvas's current matrix. Called straight with a
	 * STROKE paint, it outlines the shape instead of filling it. It builds a new Path on every
	 * call and keeps nothing between calls.
	 */
	public static void drawMezzoPiano( Canvas canvas, Paint paint ){
		// bounds of the glyph, not used for drawing
		new RectF( 0.50f, 0.67f, 178.73f, 92.5f );
		
		// One Path holds both sub-paths, so a single drawPath fills them together under one fill
		// rule. That is what lets the inner sub-path cut a hole in the outer one instead of being
		// painted over it.
		Path path = new Path(  );
		// inner counter of the p
		path.moveTo( 154.5f, 10.0f );
		// The points here run left and down, then right along the bottom, then back up the right
		// side. On screen, with y pointing down, that is counter-clockwise, the opposite way to
		// the outer sub-path. Under Path's default winding fill, that opposite turn is what leaves
		// this area empty. Reversing this sub-path's point order would fill it in.
		path.cubicTo( 153.5f, 10.88f, 151.81f, 10.43f, 150.5f, 11.0f );
		path.lineTo( 150.5f, 11.5f );
		path.cubicTo( 149.83f, 11.67f, 149.17f, 11.83f, 148.5f, 12.0f );
		// Many cubics in this file are straight lines in disguise. Here the start (148.5, 12), the
		// controls (148.33, 12.33) and (148.17, 12.67) and the end (148, 13) are evenly spaced on
		// one line, so the curve is a straight diagonal step.
		path.cubicTo( 148.33f, 12.33f, 148.17f, 12.67f, 148.0f, 13.0f );
		path.lineTo( 147.0f, 13.0f );
		path.lineTo( 146.0f, 14.5f );
		path.lineTo( 145.0f, 14.5f );
		path.cubicTo( 144.83f, 14.83f, 144.67f, 15.17f, 144.5f, 15.5f );
		path.cubicTo( 143.67f, 16.17f, 142.83f, 16.83f, 142.0f, 17.5f );
		path.lineTo( 142.0f, 18.5f );
		path.lineTo( 140.0f, 20.0f );
		path.lineTo( 140.0f, 21.0f );
		path.cubicTo( 139.67f, 21.17f, 139.33f, 21.33f, 139.0f, 21.5f );
		path.lineTo( 139.0f, 22.5f );
		path.cubicTo( 138.67f, 22.67f, 138.33f, 22.83f, 138.0f, 23.0f );
		path.lineTo( 138.0f, 24.0f );
		path.lineTo( 137.5f, 24.0f );
		// The lineTo pairs that follow alternate a half-unit x move with a y move, giving a
		// stepped edge. At a fifth scale each step is a tenth of a canvas unit, below a pixel, so
		// it reads as a smooth slope.
		path.lineTo( 136.5f, 27.0f );
		path.lineTo( 136.0f, 27.0f );
		path.lineTo( 136.0f, 28.5f );
		path.lineTo( 135.5f, 28.5f );
		path.lineTo( 135.5f, 30.0f );
		path.lineTo( 135.0f, 30.0f );
		path.lineTo( 135.0f, 31.0f );
		path.lineTo( 134.5f, 31.0f );
		path.lineTo( 134.0f, 34.0f );
		path.lineTo( 133.5f, 34.0f );
		path.lineTo( 133.5f, 35.0f );
		path.lineTo( 133.0f, 35.0f );
		path.lineTo( 133.0f, 36.5f );
		path.lineTo( 132.5f, 36.5f );
		path.lineTo( 132.5f, 38.0f );
		path.lineTo( 132.0f, 38.0f );
		path.lineTo( 132.0f, 39.5f );
		path.lineTo( 131.5f, 39.5f );
		path.lineTo( 131.5f, 41.5f );
		path.lineTo( 131.0f, 41.5f );
		path.lineTo( 131.0f, 44.5f );
		// A small bend at the leftmost part of the inner edge. The controls dip to 130.61 and
		// back, so the edge bulges a little left of x 131 before turning down again.
		path.cubicTo( 130.9f, 45.2f,  130.61f, 44.3f, 130.5f, 45.0f );
		path.cubicTo( 130.37f, 45.85f, 130.96f, 45.85f, 131.0f, 46.0f );
		path.lineTo( 131.0f, 46.61f );
		path.lineTo( 131.0f, 48.5f );
		path.lineTo( 131.5f, 48.5f );
		// This cubic and the one at 114 round the bottom of the inner shape, its lowest point
		// being near y 55.5. The edge then climbs back up the right side through the stepped
		// segments that follow.
		path.cubicTo( 132.56f, 51.34f, 133.52f, 54.2f, 136.5f, 55.0f );
		path.lineTo( 136.5f, 55.5f );
		path.cubicTo( 137.17f, 55.87f, 139.71f, 55.15f, 140.0f, 55.0f );
		path.lineTo( 140.0f, 54.5f );
		path.lineTo( 141.0f, 54.5f );
		path.lineTo( 142.0f, 53.0f );
		path.lineTo( 143.0f, 53.0f );
		path.cubicTo( 143.33f, 51.7f, 143.79f, 51.37f, 144.5f, 50.5f );
		path.lineTo( 145.0f, 50.5f );
		path.lineTo( 145.0f, 49.5f );
		path.cubicTo( 145.33f, 49.33f, 145.67f, 49.17f, 146.0f, 49.0f );
		path.cubicTo( 146.17f, 48.33f, 146.33f, 47.67f, 146.5f, 47.0f );
		path.cubicTo( 146.83f, 46.83f, 147.17f, 46.67f, 147.5f, 46.5f );
		path.cubicTo( 147.67f, 45.83f, 147.83f, 45.17f, 148.0f, 44.5f );
		path.cubicTo( 148.33f, 44.33f, 148.67f, 44.17f, 149.0f, 44.0f );
		path.cubicTo( 149.17f, 43.33f, 149.33f, 42.67f, 149.5f, 42.0f );
		path.lineTo( 150.0f, 42.0f );
		path.lineTo( 150.0f, 41.0f );
		path.lineTo( 150.5f, 41.0f );
		path.lineTo( 151.5f, 38.0f );
		path.lineTo( 152.0f, 38.0f );
		path.lineTo( 152.0f, 36.5f );
		path.lineTo( 152.5f, 36.5f );
		path.cubicTo( 152.67f, 35.83f, 152.83f, 35.17f, 153.0f, 34.5f );
		path.lineTo( 153.5f, 34.5f );
		path.lineTo( 153.5f, 33.0f );
		path.lineTo( 154.0f, 33.0f );
		path.lineTo( 154.0f, 32.0f );
		path.lineTo( 154.5f, 32.0f );
		path.lineTo( 154.5f, 30.5f );
		path.lineTo( 155.0f, 30.5f );
		path.lineTo( 155.0f, 29.5f );
		path.lineTo( 155.5f, 29.5f );
		path.lineTo( 156.0f, 26.5f );
		path.lineTo( 156.5f, 26.5f );
		path.lineTo( 156.5f, 25.5f );
		path.lineTo( 157.0f, 25.5f );
		path.lineTo( 157.0f, 24.0f );
		path.lineTo( 157.5f, 24.0f );
		path.lineTo( 157.5f, 22.5f );
		path.lineTo( 158.0f, 22.5f );
		path.lineTo( 158.0f, 21.0f );
		path.lineTo( 158.5f, 21.0f );
		path.lineTo( 158.5f, 19.0f );
		// The largest bend on the right side of the inner shape. Its first control sits at x
		// 160.26, beyond both end points, which pulls the edge outward before it closes near the
		// top.
		path.cubicTo( 158.92f, 17.77f, 160.26f, 15.26f, 159.5f, 13.0f );
		path.lineTo( 159.0f, 13.0f );
		path.cubicTo( 158.83f, 12.33f, 158.67f, 11.67f, 158.5f, 11.0f );
		// Ends exactly at the moveTo point (154.5, 10), so the close below adds no visible edge;
		// it only marks the sub-path as closed for filling.
		path.cubicTo( 156.93f, 10.71f, 156.27f, 10.19f, 154.5f, 10.0f );
		path.close( );
		
		// m joined with the outline of the p
		path.moveTo( 34.5f, 6.0f );
		// The outer sub-path starts here and runs right along the top of the glyph (y near 1 to 9)
		// toward x 178. On screen that is clockwise, opposite to the inner sub-path, so the
		// winding fill leaves the inner area as a hole.
		path.cubicTo( 35.57f, 7.07f, 36.49f, 9.4f, 38.0f, 8.5f );
		path.cubicTo( 39.12f, 8.2f, 39.26f, 8.08f, 40.0f, 7.5f );
		path.lineTo( 40.0f, 7.0f );
		path.lineTo( 41.0f, 7.0f );
		path.cubicTo( 41.17f, 6.67f, 41.33f, 6.33f, 41.5f, 6.0f );
		path.lineTo( 42.5f, 6.0f );
		path.cubicTo( 42.67f, 5.67f, 42.83f, 5.33f, 43.0f, 5.0f );
		path.lineTo( 44.0f, 5.0f );
		path.lineTo( 44.0f, 4.5f );
		path.lineTo( 45.0f, 4.5f );
		path.cubicTo( 45.17f, 4.17f, 45.33f, 3.83f, 45.5f, 3.5f );
		path.lineTo( 47.0f, 3.5f );
		path.lineTo( 47.0f, 3.0f );
		path.lineTo( 48.0f, 3.0f );
		path.lineTo( 48.0f, 2.5f );
		path.lineTo( 51.0f, 2.0f );
		path.cubicTo( 51.26f, 1.91f, 51.74f, 1.77f, 52.33f, 1.64f );
		path.cubicTo( 53.76f, 1.33f, 55.84f, 1.06f, 57.0f, 1.5f );
		path.lineTo( 57.0f, 2.0f );
		path.lineTo( 58.0f, 2.0f );
		path.lineTo( 58.0f, 2.5f );
		path.cubicTo( 59.05f, 3.32f, 59.5f, 4.09f, 61.0f, 4.5f );
		path.lineTo( 61.0f, 5.5f );
		path.cubicTo( 62.31f, 6.23f, 63.75f, 7.7f, 64.5f, 9.0f );
		path.cubicTo( 65.1f,  8.67f, 65.2f, 8.2f, 65.5f, 8.0f );
		path.lineTo( 66.5f, 8.0f );
		path.cubicTo( 66.67f, 7.67f, 66.83f, 7.33f, 67.0f, 7.0f );
		path.lineTo( 68.0f, 7.0f );
		path.cubicTo( 68.17f, 6.67f, 68.33f, 6.33f, 68.5f, 6.0f );
		path.lineTo( 69.5f, 6.0f );
		path.cubicTo( 69.67f, 5.67f, 69.83f, 5.33f, 70.0f, 5.0f );
		path.lineTo( 71.0f, 5.0f );
		path.lineTo( 71.0f, 4.5f );
		path.cubicTo( 71.67f, 4.33f, 72.33f, 4.17f, 73.0f, 4.0f );
		path.lineTo( 73.0f, 3.5f );
		path.cubicTo( 73.83f, 3.33f, 74.67f, 3.17f, 75.5f, 3.0f );
		path.lineTo( 75.5f, 2.5f );
		path.lineTo( 77.0f, 2.5f );
		path.lineTo( 77.0f, 2.0f );
		// A real curve rather than a disguised line: the controls dip to y 1.39 and 1.61, rounding
		// the top edge between x 77 and 84.5.
		path.cubicTo( 78.85f, 1.39f, 83.51f, 1.61f, 84.5f, 2.5f );
		path.cubicTo( 86.46f, 2.99f, 86.61f, 3.95f, 87.5f, 5.5f );
		path.lineTo( 88.0f, 5.5f );
		path.lineTo( 88.0f, 6.5f );
		path.lineTo( 88.5f, 6.5f );
		path.lineTo( 88.5f, 7.5f );
		path.lineTo( 89.0f, 7.5f );
		path.lineTo( 89.0f, 10.0f );		
		path.lineTo( 89.5f, 10.0f );		
		path.lineTo( 89.5f, 16.5f );		
		path.lineTo( 89.0f, 16.5f );
		path.lineTo( 89.0f, 19.0f );		
		path.lineTo( 88.5f, 19.0f );
		path.lineTo( 88.5f, 20.0f );
		path.lineTo( 88.0f, 20.0f );
		path.lineTo( 88.0f, 21.5f );
		path.lineTo( 87.5f, 21.5f );
		path.cubicTo( 87.33f, 22.17f, 87.17f, 22.83f, 87.0f, 23.5f );
		path.lineTo( 86.5f, 23.5f );
		path.lineTo( 86.5f, 25.0f );
		path.lineTo( 86.0f, 25.0f );
		path.lineTo( 86.0f, 26.0f );
		path.lineTo( 85.5f, 26.0f );
		path.lineTo( 85.5f, 27.5f );
		path.lineTo( 85.0f, 27.5f );
		path.cubicTo( 84.83f, 28.17f, 84.67f, 28.83f, 84.5f, 29.5f );
		path.lineTo( 84.0f, 29.5f );
		path.lineTo( 84.0f, 31.0f );
		path.lineTo( 83.5f, 31.0f );
		path.lineTo( 83.5f, 32.0f );
		path.lineTo( 83.0f, 32.0f );
		path.lineTo( 83.0f, 33.5f );
		path.lineTo( 82.5f, 33.5f );
		path.cubicTo( 82.33f, 34.17f, 82.17f, 34.83f, 82.0f, 35.5f );
		path.lineTo( 81.5f, 35.5f );
		path.cubicTo( 81.33f, 36.33f, 81.17f, 37.17f, 81.0f, 38.0f );
		path.lineTo( 80.5f, 38.0f );
		path.cubicTo( 80.33f, 40.83f, 80.17f, 43.67f, 80.0f, 46.5f );
		path.cubicTo( 80.57f, 46.92f, 80.07f, 46.44f, 80.5f, 47.0f );
		path.cubicTo( 81.5f,  46.71f, 80.93f, 47.06f, 81.5f, 46.5f );
		path.cubicTo( 83.42f, 45.94f, 83.0f, 45.4f, 84.0f, 44.0f );
		path.lineTo( 85.5f, 43.0f );
		path.lineTo( 85.5f, 42.0f );
		path.cubicTo( 85.83f, 41.83f, 86.17f, 41.67f, 86.5f, 41.5f );
		path.cubicTo( 86.67f, 40.83f, 86.83f, 40.17f, 87.0f, 39.5f );
		path.cubicTo( 87.33f, 39.33f, 87.67f, 39.17f, 88.0f, 39.0f );
		path.lineTo( 88.0f, 38.0f );
		path.lineTo( 89.0f, 37.0f );
		path.lineTo( 89.0f, 36.0f );
		path.lineTo( 89.5f, 36.0f );
		path.lineTo( 89.5f, 35.0f );
		path.lineTo( 90.0f, 35.0f );
		path.lineTo( 90.0f, 34.0f );
		path.lineTo( 90.5f, 34.0f );
		path.cubicTo( 90.67f, 33.33f, 90.83f, 32.67f, 91.0f, 32.0f );
		// One long cubic spanning from (91, 32) up to (115.5, 3.5). It replaces what elsewhere
		// would be dozens of stepped segments, so editing its controls changes a large stretch of
		// the outline.
		path.cubicTo( 97.79f, 21.17f, 103.87f, 9.48f, 115.5f, 3.5f );
		path.cubicTo( 117.84f, 2.3f, 125.25f, 1.19f, 128.5f, 2.5f );
		path.lineTo( 128.5f, 3.0f );
		path.cubicTo( 129.17f, 3.17f, 129.83f, 3.33f, 130.5f, 3.5f );
		path.lineTo( 131.5f, 5.0f );
		path.cubicTo( 134.36f, 7.03f, 137.56f, 9.11f, 138.0f, 13.5f );
		path.lineTo( 139.0f, 13.5f );
		path.cubicTo( 139.76f, 11.83f, 140.7f, 11.1f, 142.0f, 10.0f );
		path.lineTo( 142.0f, 9.5f );
		path.lineTo( 143.0f, 9.5f );
		path.lineTo( 144.5f, 7.5f );
		path.lineTo( 145.5f, 7.5f );
		path.cubicTo( 145.67f, 7.17f, 145.83f, 6.83f, 146.0f, 6.5f );
		path.lineTo( 147.0f, 6.5f );
		path.cubicTo( 147.17f, 6.17f, 147.33f, 5.83f, 147.5f, 5.5f );
		path.lineTo( 148.5f, 5.5f );
		path.lineTo( 148.5f, 5.0f );
		path.cubicTo( 149.17f, 4.83f, 149.83f, 4.67f, 150.5f, 4.5f );
		path.lineTo( 150.5f, 4.0f );
		path.lineTo( 153.5f, 3.5f );
		path.lineTo( 153.5f, 3.0f );
		path.lineTo( 155.5f, 3.0f );
		path.lineTo( 155.5f, 2.5f );
		path.lineTo( 159.0f, 2.5f );
		path.cubicTo( 159.74f, 2.29f, 162.0f, 1.56f, 163.5f, 2.0f );
		path.lineTo( 163.5f, 2.5f );
		path.lineTo( 166.0f, 2.5f );
		path.lineTo( 166.0f, 3.0f );
		path.lineTo( 168.0f, 3.0f );
		// The outline reaches its rightmost part here, near x 178.5. The control at 179.43 on the
		// next curve only pulls the shape; the bounds noted at the top of the method give a right
		// edge of 178.73.
		path.cubicTo( 173.94f, 5.4f, 176.64f, 11.95f, 178.5f, 18.5f );
		path.cubicTo( 179.43f, 21.78f, 177.26f, 26.08f, 176.5f, 28.0f );
		path.lineTo( 175.5f, 32.5f );
		path.lineTo( 175.0f, 32.5f );
		path.lineTo( 175.0f, 33.5f );
		path.lineTo( 174.5f, 33.5f );
		path.lineTo( 174.5f, 35.0f );
		path.lineTo( 174.0f, 35.0f );
		path.cubicTo( 173.83f, 35.67f, 173.67f, 36.33f, 173.5f, 37.0f );
		path.lineTo( 173.0f, 37.0f );
		path.lineTo( 173.0f, 38.0f );
		path.lineTo( 172.5f, 38.0f );
		path.lineTo( 172.5f, 39.0f );
		path.lineTo( 172.0f, 39.0f );
		path.lineTo( 172.0f, 40.0f );
		path.lineTo( 171.0f, 41.0f );
		path.lineTo( 171.0f, 42.0f );
		path.cubicTo( 170.67f, 42.17f, 170.33f, 42.33f, 170.0f, 42.5f );
		path.cubicTo( 169.83f, 43.17f, 169.67f, 43.83f, 169.5f, 44.5f );
		path.cubicTo( 169.17f, 44.67f, 168.83f, 44.83f, 168.5f, 45.0f );
		path.lineTo( 168.5f, 46.0f );
		path.lineTo( 167.0f, 47.0f );
		// Sweeps from (167, 47) down to (146, 63) and forms the lower right of the outline before
		// it turns back left.
		path.cubicTo( 161.68f, 54.49f, 155.9f, 60.08f, 146.0f, 63.0f );
		path.cubicTo( 142.67f, 62.83f, 139.33f, 62.67f, 136.0f, 62.5f );
		path.lineTo( 136.0f, 62.0f );
		path.lineTo( 133.0f, 61.0f );
		path.lineTo( 133.0f, 60.5f );
		path.lineTo( 132.0f, 60.5f );
		path.lineTo( 132.0f, 60.0f );
		path.cubicTo( 131.33f, 59.83f, 130.67f, 59.67f, 130.0f, 59.5f );
		path.lineTo( 130.0f, 59.0f );
		path.cubicTo( 129.24f, 58.42f, 129.12f, 58.31f, 128.0f, 58.0f );
		path.lineTo( 128.0f, 57.0f );
		path.cubicTo( 126.77f, 56.28f, 126.61f, 55.43f, 125.0f, 55.0f );
		// A straight drop from (125, 55) to (123, 61), then a long stepped run down-left to about
		// (112, 87). Each pair moves half a unit left and 1 to 1.5 units down.
		path.lineTo( 123.0f, 61.0f );
		path.lineTo( 122.5f, 61.0f );
		path.lineTo( 122.5f, 62.0f );
		path.lineTo( 122.0f, 62.0f );
		path.lineTo( 122.0f, 63.5f );
		path.lineTo( 121.5f, 63.5f );
		path.lineTo( 121.5f, 64.5f );
		path.lineTo( 121.0f, 64.5f );
		path.lineTo( 121.0f, 66.0f );
		path.lineTo( 120.5f, 66.0f );
		path.cubicTo( 120.33f, 66.67f, 120.17f, 67.33f, 120.0f, 68.0f );
		path.lineTo( 119.5f, 68.0f );
		path.lineTo( 119.5f, 69.5f );
		path.lineTo( 119.0f, 69.5f );
		path.lineTo( 119.0f, 70.5f );
		path.lineTo( 118.5f, 70.5f );
		path.lineTo( 118.5f, 72.0f );
		path.lineTo( 118.0f, 72.0f );
		path.lineTo( 118.0f, 73.0f );
		path.lineTo( 117.5f, 73.0f );
		path.lineTo( 117.5f, 74.5f );
		path.lineTo( 117.0f, 74.5f );
		path.lineTo( 117.0f, 75.5f );
		path.lineTo( 116.5f, 75.5f );
		path.lineTo( 116.5f, 77.0f );
		path.lineTo( 116.0f, 77.0f );
		path.cubicTo( 115.83f, 77.67f, 115.67f, 78.33f, 115.5f, 79.0f );
		path.lineTo( 115.0f, 79.0f );
		path.lineTo( 115.0f, 80.5f );
		path.lineTo( 114.5f, 80.5f );
		path.lineTo( 114.5f, 81.5f );
		path.lineTo( 114.0f, 81.5f );
		path.lineTo( 114.0f, 83.0f );
		path.lineTo( 113.5f, 83.0f );
		path.cubicTo( 113.33f, 83.83f, 113.17f, 84.67f, 113.0f, 85.5f );
		path.lineTo( 112.5f, 85.5f );
		path.lineTo( 112.5f, 86.5f );
		path.lineTo( 112.0f, 86.5f );
		path.lineTo( 112.0f, 87.0f );
		path.lineTo( 112.5f, 87.0f );
		path.cubicTo( 113.71f, 88.06f, 116.13f, 86.98f, 118.0f, 87.5f );
		path.lineTo( 118.0f, 88.0f );
		// From here to 367 the edge runs down to y 88.5 and then along y 92.5 from x 126 back to x
		// 72.5. This is the lowest part of the glyph, and it matches the bottom of the bounds
		// noted at the top of the method.
		path.cubicTo( 120.67f, 88.17f, 123.33f, 88.33f, 126.0f, 88.5f );
		path.lineTo( 126.0f, 92.5f );
		path.lineTo( 72.5f, 92.5f );
		path.lineTo( 72.5f, 88.5f );
		// Curves back up from y 88.5 to 87.5 and starts the long stepped climb up-right to about
		// (121, 13.5). These points mirror the descent starting at 321, offset to the left.
		path.cubicTo( 78.33f, 88.17f, 84.17f, 87.83f, 90.0f, 87.5f );
		path.cubicTo( 91.0f,  85.0f,  92.45f, 82.34f, 93.5f, 80.0f );
		path.lineTo( 93.5f, 78.5f );
		path.lineTo( 94.0f, 78.5f );
		path.cubicTo( 94.17f, 77.83f, 94.33f, 77.17f, 94.5f, 76.5f );
		path.lineTo( 95.0f, 76.5f );
		path.lineTo( 95.0f, 75.0f );
		path.lineTo( 95.5f, 75.0f );
		path.cubicTo( 95.67f, 74.33f, 95.83f, 73.67f, 96.0f, 73.0f );
		path.lineTo( 96.5f, 73.0f );
		path.lineTo( 96.5f, 71.5f );
		path.lineTo( 97.0f, 71.5f );
		path.cubicTo( 97.17f, 70.83f, 97.33f, 70.17f, 97.5f, 69.5f );
		path.lineTo( 98.0f, 69.5f );
		path.lineTo( 98.0f, 68.0f );
		path.lineTo( 98.5f, 68.0f );
		path.cubicTo( 98.67f, 67.33f, 98.83f, 66.67f, 99.0f, 66.0f );
		path.lineTo( 99.5f, 66.0f );
		path.lineTo( 99.5f, 64.5f );
		path.lineTo( 100.0f, 64.5f );
		path.cubicTo( 100.17f, 63.83f, 100.33f, 63.17f, 100.5f, 62.5f );
		path.lineTo( 101.0f, 62.5f );
		path.lineTo( 101.0f, 61.0f );
		path.lineTo( 101.5f, 61.0f );
		path.cubicTo( 101.67f, 60.33f, 101.83f, 59.67f, 102.0f, 59.0f );
		path.lineTo( 102.5f, 59.0f );
		path.lineTo( 102.5f, 57.5f );
		path.lineTo( 103.0f, 57.5f );
		path.cubicTo( 103.17f, 56.83f, 103.33f, 56.17f, 103.5f, 55.5f );
		path.lineTo( 104.0f, 55.5f );
		path.lineTo( 104.0f, 54.0f );
		path.lineTo( 104.5f, 54.0f );
		path.cubicTo( 104.67f, 53.33f, 104.83f, 52.67f, 105.0f, 52.0f );
		path.lineTo( 105.5f, 52.0f );
		path.lineTo( 105.5f, 50.5f );
		path.lineTo( 106.0f, 50.5f );
		path.cubicTo( 106.17f, 49.83f, 106.33f, 49.17f, 106.5f, 48.5f );
		path.lineTo( 107.0f, 48.5f );
		path.lineTo( 107.0f, 47.0f );
		path.lineTo( 107.5f, 47.0f );
		path.cubicTo( 107.67f, 46.33f, 107.83f, 45.67f, 108.0f, 45.0f );
		path.lineTo( 108.5f, 45.0f );
		path.lineTo( 108.5f, 43.5f );
		path.lineTo( 109.0f, 43.5f );
		path.cubicTo( 109.17f, 42.83f, 109.33f, 42.17f, 109.5f, 41.5f );
		path.lineTo( 110.0f, 41.5f );
		path.lineTo( 110.0f, 40.0f );
		path.lineTo( 110.5f, 40.0f );
		path.cubicTo( 110.67f, 39.33f, 110.83f, 38.67f, 111.0f, 38.0f );
		path.lineTo( 111.5f, 38.0f );
		path.lineTo( 111.5f, 36.5f );
		path.lineTo( 112.0f, 36.5f );
		path.cubicTo( 112.17f, 35.83f, 112.33f, 35.17f, 112.5f, 34.5f );
		path.lineTo( 113.0f, 34.5f );
		path.lineTo( 113.0f, 33.0f );
		path.lineTo( 113.5f, 33.0f );
		path.cubicTo( 113.67f, 32.33f, 113.83f, 31.67f, 114.0f, 31.0f );
		path.lineTo( 114.5f, 31.0f );
		path.lineTo( 114.5f, 29.5f );
		path.lineTo( 115.0f, 29.5f );
		path.lineTo( 115.0f, 28.5f );
		path.lineTo( 115.5f, 28.5f );
		path.lineTo( 115.5f, 27.0f );
		path.lineTo( 116.0f, 27.0f );
		path.lineTo( 116.0f, 26.0f );
		path.lineTo( 116.5f, 26.0f );
		path.lineTo( 116.5f, 24.5f );
		path.lineTo( 117.0f, 24.5f );
		path.cubicTo( 117.17f, 23.83f, 117.33f, 23.17f, 117.5f, 22.5f );
		path.lineTo( 118.0f, 22.5f );
		path.lineTo( 118.0f, 21.0f );
		path.lineTo( 118.5f, 21.0f );
		path.cubicTo( 118.67f, 20.33f, 118.83f, 19.67f, 119.0f, 19.0f );
		path.lineTo( 119.5f, 19.0f );
		path.lineTo( 119.5f, 17.5f );
		path.lineTo( 120.0f, 17.5f );
		// Turns back left along y 12.5 to 16, the upper edge of an area between strokes. The
		// outline here traces the inside of the shape, not its outer border.
		path.cubicTo( 120.61f, 16.22f, 120.82f, 15.08f, 121.0f, 13.5f );
		path.lineTo( 119.5f, 13.0f );
		path.lineTo( 119.5f, 12.5f );
		path.cubicTo( 118.2f, 12.08f, 116.19f, 13.24f, 115.5f, 13.5f );
		path.lineTo( 114.0f, 13.5f );
		path.lineTo( 114.0f, 14.0f );
		path.lineTo( 113.0f, 14.0f );
		path.cubicTo( 112.83f, 14.33f, 112.67f, 14.67f, 112.5f, 15.0f );
		path.lineTo( 111.5f, 15.0f );
		path.cubicTo( 111.33f, 15.33f, 111.17f, 15.67f, 111.0f, 16.0f );
		path.lineTo( 110.0f, 16.0f );
		path.lineTo( 107.0f, 19.5f );
		path.cubicTo( 106.17f, 20.17f, 105.33f, 20.83f, 104.5f, 21.5f );
		path.lineTo( 104.5f, 22.5f );
		path.lineTo( 102.5f, 24.0f );
		path.lineTo( 102.5f, 25.0f );
		path.cubicTo( 102.17f, 25.17f, 101.83f, 25.33f, 101.5f, 25.5f );
		path.lineTo( 101.0f, 27.0f );
		path.lineTo( 100.5f, 27.0f );
		path.cubicTo( 100.33f, 27.67f, 100.17f, 28.33f, 100.0f, 29.0f );
		path.cubicTo( 99.67f,  29.17f, 99.33f,  29.33f, 99.0f,  29.5f );
		path.lineTo( 99.0f, 30.5f );
		path.lineTo( 98.0f, 31.5f );
		path.lineTo( 98.0f, 32.5f );
		path.lineTo( 97.5f, 32.5f );
		path.lineTo( 97.5f, 33.5f );
		path.lineTo( 97.0f, 33.5f );
		path.lineTo( 97.0f, 34.5f );
		path.lineTo( 96.5f, 34.5f );
		path.lineTo( 96.5f, 35.5f );
		path.lineTo( 96.0f, 35.5f );
		path.lineTo( 96.0f, 36.5f );
		path.lineTo( 95.5f, 36.5f );
		path.lineTo( 95.5f, 37.5f );
		path.lineTo( 95.0f, 37.5f );
		path.lineTo( 95.0f, 38.5f );
		path.lineTo( 94.5f, 38.5f );
		path.lineTo( 94.5f, 39.5f );
		path.lineTo( 94.0f, 39.5f );
		path.lineTo( 94.0f, 40.5f );
		path.lineTo( 93.5f, 40.5f );
		path.lineTo( 93.5f, 41.5f );
		path.lineTo( 93.0f, 41.5f );
		path.cubicTo( 92.83f, 42.17f, 92.67f, 42.83f, 92.5f, 43.5f );
		path.cubicTo( 92.17f, 43.67f, 91.83f, 43.83f, 91.5f, 44.0f );
		path.lineTo( 90.5f, 47.0f );
		path.cubicTo( 90.17f, 47.17f, 89.83f, 47.33f, 89.5f, 47.5f );
		path.cubicTo( 89.33f, 48.17f, 89.17f, 48.83f, 89.0f, 49.5f );
		path.cubicTo( 88.67f, 49.67f, 88.33f, 49.83f, 88.0f, 50.0f );
		path.lineTo( 87.5f, 51.5f );
		path.lineTo( 86.0f, 52.5f );
		path.lineTo( 86.0f, 53.5f );
		path.lineTo( 83.0f, 56.0f );
		path.cubicTo( 82.83f, 56.33f, 82.67f, 56.67f, 82.5f, 57.0f );
		path.lineTo( 81.0f, 57.5f );
		path.cubicTo( 80.83f, 57.83f, 80.67f, 58.17f, 80.5f, 58.5f );
		// Controls at (79.32, 59.27) and (72.22, 61.5) bring the edge down past y 60 before it
		// ends at (69.5, 60.5). This rounds the bottom of this stroke.
		path.cubicTo( 79.32f, 59.27f, 72.22f, 61.5f, 69.5f, 60.5f );
		path.lineTo( 69.5f, 60.0f );
		path.lineTo( 68.5f, 60.0f );
		path.lineTo( 65.5f, 57.5f );
		path.cubicTo( 64.92f, 56.67f, 65.49f, 56.37f, 64.5f, 55.5f );
		path.lineTo( 64.0f,  49.5f );
		path.lineTo( 64.5f, 49.5f );
		path.lineTo( 65.0f, 46.5f );
		path.lineTo( 65.5f, 46.5f );
		path.lineTo( 65.5f, 45.0f );
		path.lineTo( 66.0f, 45.0f );
		path.lineTo( 66.0f, 43.5f );
		path.lineTo( 66.5f, 43.5f );
		path.lineTo( 66.5f, 42.0f );
		path.lineTo( 67.0f, 42.0f );
		path.lineTo( 67.0f, 40.5f );
		path.lineTo( 67.5f, 40.5f );
		path.lineTo( 67.5f, 39.0f );
		path.lineTo( 68.0f, 39.0f );
		path.lineTo( 68.0f, 37.0f );
		path.lineTo( 68.5f, 37.0f );
		path.lineTo( 68.5f, 35.5f );
		path.lineTo( 69.0f, 35.5f );
		path.lineTo( 69.0f, 34.0f );
		path.lineTo( 69.5f, 34.0f );
		path.lineTo( 69.5f, 32.5f );
		path.lineTo( 70.0f, 32.5f );
		path.lineTo( 70.0f, 31.0f );
		path.lineTo( 70.5f, 31.0f );
		path.lineTo( 71.0f, 28.0f );
		// The controls bulge to x 74.5, so the edge swings right before it ends at (73.5, 13). The
		// next curves then run left along y 12.5 to 13.5, the top of the next gap.
		path.cubicTo( 72.81f, 23.45f, 74.5f, 19.1f, 73.5f, 13.0f );
		path.cubicTo( 72.34f, 12.56f, 71.3f, 12.49f, 69.5f, 12.5f );
		path.cubicTo( 68.97f, 13.16f, 68.62f, 13.02f, 68.0f, 13.5f );
		path.lineTo( 68.0f, 14.0f );
		path.lineTo( 67.0f, 14.0f );
		path.lineTo( 62.0f, 20.0f );
		path.lineTo( 57.5f, 31.5f );
		path.lineTo( 57.5f, 33.0f );
		path.lineTo( 57.0f, 33.0f );
		path.lineTo( 57.0f, 34.0f );
		path.lineTo( 56.5f, 34.0f );
		path.lineTo( 55.5f, 38.5f );
		path.lineTo( 55.0f, 38.5f );
		path.lineTo( 55.0f, 40.0f );
		path.lineTo( 54.5f, 40.0f );
		path.lineTo( 54.5f, 41.0f );
		path.lineTo( 54.0f, 41.0f );
		path.lineTo( 53.5f, 44.0f );
		path.lineTo( 53.0f, 44.0f );
		path.lineTo( 52.0f, 48.5f );
		path.lineTo( 51.5f, 48.5f );
		path.lineTo( 51.5f, 49.5f );
		path.lineTo( 51.0f, 49.5f );
		path.lineTo( 50.5f, 52.5f );
		path.cubicTo( 49.81f, 54.24f, 48.78f, 55.76f, 48.5f, 58.0f );
		// A flat bottom edge at y 58 from x 48.5 to 35. A matching flat edge follows at 586, from
		// x 21.5 to 8.5. Each closes the foot of one stroke.
		path.lineTo( 35.0f, 58.0f );
		// Controls evenly spaced from (35, 58) to (44, 29.5), so this is a straight diagonal that
		// climbs the side of a stroke.
		path.cubicTo( 38.0f, 48.5f, 41.0f, 39.0f, 44.0f, 29.5f );
		path.cubicTo( 45.89f, 24.73f, 48.0f, 19.2f, 47.0f, 13.0f );
		path.cubicTo( 45.84f, 12.56f, 44.8f, 12.49f, 43.0f, 12.5f );
		path.cubicTo( 42.16f, 13.52f, 41.84f, 12.92f, 41.0f, 13.5f );
		path.cubicTo( 39.33f, 15.33f, 37.67f, 17.17f, 36.0f, 19.0f );
		path.cubicTo( 35.83f, 19.67f, 35.67f, 20.33f, 35.5f, 21.0f );
		path.cubicTo( 35.17f, 21.17f, 34.83f, 21.33f, 34.5f, 21.5f );
		path.cubicTo( 34.33f, 22.33f, 34.17f, 23.17f, 34.0f, 24.0f );
		path.lineTo( 33.5f, 24.0f );
		path.lineTo( 33.5f, 25.5f );
		path.lineTo( 33.0f, 25.5f );
		path.lineTo( 33.0f, 26.5f );
		path.lineTo( 32.5f, 26.5f );
		path.lineTo( 32.0f, 29.5f );
		path.cubicTo( 31.13f, 31.68f, 29.87f, 34.32f, 29.0f, 36.5f );
		path.lineTo( 28.0f, 41.0f );
		path.lineTo( 27.5f, 41.0f );
		path.lineTo( 27.5f, 42.0f );
		path.lineTo( 27.0f, 42.0f );
		path.lineTo( 26.0f, 46.5f );
		path.lineTo( 25.5f, 46.5f );
		path.lineTo( 25.5f, 48.0f );
		path.lineTo( 25.0f, 48.0f );
		path.lineTo( 25.0f, 49.0f );
		path.lineTo( 24.5f, 49.0f );
		path.lineTo( 23.5f, 53.5f );
		path.lineTo( 23.0f, 53.5f );
		path.lineTo( 23.0f, 55.0f );
		path.lineTo( 22.5f, 55.0f );
		path.cubicTo( 21.91f, 56.43f, 22.62f, 56.5f, 21.5f, 57.5f );
		path.lineTo( 21.5f, 58.0f );
		path.lineTo( 8.5f, 58.0f );
		path.cubicTo( 8.72f, 55.26f, 10.15f, 53.14f, 11.0f, 51.0f );
		path.lineTo( 11.5f, 48.0f );
		path.lineTo( 12.0f, 48.0f );
		path.lineTo( 12.0f, 47.0f );
		path.lineTo( 12.5f, 47.0f );
		path.lineTo( 13.5f, 42.5f );
		path.lineTo( 14.0f, 42.5f );
		path.lineTo( 14.0f, 41.0f );
		path.lineTo( 14.5f, 41.0f );
		path.lineTo( 14.5f, 40.0f );
		path.lineTo( 15.0f, 40.0f );
		path.lineTo( 16.0f, 35.5f );
		path.lineTo( 16.5f, 35.5f );
		path.lineTo( 17.0f, 32.5f );
		path.lineTo( 17.5f, 32.5f );
		path.lineTo( 17.5f, 31.5f );
		path.lineTo( 18.0f, 31.5f );
		path.lineTo( 19.0f, 27.0f );
		path.cubicTo( 20.87f, 22.31f, 22.04f, 19.4f, 21.0f, 13.0f );
		path.cubicTo( 19.34f, 12.59f, 18.95f, 12.04f, 16.5f, 12.0f );
		path.cubicTo( 15.64f, 13.0f,  15.34f, 12.42f, 14.5f, 13.0f );	
		path.cubicTo( 14.33f, 13.33f, 14.17f, 13.67f, 14.0f, 14.0f );
		path.lineTo( 11.0f, 16.5f );
		path.lineTo( 11.0f, 17.5f );
		path.lineTo( 9.5f, 18.5f );
		path.lineTo( 9.5f, 19.5f );
		path.cubicTo( 9.17f, 19.67f, 8.83f, 19.83f, 8.5f, 20.0f );
		path.cubicTo( 8.33f, 20.67f, 8.17f, 21.33f, 8.0f, 22.0f );
		path.cubicTo( 7.67f, 22.17f, 7.33f, 22.33f, 7.0f, 22.5f );
		path.cubicTo( 6.83f, 23.17f, 6.67f, 23.83f, 6.5f, 24.5f );
		path.cubicTo( 5.33f, 26.67f, 3.6f, 28.79f, 3.0f, 31.5f );
		// Steps out to x 0.5, the leftmost point, matching the left side of the bounds noted at
		// the top of the method, then climbs back up the left edge.
		path.lineTo( 0.5f, 31.5f );
		path.lineTo( 1.5f, 27.0f );
		path.lineTo( 2.0f, 27.0f );
		path.lineTo( 2.0f, 26.0f );
		path.lineTo( 2.5f, 26.0f );
		path.lineTo( 2.5f, 24.5f );
		path.lineTo( 3.0f, 24.5f );
		path.cubicTo( 3.17f, 23.83f, 3.33f, 23.17f, 3.5f, 22.5f );
		path.lineTo( 4.0f, 22.5f );
		path.cubicTo( 4.17f, 21.83f, 4.33f, 21.17f, 4.5f, 20.5f );
		path.lineTo( 5.0f, 20.5f );
		path.lineTo( 5.0f, 19.5f );
		path.lineTo( 5.5f, 19.5f );
		path.lineTo( 5.5f, 18.5f );
		path.lineTo( 6.0f, 18.5f );
		path.lineTo( 6.0f, 17.5f );
		path.lineTo( 7.0f, 16.5f );
		path.lineTo( 7.0f, 15.5f );
		path.cubicTo( 7.33f, 15.33f, 7.67f, 15.17f, 8.0f, 15.0f );
		path.lineTo( 8.0f, 14.0f );
		path.cubicTo( 8.33f, 13.83f, 8.67f, 13.67f, 9.0f, 13.5f );
		path.lineTo( 9.0f, 12.5f );
		path.lineTo( 9.5f, 12.5f );
		path.lineTo( 10.0f, 11.0f );
		path.cubicTo( 10.33f, 10.83f, 10.67f, 10.67f, 11.0f, 10.5f );
		path.lineTo( 11.0f, 9.5f );
		path.lineTo( 13.0f, 8.0f );
		path.cubicTo( 14.61f, 6.38f, 16.04f, 4.24f, 18.0f, 3.0f );
		path.cubicTo( 18.67f, 2.83f, 19.33f, 2.67f, 20.0f, 2.5f );
		path.lineTo( 20.0f, 2.0f );
		path.lineTo( 21.0f, 2.0f );
		path.lineTo( 21.0f, 1.5f );
		path.lineTo( 22.5f, 1.5f );
		path.lineTo( 22.5f, 1.0f );
		// The first control sits at y -0.61, above the canvas origin, but it only shapes the
		// curve. The end point (34.5, 6) equals the start, so the close below adds no edge.
		path.cubicTo( 27.58f, -0.61f, 32.6f, 4.1f, 34.5f, 6.0f );
		path.close();
		
		// A single draw call for both sub-paths. The paint's style decides fill or stroke, and the
		// Path's default winding fill type decides which areas count as inside.
		canvas.drawPath( path, paint );
	}
}
