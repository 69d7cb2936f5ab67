/*
 * Holds a dynamic mark's horizontal position as a fraction of its bar's width, so the mark moves
 * with the bar when the width changes. fromJson picks a subclass from the stored type code.
 * Subclasses add that code in toJson and override drawing, symbol and spacing.
 */
package com.fensanex.GuitarNotation.symbols;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicMark implements Cloneable {
	public float xPercent; // fraction of the width of the Bar

    /**
     * Returns null for an unknown type code. It also returns null when either key is missing,
     * because getInt or getDouble throws and the exception is swallowed.
     */
    public static DynamicMark fromJson(Bar bar, JSONObject json) {
        DynamicMark m = null;
        try {
            int type = json.getInt("type");
						float xPercent = (float)json.getDouble("xPercent");
						if (type == SymbolType.F.getValue()) {
							m = new GlyphSymbol(xPercent);
						} else if (type == SymbolType.FF.getValue()) {
							m = new FortissimoSymbol(xPercent);
						} else if (type == SymbolType.FFF.getValue()) {
							m = new FortissimoMark(xPercent);
						}else if (type == SymbolType.MF.getValue()) {
							m = new MezzoForteSymbol(xPercent);
						} else if (type == SymbolType.MP.getValue()) {
							m = new MezzoPianoSymbol(xPercent);
						} else if (type == SymbolType.P.getValue()) {
							m = new PianoMark(xPercent);
						} else if (type == SymbolType.PP.getValue()) {
							m = new PianissimoMark(xPercent);
						} else if (type == SymbolType.PPP.getValue()) {
							m = new PppSymbol(xPercent);
						} else {
							m = null;
						}
        } catch (JSONException e) {
        }
        return m;
    }

	// construct based on an x position relative to the passed in Bar
	public DynamicMark(float x, Bar b) {
		// For example, x 150 in a bar 600 wide gives 0.25. A zero width yields Infinity or NaN
		// under float division.
		this.xPercent = x / b.width;
	}
	public DynamicMark(float xPercent) {
		this.xPercent = xPercent;
	}

  public DynamicMark copy(float x, Bar bar) {
		DynamicMark m = null;
		try {
			// Object.clone keeps the runtime subclass and copies its fields, so the result draws
			// and serializes as the same kind of mark.
			m = (DynamicMark) this.clone();
			m.xPercent = this.xPercent;
		} catch (CloneNotSupportedException e) {}
	  return m;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

  public JSONObject toJson() {
    JSONObject obj = new JSONObject();
    try {
      obj.put("xPercent", xPercent);
    } catch (JSONException e) {}
    return obj;
  }

  public org.jdom2.Element getSymbol() {
      return new org.jdom2.Element("sm");
  }

	public int getSpacing() {
		return 100;
	}

  public void draw(Canvas c, Bar b, float y, Paint p) {
  }

  public RectF getBounds(Bar bar, int yOffset, Layout layout) {
    // The box is a fixed 50 by 30 measured from the staff top. For example, xPercent 0.25 in a
    // 600-wide bar spans x 150 to 200.
    float xLeft = xPercent * bar.width;
    float width = 50;
    return new RectF(xLeft, layout.staffTops.get(yOffset), xLeft+width, layout.staffTops.get(yOffset)+30);
  }
}
