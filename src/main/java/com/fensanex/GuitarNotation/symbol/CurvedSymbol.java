/*
 * Draws one fixed glyph and tags its serialized form. toJson takes the JSON the superclass builds
 * and adds a "type" entry of 2. draw paints the glyph with the caller's Paint at point v. draw
 * works in a private coordinate space: it saves the canvas, moves the origin to v and shrinks
 * everything by 0.171. It then draws one closed outline and two circles to its right, and restores
 * the canvas so the caller's transform is unchanged. Nothing is stored between calls, because
 * every Path and RectF is built afresh on each draw.
 */
package com.fensanex.GuitarNotation.symbol;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, so one instance can draw any number of times at different positions. Its
 * shape is fixed in local units. The outline spans about x 1 to 222 and y 0 to 330, and the
 * circles reach x 280. At scale 0.171 the glyph covers about 47.9 by 56.4 canvas units to the
 * right of and below v.
 */
public class CurvedSymbol extends Symbol {

    @Override
    public JSONObject toJson() {
        // Starts from what the superclass serializes and adds the subclass tag on top, so every
        // field Symbol writes is kept.
        JSONObject json = super.toJson();

        try {
            // JSONObject.put replaces an existing mapping, so this integer 2 wins over anything
            // the superclass already stored under "type".
            json.put("type", 2);
        } catch (JSONException e) {

        }

        // Returns the same object that super.toJson() produced. If put threw, the object comes
        // back without the "type" entry.
        return json;
    }

