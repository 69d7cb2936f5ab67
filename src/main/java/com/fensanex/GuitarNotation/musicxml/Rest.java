/*
 * Represents a rest as a Chord whose rest flag is set in the constructor, and gives it its own
 * JSON form, MusicXML export, on-screen drawing and hit bounds. toJson and createDrawables both
 * find the tuplet position by comparing this object with the first and last entries of
 * tuplet.chords. Both also derive the duration markings from dotCount and tuplet. draw paints a
 * fixed vector outline through a translated and scaled canvas, then restores it and adds dots,
 * tuplet marks, any chart and any lyrics at unscaled positions built from xOffset, offsetY and
 * Bar.lineSpacing. getBounds instead reads the bar's origin and its system's staff tops, so layout
 * must have set those before it is called.
 */
package com.fensanex.GuitarNotation.musicxml;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Track;
import com.fensanex.GuitarNotation.editor.SymbolType;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits fields such as dotCount, tuplet, lyrics, chart, xOffset, offsetY, bar and staff from
 * Chord. The methods below read these fields but never assign them; the only field this class
 * writes is the rest flag, set at construction.
 */
public class Rest extends Chord {
    /**
     * Passes bar and track to Chord's constructor first and marks the object as a rest only
     * afterwards. While the super constructor runs, the rest flag holds whatever Chord's own
     * initialisation leaves there, not true.
     */
    public Rest(Bar bar, Track track) {
        super(bar, track);
        rest = true;
    }
    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            // The type is always the SymbolType.RestNote128th value, whatever dotCount or tuplet
            // hold, so in this object dots and tuplet membership are carried only by their own
            // keys.
            result.put("isRest", true)
                    .put("type", SymbolType.RestNote128th.getValue());
            // dotCount is written as-is when positive, so a double-dotted rest gives "dot": 2; a
            // count of zero or below omits the key.
            if (this.dotCount>0)  result.put("dot", this.dotCount);
            if (this.tuplet!=null) {
                // Tuplet position is coded 1 for the first member, 3 for the last and 2 for any
                // other, using identity (==) rather than equals. A one-member tuplet matches the
                // first test and gets 1. For a three-rest tuplet the members give 1, 2, 3 in
                // order.
                if (this.tuplet.chords.get(0)==this) result.put("tuplet", 1);
                else if(this.tuplet.chords.get(this.tuplet.chords.size()-1)==this) result.put("tuplet", 3);
                else result.put("tuplet", 2);
            }
            // The lyric serialises itself, and its object is nested under the "lyrics" key.
            if (this.lyrics!=null) result.put("lyrics", this.lyrics.toJson());
        } catch (JSONException e) {}
        // A JSONException from any put is swallowed, so the returned object keeps whatever keys
        // were added before the failure instead of the call throwing.
        return result;
    }

    /**
     * Returns a list holding exactly one MusicXML note element marked as a rest. Its duration is
     * ppq divided by 32 and scaled by the dot and tuplet factors. Voice and staff arrive
     * zero-based and are written one-based. Tuplet rests get a 3:2 time modification and start or
     * stop markers by position.
     */
    @Override
    public ArrayList<org.jdom2.Element> createDrawables(int ppq, int voice, int staff) {
        ArrayList<org.jdom2.Element> items = new ArrayList<>();
        org.jdom2.Element note = new org.jdom2.Element("note");
        note.addContent(new org.jdom2.Element("rest"));
        // Duration multiplier: 1 with no dots, 1.5 for one dot and 1.75 for two. Any other
        // dotCount leaves 1, and the dot elements further down are likewise added only for counts
        // of 1 or 2.
        float nFac = 1;
        if (this.dotCount==1) nFac = 1.5f;
        else if (this.dotCount==2) nFac = 1.75f;
        // triplet: three notes in the time of two
        if (this.tuplet!=null) nFac *= (2.f/3.f);
        // The scaled value is truncated toward zero. With ppq 480, a plain rest is 480/32 = 15,
        // one dot gives 22.5 → 22, two dots 26.25 → 26, a tuplet rest 480·(2/3)/32 = 10, and a
        // dotted tuplet rest 15. Whenever ppq*nFac is below 32, the duration written is 0.
        note.addContent(new org.jdom2.Element("duration").setText(String.valueOf((int) (ppq*nFac/32))));
        // Voice is written one-based, so voice 0 becomes "1"; staff gets the same shift below.
        note.addContent(new org.jdom2.Element("voice").setText(String.valueOf(voice+1)));
        // Elements are appended in the order the MusicXML note content model requires: rest,
        // duration, voice, dot, time-modification, staff, notations, lyric. Moving any of these
        // additions can make the exported note invalid against that schema.
        if (this.dotCount==1) note.addContent(new org.jdom2.Element("dot"));
        else if (this.dotCount==2) {
            note.addContent(new org.jdom2.Element("dot"));
            note.addContent(new org.jdom2.Element("dot"));
        }
        if (this.tuplet!=null) {
            // The ratio is always 3 actual notes in the time of 2 normal, whatever the number of
            // chords in the tuplet. This matches the 2/3 factor already applied to the duration.
            org.jdom2.Element tm = new org.jdom2.Element("time-modification");
            tm.addContent(new org.jdom2.Element("actual-notes").setText("3"));
            tm.addContent(new org.jdom2.Element("normal-notes").setText("2"));
            note.addContent(tm);
        }
        note.addContent(new org.jdom2.Element("staff").setText(String.valueOf(staff + 1)));
        if (this.tuplet!=null) {
            // Every tuplet member gets a notations element, but only the first holds a start
            // tuplet and only the last a stop. Middle members therefore carry an empty notations
            // element, and a single-member tuplet gets only a start.
            org.jdom2.Element notation = new org.jdom2.Element("notations");
            if (this.tuplet.chords.get(0)==this) {
                notation.addContent(new org.jdom2.Element("tuplet").setAttribute("type", "start"));
            } else if (this.tuplet.chords.get(this.tuplet.chords.size()-1)==this){
                notation.addContent(new org.jdom2.Element("tuplet").setAttribute("type", "stop"));
            }
            note.addContent(notation);
        }
        if (this.lyrics!=null)
            note.addContent(new org.jdom2.Element("lyric").addContent(new org.jdom2.Element("text").setText(this.lyrics.text)));
        items.add(note);
        return items;
    }

    /**
     * Draws the rest glyph and its attachments. The glyph is scaled inside a saved canvas state,
     * while dots, tuplet marks, chart and lyrics are drawn after the restore in plain canvas
     * coordinates.
     */
    @Override
    public void draw(Canvas canvas, float offsetY, Paint p, boolean hideDetails) {
        // Fill style is set before canvas.save() because Paint state is not part of the canvas
        // stack. The paint is left in FILL after this method returns.
        p.setStyle(Paint.Style.FILL);
        canvas.save();
        // Moves the glyph origin to xOffset and to the staff offset plus this rest's own offsetY,
        // pushed down by 0.19 of a line spacing; with lineSpacing 20 that extra shift is 3.8.
        canvas.translate(this.xOffset, offsetY + Bar.lineSpacing*0.19f + this.offsetY);
        // A scale of 0.32 maps the outline's coordinates, about 0 to 109.5 across and 0.5 to 304.6
        // down, to roughly 35 by 97 canvas units. The dots in drawDots start at xOffset+35, just
        // past that width.
        canvas.scale(0.32f, 0.32f);
        drawRestGlyph(canvas, p);
        // Restoring here keeps the dots, tuplet, chart and lyrics out of the 0.32 scale and the
        // translation. Each of them takes xOffset and offsetY directly and adds its own offsets.
        canvas.restore();
        this.drawDots(canvas, offsetY, p);
        this.drawTuplet(canvas, offsetY, p);
        if (this.chart!=null) {
            this.chart.drawAt(canvas, xOffset, offsetY, p);
        }
        if (this.lyrics!=null) {
            // Lyrics are placed 13 units right of xOffset, while the chart above is drawn at
            // xOffset itself.
            lyrics.draw(canvas, xOffset+13, offsetY, p);
        }
    }

    /**
     * Draws up to two dots of radius 3.5, centred 1.5 line spacings below the staff offset plus
     * offsetY; with lineSpacing 20 that is 30 below. The first centre is at xOffset+38.5, and the
     * second is 14 further right, at xOffset+52.5. Any count above 2 still draws only two dots.
     */
    @Override
    public void drawDots(Canvas canvas, float offsetY, Paint p) {
        if (this.dotCount>0) {
            p.setStyle(Paint.Style.FILL);
            canvas.drawCircle(xOffset+35+3.5f, offsetY + this.offsetY + 3*Bar.lineSpacing/2, 3.5f, p);
        }
        // The second dot relies on the FILL style set in the first branch. That branch always runs
        // first when dotCount exceeds 1.
        if (this.dotCount>1) {
            canvas.drawCircle(xOffset+49+3.5f, offsetY + this.offsetY + 3*Bar.lineSpacing/2, 3.5f, p);
        }
    }
    /**
     * Returns true for every rest, regardless of dotCount, tuplet or position.
     */
    @Override
    public boolean isBeamable() { return true; }

    /**
     * Builds the hit rectangle from bar layout state rather than from the canvas values draw uses,
     * so it is offset by bar.origin, which draw does not add.
     */
    @Override
    public RectF getBounds() {
        // Top is bar.origin.y, plus the top of this rest's staff within the system that bar.parent
        // finds for the bar, plus offsetY. The staff index comes from looking up staff.measure in
        // bar.staffs, so that measure must be present there; indexOf returns -1 otherwise.
        float top = bar.origin.y+bar.parent.findSystem(bar).staffTops.get(bar.staffs.indexOf(staff.measure))+this.offsetY;
        // The box is one line spacing wide and six tall, for example 20 by 120 with lineSpacing
        // 20, starting at the bar's x origin plus xOffset.
        return new RectF(bar.origin.x+xOffset, top,
                bar.origin.x+xOffset+Bar.lineSpacing, top+6*Bar.lineSpacing);
    }

    /**
     * Static, so it needs no Rest instance. It draws in the outline's own unscaled coordinates, so
     * callers set translation and scale first, as draw does. It uses the given paint unchanged,
     * leaving style and colour to the caller.
     */
    public static void drawRestGlyph(Canvas canvas, Paint paint) {
        RectF boundingRect = new RectF(-0.05f,0.5f,109.5f,304.18f);
        // A new Path is built on every call; nothing is kept between draws.
        Path glyph = new Path();
        // The outline starts at (106, 8). Because it is closed at the end it also finishes there,
        // and each segment after this continues from the previous segment's end point.
        glyph.moveTo(106f,8f);
        glyph.cubicTo(107.59f,8.37f,108.26f,9.31f,109.5f,10f);
        glyph.cubicTo(106.44f,18.35f,104.97f,28.2f,102f,36.5f);
        // Many segments have both control points evenly spaced on the straight line to their end
        // point. Here the segment runs from (102, 36.5) to (102, 38.5) through y 37.17 and 37.83,
        // so it renders as a straight run rather than a bend.
        glyph.cubicTo(102,37.17f,102,37.83f,102,38.5f);
        glyph.cubicTo(101.83f,38.5f,101.67f,38.5f,101.5f,38.5f);
        glyph.cubicTo(101.5f,39.17f,101.5f,39.83f,101.5f,40.5f);
        glyph.cubicTo(101.33f,40.5f,101.17f,40.5f,101f,40.5f);
        glyph.cubicTo(101,41.17f,101,41.83f,101,42.5f);
        glyph.cubicTo(100.83f,42.5f,100.67f,42.5f,100.5f,42.5f);
        glyph.cubicTo(100.5f,43.5f,100.5f,44.5f,100.5f,45.5f);
        glyph.cubicTo(100.33f,45.5f,100.17f,45.5f,100f,45.5f);
        glyph.cubicTo(100,46.17f,100,46.83f,100,47.5f);
        glyph.cubicTo(99.67f,47.67f,99.33f,47.83f,99f,48f);
        glyph.cubicTo(98.83f,49.33f,98.67f,50.67f,98.5f,52f);
        glyph.cubicTo(97.73f,54.23f,96.77f,57.23f,96f,59.5f);
        glyph.cubicTo(95.83f,60.83f,95.67f,62.17f,95.5f,63.5f);
        glyph.cubicTo(92.56f,71.63f,90.91f,81.36f,88f,89.5f);
        glyph.cubicTo(87.5f,92.5f,87f,95.5f,86.5f,98.5f);
        glyph.cubicTo(86.17f,98.67f,85.83f,98.83f,85.5f,99f);
        glyph.cubicTo(85.33f,100.33f,85.17f,101.67f,85f,103f);
        glyph.cubicTo(84.22f,105.26f,83.26f,108.27f,82.5f,110.5f);
        glyph.cubicTo(82.33f,111.83f,82.17f,113.17f,82f,114.5f);
        glyph.cubicTo(79.06f,122.66f,77.42f,132.35f,74.5f,140.5f);
        glyph.cubicTo(74.5f,141.17f,74.5f,141.83f,74.5f,142.5f);
        glyph.cubicTo(74.33f,142.5f,74.17f,142.5f,74f,142.5f);
        glyph.cubicTo(74,143.17f,74,143.83f,74,144.5f);
        glyph.cubicTo(73.83f,144.5f,73.67f,144.5f,73.5f,144.5f);
        glyph.cubicTo(73.5f,145.67f,73.5f,146.83f,73.5f,148f);
        glyph.cubicTo(73.33f,148f,73.17f,148f,73f,148f);
        glyph.cubicTo(73,148.5f,73,149f,73,149.5f);
        glyph.cubicTo(72.67f,149.67f,72.33f,149.83f,72f,150f);
        glyph.cubicTo(71.83f,151.33f,71.67f,152.67f,71.5f,154f);
        glyph.cubicTo(70.72f,156.26f,69.76f,159.27f,69f,161.5f);
        glyph.cubicTo(68.83f,162.83f,68.67f,164.17f,68.5f,165.5f);
        glyph.cubicTo(68.33f,165.5f,68.17f,165.5f,68f,165.5f);
        glyph.cubicTo(68,166f,68,166.5f,68,167f);
        glyph.cubicTo(67.83f,167f,67.67f,167f,67.5f,167f);
        glyph.cubicTo(67.5f,167.67f,67.5f,168.33f,67.5f,169f);
        glyph.cubicTo(67.33f,169f,67.17f,169f,67f,169f);
        glyph.cubicTo(67,169.67f,67,170.33f,67,171f);
        glyph.cubicTo(66.83f,171f,66.67f,171f,66.5f,171f);
        glyph.cubicTo(66.5f,171.67f,66.5f,172.33f,66.5f,173f);
        glyph.cubicTo(66.33f,173f,66.17f,173f,66f,173f);
        glyph.cubicTo(65.83f,174.17f,65.67f,175.33f,65.5f,176.5f);
        glyph.cubicTo(65.33f,176.5f,65.17f,176.5f,65f,176.5f);
        glyph.cubicTo(65,177.17f,65,177.83f,65,178.5f);
        glyph.cubicTo(64.83f,178.5f,64.67f,178.5f,64.5f,178.5f);
        glyph.cubicTo(64.33f,179.83f,64.17f,181.17f,64f,182.5f);
        glyph.cubicTo(63.83f,182.5f,63.67f,182.5f,63.5f,182.5f);
        glyph.cubicTo(63.5f,183f,63.5f,183.5f,63.5f,184f);
        glyph.cubicTo(63.33f,184f,63.17f,184f,63f,184f);
        glyph.cubicTo(63,184.67f,63,185.33f,63,186f);
        glyph.cubicTo(62.83f,186f,62.67f,186f,62.5f,186f);
        glyph.cubicTo(62.5f,186.67f,62.5f,187.33f,62.5f,188f);
        glyph.cubicTo(62.33f,188f,62.17f,188f,62f,188f);
        glyph.cubicTo(62,188.67f,62,189.33f,62,190f);
        glyph.cubicTo(61.83f,190f,61.67f,190f,61.5f,190f);
        glyph.cubicTo(61.5f,190.67f,61.5f,191.33f,61.5f,192f);
        glyph.cubicTo(61.33f,192f,61.17f,192f,61f,192f);
        glyph.cubicTo(61,192.5f,61,193f,61,193.5f);
        glyph.cubicTo(60.83f,193.5f,60.67f,193.5f,60.5f,193.5f);
        glyph.cubicTo(60.33f,194.83f,60.17f,196.17f,60f,197.5f);
        glyph.cubicTo(59.83f,197.5f,59.67f,197.5f,59.5f,197.5f);
        glyph.cubicTo(59.67f,198f,59.83f,198.5f,60f,199f);
        glyph.cubicTo(59.83f,199f,59.67f,199f,59.5f,199f);
        glyph.cubicTo(59.5f,199.5f,59.5f,200f,59.5f,200.5f);
        glyph.cubicTo(59.33f,200.5f,59.17f,200.5f,59f,200.5f);
        glyph.cubicTo(59,200.83f,59,201.17f,59,201.5f);
        glyph.cubicTo(58.83f,201.5f,58.67f,201.5f,58.5f,201.5f);
        glyph.cubicTo(58.5f,202f,58.5f,202.5f,58.5f,203f);
        glyph.cubicTo(58.33f,203f,58.17f,203f,58f,203f);
        glyph.cubicTo(57.83f,204.33f,57.67f,205.67f,57.5f,207f);
        glyph.cubicTo(57.33f,207f,57.17f,207f,57f,207f);
        glyph.cubicTo(57,207.67f,57,208.33f,57,209f);
        glyph.cubicTo(56.83f,209f,56.67f,209f,56.5f,209f);
        glyph.cubicTo(56.5f,209.5f,56.5f,210f,56.5f,210.5f);
        glyph.cubicTo(56.33f,210.5f,56.17f,210.5f,56f,210.5f);
        glyph.cubicTo(56,211.17f,56,211.83f,56,212.5f);
        glyph.cubicTo(55.83f,212.5f,55.67f,212.5f,55.5f,212.5f);
        glyph.cubicTo(55.5f,213.17f,55.5f,213.83f,55.5f,214.5f);
        glyph.cubicTo(55.33f,214.5f,55.17f,214.5f,55f,214.5f);
        glyph.cubicTo(55,215.17f,55,215.83f,55,216.5f);
        glyph.cubicTo(54.83f,216.5f,54.67f,216.5f,54.5f,216.5f);
        glyph.cubicTo(54.33f,217.67f,54.17f,218.83f,54f,220f);
        glyph.cubicTo(53.83f,220f,53.67f,220f,53.5f,220f);
        glyph.cubicTo(53.33f,221.33f,53.17f,222.67f,53f,224f);
        glyph.cubicTo(52.24f,226.23f,51.27f,229.23f,50.5f,231.5f);
        glyph.cubicTo(50.5f,232.17f,50.5f,232.83f,50.5f,233.5f);
        // Some segments, like this one from (50.5, 233.5) to (40, 271), put their control points
        // off the straight line between the ends, here at x 46.25 and 44.22 where the line would
        // sit near 47.2 and 42.1, so they draw real curves.
        glyph.cubicTo(46.25f,245.34f,44.22f,259.16f,40f,271f);
        glyph.cubicTo(39.33f,274.17f,38.67f,277.33f,38f,280.5f);
        glyph.cubicTo(37.83f,280.5f,37.67f,280.5f,37.5f,280.5f);
        glyph.cubicTo(37.33f,281.83f,37.17f,283.17f,37f,284.5f);
        glyph.cubicTo(36.83f,284.5f,36.67f,284.5f,36.5f,284.5f);
        glyph.cubicTo(36.5f,285.17f,36.5f,285.83f,36.5f,286.5f);
        glyph.cubicTo(36.33f,286.5f,36.17f,286.5f,36f,286.5f);
        glyph.cubicTo(36,287f,36,287.5f,36,288f);
        glyph.cubicTo(35.83f,288f,35.67f,288f,35.5f,288f);
        glyph.cubicTo(35.5f,288.67f,35.5f,289.33f,35.5f,290f);
        glyph.cubicTo(35.33f,290f,35.17f,290f,35f,290f);
        glyph.cubicTo(35,290.67f,35,291.33f,35,292f);
        glyph.cubicTo(34.83f,292f,34.67f,292f,34.5f,292f);
        glyph.cubicTo(34.5f,292.67f,34.5f,293.33f,34.5f,294f);
        glyph.cubicTo(34.33f,294f,34.17f,294f,34f,294f);
        glyph.cubicTo(33.83f,295.17f,33.67f,296.33f,33.5f,297.5f);
        glyph.cubicTo(33.33f,297.5f,33.17f,297.5f,33f,297.5f);
        glyph.cubicTo(33,298.17f,33,298.83f,33,299.5f);
        glyph.cubicTo(32.83f,299.5f,32.67f,299.5f,32.5f,299.5f);
        glyph.cubicTo(31.96f,301.08f,32.53f,302.42f,31.5f,303.5f);
        // Around this pair of segments the outline reaches its lowest region. A control point sits
        // at y 304.6, and the path then turns back upward from (23.5, 304).
        glyph.cubicTo(30.3f,304.6f,25.64f,304.05f,23.5f,304f);
        glyph.cubicTo(23.71f,300.83f,25.46f,298.32f,26.5f,296f);
        glyph.cubicTo(26.5f,295.5f,26.5f,295f,26.5f,294.5f);
        glyph.cubicTo(26.67f,294.5f,26.83f,294.5f,27f,294.5f);
        glyph.cubicTo(27,294.17f,27,293.83f,27,293.5f);
        glyph.cubicTo(27.17f,293.5f,27.33f,293.5f,27.5f,293.5f);
        glyph.cubicTo(27.67f,292.5f,27.83f,291.5f,28f,290.5f);
        glyph.cubicTo(28.17f,290.5f,28.33f,290.5f,28.5f,290.5f);
        glyph.cubicTo(28.5f,290.17f,28.5f,289.83f,28.5f,289.5f);
        glyph.cubicTo(28.67f,289.5f,28.83f,289.5f,29f,289.5f);
        glyph.cubicTo(29.17f,288.5f,29.33f,287.5f,29.5f,286.5f);
        glyph.cubicTo(29.67f,286.5f,29.83f,286.5f,30f,286.5f);
        glyph.cubicTo(30,286.17f,30,285.83f,30,285.5f);
        glyph.cubicTo(30.17f,285.5f,30.33f,285.5f,30.5f,285.5f);
        glyph.cubicTo(30.83f,284f,31.17f,282.5f,31.5f,281f);
        glyph.cubicTo(31.67f,281f,31.83f,281f,32f,281f);
        glyph.cubicTo(32,280.67f,32,280.33f,32,280f);
        glyph.cubicTo(32.17f,280f,32.33f,280f,32.5f,280f);
        glyph.cubicTo(32.5f,279.5f,32.5f,279f,32.5f,278.5f);
        glyph.cubicTo(32.67f,278.5f,32.83f,278.5f,33f,278.5f);
        glyph.cubicTo(33,278f,33,277.5f,33,277f);
        glyph.cubicTo(33.17f,277f,33.33f,277f,33.5f,277f);
        glyph.cubicTo(33.5f,276.5f,33.5f,276f,33.5f,275.5f);
        glyph.cubicTo(33.67f,275.5f,33.83f,275.5f,34f,275.5f);
        glyph.cubicTo(34,274.83f,34,274.17f,34,273.5f);
        glyph.cubicTo(34.17f,273.5f,34.33f,273.5f,34.5f,273.5f);
        glyph.cubicTo(34.5f,273f,34.5f,272.5f,34.5f,272f);
        glyph.cubicTo(34.67f,272f,34.83f,272f,35f,272f);
        glyph.cubicTo(35.17f,270.83f,35.33f,269.67f,35.5f,268.5f);
        glyph.cubicTo(35.67f,268.5f,35.83f,268.5f,36f,268.5f);
        glyph.cubicTo(36.17f,267.17f,36.33f,265.83f,36.5f,264.5f);
        glyph.cubicTo(39.67f,253.5f,42.83f,242.5f,46f,231.5f);
        glyph.cubicTo(45.67f,231.5f,45.33f,231.5f,45f,231.5f);
        glyph.cubicTo(44.05f,233.11f,42.54f,233.46f,41f,234.5f);
        glyph.cubicTo(40.83f,234.83f,40.67f,235.17f,40.5f,235.5f);
        glyph.cubicTo(40.17f,235.5f,39.83f,235.5f,39.5f,235.5f);
        glyph.cubicTo(39.33f,235.83f,39.17f,236.17f,39f,236.5f);
        glyph.cubicTo(38.67f,236.5f,38.33f,236.5f,38f,236.5f);
        glyph.cubicTo(37.83f,236.83f,37.67f,237.17f,37.5f,237.5f);
        glyph.cubicTo(37f,237.67f,36.5f,237.83f,36f,238f);
        glyph.cubicTo(36,238.17f,36,238.33f,36,238.5f);
        glyph.cubicTo(35.67f,238.5f,35.33f,238.5f,35f,238.5f);
        // This is one of the outline's two straight lineTo segments; the other runs to (89.5,
        // 31.5) further down. Every other step is a cubic curve.
        glyph.lineTo(34f,239.5f);
        glyph.cubicTo(33.67f,239.5f,33.33f,239.5f,33f,239.5f);
        glyph.cubicTo(33,239.67f,33,239.83f,33,240f);
        glyph.cubicTo(32.67f,240f,32.33f,240f,32f,240f);
        glyph.cubicTo(31.83f,240.33f,31.67f,240.67f,31.5f,241f);
        glyph.cubicTo(31.17f,241f,30.83f,241f,30.5f,241f);
        glyph.cubicTo(30.5f,241.17f,30.5f,241.33f,30.5f,241.5f);
        glyph.cubicTo(30.17f,241.5f,29.83f,241.5f,29.5f,241.5f);
        glyph.cubicTo(29.5f,241.67f,29.5f,241.83f,29.5f,242f);
        glyph.cubicTo(29f,242f,28.5f,242f,28f,242f);
        glyph.cubicTo(28,242.17f,28,242.33f,28,242.5f);
        glyph.cubicTo(27.33f,242.67f,26.67f,242.83f,26f,243f);
        glyph.cubicTo(26,243.17f,26,243.33f,26,243.5f);
        glyph.cubicTo(25.5f,243.5f,25f,243.5f,24.5f,243.5f);
        glyph.cubicTo(24.5f,243.67f,24.5f,243.83f,24.5f,244f);
        glyph.cubicTo(24f,244f,23.5f,244f,23f,244f);
        glyph.cubicTo(23,244.17f,23,244.33f,23,244.5f);
        glyph.cubicTo(22.33f,244.5f,21.67f,244.5f,21f,244.5f);
        glyph.cubicTo(21,244.67f,21,244.83f,21,245f);
        glyph.cubicTo(18.48f,245.75f,11.55f,244.7f,10f,244f);
        glyph.cubicTo(8f,242.5f,6f,241f,4f,239.5f);
        glyph.cubicTo(4f,239.17f,4f,238.83f,4f,238.5f);
        glyph.cubicTo(3.67f,238.33f,3.33f,238.17f,3f,238f);
        glyph.cubicTo(3f,237.67f,3f,237.33f,3f,237f);
        glyph.cubicTo(2.67f,236.83f,2.33f,236.67f,2f,236.5f);
        glyph.cubicTo(2f,236.17f,2f,235.83f,2f,235.5f);
        glyph.cubicTo(1.83f,235.5f,1.67f,235.5f,1.5f,235.5f);
        glyph.cubicTo(1.5f,235.17f,1.5f,234.83f,1.5f,234.5f);
        glyph.cubicTo(1.33f,234.5f,1.17f,234.5f,1f,234.5f);
        glyph.cubicTo(1,234f,1,233.5f,1,233f);
        glyph.cubicTo(0.83f,233f,0.67f,233f,0.5f,233f);
        // A control point x of -0.29 lies slightly left of zero, so the filled area can reach a
        // fraction past x = 0 before scaling.
        glyph.cubicTo(-0.29f,230.76f,-0.17f,226.1f,0.5f,224f);
        glyph.cubicTo(0.67f,222.83f,0.83f,221.67f,1f,220.5f);
        glyph.cubicTo(1.17f,220.5f,1.33f,220.5f,1.5f,220.5f);
        glyph.cubicTo(1.83f,219.5f,2.17f,218.5f,2.5f,217.5f);
        glyph.cubicTo(2.67f,217.5f,2.83f,217.5f,3f,217.5f);
        glyph.cubicTo(3f,217.17f,3f,216.83f,3f,216.5f);
        glyph.cubicTo(4f,215.67f,5f,214.83f,6f,214f);
        glyph.cubicTo(6.33f,213.5f,6.67f,213f,7f,212.5f);
        glyph.cubicTo(7.33f,212.5f,7.67f,212.5f,8f,212.5f);
        glyph.cubicTo(8.17f,212.17f,8.33f,211.83f,8.5f,211.5f);
        glyph.cubicTo(9.17f,211.33f,9.83f,211.17f,10.5f,211f);
        glyph.cubicTo(10.5f,210.83f,10.5f,210.67f,10.5f,210.5f);
        glyph.cubicTo(10.83f,210.5f,11.17f,210.5f,11.5f,210.5f);
        glyph.cubicTo(11.5f,210.33f,11.5f,210.17f,11.5f,210f);
        glyph.cubicTo(12f,210f,12.5f,210f,13f,210f);
        glyph.cubicTo(13,209.83f,13,209.67f,13,209.5f);
        glyph.cubicTo(14.5f,209.33f,16f,209.17f,17.5f,209f);
        glyph.cubicTo(17.5f,208.83f,17.5f,208.67f,17.5f,208.5f);
        glyph.cubicTo(19.71f,207.89f,22.04f,209.3f,24f,209.5f);
        glyph.cubicTo(24.99f,211.01f,24.46f,209.72f,25.5f,210.5f);
        glyph.cubicTo(26.33f,211.5f,27.17f,212.5f,28f,213.5f);
        glyph.cubicTo(28.33f,213.67f,28.67f,213.83f,29f,214f);
        glyph.cubicTo(31.69f,218f,32.63f,224.73f,31.5f,231f);
        glyph.cubicTo(36.33f,230.51f,40.32f,228.75f,43.5f,226.5f);
        glyph.cubicTo(44.33f,225.5f,45.17f,224.5f,46f,223.5f);
        glyph.cubicTo(46.67f,223f,47.33f,222.5f,48f,222f);
        glyph.cubicTo(48,221.67f,48,221.33f,48,221f);
        glyph.cubicTo(48.17f,221f,48.33f,221f,48.5f,221f);
        glyph.cubicTo(48.67f,220.33f,48.83f,219.67f,49f,219f);
        glyph.cubicTo(49.17f,219f,49.33f,219f,49.5f,219f);
        glyph.cubicTo(49.67f,218f,49.83f,217f,50f,216f);
        glyph.cubicTo(50.17f,216f,50.33f,216f,50.5f,216f);
        glyph.cubicTo(50.5f,215.5f,50.5f,215f,50.5f,214.5f);
        glyph.cubicTo(50.67f,214.5f,50.83f,214.5f,51f,214.5f);
        glyph.cubicTo(51.17f,213.33f,51.33f,212.17f,51.5f,211f);
        glyph.cubicTo(51.67f,211f,51.83f,211f,52f,211f);
        glyph.cubicTo(52,210.33f,52,209.67f,52,209f);
        glyph.cubicTo(52.17f,209f,52.33f,209f,52.5f,209f);
        glyph.cubicTo(52.5f,208.33f,52.5f,207.67f,52.5f,207f);
        glyph.cubicTo(54.53f,200.98f,55.96f,194.06f,58f,188f);
        glyph.cubicTo(58,187.33f,58,186.67f,58,186f);
        glyph.cubicTo(58.8f,183.62f,59.55f,180.34f,60.5f,178f);
        glyph.cubicTo(60.17f,178f,59.83f,178f,59.5f,178f);
        glyph.cubicTo(58.54f,179.62f,57.02f,179.93f,55.5f,181f);
        glyph.cubicTo(55.17f,181.5f,54.83f,182f,54.5f,182.5f);
        glyph.cubicTo(54.17f,182.5f,53.83f,182.5f,53.5f,182.5f);
        glyph.cubicTo(53.33f,182.83f,53.17f,183.17f,53f,183.5f);
        glyph.cubicTo(52.5f,183.67f,52,183.83f,51.5f,184f);
        glyph.cubicTo(51.5f,184.17f,51.5f,184.33f,51.5f,184.5f);
        glyph.cubicTo(50.83f,184.67f,50.17f,184.83f,49.5f,185f);
        glyph.cubicTo(49.33f,185.33f,49.17f,185.67f,49f,186f);
        glyph.cubicTo(48,186.33f,47,186.67f,46f,187f);
        glyph.cubicTo(46,187.17f,46,187.33f,46,187.5f);
        glyph.cubicTo(45.67f,187.5f,45.33f,187.5f,45f,187.5f);
        glyph.cubicTo(45,187.67f,45,187.83f,45,188f);
        glyph.cubicTo(44.67f,188f,44.33f,188f,44f,188f);
        glyph.cubicTo(44,188.17f,44,188.33f,44,188.5f);
        glyph.cubicTo(43.67f,188.5f,43.33f,188.5f,43f,188.5f);
        glyph.cubicTo(43,188.67f,43,188.83f,43,189f);
        glyph.cubicTo(42f,189.33f,41f,189.67f,40f,190f);
        glyph.cubicTo(40f,190.17f,40f,190.33f,40f,190.5f);
        glyph.cubicTo(38.33f,190.83f,36.67f,191.17f,35f,191.5f);
        glyph.cubicTo(35f,191.67f,35f,191.83f,35f,192f);
        glyph.cubicTo(31.67f,191.83f,28.33f,191.67f,25f,191.5f);
        glyph.cubicTo(25f,191.33f,25f,191.17f,25f,191f);
        glyph.cubicTo(24.67f,191f,24.33f,191f,24f,191f);
        glyph.cubicTo(24f,190.83f,24f,190.67f,24f,190.5f);
        glyph.cubicTo(23.33f,190.33f,22.67f,190.17f,22f,190f);
        glyph.cubicTo(18.08f,187.51f,15.46f,182.94f,14f,178f);
        glyph.cubicTo(13.38f,175.91f,14.07f,171.83f,14.5f,170.5f);
        glyph.cubicTo(14.67f,169.33f,14.83f,168.17f,15f,167f);
        glyph.cubicTo(15.17f,167f,15.33f,167f,15.5f,167f);
        glyph.cubicTo(15.83f,166f,16.17f,165f,16.5f,164f);
        glyph.cubicTo(16.83f,163.83f,17.17f,163.67f,17.5f,163.5f);
        glyph.cubicTo(17.5f,163.17f,17.5f,162.83f,17.5f,162.5f);
        glyph.cubicTo(18.33f,161.83f,19.17f,161.17f,20f,160.5f);
        glyph.cubicTo(20.33f,160f,20.67f,159.5f,21f,159f);
        glyph.cubicTo(22f,158.67f,23f,158.33f,24f,158f);
        glyph.cubicTo(24f,157.83f,24f,157.67f,24f,157.5f);
        glyph.cubicTo(24.33f,157.5f,24.67f,157.5f,25f,157.5f);
        glyph.cubicTo(25f,157.33f,25f,157.17f,25f,157f);
        glyph.cubicTo(25.5f,157f,26f,157f,26.5f,157f);
        glyph.cubicTo(28.01f,156.4f,32.25f,154.61f,35f,155.5f);
        glyph.cubicTo(35f,155.67f,35f,155.83f,35f,156f);
        glyph.cubicTo(36.5f,156.5f,38f,157f,39.5f,157.5f);
        glyph.cubicTo(40.17f,158.33f,40.83f,159.17f,41.5f,160f);
        glyph.cubicTo(41.83f,160.17f,42.17f,160.33f,42.5f,160.5f);
        glyph.cubicTo(42.5f,160.83f,42.5f,161.17f,42.5f,161.5f);
        glyph.cubicTo(42.83f,161.67f,43.17f,161.83f,43.5f,162f);
        glyph.cubicTo(43.5f,162.33f,43.5f,162.67f,43.5f,163f);
        glyph.cubicTo(43.67f,163f,43.83f,163f,44f,163f);
        glyph.cubicTo(44,163.33f,44,163.67f,44,164f);
        glyph.cubicTo(44.17f,164f,44.33f,164f,44.5f,164f);
        glyph.cubicTo(44.67f,164.83f,44.83f,165.67f,45f,166.5f);
        glyph.cubicTo(45.17f,166.5f,45.33f,166.5f,45.5f,166.5f);
        glyph.cubicTo(45.5f,167.5f,45.5f,168.5f,45.5f,169.5f);
        glyph.cubicTo(45.67f,169.5f,45.83f,169.5f,46f,169.5f);
        glyph.cubicTo(46.77f,172.22f,45.71f,175.89f,45.5f,178f);
        glyph.cubicTo(51.62f,177.66f,58.95f,173.35f,61.5f,169.5f);
        glyph.cubicTo(61.5f,169.17f,61.5f,168.83f,61.5f,168.5f);
        glyph.cubicTo(61.67f,168.5f,61.83f,168.5f,62f,168.5f);
        glyph.cubicTo(62.33f,167.5f,62.67f,166.5f,63f,165.5f);
        glyph.cubicTo(63.17f,165.5f,63.33f,165.5f,63.5f,165.5f);
        glyph.cubicTo(63.5f,165f,63.5f,164.5f,63.5f,164f);
        glyph.cubicTo(63.67f,164f,63.83f,164f,64f,164f);
        glyph.cubicTo(64,163.5f,64,163f,64,162.5f);
        glyph.cubicTo(64.17f,162.5f,64.33f,162.5f,64.5f,162.5f);
        glyph.cubicTo(64.5f,162f,64.5f,161.5f,64.5f,161f);
        glyph.cubicTo(64.67f,161f,64.83f,161f,65f,161f);
        glyph.cubicTo(65,160.5f,65,160f,65,159.5f);
        glyph.cubicTo(65.17f,159.5f,65.33f,159.5f,65.5f,159.5f);
        glyph.cubicTo(65.67f,158.17f,65.83f,156.83f,66f,155.5f);
        glyph.cubicTo(68.5f,146f,71f,136.5f,73.5f,127f);
        glyph.cubicTo(73.17f,127f,72.83f,127f,72.5f,127f);
        glyph.cubicTo(71.63f,128.36f,70.32f,128.57f,69f,129.5f);
        glyph.cubicTo(68.67f,130f,68.33f,130.5f,68f,131f);
        glyph.cubicTo(67.67f,131f,67.33f,131f,67f,131f);
        glyph.cubicTo(66.83f,131.33f,66.67f,131.67f,66.5f,132f);
        glyph.cubicTo(66.17f,132f,65.83f,132f,65.5f,132f);
        glyph.cubicTo(65.33f,132.33f,65.17f,132.67f,65f,133f);
        glyph.cubicTo(64.5f,133.17f,64,133.33f,63.5f,133.5f);
        glyph.cubicTo(63.5f,133.67f,63.5f,133.83f,63.5f,134f);
        glyph.cubicTo(62.83f,134.17f,62.17f,134.33f,61.5f,134.5f);
        glyph.cubicTo(61.33f,134.83f,61.17f,135.17f,61f,135.5f);
        glyph.cubicTo(60.33f,135.67f,59.67f,135.83f,59f,136f);
        glyph.cubicTo(59,136.17f,59,136.33f,59,136.5f);
        glyph.cubicTo(58.67f,136.5f,58.33f,136.5f,58f,136.5f);
        glyph.cubicTo(58,136.67f,58,136.83f,58,137f);
        glyph.cubicTo(57,137.33f,56,137.67f,55,138f);
        glyph.cubicTo(55,138.17f,55,138.33f,55,138.5f);
        glyph.cubicTo(54.5f,138.5f,54f,138.5f,53.5f,138.5f);
        glyph.cubicTo(53.5f,138.67f,53.5f,138.83f,53.5f,139f);
        glyph.cubicTo(53.17f,139f,52.83f,139f,52.5f,139f);
        glyph.cubicTo(52.5f,139.17f,52.5f,139.33f,52.5f,139.5f);
        glyph.cubicTo(52f,139.5f,51.5f,139.5f,51f,139.5f);
        glyph.cubicTo(51,139.67f,51,139.83f,51,140f);
        glyph.cubicTo(50.33f,140f,49.67f,140f,49f,140f);
        glyph.cubicTo(49,140.17f,49,140.33f,49,140.5f);
        glyph.cubicTo(47,141.09f,39.86f,140.54f,38.5f,140f);
        glyph.cubicTo(32.84f,137.73f,29.32f,132.65f,27.5f,126.5f);
        glyph.cubicTo(26.88f,124.41f,27.57f,120.33f,28f,119f);
        glyph.cubicTo(28.17f,117.83f,28.33f,116.67f,28.5f,115.5f);
        glyph.cubicTo(28.67f,115.5f,28.83f,115.5f,29f,115.5f);
        glyph.cubicTo(29.33f,114.5f,29.67f,113.5f,30f,112.5f);
        glyph.cubicTo(30.33f,112.33f,30.67f,112.17f,31f,112f);
        glyph.cubicTo(31f,111.67f,31f,111.33f,31f,111f);
        glyph.cubicTo(31.83f,110.33f,32.67f,109.67f,33.5f,109f);
        glyph.cubicTo(33.67f,108.67f,33.83f,108.33f,34f,108f);
        glyph.cubicTo(34.33f,108f,34.67f,108f,35f,108f);
        glyph.cubicTo(35.17f,107.67f,35.33f,107.33f,35.5f,107f);
        glyph.cubicTo(36.17f,106.83f,36.83f,106.67f,37.5f,106.5f);
        glyph.cubicTo(37.5f,106.33f,37.5f,106.17f,37.5f,106f);
        glyph.cubicTo(37.83f,106f,38.17f,106f,38.5f,106f);
        glyph.cubicTo(38.5f,105.83f,38.5f,105.67f,38.5f,105.5f);
        glyph.cubicTo(39f,105.5f,39.5f,105.5f,40f,105.5f);
        glyph.cubicTo(40,105.33f,40,105.17f,40,105f);
        glyph.cubicTo(40.67f,105f,41.33f,105f,42f,105f);
        glyph.cubicTo(42,104.83f,42,104.67f,42,104.5f);
        glyph.cubicTo(42.83f,104.5f,43.67f,104.5f,44.5f,104.5f);
        glyph.cubicTo(44.5f,104.33f,44.5f,104.17f,44.5f,104f);
        glyph.cubicTo(46.33f,104.17f,48.17f,104.33f,50f,104.5f);
        glyph.cubicTo(50f,104.67f,50f,104.83f,50f,105f);
        glyph.cubicTo(50.33f,105f,50.67f,105f,51f,105f);
        glyph.cubicTo(51,105.17f,51,105.33f,51,105.5f);
        glyph.cubicTo(58.49f,109.47f,60.09f,115.73f,59f,126.5f);
        glyph.cubicTo(62f,126.34f,64.82f,125.65f,67f,124.5f);
        glyph.cubicTo(67,124.33f,67,124.17f,67,124f);
        glyph.cubicTo(67.33f,124f,67.67f,124f,68f,124f);
        glyph.cubicTo(68,123.83f,68,123.67f,68,123.5f);
        glyph.cubicTo(68.67f,123.33f,69.33f,123.17f,70f,123f);
        glyph.cubicTo(70.17f,122.67f,70.33f,122.33f,70.5f,122f);
        glyph.cubicTo(70.83f,122f,71.17f,122f,71.5f,122f);
        glyph.cubicTo(72f,121.33f,72.5f,120.67f,73f,120f);
        glyph.cubicTo(73.33f,119.83f,73.67f,119.67f,74f,119.5f);
        glyph.cubicTo(77.66f,114.34f,78.78f,106.1f,81f,99.5f);
        glyph.cubicTo(81.17f,98.17f,81.33f,96.83f,81.5f,95.5f);
        glyph.cubicTo(81.67f,95.5f,81.83f,95.5f,82f,95.5f);
        glyph.cubicTo(82,95f,82,94.5f,82,94f);
        glyph.cubicTo(82.17f,94f,82.33f,94f,82.5f,94f);
        glyph.cubicTo(82.5f,93.33f,82.5f,92.67f,82.5f,92f);
        glyph.cubicTo(82.67f,92f,82.83f,92f,83f,92f);
        glyph.cubicTo(83,91.33f,83,90.67f,83,90f);
        glyph.cubicTo(83.17f,90f,83.33f,90f,83.5f,90f);
        glyph.cubicTo(83.5f,89.33f,83.5f,88.67f,83.5f,88f);
        glyph.cubicTo(83.67f,88f,83.83f,88f,84f,88f);
        glyph.cubicTo(84,87.33f,84,86.67f,84,86f);
        glyph.cubicTo(84.17f,86f,84.33f,86f,84.5f,86f);
        glyph.cubicTo(84.67f,84.67f,84.83f,83.33f,85f,82f);
        glyph.cubicTo(85.52f,80.46f,86.29f,78.98f,86.5f,77f);
        glyph.cubicTo(85.39f,77.31f,85.25f,77.41f,84.5f,78f);
        glyph.cubicTo(84.5f,78.17f,84.5f,78.33f,84.5f,78.5f);
        glyph.cubicTo(84.17f,78.5f,83.83f,78.5f,83.5f,78.5f);
        glyph.cubicTo(83.33f,78.83f,83.17f,79.17f,83f,79.5f);
        glyph.cubicTo(82.67f,79.5f,82.33f,79.5f,82f,79.5f);
        glyph.cubicTo(81.83f,79.83f,81.67f,80.17f,81.5f,80.5f);
        glyph.cubicTo(81.17f,80.5f,80.83f,80.5f,80.5f,80.5f);
        glyph.cubicTo(80.33f,80.83f,80.17f,81.17f,80f,81.5f);
        glyph.cubicTo(79f,81.83f,78f,82.17f,77f,82.5f);
        glyph.cubicTo(76.83f,82.83f,76.67f,83.17f,76.5f,83.5f);
        glyph.cubicTo(75.83f,83.67f,75.17f,83.83f,74.5f,84f);
        glyph.cubicTo(74.5f,84.17f,74.5f,84.33f,74.5f,84.5f);
        glyph.cubicTo(74.17f,84.5f,73.83f,84.5f,73.5f,84.5f);
        glyph.cubicTo(73.5f,84.67f,73.5f,84.83f,73.5f,85f);
        glyph.cubicTo(72.5f,85.33f,71.5f,85.67f,70.5f,86f);
        glyph.cubicTo(70.5f,86.17f,70.5f,86.33f,70.5f,86.5f);
        glyph.cubicTo(70f,86.5f,69.5f,86.5f,69f,86.5f);
        glyph.cubicTo(69,86.67f,69,86.83f,69,87f);
        glyph.cubicTo(68.67f,87f,68.33f,87f,68f,87f);
        glyph.cubicTo(68,87.17f,68,87.33f,68,87.5f);
        glyph.cubicTo(67f,87.67f,66f,87.83f,65f,88f);
        glyph.cubicTo(65f,88.17f,65f,88.33f,65f,88.5f);
        glyph.cubicTo(64.33f,88.5f,63.67f,88.5f,63f,88.5f);
        glyph.cubicTo(63,88.67f,63,88.83f,63,89f);
        glyph.cubicTo(60.94f,89.61f,53.41f,89.06f,52f,88.5f);
        glyph.cubicTo(52f,88.33f,52f,88.17f,52f,88f);
        glyph.cubicTo(51.33f,87.83f,50.67f,87.67f,50f,87.5f);
        glyph.cubicTo(50f,87.33f,50f,87.17f,50f,87f);
        glyph.cubicTo(49.67f,87f,49.33f,87f,49f,87f);
        glyph.cubicTo(48.67f,86.5f,48.33f,86f,48f,85.5f);
        glyph.cubicTo(47.67f,85.5f,47.33f,85.5f,47f,85.5f);
        glyph.cubicTo(47,85.33f,47,85.17f,47,85f);
        glyph.cubicTo(46.5f,84.67f,46f,84.33f,45.5f,84f);
        glyph.cubicTo(45.5f,83.67f,45.5f,83.33f,45.5f,83f);
        glyph.cubicTo(45.17f,82.83f,44.83f,82.67f,44.5f,82.5f);
        glyph.cubicTo(44.5f,82.17f,44.5f,81.83f,44.5f,81.5f);
        glyph.cubicTo(44.17f,81.33f,43.83f,81.17f,43.5f,81f);
        glyph.cubicTo(43.17f,80f,42.83f,79f,42.5f,78f);
        glyph.cubicTo(42.33f,78f,42.17f,78f,42f,78f);
        glyph.cubicTo(42,77.5f,42,77f,42,76.5f);
        glyph.cubicTo(40.78f,73.21f,40.77f,69.8f,42f,66.5f);
        glyph.cubicTo(42,66f,42,65.5f,42,65f);
        glyph.cubicTo(42.17f,65f,42.33f,65f,42.5f,65f);
        glyph.cubicTo(42.5f,64.67f,42.5f,64.33f,42.5f,64f);
        glyph.cubicTo(42.67f,64f,42.83f,64f,43f,64f);
        glyph.cubicTo(43,63.5f,43,63f,43,62.5f);
        glyph.cubicTo(43.17f,62.5f,43.33f,62.5f,43.5f,62.5f);
        glyph.cubicTo(43.67f,62f,43.83f,61.5f,44f,61f);
        glyph.cubicTo(44.33f,60.83f,44.67f,60.67f,45f,60.5f);
        glyph.cubicTo(45f,60.17f,45f,59.83f,45f,59.5f);
        glyph.cubicTo(45.67f,59f,46.33f,58.5f,47f,58f);
        glyph.cubicTo(47.33f,57.5f,47.67f,57f,48f,56.5f);
        glyph.cubicTo(48.67f,56.33f,49.33f,56.17f,50f,56f);
        glyph.cubicTo(50.17f,55.67f,50.33f,55.33f,50.5f,55f);
        glyph.cubicTo(50.83f,55f,51.17f,55f,51.5f,55f);
        glyph.cubicTo(51.5f,54.83f,51.5f,54.67f,51.5f,54.5f);
        glyph.cubicTo(52f,54.5f,52.5f,54.5f,53f,54.5f);
        glyph.cubicTo(53,54.33f,53,54.17f,53,54f);
        glyph.cubicTo(53.33f,54f,53.67f,54f,54f,54f);
        glyph.cubicTo(54,53.83f,54,53.67f,54,53.5f);
        glyph.cubicTo(54.67f,53.5f,55.33f,53.5f,56f,53.5f);
        glyph.cubicTo(56,53.33f,56,53.17f,56,53f);
        glyph.cubicTo(57.83f,52.83f,59.67f,52.67f,61.5f,52.5f);
        glyph.cubicTo(61.5f,52.67f,61.5f,52.83f,61.5f,53f);
        glyph.cubicTo(62.33f,53f,63.17f,53f,64f,53f);
        glyph.cubicTo(64,53.17f,64,53.33f,64,53.5f);
        glyph.cubicTo(65.68f,53.86f,66.42f,54.59f,67.5f,55.5f);
        glyph.cubicTo(67.5f,55.67f,67.5f,55.83f,67.5f,56f);
        glyph.cubicTo(72.86f,59.99f,73.1f,65.61f,73f,75f);
        glyph.cubicTo(84.52f,74.63f,89.39f,67.28f,92.5f,58.5f);
        glyph.cubicTo(92.67f,57f,92.83f,55.5f,93f,54f);
        glyph.cubicTo(93.17f,54f,93.33f,54f,93.5f,54f);
        glyph.cubicTo(93.5f,53.33f,93.5f,52.67f,93.5f,52f);
        glyph.cubicTo(93.67f,52f,93.83f,52f,94f,52f);
        glyph.cubicTo(94,51.33f,94,50.67f,94,50f);
        glyph.cubicTo(94.17f,50f,94.33f,50f,94.5f,50f);
        glyph.cubicTo(94.5f,49.33f,94.5f,48.67f,94.5f,48f);
        glyph.cubicTo(94.67f,48f,94.83f,48f,95f,48f);
        glyph.cubicTo(95,47.17f,95,46.33f,95,45.5f);
        glyph.cubicTo(95.17f,45.5f,95.33f,45.5f,95.5f,45.5f);
        glyph.cubicTo(95.5f,45f,95.5f,44.5f,95.5f,44f);
        glyph.cubicTo(95.67f,44f,95.83f,44f,96f,44f);
        glyph.cubicTo(96.17f,42.67f,96.33f,41.33f,96.5f,40f);
        glyph.cubicTo(96.67f,40f,96.83f,40f,97f,40f);
        glyph.cubicTo(97,39.33f,97,38.67f,97,38f);
        glyph.cubicTo(97.17f,38f,97.33f,38f,97.5f,38f);
        glyph.cubicTo(97.5f,37.33f,97.5f,36.67f,97.5f,36f);
        glyph.cubicTo(97.67f,36f,97.83f,36f,98f,36f);
        glyph.cubicTo(98,35.33f,98,34.67f,98,34f);
        glyph.cubicTo(98.17f,34f,98.33f,34f,98.5f,34f);
        glyph.cubicTo(98.5f,33.33f,98.5f,32.67f,98.5f,32f);
        glyph.cubicTo(98.67f,32f,98.83f,32f,99f,32f);
        glyph.cubicTo(99,31.17f,99,30.33f,99,29.5f);
        glyph.cubicTo(99.17f,29.5f,99.33f,29.5f,99.5f,29.5f);
        glyph.cubicTo(100.07f,27.76f,99.92f,26.03f,100.5f,24.5f);
        glyph.cubicTo(100.17f,24.5f,99.83f,24.5f,99.5f,24.5f);
        glyph.cubicTo(98.69f,25.75f,97.72f,25.65f,96.5f,26.5f);
        glyph.cubicTo(96.17f,27f,95.83f,27.5f,95.5f,28f);
        glyph.cubicTo(95.17f,28f,94.83f,28f,94.5f,28f);
        glyph.cubicTo(94.33f,28.33f,94.17f,28.67f,94f,29f);
        glyph.cubicTo(93.33f,29.17f,92.67f,29.33f,92f,29.5f);
        glyph.cubicTo(91.83f,29.83f,91.67f,30.17f,91.5f,30.5f);
        glyph.cubicTo(91.17f,30.5f,90.83f,30.5f,90.5f,30.5f);
        // The second and last straight segment, a one-unit diagonal step like the one to (34,
        // 239.5).
        glyph.lineTo(89.5f,31.5f);
        glyph.cubicTo(89.17f,31.5f,88.83f,31.5f,88.5f,31.5f);
        glyph.cubicTo(88.5f,31.67f,88.5f,31.83f,88.5f,32f);
        glyph.cubicTo(88.17f,32f,87.83f,32f,87.5f,32f);
        glyph.cubicTo(82.6f,34.61f,74.44f,38.56f,67.5f,36f);
        glyph.cubicTo(67f,36f,66.5f,36f,66f,36f);
        glyph.cubicTo(66,35.83f,66,35.67f,66,35.5f);
        glyph.cubicTo(65f,35.17f,64f,34.83f,63f,34.5f);
        glyph.cubicTo(62.83f,34.17f,62.67f,33.83f,62.5f,33.5f);
        glyph.cubicTo(62.17f,33.5f,61.83f,33.5f,61.5f,33.5f);
        glyph.cubicTo(60.83f,32.67f,60.17f,31.83f,59.5f,31f);
        glyph.cubicTo(59.17f,30.83f,58.83f,30.67f,58.5f,30.5f);
        glyph.cubicTo(58.5f,30.17f,58.5f,29.83f,58.5f,29.5f);
        glyph.cubicTo(58.17f,29.33f,57.83f,29.17f,57.5f,29f);
        glyph.cubicTo(56.53f,27.45f,54.06f,19.22f,55f,16f);
        // The outline reaches its highest point here at (70.5, 0.5) and holds that y across the
        // next segment to (77, 0.5).
        glyph.cubicTo(57.6f,7.17f,61.73f,3.09f,70.5f,0.5f);
        glyph.cubicTo(72.67f,0.5f,74.83f,0.5f,77f,0.5f);
        glyph.cubicTo(77,0.67f,77,0.83f,77,1f);
        glyph.cubicTo(77.83f,1.17f,78.67f,1.33f,79.5f,1.5f);
        glyph.cubicTo(79.67f,1.83f,79.83f,2.17f,80f,2.5f);
        glyph.cubicTo(80.33f,2.5f,80.67f,2.5f,81f,2.5f);
        glyph.cubicTo(84.68f,5.11f,89.19f,15.29f,86.5f,22.5f);
        glyph.cubicTo(87.83f,22.5f,89.17f,22.5f,90.5f,22.5f);
        glyph.cubicTo(90.5f,22.33f,90.5f,22.17f,90.5f,22f);
        glyph.cubicTo(91.17f,22f,91.83f,22f,92.5f,22f);
        glyph.cubicTo(92.5f,21.83f,92.5f,21.67f,92.5f,21.5f);
        glyph.cubicTo(93.17f,21.33f,93.83f,21.17f,94.5f,21f);
        glyph.cubicTo(94.5f,20.83f,94.5f,20.67f,94.5f,20.5f);
        glyph.cubicTo(94.83f,20.5f,95.17f,20.5f,95.5f,20.5f);
        glyph.cubicTo(95.83f,20f,96.17f,19.5f,96.5f,19f);
        glyph.cubicTo(96.83f,19f,97.17f,19f,97.5f,19f);
        glyph.cubicTo(97.83f,18.5f,98.17f,18f,98.5f,17.5f);
        // The final curve ends exactly on the start point (106, 8), so close() adds no visible
        // extra edge.
        glyph.cubicTo(100.71f,15.33f,105.18f,11.27f,106f,8f);
        glyph.close();

        // Even-odd filling leaves unfilled any region the outline surrounds an even number of
        // times, unlike the default winding rule. If the path is edited so that parts overlap,
        // those overlaps will show as holes.
        glyph.setFillType(Path.FillType.EVEN_ODD);
        // Painted in a single call, so colour, alpha and anti-aliasing all come from the paint
        // passed in.
        canvas.drawPath(glyph, paint);
    }
}
