/*
 * Serves as the base for marks attached to a chord. It holds the chord and a visible flag, and
 * subclasses override draw, which does nothing here. withNote returns a shallow clone bound to
 * another chord, so subclass settings such as a hidden visible flag carry over.
 */
package com.fensanex.GuitarNotation.ornaments;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fensanex.GuitarNotation.score.Chord;

public class NotationSymbol implements Cloneable {
    public Chord note;
    public boolean visible = true;

    public NotationSymbol(Chord note) {
        this.note = note;
    }

    public NotationSymbol withNote(Chord note) {
        try {
            NotationSymbol ret = (NotationSymbol) this.clone();
            ret.note = note;
            return  ret;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void draw(Canvas g, float staffOffsetY, Paint paint) {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
