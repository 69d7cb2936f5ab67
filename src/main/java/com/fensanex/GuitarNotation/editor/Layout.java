package com.fensanex.GuitarNotation.editor;

import android.graphics.PointF;

import com.fensanex.GuitarNotation.symbols.Hairpin;

import java.util.ArrayList;

/**
 * One system line of a page: the bars from startIndex to startIndex + count - 1 drawn side by side
 * from origin, width wide. staffTops holds, per staff, the top of its lines measured down from
 * origin.y, and hairpins the hairpins that reach into this line.
 */
public class Layout {
    public static String encodedKey = "";

    public PointF origin;
    public float width;
    public int startIndex;
    public int count = 0;
    public ArrayList<Float> staffTops = new ArrayList<Float>();
    public ArrayList<Hairpin> hairpins = new ArrayList<Hairpin>();

    public Layout(PointF origin, float width, int startIndex) {
        this.origin = origin;
        this.width = width;
        this.startIndex = startIndex;
    }
}
