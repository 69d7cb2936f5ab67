/*
 * Base type for staff symbols: fromJson picks a subclass from the integer "type" key, while the
 * base toJson writes an empty object and draw does nothing.
 */
package com.fensanex.GuitarNotation.symbol;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import org.json.JSONException;
import org.json.JSONObject;

public class Symbol {
    public Symbol() {
    }

    public static Symbol fromJson(JSONObject json) {
        Symbol symbol;
        try {
            // A missing or non-integer "type" falls back to ClefSymbol, and any unlisted number
            // falls back to Clef.
            switch (json.getInt("type")) {
                case 1: symbol = new ClefSymbol(); break;
                case 2: symbol = new CurvedSymbol(); break;
                case 3: symbol = new TrebleClef(); break;
                case 4: symbol = new Clef(); break;
                default: symbol = new Clef();
            }
        } catch (JSONException e) {
            symbol = new ClefSymbol();
        }
        return symbol;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    public void draw(Canvas canvas, PointF offset, Paint paint) {}
}