    /**
     * v is the anchor in the caller's coordinates. Local (0,0) lands on v, and local (x, y) lands
     * on (v.x + 0.171x, v.y + 0.171y). The same paint is used for all three shapes, so its style
     * decides whether they are filled or outlined.
     */
    @Override
    public void draw(Canvas canvas, PointF v, Paint paint) {
        // Must pair with the restore at the end. Without it, the translate and scale would stay on
        // the canvas and shift and shrink everything the caller draws next.
        canvas.save();

        // Translating before scaling keeps v in the caller's units. With the order swapped, v
        // itself would be scaled, and a symbol meant for (100, 50) would land at about (17.1,
        // 8.55).
        canvas.translate(v.x, v.y);
        // Every local unit becomes 0.171 canvas units, including any stroke width in the paint: a
        // 2-unit stroke shows as 0.342. The lowest local point, near y 330, ends up about 56.4
        // below v.
        canvas.scale(0.171f, 0.171f);


        // One contour built from cubic segments, each starting where the previous one ended. Most
        // segments are really straight lines, because their control points sit one third and two
        // thirds of the way between the ends. For example, the next segment runs from (150,4) to
        // (150,6) with controls at y 4.67 and 5.33. Only segments whose controls lie off that line
        // actually bend. When editing, moving one end point also moves the start of the following
        // segment.
        Path leftWindow = new Path();
        // The contour begins on the top edge at (150,4). The final segment returns exactly to this
        // point.
        leftWindow.moveTo(150.0f, 4.0f);
        leftWindow.cubicTo(150.0f, 4.67f, 150.0f, 5.33f, 150.0f, 6.0f);
        // A real curve: controls (153.82,6.36) and (154.58,7.87) are off the line to (157,9), so
        // the top edge eases into the right-hand side.
        leftWindow.cubicTo(153.82f, 6.36f, 154.58f, 7.87f, 157.0f, 9.0f);
        // Up to (182,25) the edge moves in small steps of 1 to 4 units, some purely horizontal and
        // some purely vertical, for example (174,18) to (174,19) and then to (176,19). At scale
        // 0.171 a 1-unit step is about 0.17 canvas units, so the stepped edge reads as smooth.
        leftWindow.cubicTo(158.0f, 9.0f, 159.0f, 9.0f, 160.0f, 9.0f);
        leftWindow.cubicTo(160.33f, 9.67f, 160.67f, 10.33f, 161.0f, 11.0f);
        leftWindow.cubicTo(162.33f, 11.33f, 163.67f, 11.67f, 165.0f, 12.0f);
        leftWindow.cubicTo(165.0f, 12.33f, 165.0f, 12.67f, 165.0f, 13.0f);
        leftWindow.cubicTo(166.33f, 13.33f, 167.67f, 13.67f, 169.0f, 14.0f);
        leftWindow.cubicTo(169.67f, 15.0f, 170.33f, 16.0f, 171.0f, 17.0f);
        leftWindow.cubicTo(172.0f, 17.33f, 173.0f, 17.67f, 174.0f, 18.0f);
        leftWindow.cubicTo(174.0f, 18.33f, 174.0f, 18.67f, 174.0f, 19.0f);
        leftWindow.cubicTo(174.67f, 19.0f, 175.33f, 19.0f, 176.0f, 19.0f);
        leftWindow.cubicTo(176.33f, 19.67f, 176.67f, 20.33f, 177.0f, 21.0f);
        leftWindow.cubicTo(177.67f, 21.0f, 178.33f, 21.0f, 179.0f, 21.0f);
        leftWindow.cubicTo(180.0f, 22.33f, 181.0f, 23.67f, 182.0f, 25.0f);
        // The long sweep of the outer edge bends from (182,25) to (218,78) through controls
        // (200.25,38.18) and (209.43,55.24).
        leftWindow.cubicTo(200.25f, 38.18f, 209.43f, 55.24f, 218.0f, 78.0f);
        // Down to y 155 the outer edge stays between x 216 and 222. It reaches x 222 at y 101 and
        // y 119, which sets the outline's right limit. That leaves a 14-unit gap before the
        // circles, which start at x 236.
        leftWindow.cubicTo(218.33f, 81.67f, 218.67f, 85.33f, 219.0f, 89.0f);
        leftWindow.cubicTo(219.33f, 89.0f, 219.67f, 89.0f, 220.0f, 89.0f);
        leftWindow.cubicTo(220.0f, 90.67f, 220.0f, 92.33f, 220.0f, 94.0f);
        leftWindow.cubicTo(220.33f, 94.0f, 220.67f, 94.0f, 221.0f, 94.0f);
        leftWindow.cubicTo(221.0f, 96.33f, 221.0f, 98.67f, 221.0f, 101.0f);
        leftWindow.cubicTo(221.33f, 101.0f, 221.67f, 101.0f, 222.0f, 101.0f);
        leftWindow.cubicTo(221.67f, 104.0f, 221.33f, 107.0f, 221.0f, 110.0f);
        // One of the few bent pieces on this side, running from (221,110) to (222,119).
        leftWindow.cubicTo(220.98f, 112.56f, 222.11f, 118.42f, 222.0f, 119.0f);
        leftWindow.cubicTo(221.67f, 119.0f, 221.33f, 119.0f, 221.0f, 119.0f);
        leftWindow.cubicTo(221.0f, 120.33f, 221.0f, 121.67f, 221.0f, 123.0f);
        leftWindow.cubicTo(220.67f, 123.0f, 220.33f, 123.0f, 220.0f, 123.0f);
        leftWindow.cubicTo(220.33f, 124.33f, 220.67f, 125.67f, 221.0f, 127.0f);
        leftWindow.cubicTo(220.67f, 127.0f, 220.33f, 127.0f, 220.0f, 127.0f);
        leftWindow.cubicTo(220.0f, 129.0f, 220.0f, 131.0f, 220.0f, 133.0f);
        // The first control equals the start point (220,133), so the curve leaves toward the
        // second control (218.95,132.76) before ending at (219,135).
        leftWindow.cubicTo(220.0f, 133.0f, 218.95f, 132.76f, 219.0f, 135.0f);
        leftWindow.cubicTo(219.33f, 135.0f, 219.67f, 135.0f, 220.0f, 135.0f);
        leftWindow.cubicTo(220.0f, 135.33f, 220.0f, 135.67f, 220.0f, 136.0f);
        leftWindow.cubicTo(219.67f, 136.0f, 219.33f, 136.0f, 219.0f, 136.0f);
        leftWindow.cubicTo(218.67f, 139.0f, 218.33f, 142.0f, 218.0f, 145.0f);
        leftWindow.cubicTo(217.67f, 145.0f, 217.33f, 145.0f, 217.0f, 145.0f);
        leftWindow.cubicTo(216.67f, 148.33f, 216.33f, 151.67f, 216.0f, 155.0f);
        // A straight drop of 8 units left and 24 down, from (216,155) to (208,179). Here the outer
        // edge turns from near-vertical toward the lower left.
        leftWindow.cubicTo(213.33f, 163.0f, 210.67f, 171.0f, 208.0f, 179.0f);
        // From (207,179) to (144,268) the outer edge descends diagonally. It mostly alternates a
        // 1-unit horizontal move with a 2 to 3 unit diagonal one, for example (208,179),
        // (207,179), (206,183), (205,183).
        leftWindow.cubicTo(207.67f, 179.0f, 207.33f, 179.0f, 207.0f, 179.0f);
        leftWindow.cubicTo(206.67f, 180.33f, 206.33f, 181.67f, 206.0f, 183.0f);
        leftWindow.cubicTo(205.67f, 183.0f, 205.33f, 183.0f, 205.0f, 183.0f);
        leftWindow.cubicTo(205.0f, 184.0f, 205.0f, 185.0f, 205.0f, 186.0f);
        leftWindow.cubicTo(204.67f, 186.0f, 204.33f, 186.0f, 204.0f, 186.0f);
        leftWindow.cubicTo(204.0f, 186.67f, 204.0f, 187.33f, 204.0f, 188.0f);
        leftWindow.cubicTo(203.67f, 188.0f, 203.33f, 188.0f, 203.0f, 188.0f);
        leftWindow.cubicTo(203.0f, 188.67f, 203.0f, 189.33f, 203.0f, 190.0f);
        leftWindow.cubicTo(202.67f, 190.0f, 202.33f, 190.0f, 202.0f, 190.0f);
        leftWindow.cubicTo(202.0f, 190.67f, 202.0f, 191.33f, 202.0f, 192.0f);
        leftWindow.cubicTo(201.67f, 192.0f, 201.33f, 192.0f, 201.0f, 192.0f);
        leftWindow.cubicTo(201.33f, 192.67f, 201.67f, 193.33f, 202.0f, 194.0f);
        leftWindow.cubicTo(201.67f, 194.0f, 201.33f, 194.0f, 201.0f, 194.0f);
        leftWindow.cubicTo(200.33f, 196.0f, 199.67f, 198.0f, 199.0f, 200.0f);
        leftWindow.cubicTo(198.67f, 200.0f, 198.33f, 200.0f, 198.0f, 200.0f);
        leftWindow.cubicTo(198.0f, 200.67f, 198.0f, 201.33f, 198.0f, 202.0f);
        leftWindow.cubicTo(197.0f, 202.67f, 196.0f, 203.33f, 195.0f, 204.0f);
        leftWindow.cubicTo(195.0f, 204.67f, 195.0f, 205.33f, 195.0f, 206.0f);
        leftWindow.cubicTo(194.33f, 206.33f, 193.67f, 206.67f, 193.0f, 207.0f);
        leftWindow.cubicTo(192.33f, 209.0f, 191.67f, 211.0f, 191.0f, 213.0f);
        leftWindow.cubicTo(190.67f, 213.0f, 190.33f, 213.0f, 190.0f, 213.0f);
        leftWindow.cubicTo(189.67f, 214.0f, 189.33f, 215.0f, 189.0f, 216.0f);
        leftWindow.cubicTo(188.33f, 216.33f, 187.67f, 216.67f, 187.0f, 217.0f);
        leftWindow.cubicTo(187.0f, 217.67f, 187.0f, 218.33f, 187.0f, 219.0f);
        leftWindow.cubicTo(186.67f, 219.0f, 186.33f, 219.0f, 186.0f, 219.0f);
        leftWindow.cubicTo(185.67f, 220.0f, 185.33f, 221.0f, 185.0f, 222.0f);
        leftWindow.cubicTo(184.33f, 222.33f, 183.67f, 222.67f, 183.0f, 223.0f);
        leftWindow.cubicTo(183.0f, 223.67f, 183.0f, 224.33f, 183.0f, 225.0f);
        leftWindow.cubicTo(182.0f, 225.67f, 181.0f, 226.33f, 180.0f, 227.0f);
        leftWindow.cubicTo(180.0f, 227.67f, 180.0f, 228.33f, 180.0f, 229.0f);
        leftWindow.cubicTo(179.33f, 229.33f, 178.67f, 229.67f, 178.0f, 230.0f);
        leftWindow.cubicTo(178.0f, 230.67f, 178.0f, 231.33f, 178.0f, 232.0f);
        leftWindow.cubicTo(176.67f, 233.0f, 175.33f, 234.0f, 174.0f, 235.0f);
        leftWindow.cubicTo(173.67f, 236.0f, 173.33f, 237.0f, 173.0f, 238.0f);
        leftWindow.cubicTo(172.33f, 238.33f, 171.67f, 238.67f, 171.0f, 239.0f);
        leftWindow.cubicTo(171.0f, 239.67f, 171.0f, 240.33f, 171.0f, 241.0f);
        leftWindow.cubicTo(170.33f, 241.33f, 169.67f, 241.67f, 169.0f, 242.0f);
        leftWindow.cubicTo(168.33f, 243.0f, 167.67f, 244.0f, 167.0f, 245.0f);
        leftWindow.cubicTo(166.67f, 245.0f, 166.33f, 245.0f, 166.0f, 245.0f);
        leftWindow.cubicTo(166.0f, 245.67f, 166.0f, 246.33f, 166.0f, 247.0f);
        leftWindow.cubicTo(164.33f, 248.33f, 162.67f, 249.67f, 161.0f, 251.0f);
        leftWindow.cubicTo(161.0f, 251.67f, 161.0f, 252.33f, 161.0f, 253.0f);
        leftWindow.cubicTo(160.0f, 253.33f, 159.0f, 253.67f, 158.0f, 254.0f);
        leftWindow.cubicTo(157.33f, 255.33f, 156.67f, 256.67f, 156.0f, 258.0f);
        leftWindow.cubicTo(154.33f, 259.33f, 152.67f, 260.67f, 151.0f, 262.0f);
        leftWindow.cubicTo(150.33f, 263.0f, 149.67f, 264.0f, 149.0f, 265.0f);
        leftWindow.cubicTo(148.0f, 265.33f, 147.0f, 265.67f, 146.0f, 266.0f);
        leftWindow.cubicTo(146.0f, 266.67f, 146.0f, 267.33f, 146.0f, 268.0f);
        leftWindow.cubicTo(145.33f, 268.0f, 144.67f, 268.0f, 144.0f, 268.0f);
        // A curved step from (144,268) to (133,277), after which the short stair steps resume.
        leftWindow.cubicTo(141.11f, 272.82f, 137.36f, 273.87f, 133.0f, 277.0f);
        leftWindow.cubicTo(131.67f, 278.67f, 130.33f, 280.33f, 129.0f, 282.0f);
        leftWindow.cubicTo(128.33f, 282.0f, 127.67f, 282.0f, 127.0f, 282.0f);
        leftWindow.cubicTo(126.67f, 282.67f, 126.33f, 283.33f, 126.0f, 284.0f);
        leftWindow.cubicTo(125.33f, 284.0f, 124.67f, 284.0f, 124.0f, 284.0f);
        leftWindow.cubicTo(123.33f, 285.0f, 122.67f, 286.0f, 122.0f, 287.0f);
        leftWindow.cubicTo(121.33f, 287.0f, 120.67f, 287.0f, 120.0f, 287.0f);
        leftWindow.cubicTo(120.0f, 287.33f, 120.0f, 287.67f, 120.0f, 288.0f);
        leftWindow.cubicTo(119.33f, 288.0f, 118.67f, 288.0f, 118.0f, 288.0f);
        leftWindow.cubicTo(117.67f, 288.67f, 117.33f, 289.33f, 117.0f, 290.0f);
        // A short curved piece from (117,290) to (114,293). The next line is another curve, ending
        // at (107,297).
        leftWindow.cubicTo(114.69f, 291.66f, 115.2f, 288.93f, 114.0f, 293.0f);
        leftWindow.cubicTo(110.93f, 293.68f, 109.31f, 295.67f, 107.0f, 297.0f);
        // From (105,297) the outer edge runs flatter, moving mostly left with 1-unit downward
        // steps, for example (98,301), (98,302), (94,302). It continues until it reaches (11,329)
        // near the bottom.
        leftWindow.cubicTo(106.33f, 297.0f, 105.67f, 297.0f, 105.0f, 297.0f);
        leftWindow.cubicTo(104.67f, 297.67f, 104.33f, 298.33f, 104.0f, 299.0f);
        leftWindow.cubicTo(102.0f, 299.67f, 100.0f, 300.33f, 98.0f, 301.0f);
        leftWindow.cubicTo(98.0f, 301.33f, 98.0f, 301.67f, 98.0f, 302.0f);
        leftWindow.cubicTo(96.67f, 302.0f, 95.33f, 302.0f, 94.0f, 302.0f);
        leftWindow.cubicTo(94.0f, 302.33f, 94.0f, 302.67f, 94.0f, 303.0f);
        leftWindow.cubicTo(93.33f, 303.0f, 92.67f, 303.0f, 92.0f, 303.0f);
        leftWindow.cubicTo(92.0f, 303.33f, 92.0f, 303.67f, 92.0f, 304.0f);
        leftWindow.cubicTo(91.33f, 304.0f, 90.67f, 304.0f, 90.0f, 304.0f);
        leftWindow.cubicTo(90.0f, 304.33f, 90.0f, 304.67f, 90.0f, 305.0f);
        leftWindow.cubicTo(89.33f, 305.0f, 88.67f, 305.0f, 88.0f, 305.0f);
        leftWindow.cubicTo(88.0f, 305.33f, 88.0f, 305.67f, 88.0f, 306.0f);
        leftWindow.cubicTo(87.0f, 306.0f, 86.0f, 306.0f, 85.0f, 306.0f);
        leftWindow.cubicTo(85.0f, 306.33f, 85.0f, 306.67f, 85.0f, 307.0f);
        leftWindow.cubicTo(83.67f, 307.33f, 82.33f, 307.67f, 81.0f, 308.0f);
        leftWindow.cubicTo(81.0f, 308.33f, 81.0f, 308.67f, 81.0f, 309.0f);
        leftWindow.cubicTo(80.33f, 309.0f, 79.67f, 309.0f, 79.0f, 309.0f);
        leftWindow.cubicTo(79.0f, 309.33f, 79.0f, 309.67f, 79.0f, 310.0f);
        leftWindow.cubicTo(78.0f, 310.0f, 77.0f, 310.0f, 76.0f, 310.0f);
        leftWindow.cubicTo(76.0f, 310.33f, 76.0f, 310.67f, 76.0f, 311.0f);
        leftWindow.cubicTo(75.33f, 311.0f, 74.67f, 311.0f, 74.0f, 311.0f);
        leftWindow.cubicTo(74.0f, 311.33f, 74.0f, 311.67f, 74.0f, 312.0f);
        leftWindow.cubicTo(73.0f, 312.0f, 72.0f, 312.0f, 71.0f, 312.0f);
        leftWindow.cubicTo(71.0f, 312.33f, 71.0f, 312.67f, 71.0f, 313.0f);
        leftWindow.cubicTo(70.0f, 313.0f, 69.0f, 313.0f, 68.0f, 313.0f);
        leftWindow.cubicTo(67.67f, 313.67f, 67.33f, 314.33f, 67.0f, 315.0f);
        // A straight run of 17 units left and 4 down, from (67,315) to (50,319).
        leftWindow.cubicTo(61.33f, 316.33f, 55.67f, 317.67f, 50.0f, 319.0f);
        leftWindow.cubicTo(50.0f, 319.33f, 50.0f, 319.67f, 50.0f, 320.0f);
        leftWindow.cubicTo(49.33f, 320.0f, 48.67f, 320.0f, 48.0f, 320.0f);
        leftWindow.cubicTo(48.0f, 320.33f, 48.0f, 320.67f, 48.0f, 321.0f);
        leftWindow.cubicTo(46.33f, 321.0f, 44.67f, 321.0f, 43.0f, 321.0f);
        leftWindow.cubicTo(43.0f, 321.33f, 43.0f, 321.67f, 43.0f, 322.0f);
        leftWindow.cubicTo(42.33f, 322.0f, 41.67f, 322.0f, 41.0f, 322.0f);
        leftWindow.cubicTo(41.0f, 322.33f, 41.0f, 322.67f, 41.0f, 323.0f);
        // This move and a few nearby ones go back up by one unit, for example (41,323) to
        // (39,322), so the bottom edge zigzags slightly instead of descending steadily.
        leftWindow.cubicTo(40.33f, 322.67f, 39.67f, 322.33f, 39.0f, 322.0f);
        leftWindow.cubicTo(35.0f, 323.33f, 31.0f, 324.67f, 27.0f, 326.0f);
        leftWindow.cubicTo(27.0f, 325.67f, 27.0f, 325.33f, 27.0f, 325.0f);
        leftWindow.cubicTo(25.61f, 324.76f, 27.34f, 325.55f, 26.0f, 326.0f);
        leftWindow.cubicTo(25.0f, 326.0f, 24.0f, 326.0f, 23.0f, 326.0f);
        leftWindow.cubicTo(23.0f, 326.33f, 23.0f, 326.67f, 23.0f, 327.0f);
        leftWindow.cubicTo(22.0f, 326.67f, 21.0f, 326.33f, 20.0f, 326.0f);
        leftWindow.cubicTo(20.0f, 326.33f, 20.0f, 326.67f, 20.0f, 327.0f);
        leftWindow.cubicTo(19.0f, 327.0f, 18.0f, 327.0f, 17.0f, 327.0f);
        leftWindow.cubicTo(17.0f, 327.33f, 17.0f, 327.67f, 17.0f, 328.0f);
        leftWindow.cubicTo(15.33f, 328.33f, 13.67f, 328.67f, 12.0f, 329.0f);
        leftWindow.cubicTo(12.0f, 328.67f, 12.0f, 328.33f, 12.0f, 328.0f);
        leftWindow.cubicTo(11.67f, 328.0f, 11.33f, 328.0f, 11.0f, 328.0f);
        leftWindow.cubicTo(11.0f, 328.33f, 11.0f, 328.67f, 11.0f, 329.0f);
        // These two curves round the tip of the tail. The first runs from (11,329) toward y 330
        // through control (7.61,329.94). The second rises to (1,324), the leftmost point of the
        // outline.
        leftWindow.cubicTo(7.61f, 329.94f, 4.04f, 329.8f, 3.0f, 329.0f);
        leftWindow.cubicTo(1.41f, 327.65f, 1.26f, 326.83f, 1.0f, 324.0f);
        // The contour turns back here. This straight segment from (1,324) to (13,320) starts the
        // inner edge, which climbs back toward the top. The tail's thickness is the gap between
        // this edge and the bottom run, about 9 units near x 12.
        leftWindow.cubicTo(5.0f, 322.67f, 9.0f, 321.33f, 13.0f, 320.0f);
        leftWindow.cubicTo(13.0f, 319.67f, 13.0f, 319.33f, 13.0f, 319.0f);
        leftWindow.cubicTo(13.67f, 319.0f, 14.33f, 319.0f, 15.0f, 319.0f);
        leftWindow.cubicTo(15.0f, 318.67f, 15.0f, 318.33f, 15.0f, 318.0f);
        leftWindow.cubicTo(16.0f, 318.0f, 17.0f, 318.0f, 18.0f, 318.0f);
        leftWindow.cubicTo(18.0f, 317.67f, 18.0f, 317.33f, 18.0f, 317.0f);
        leftWindow.cubicTo(18.67f, 317.0f, 19.33f, 317.0f, 20.0f, 317.0f);
        leftWindow.cubicTo(20.0f, 316.67f, 20.0f, 316.33f, 20.0f, 316.0f);
        leftWindow.cubicTo(22.0f, 315.67f, 24.0f, 315.33f, 26.0f, 315.0f);
        leftWindow.cubicTo(26.0f, 314.67f, 26.0f, 314.33f, 26.0f, 314.0f);
        leftWindow.cubicTo(27.33f, 313.67f, 28.67f, 313.33f, 30.0f, 313.0f);
        leftWindow.cubicTo(30.0f, 312.67f, 30.0f, 312.33f, 30.0f, 312.0f);
        leftWindow.cubicTo(31.0f, 312.0f, 32.0f, 312.0f, 33.0f, 312.0f);
        leftWindow.cubicTo(33.33f, 311.33f, 33.67f, 310.67f, 34.0f, 310.0f);
        leftWindow.cubicTo(35.33f, 310.0f, 36.67f, 310.0f, 38.0f, 310.0f);
        leftWindow.cubicTo(38.0f, 309.67f, 38.0f, 309.33f, 38.0f, 309.0f);
        leftWindow.cubicTo(38.67f, 309.0f, 39.33f, 309.0f, 40.0f, 309.0f);
        leftWindow.cubicTo(40.33f, 308.33f, 40.67f, 307.67f, 41.0f, 307.0f);
        leftWindow.cubicTo(42.0f, 307.0f, 43.0f, 307.0f, 44.0f, 307.0f);
        leftWindow.cubicTo(44.0f, 306.67f, 44.0f, 306.33f, 44.0f, 306.0f);
        leftWindow.cubicTo(44.67f, 306.0f, 45.33f, 306.0f, 46.0f, 306.0f);
        leftWindow.cubicTo(46.0f, 305.67f, 46.0f, 305.33f, 46.0f, 305.0f);
        leftWindow.cubicTo(46.67f, 305.0f, 47.33f, 305.0f, 48.0f, 305.0f);
        // lineTo draws the same straight diagonal from (48,305) to (50,303) that a cubic with
        // collinear controls would, so either form works when editing.
        leftWindow.lineTo(50.0f, 303.0f);
        leftWindow.cubicTo(50.67f, 303.0f, 51.33f, 303.0f, 52.0f, 303.0f);
        leftWindow.cubicTo(52.67f, 302.0f, 53.33f, 301.0f, 54.0f, 300.0f);
        leftWindow.cubicTo(55.0f, 300.0f, 56.0f, 300.0f, 57.0f, 300.0f);
        leftWindow.cubicTo(57.0f, 299.67f, 57.0f, 299.33f, 57.0f, 299.0f);
        leftWindow.cubicTo(57.67f, 299.0f, 58.33f, 299.0f, 59.0f, 299.0f);
        leftWindow.cubicTo(59.0f, 298.67f, 59.0f, 298.33f, 59.0f, 298.0f);
        leftWindow.cubicTo(59.67f, 298.0f, 60.33f, 298.0f, 61.0f, 298.0f);
        leftWindow.cubicTo(61.0f, 297.67f, 61.0f, 297.33f, 61.0f, 297.0f);
        leftWindow.cubicTo(62.33f, 296.67f, 63.67f, 296.33f, 65.0f, 296.0f);
        leftWindow.cubicTo(65.0f, 295.67f, 65.0f, 295.33f, 65.0f, 295.0f);
        leftWindow.cubicTo(66.0f, 294.67f, 67.0f, 294.33f, 68.0f, 294.0f);
        leftWindow.cubicTo(68.33f, 293.33f, 68.67f, 292.67f, 69.0f, 292.0f);
        leftWindow.cubicTo(71.0f, 291.33f, 73.0f, 290.67f, 75.0f, 290.0f);
        leftWindow.cubicTo(75.33f, 289.33f, 75.67f, 288.67f, 76.0f, 288.0f);
        leftWindow.cubicTo(76.67f, 288.0f, 77.33f, 288.0f, 78.0f, 288.0f);
        leftWindow.cubicTo(78.33f, 287.33f, 78.67f, 286.67f, 79.0f, 286.0f);
        leftWindow.cubicTo(79.67f, 286.0f, 80.33f, 286.0f, 81.0f, 286.0f);
        leftWindow.cubicTo(81.67f, 285.0f, 82.33f, 284.0f, 83.0f, 283.0f);
        leftWindow.cubicTo(83.67f, 283.0f, 84.33f, 283.0f, 85.0f, 283.0f);
        leftWindow.cubicTo(85.67f, 282.0f, 86.33f, 281.0f, 87.0f, 280.0f);
        leftWindow.cubicTo(87.67f, 280.0f, 88.33f, 280.0f, 89.0f, 280.0f);
        leftWindow.cubicTo(89.33f, 279.33f, 89.67f, 278.67f, 90.0f, 278.0f);
        // Two genuine curves carry the inner edge from (90,278) through (98,272) to (108,260).
        leftWindow.cubicTo(92.33f, 275.8f, 94.54f, 273.0f, 98.0f, 272.0f);
        leftWindow.cubicTo(98.94f, 268.46f, 105.42f, 262.73f, 108.0f, 260.0f);
        leftWindow.cubicTo(108.67f, 259.67f, 109.33f, 259.33f, 110.0f, 259.0f);
        leftWindow.cubicTo(110.0f, 258.33f, 110.0f, 257.67f, 110.0f, 257.0f);
        leftWindow.cubicTo(110.33f, 257.0f, 110.67f, 257.0f, 111.0f, 257.0f);
        // Curved steps to (113,253) and, two lines later, to (119,246).
        leftWindow.cubicTo(112.18f, 255.52f, 112.39f, 255.22f, 113.0f, 253.0f);
        leftWindow.cubicTo(113.67f, 253.0f, 114.33f, 253.0f, 115.0f, 253.0f);
        leftWindow.cubicTo(115.5f, 250.91f, 117.72f, 247.5f, 119.0f, 246.0f);
        // From (121,245) up to (162,146) the inner edge climbs in steps that alternate a short
        // diagonal with a 1-unit move. It stays about 53 to 56 units left of the outer edge. For
        // example, at y 200 the inner edge is near x 146 and the outer edge near x 199.
        leftWindow.cubicTo(119.67f, 245.67f, 120.33f, 245.33f, 121.0f, 245.0f);
        leftWindow.cubicTo(121.0f, 244.33f, 121.0f, 243.67f, 121.0f, 243.0f);
        leftWindow.cubicTo(122.0f, 242.33f, 123.0f, 241.67f, 124.0f, 241.0f);
        leftWindow.cubicTo(124.0f, 240.33f, 124.0f, 239.67f, 124.0f, 239.0f);
        leftWindow.cubicTo(124.67f, 238.67f, 125.33f, 238.33f, 126.0f, 238.0f);
        leftWindow.cubicTo(126.0f, 237.33f, 126.0f, 236.67f, 126.0f, 236.0f);
        leftWindow.cubicTo(126.67f, 235.67f, 127.33f, 235.33f, 128.0f, 235.0f);
        leftWindow.cubicTo(128.33f, 233.67f, 128.67f, 232.33f, 129.0f, 231.0f);
        leftWindow.cubicTo(129.33f, 231.0f, 129.67f, 231.0f, 130.0f, 231.0f);
        leftWindow.cubicTo(130.33f, 230.0f, 130.67f, 229.0f, 131.0f, 228.0f);
        leftWindow.cubicTo(131.67f, 227.67f, 132.33f, 227.33f, 133.0f, 227.0f);
        leftWindow.cubicTo(133.33f, 225.67f, 133.67f, 224.33f, 134.0f, 223.0f);
        leftWindow.cubicTo(134.67f, 222.67f, 135.33f, 222.33f, 136.0f, 222.0f);
        leftWindow.cubicTo(136.67f, 220.0f, 137.33f, 218.0f, 138.0f, 216.0f);
        leftWindow.cubicTo(138.33f, 216.0f, 138.67f, 216.0f, 139.0f, 216.0f);
        leftWindow.cubicTo(139.0f, 215.33f, 139.0f, 214.67f, 139.0f, 214.0f);
        leftWindow.cubicTo(139.33f, 214.0f, 139.67f, 214.0f, 140.0f, 214.0f);
        leftWindow.cubicTo(140.0f, 213.33f, 140.0f, 212.67f, 140.0f, 212.0f);
        leftWindow.cubicTo(140.33f, 212.0f, 140.67f, 212.0f, 141.0f, 212.0f);
        leftWindow.cubicTo(141.67f, 210.0f, 142.33f, 208.0f, 143.0f, 206.0f);
        leftWindow.cubicTo(143.33f, 206.0f, 143.67f, 206.0f, 144.0f, 206.0f);
        leftWindow.cubicTo(144.33f, 204.0f, 144.67f, 202.0f, 145.0f, 200.0f);
        leftWindow.cubicTo(145.33f, 200.0f, 145.67f, 200.0f, 146.0f, 200.0f);
        leftWindow.cubicTo(146.0f, 199.33f, 146.0f, 198.67f, 146.0f, 198.0f);
        leftWindow.cubicTo(146.33f, 198.0f, 146.67f, 198.0f, 147.0f, 198.0f);
        leftWindow.cubicTo(147.33f, 196.33f, 147.67f, 194.67f, 148.0f, 193.0f);
        leftWindow.cubicTo(148.67f, 192.67f, 149.33f, 192.33f, 150.0f, 192.0f);
        leftWindow.cubicTo(150.33f, 190.0f, 150.67f, 188.0f, 151.0f, 186.0f);
        leftWindow.cubicTo(151.33f, 186.0f, 151.67f, 186.0f, 152.0f, 186.0f);
        leftWindow.cubicTo(152.0f, 185.0f, 152.0f, 184.0f, 152.0f, 183.0f);
        leftWindow.cubicTo(152.33f, 183.0f, 152.67f, 183.0f, 153.0f, 183.0f);
        leftWindow.cubicTo(153.0f, 182.0f, 153.0f, 181.0f, 153.0f, 180.0f);
        leftWindow.cubicTo(153.33f, 180.0f, 153.67f, 180.0f, 154.0f, 180.0f);
        leftWindow.cubicTo(154.0f, 179.0f, 154.0f, 178.0f, 154.0f, 177.0f);
        leftWindow.cubicTo(154.33f, 177.0f, 154.67f, 177.0f, 155.0f, 177.0f);
        leftWindow.cubicTo(155.0f, 176.0f, 155.0f, 175.0f, 155.0f, 174.0f);
        leftWindow.cubicTo(155.33f, 174.0f, 155.67f, 174.0f, 156.0f, 174.0f);
        leftWindow.cubicTo(156.0f, 172.33f, 156.0f, 170.67f, 156.0f, 169.0f);
        leftWindow.cubicTo(156.33f, 169.0f, 156.67f, 169.0f, 157.0f, 169.0f);
        leftWindow.cubicTo(157.0f, 168.0f, 157.0f, 167.0f, 157.0f, 166.0f);
        leftWindow.cubicTo(157.33f, 166.0f, 157.67f, 166.0f, 158.0f, 166.0f);
        leftWindow.cubicTo(158.33f, 162.67f, 158.67f, 159.33f, 159.0f, 156.0f);
        leftWindow.cubicTo(159.33f, 156.0f, 159.67f, 156.0f, 160.0f, 156.0f);
        leftWindow.cubicTo(160.0f, 154.67f, 160.0f, 153.33f, 160.0f, 152.0f);
        leftWindow.cubicTo(160.33f, 152.0f, 160.67f, 152.0f, 161.0f, 152.0f);
        leftWindow.cubicTo(161.0f, 150.0f, 161.0f, 148.0f, 161.0f, 146.0f);
        leftWindow.cubicTo(161.33f, 146.0f, 161.67f, 146.0f, 162.0f, 146.0f);
        // A small curve from (162,146) to (161,142). Its first control pokes out to x 162.63.
        leftWindow.cubicTo(162.63f, 143.68f, 160.8f, 143.25f, 161.0f, 142.0f);
        leftWindow.cubicTo(161.33f, 142.0f, 161.67f, 142.0f, 162.0f, 142.0f);
        leftWindow.cubicTo(162.0f, 140.33f, 162.0f, 138.67f, 162.0f, 137.0f);
        leftWindow.cubicTo(162.33f, 137.0f, 162.67f, 137.0f, 163.0f, 137.0f);
        leftWindow.cubicTo(163.0f, 134.33f, 163.0f, 131.67f, 163.0f, 129.0f);
        leftWindow.cubicTo(163.33f, 129.0f, 163.67f, 129.0f, 164.0f, 129.0f);
        leftWindow.cubicTo(163.67f, 127.67f, 163.33f, 126.33f, 163.0f, 125.0f);
        leftWindow.cubicTo(163.33f, 125.0f, 163.67f, 125.0f, 164.0f, 125.0f);
        // The longest straight piece of the inner edge: 30 units up along x 164, from y 125 to y
        // 95.
        leftWindow.cubicTo(164.0f, 115.0f, 164.0f, 105.0f, 164.0f, 95.0f);
        // Above y 95 the inner edge leans back to the left, going from x 163 to x 149 by y 36 and
        // following the outer edge as it curves in near the top.
        leftWindow.cubicTo(163.67f, 95.0f, 163.33f, 95.0f, 163.0f, 95.0f);
        leftWindow.cubicTo(163.0f, 94.67f, 163.0f, 94.33f, 163.0f, 94.0f);
        leftWindow.cubicTo(163.33f, 94.0f, 163.67f, 94.0f, 164.0f, 94.0f);
        leftWindow.cubicTo(164.0f, 92.33f, 164.0f, 90.67f, 164.0f, 89.0f);
        leftWindow.cubicTo(163.67f, 89.0f, 163.33f, 89.0f, 163.0f, 89.0f);
        leftWindow.cubicTo(163.33f, 87.67f, 163.67f, 86.33f, 164.0f, 85.0f);
        leftWindow.cubicTo(163.67f, 85.0f, 163.33f, 85.0f, 163.0f, 85.0f);
        leftWindow.cubicTo(163.0f, 82.67f, 163.0f, 80.33f, 163.0f, 78.0f);
        leftWindow.cubicTo(162.67f, 78.0f, 162.33f, 78.0f, 162.0f, 78.0f);
        leftWindow.cubicTo(162.0f, 75.67f, 162.0f, 73.33f, 162.0f, 71.0f);
        leftWindow.cubicTo(161.67f, 71.0f, 161.33f, 71.0f, 161.0f, 71.0f);
        leftWindow.cubicTo(161.0f, 70.0f, 161.0f, 69.0f, 161.0f, 68.0f);
        leftWindow.cubicTo(160.67f, 68.0f, 160.33f, 68.0f, 160.0f, 68.0f);
        leftWindow.cubicTo(160.33f, 67.33f, 160.67f, 66.67f, 161.0f, 66.0f);
        leftWindow.cubicTo(160.67f, 66.0f, 160.33f, 66.0f, 160.0f, 66.0f);
        leftWindow.cubicTo(160.0f, 65.0f, 160.0f, 64.0f, 160.0f, 63.0f);
        leftWindow.cubicTo(159.67f, 63.0f, 159.33f, 63.0f, 159.0f, 63.0f);
        leftWindow.cubicTo(159.0f, 61.67f, 159.0f, 60.33f, 159.0f, 59.0f);
        leftWindow.cubicTo(158.67f, 59.0f, 158.33f, 59.0f, 158.0f, 59.0f);
        leftWindow.cubicTo(157.67f, 57.0f, 157.33f, 55.0f, 157.0f, 53.0f);
        leftWindow.cubicTo(156.67f, 53.0f, 156.33f, 53.0f, 156.0f, 53.0f);
        leftWindow.cubicTo(156.0f, 52.33f, 156.0f, 51.67f, 156.0f, 51.0f);
        leftWindow.cubicTo(155.67f, 51.0f, 155.33f, 51.0f, 155.0f, 51.0f);
        leftWindow.cubicTo(155.0f, 50.0f, 155.0f, 49.0f, 155.0f, 48.0f);
        leftWindow.cubicTo(154.67f, 48.0f, 154.33f, 48.0f, 154.0f, 48.0f);
        leftWindow.cubicTo(153.33f, 46.0f, 152.67f, 44.0f, 152.0f, 42.0f);
        leftWindow.cubicTo(151.67f, 42.0f, 151.33f, 42.0f, 151.0f, 42.0f);
        leftWindow.cubicTo(150.33f, 40.0f, 149.67f, 38.0f, 149.0f, 36.0f);
        // Near the top the inner edge bends left through (141,27), (136,21) and (124,14), and
        // meets the top band at about y 11.
        leftWindow.cubicTo(148.33f, 35.67f, 147.67f, 35.33f, 147.0f, 35.0f);
        leftWindow.cubicTo(147.0f, 34.33f, 147.0f, 33.67f, 147.0f, 33.0f);
        leftWindow.cubicTo(146.0f, 32.33f, 145.0f, 31.67f, 144.0f, 31.0f);
        leftWindow.cubicTo(144.0f, 30.33f, 144.0f, 29.67f, 144.0f, 29.0f);
        leftWindow.cubicTo(143.0f, 28.33f, 142.0f, 27.67f, 141.0f, 27.0f);
        leftWindow.cubicTo(139.33f, 25.0f, 137.67f, 23.0f, 136.0f, 21.0f);
        leftWindow.cubicTo(135.33f, 21.0f, 134.67f, 21.0f, 134.0f, 21.0f);
        leftWindow.cubicTo(133.67f, 20.33f, 133.33f, 19.67f, 133.0f, 19.0f);
        leftWindow.cubicTo(132.33f, 19.0f, 131.67f, 19.0f, 131.0f, 19.0f);
        leftWindow.cubicTo(130.67f, 18.33f, 130.33f, 17.67f, 130.0f, 17.0f);
        leftWindow.cubicTo(128.67f, 16.67f, 127.33f, 16.33f, 126.0f, 16.0f);
        leftWindow.cubicTo(126.0f, 15.67f, 126.0f, 15.33f, 126.0f, 15.0f);
        leftWindow.cubicTo(125.33f, 15.0f, 124.67f, 15.0f, 124.0f, 15.0f);
        leftWindow.cubicTo(124.0f, 14.67f, 124.0f, 14.33f, 124.0f, 14.0f);
        leftWindow.cubicTo(121.67f, 13.67f, 119.33f, 13.33f, 117.0f, 13.0f);
        leftWindow.cubicTo(117.0f, 12.67f, 117.0f, 12.33f, 117.0f, 12.0f);
        leftWindow.cubicTo(116.0f, 12.0f, 115.0f, 12.0f, 114.0f, 12.0f);
        leftWindow.cubicTo(114.0f, 11.67f, 114.0f, 11.33f, 114.0f, 11.0f);
        leftWindow.cubicTo(112.67f, 11.33f, 111.33f, 11.67f, 110.0f, 12.0f);
        leftWindow.cubicTo(110.0f, 11.67f, 110.0f, 11.33f, 110.0f, 11.0f);
        // A straight 12-unit run along y 11 from (110,11) to (98,11). From here the contour leaves
        // the inner edge and heads down toward the rounded end at the upper left.
        leftWindow.cubicTo(106.0f, 11.0f, 102.0f, 11.0f, 98.0f, 11.0f);
        // Going down-left from (98,12) to (39,52), this edge lies about 9 to 16 units inside the
        // outer top-left edge, which is traced near the end of the path. Together the two edges
        // form a thin band joining the top of the stroke to its rounded end.
        leftWindow.cubicTo(98.0f, 11.33f, 98.0f, 11.67f, 98.0f, 12.0f);
        leftWindow.cubicTo(96.67f, 11.67f, 95.33f, 11.33f, 94.0f, 11.0f);
        leftWindow.cubicTo(94.0f, 11.33f, 94.0f, 11.67f, 94.0f, 12.0f);
        leftWindow.cubicTo(92.67f, 12.0f, 91.33f, 12.0f, 90.0f, 12.0f);
        leftWindow.cubicTo(90.0f, 12.33f, 90.0f, 12.67f, 90.0f, 13.0f);
        leftWindow.cubicTo(89.33f, 13.0f, 88.67f, 13.0f, 88.0f, 13.0f);
        leftWindow.cubicTo(88.0f, 13.33f, 88.0f, 13.67f, 88.0f, 14.0f);
        leftWindow.cubicTo(87.33f, 13.67f, 86.67f, 13.33f, 86.0f, 13.0f);
        leftWindow.cubicTo(86.0f, 13.33f, 86.0f, 13.67f, 86.0f, 14.0f);
        leftWindow.cubicTo(84.67f, 14.0f, 83.33f, 14.0f, 82.0f, 14.0f);
        leftWindow.cubicTo(82.0f, 14.33f, 82.0f, 14.67f, 82.0f, 15.0f);
        leftWindow.cubicTo(81.33f, 15.0f, 80.67f, 15.0f, 80.0f, 15.0f);
        leftWindow.cubicTo(80.0f, 15.33f, 80.0f, 15.67f, 80.0f, 16.0f);
        leftWindow.cubicTo(79.0f, 16.0f, 78.0f, 16.0f, 77.0f, 16.0f);
        leftWindow.cubicTo(77.0f, 16.33f, 77.0f, 16.67f, 77.0f, 17.0f);
        leftWindow.cubicTo(75.67f, 17.33f, 74.33f, 17.67f, 73.0f, 18.0f);
        leftWindow.cubicTo(73.0f, 18.33f, 73.0f, 18.67f, 73.0f, 19.0f);
        leftWindow.cubicTo(72.33f, 19.0f, 71.67f, 19.0f, 71.0f, 19.0f);
        leftWindow.cubicTo(71.0f, 19.33f, 71.0f, 19.67f, 71.0f, 20.0f);
        leftWindow.cubicTo(70.0f, 20.33f, 69.0f, 20.67f, 68.0f, 21.0f);
        leftWindow.cubicTo(67.67f, 21.67f, 67.33f, 22.33f, 67.0f, 23.0f);
        leftWindow.cubicTo(65.0f, 23.67f, 63.0f, 24.33f, 61.0f, 25.0f);
        leftWindow.cubicTo(61.0f, 25.33f, 61.0f, 25.67f, 61.0f, 26.0f);
        leftWindow.cubicTo(59.22f, 27.43f, 58.61f, 28.28f, 56.0f, 29.0f);
        leftWindow.cubicTo(56.0f, 29.67f, 56.0f, 30.33f, 56.0f, 31.0f);
        leftWindow.cubicTo(55.33f, 31.0f, 54.67f, 31.0f, 54.0f, 31.0f);
        leftWindow.cubicTo(52.0f, 33.33f, 50.0f, 35.67f, 48.0f, 38.0f);
        leftWindow.cubicTo(47.33f, 38.33f, 46.67f, 38.67f, 46.0f, 39.0f);
        leftWindow.cubicTo(46.0f, 39.67f, 46.0f, 40.33f, 46.0f, 41.0f);
        leftWindow.cubicTo(45.33f, 41.33f, 44.67f, 41.67f, 44.0f, 42.0f);
        leftWindow.cubicTo(43.67f, 43.0f, 43.33f, 44.0f, 43.0f, 45.0f);
        leftWindow.cubicTo(42.67f, 45.0f, 42.33f, 45.0f, 42.0f, 45.0f);
        leftWindow.cubicTo(41.67f, 46.67f, 41.33f, 48.33f, 41.0f, 50.0f);
        leftWindow.cubicTo(40.67f, 50.0f, 40.33f, 50.0f, 40.0f, 50.0f);
        leftWindow.cubicTo(40.0f, 50.67f, 40.0f, 51.33f, 40.0f, 52.0f);
        leftWindow.cubicTo(39.67f, 52.0f, 39.33f, 52.0f, 39.0f, 52.0f);
        // A straight 14-unit drop from (39,52) to (38,66), the lowest point of that band. After it
        // the contour turns right along the top of the rounded end.
        leftWindow.cubicTo(38.67f, 56.67f, 38.33f, 61.33f, 38.0f, 66.0f);
        // Between x 38 and x 79 the boundary wobbles between y 62 and y 67 in 1-unit moves, for
        // example (43,66), (43,65), (46,66), so the top of the rounded end is nearly flat.
        leftWindow.cubicTo(38.33f, 66.0f, 38.67f, 66.0f, 39.0f, 66.0f);
        leftWindow.cubicTo(39.0f, 66.33f, 39.0f, 66.67f, 39.0f, 67.0f);
        leftWindow.cubicTo(40.33f, 66.67f, 41.67f, 66.33f, 43.0f, 66.0f);
        leftWindow.cubicTo(43.0f, 65.67f, 43.0f, 65.33f, 43.0f, 65.0f);
        leftWindow.cubicTo(44.0f, 65.33f, 45.0f, 65.67f, 46.0f, 66.0f);
        leftWindow.cubicTo(46.0f, 65.67f, 46.0f, 65.33f, 46.0f, 65.0f);
        leftWindow.cubicTo(46.67f, 65.0f, 47.33f, 65.0f, 48.0f, 65.0f);
        leftWindow.cubicTo(48.0f, 64.67f, 48.0f, 64.33f, 48.0f, 64.0f);
        leftWindow.cubicTo(49.0f, 64.33f, 50.0f, 64.67f, 51.0f, 65.0f);
        leftWindow.cubicTo(51.0f, 64.67f, 51.0f, 64.33f, 51.0f, 64.0f);
        leftWindow.cubicTo(52.0f, 64.0f, 53.0f, 64.0f, 54.0f, 64.0f);
        leftWindow.cubicTo(54.0f, 63.67f, 54.0f, 63.33f, 54.0f, 63.0f);
        leftWindow.cubicTo(55.33f, 63.0f, 56.67f, 63.0f, 58.0f, 63.0f);
        leftWindow.cubicTo(58.0f, 62.67f, 58.0f, 62.33f, 58.0f, 62.0f);
        leftWindow.cubicTo(59.0f, 62.33f, 60.0f, 62.67f, 61.0f, 63.0f);
        leftWindow.cubicTo(61.0f, 62.67f, 61.0f, 62.33f, 61.0f, 62.0f);
        // A flat straight run of 16 units along y 62, from (61,62) to (77,62).
        leftWindow.cubicTo(66.33f, 62.0f, 71.67f, 62.0f, 77.0f, 62.0f);
        leftWindow.cubicTo(77.0f, 62.33f, 77.0f, 62.67f, 77.0f, 63.0f);
        leftWindow.cubicTo(77.67f, 62.67f, 78.33f, 62.33f, 79.0f, 62.0f);
        leftWindow.cubicTo(79.0f, 62.33f, 79.0f, 62.67f, 79.0f, 63.0f);
        // From (79,63) the boundary bends down the right side of the rounded end, reaching x 103
        // to 104 between y 102 and y 109. These are the blob's rightmost points. They leave an
        // unfilled hollow about 60 units wide before the inner edge at x 164.
        leftWindow.cubicTo(81.0f, 63.67f, 83.0f, 64.33f, 85.0f, 65.0f);
        leftWindow.cubicTo(85.67f, 66.0f, 86.33f, 67.0f, 87.0f, 68.0f);
        leftWindow.cubicTo(87.67f, 68.0f, 88.33f, 68.0f, 89.0f, 68.0f);
        leftWindow.cubicTo(89.67f, 69.0f, 90.33f, 70.0f, 91.0f, 71.0f);
        leftWindow.cubicTo(91.33f, 71.0f, 91.67f, 71.0f, 92.0f, 71.0f);
        leftWindow.cubicTo(92.0f, 71.67f, 92.0f, 72.33f, 92.0f, 73.0f);
        leftWindow.cubicTo(93.33f, 74.0f, 94.67f, 75.0f, 96.0f, 76.0f);
        leftWindow.cubicTo(96.33f, 77.33f, 96.67f, 78.67f, 97.0f, 80.0f);
        leftWindow.cubicTo(97.33f, 80.0f, 97.67f, 80.0f, 98.0f, 80.0f);
        leftWindow.cubicTo(98.0f, 80.67f, 98.0f, 81.33f, 98.0f, 82.0f);
        leftWindow.cubicTo(98.33f, 82.0f, 98.67f, 82.0f, 99.0f, 82.0f);
        leftWindow.cubicTo(99.67f, 84.0f, 100.33f, 86.0f, 101.0f, 88.0f);
        leftWindow.cubicTo(101.33f, 88.0f, 101.67f, 88.0f, 102.0f, 88.0f);
        // A nearly vertical straight drop from (102,88) to (103,102), 1 unit right and 14 down.
        leftWindow.cubicTo(102.33f, 92.67f, 102.67f, 97.33f, 103.0f, 102.0f);
        leftWindow.cubicTo(103.33f, 102.0f, 103.67f, 102.0f, 104.0f, 102.0f);
        // A curved piece from (104,102) to (103,109). Its first control at x 104.64 is the
        // furthest right this part of the contour goes.
        leftWindow.cubicTo(104.64f, 104.4f, 103.58f, 107.45f, 103.0f, 109.0f);
        // From (102,109) the boundary swings down and left in short steps to (74,142), the bottom
        // of the rounded end.
        leftWindow.cubicTo(102.67f, 109.0f, 102.33f, 109.0f, 102.0f, 109.0f);
        leftWindow.cubicTo(102.33f, 110.0f, 102.67f, 111.0f, 103.0f, 112.0f);
        leftWindow.cubicTo(102.67f, 112.0f, 102.33f, 112.0f, 102.0f, 112.0f);
        leftWindow.cubicTo(102.0f, 113.0f, 102.0f, 114.0f, 102.0f, 115.0f);
        leftWindow.cubicTo(101.67f, 115.0f, 101.33f, 115.0f, 101.0f, 115.0f);
        leftWindow.cubicTo(100.67f, 117.0f, 100.33f, 119.0f, 100.0f, 121.0f);
        leftWindow.cubicTo(99.67f, 121.0f, 99.33f, 121.0f, 99.0f, 121.0f);
        leftWindow.cubicTo(98.67f, 122.33f, 98.33f, 123.67f, 98.0f, 125.0f);
        leftWindow.cubicTo(97.67f, 125.0f, 97.33f, 125.0f, 97.0f, 125.0f);
        leftWindow.cubicTo(97.0f, 125.67f, 97.0f, 126.33f, 97.0f, 127.0f);
        leftWindow.cubicTo(95.67f, 128.0f, 94.33f, 129.0f, 93.0f, 130.0f);
        leftWindow.cubicTo(92.67f, 131.0f, 92.33f, 132.0f, 92.0f, 133.0f);
        leftWindow.cubicTo(91.33f, 133.0f, 90.67f, 133.0f, 90.0f, 133.0f);
        leftWindow.cubicTo(89.0f, 134.33f, 88.0f, 135.67f, 87.0f, 137.0f);
        leftWindow.cubicTo(86.33f, 137.0f, 85.67f, 137.0f, 85.0f, 137.0f);
        leftWindow.cubicTo(85.0f, 137.33f, 85.0f, 137.67f, 85.0f, 138.0f);
        leftWindow.cubicTo(83.67f, 138.33f, 82.33f, 138.67f, 81.0f, 139.0f);
        leftWindow.cubicTo(81.0f, 139.33f, 81.0f, 139.67f, 81.0f, 140.0f);
        leftWindow.cubicTo(79.67f, 140.0f, 78.33f, 140.0f, 77.0f, 140.0f);
        leftWindow.cubicTo(77.0f, 140.33f, 77.0f, 140.67f, 77.0f, 141.0f);
        leftWindow.cubicTo(76.0f, 141.0f, 75.0f, 141.0f, 74.0f, 141.0f);
        leftWindow.cubicTo(74.0f, 141.33f, 74.0f, 141.67f, 74.0f, 142.0f);
        // Three small curves near the bottom end at (72,141), (69,142) and, a few lines later,
        // (60,142). In the last two, the second control equals the end point.
        leftWindow.cubicTo(72.4f, 142.34f, 72.13f, 141.02f, 72.0f, 141.0f);
        leftWindow.cubicTo(69.41f, 140.57f, 69.0f, 142.0f, 69.0f, 142.0f);
        leftWindow.cubicTo(67.0f, 142.0f, 65.0f, 142.0f, 63.0f, 142.0f);
        leftWindow.cubicTo(63.0f, 141.67f, 63.0f, 141.33f, 63.0f, 141.0f);
        leftWindow.cubicTo(60.89f, 140.49f, 60.0f, 142.0f, 60.0f, 142.0f);
        // A straight run from (60,142) to (50,140). After it the bottom edge turns up and left
        // through (43,137) and (36,131).
        leftWindow.cubicTo(56.67f, 141.33f, 53.33f, 140.67f, 50.0f, 140.0f);
        leftWindow.cubicTo(50.0f, 139.67f, 50.0f, 139.33f, 50.0f, 139.0f);
        leftWindow.cubicTo(49.33f, 139.0f, 48.67f, 139.0f, 48.0f, 139.0f);
        leftWindow.cubicTo(48.0f, 138.67f, 48.0f, 138.33f, 48.0f, 138.0f);
        leftWindow.cubicTo(46.33f, 137.67f, 44.67f, 137.33f, 43.0f, 137.0f);
        leftWindow.cubicTo(42.67f, 136.33f, 42.33f, 135.67f, 42.0f, 135.0f);
        leftWindow.cubicTo(40.67f, 134.67f, 39.33f, 134.33f, 38.0f, 134.0f);
        leftWindow.cubicTo(37.33f, 133.0f, 36.67f, 132.0f, 36.0f, 131.0f);
        leftWindow.cubicTo(35.33f, 131.0f, 34.67f, 131.0f, 34.0f, 131.0f);
        leftWindow.cubicTo(33.67f, 130.33f, 33.33f, 129.67f, 33.0f, 129.0f);
        leftWindow.cubicTo(32.33f, 129.0f, 31.67f, 129.0f, 31.0f, 129.0f);
        // lineTo draws the straight diagonal from (31,129) to (29,127), the same as a cubic with
        // controls on that line.
        leftWindow.lineTo(29.0f, 127.0f);
        // The left side of the rounded end climbs from (29,125) to (17,94) in short steps, and x
        // 17 is its leftmost point.
        leftWindow.cubicTo(29.0f, 126.33f, 29.0f, 125.67f, 29.0f, 125.0f);
        leftWindow.cubicTo(28.33f, 124.67f, 27.67f, 124.33f, 27.0f, 124.0f);
        leftWindow.cubicTo(27.0f, 123.33f, 27.0f, 122.67f, 27.0f, 122.0f);
        leftWindow.cubicTo(26.0f, 121.33f, 25.0f, 120.67f, 24.0f, 120.0f);
        leftWindow.cubicTo(24.0f, 119.33f, 24.0f, 118.67f, 24.0f, 118.0f);
        leftWindow.cubicTo(23.67f, 118.0f, 23.33f, 118.0f, 23.0f, 118.0f);
        leftWindow.cubicTo(22.33f, 116.0f, 21.67f, 114.0f, 21.0f, 112.0f);
        leftWindow.cubicTo(20.67f, 112.0f, 20.33f, 112.0f, 20.0f, 112.0f);
        leftWindow.cubicTo(20.0f, 111.0f, 20.0f, 110.0f, 20.0f, 109.0f);
        leftWindow.cubicTo(19.67f, 109.0f, 19.33f, 109.0f, 19.0f, 109.0f);
        leftWindow.cubicTo(19.0f, 107.67f, 19.0f, 106.33f, 19.0f, 105.0f);
        leftWindow.cubicTo(18.33f, 104.67f, 17.67f, 104.33f, 17.0f, 104.0f);
        leftWindow.cubicTo(17.0f, 100.67f, 17.0f, 97.33f, 17.0f, 94.0f);
        // A real curve from (17,94) to (20,68). Its controls sit near x 17 to 18, so the left side
        // stays almost vertical before turning.
        leftWindow.cubicTo(16.99f, 83.02f, 17.98f, 74.04f, 20.0f, 68.0f);
        // From (20,63) to (43,26) the outer top-left edge rises in 1 to 3 unit steps, forming the
        // far side of the thin band traced earlier.
        leftWindow.cubicTo(20.0f, 66.33f, 20.0f, 64.67f, 20.0f, 63.0f);
        leftWindow.cubicTo(20.33f, 63.0f, 20.67f, 63.0f, 21.0f, 63.0f);
        leftWindow.cubicTo(21.0f, 62.0f, 21.0f, 61.0f, 21.0f, 60.0f);
        leftWindow.cubicTo(21.33f, 60.0f, 21.67f, 60.0f, 22.0f, 60.0f);
        leftWindow.cubicTo(22.0f, 59.0f, 22.0f, 58.0f, 22.0f, 57.0f);
        leftWindow.cubicTo(22.33f, 57.0f, 22.67f, 57.0f, 23.0f, 57.0f);
        leftWindow.cubicTo(23.0f, 56.33f, 23.0f, 55.67f, 23.0f, 55.0f);
        leftWindow.cubicTo(23.33f, 55.0f, 23.67f, 55.0f, 24.0f, 55.0f);
        leftWindow.cubicTo(24.0f, 54.0f, 24.0f, 53.0f, 24.0f, 52.0f);
        leftWindow.cubicTo(24.33f, 52.0f, 24.67f, 52.0f, 25.0f, 52.0f);
        leftWindow.cubicTo(25.67f, 50.0f, 26.33f, 48.0f, 27.0f, 46.0f);
        leftWindow.cubicTo(27.33f, 46.0f, 27.67f, 46.0f, 28.0f, 46.0f);
        leftWindow.cubicTo(28.33f, 44.67f, 28.67f, 43.33f, 29.0f, 42.0f);
        leftWindow.cubicTo(29.67f, 41.67f, 30.33f, 41.33f, 31.0f, 41.0f);
        leftWindow.cubicTo(31.0f, 40.33f, 31.0f, 39.67f, 31.0f, 39.0f);
        leftWindow.cubicTo(32.0f, 38.33f, 33.0f, 37.67f, 34.0f, 37.0f);
        leftWindow.cubicTo(34.0f, 36.33f, 34.0f, 35.67f, 34.0f, 35.0f);
        leftWindow.cubicTo(36.0f, 33.33f, 38.0f, 31.67f, 40.0f, 30.0f);
        leftWindow.cubicTo(40.33f, 29.0f, 40.67f, 28.0f, 41.0f, 27.0f);
        leftWindow.cubicTo(41.67f, 27.0f, 42.33f, 27.0f, 43.0f, 27.0f);
        leftWindow.cubicTo(43.0f, 26.67f, 43.0f, 26.33f, 43.0f, 26.0f);
        // Two curves, from (43,26) to (45,23) and then to (51,20), turn this edge from rising to
        // running mostly right.
        leftWindow.cubicTo(44.47f, 24.61f, 44.28f, 25.48f, 45.0f, 23.0f);
        leftWindow.cubicTo(47.8f, 22.39f, 49.15f, 21.48f, 51.0f, 20.0f);
        leftWindow.cubicTo(51.0f, 19.67f, 51.0f, 19.33f, 51.0f, 19.0f);
        leftWindow.cubicTo(51.67f, 19.0f, 52.33f, 19.0f, 53.0f, 19.0f);
        leftWindow.cubicTo(53.67f, 18.0f, 54.33f, 17.0f, 55.0f, 16.0f);
        leftWindow.cubicTo(57.0f, 15.33f, 59.0f, 14.67f, 61.0f, 14.0f);
        leftWindow.cubicTo(61.33f, 13.33f, 61.67f, 12.67f, 62.0f, 12.0f);
        leftWindow.cubicTo(62.67f, 12.0f, 63.33f, 12.0f, 64.0f, 12.0f);
        leftWindow.cubicTo(64.0f, 11.67f, 64.0f, 11.33f, 64.0f, 11.0f);
        leftWindow.cubicTo(65.33f, 10.67f, 66.67f, 10.33f, 68.0f, 10.0f);
        leftWindow.cubicTo(68.0f, 9.67f, 68.0f, 9.33f, 68.0f, 9.0f);
        leftWindow.cubicTo(69.0f, 9.0f, 70.0f, 9.0f, 71.0f, 9.0f);
        leftWindow.cubicTo(71.33f, 8.33f, 71.67f, 7.67f, 72.0f, 7.0f);
        leftWindow.cubicTo(74.0f, 6.67f, 76.0f, 6.33f, 78.0f, 6.0f);
        leftWindow.cubicTo(78.33f, 5.33f, 78.67f, 4.67f, 79.0f, 4.0f);
        leftWindow.cubicTo(80.0f, 4.0f, 81.0f, 4.0f, 82.0f, 4.0f);
        leftWindow.cubicTo(82.0f, 3.67f, 82.0f, 3.33f, 82.0f, 3.0f);
        leftWindow.cubicTo(83.33f, 3.0f, 84.67f, 3.0f, 86.0f, 3.0f);
        // A curve from (86,3) to (117,0). Its controls at y 0.07 and y 0 flatten it onto the top
        // of the outline.
        leftWindow.cubicTo(94.67f, 0.07f, 104.92f, 0.0f, 117.0f, 0.0f);
        // A straight 15-unit run along y 0, the topmost line of the outline.
        leftWindow.cubicTo(122.0f, 0.0f, 127.0f, 0.0f, 132.0f, 0.0f);
        // The final curve descends from (132,0) back to the start point (150,4).
        leftWindow.cubicTo(137.19f, 1.46f, 144.05f, 3.74f, 150.0f, 4.0f);
        // The last segment already ends at the moveTo point, so close() marks the contour closed
        // without adding length. With a stroking paint, a closed contour gets a joined corner at
        // (150,4) rather than two end caps.
        leftWindow.close();
        // With one contour, even-odd filling matches the default winding fill wherever the outline
        // does not cross itself. For example, a ray to the right from (60,100) crosses the outline
        // three times, near x 103, 164 and 221, so that point is filled. A ray from (120,100)
        // crosses twice, so that point stays empty.
        leftWindow.setFillType(Path.FillType.EVEN_ODD);

        // The outline is drawn before the circles. The shapes do not overlap, because the circles
        // start 14 units right of the outline's widest point, so the drawing order does not change
        // the result.
        canvas.drawPath(leftWindow, paint);

        // A 44 by 44 square, so addOval gives a circle of radius 22 centred at (258,50). After the
        // transform its centre sits at about (v.x + 44.1, v.y + 8.6) with a radius of about 3.8.
        RectF o = new RectF(236.0f, 28.0f, 280.0f, 72.0f);

        Path cp = new Path();
        // Each circle is drawn as its own single-contour path, so the CW direction has no visible
        // effect here. Direction matters only when contours are combined under a winding fill.
        cp.addOval(o, Path.Direction.CW);

        canvas.drawPath(cp, paint);


        // The second circle keeps the same x range and sits 99 units lower, centred at (258,149),
        // about (v.x + 44.1, v.y + 25.5) on the canvas.
        o = new RectF(236.0f, 127.0f, 280.0f, 171.0f);

        // A fresh Path is needed here. Adding the second oval to the old cp would make the next
        // drawPath draw the first circle again as well.
        cp = new Path();
        cp.addOval(o, Path.Direction.CW);

        canvas.drawPath(cp, paint);


        // Undoes the translate and scale from the matching save, returning the canvas matrix to
        // what the caller had. An exception after save, such as a null v failing at the translate,
        // would skip this restore.
        canvas.restore();
    }

}
