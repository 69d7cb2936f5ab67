/*
 * Holds a chord's text label, saves it to and loads it from a JSON object with one "text" key, and
 * draws it centered at a fixed depth below the given top.
 */
package com.fensanex.GuitarNotation.chord;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.score.Bar;

import org.json.JSONException;
import org.json.JSONObject;

public class Text implements Cloneable {

    public String text = "";

    public Text(String text) {
        this.text = text;
    }

    /**
     * Only the string contents are compared, and a null argument gives false.
     */
    public boolean equals(Object object) {
        if (object == null) return false;

        Text another = (Text) object;
        return text.equals(another.text);
    }

    public Text copy() {
        Text text = null;
        try {
            text = (Text) clone();
        } catch (CloneNotSupportedException e) {
        }
        return text;
    }

    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns null when the "text" key is missing, because the JSONException is swallowed.
     */
    public static Text fromJson(JSONObject json) {
        Text text = null;
        try {
            text = new Text(json.getString("text"));
        } catch (JSONException e) {
        }
        return text;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("text", text);
        } catch (JSONException e) {
        }
        return json;
    }

    public void draw(Canvas canvas, float left, float top, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22);
        paint.setTextSkewX(0);
        // With CENTER alignment, left is the horizontal middle of the label, and the baseline sits
        // 9 line spacings plus 5 px below top. The style, alignment, size and skew set above stay
        // on the caller's paint afterwards.
        canvas.drawText(text, left, 9 * Bar.lineSpacing + top + 5, paint);
    }
}
