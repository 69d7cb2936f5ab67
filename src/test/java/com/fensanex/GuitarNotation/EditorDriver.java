package com.fensanex.GuitarNotation;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.score.Bar;

import org.robolectric.shadows.ShadowLooper;

/**
 * Touches on the editor as a user makes them: palette taps, and taps and drags on the current
 * page. "Content coordinates" are score units, the units of the score's own layout
 * (Layout.origin, Bar.origin, Bar.lineSpacing); they are turned into view pixels with the page's
 * zoom and scroll offset at the time of the touch.
 */
final class EditorDriver {
    private EditorDriver() {
    }

    static NotationView page(EditActivity ed) {
        return ed.pages.get(ed.currentPage);
    }

    /** The system line of page 0 that holds the given bar. */
    static Layout systemOf(EditActivity ed, int bar) {
        for (Layout layout : ed.pages.get(0).systemLines) {
            if (bar >= layout.startIndex && bar < layout.startIndex + layout.count) {
                return layout;
            }
        }
        throw new AssertionError("bar " + bar + " is not on page 0");
    }

    /**
     * A point on staff 0 of a bar of page 0: line counts line spacings down from the staff's top
     * line (0 = top line, 5 = bottom line of a guitar staff; may be negative or fractional), and
     * fraction runs across the bar from its left (0) to its right edge (1).
     */
    static PointF pointOnStaff(EditActivity ed, int bar, float line, float fraction) {
        return pointOnStaff(ed, bar, 0, line, fraction);
    }

    static PointF pointOnStaff(EditActivity ed, int bar, int staff, float line, float fraction) {
        Layout layout = systemOf(ed, bar);
        Bar b = ed.score.measures.get(bar);
        return new PointF(b.origin.x + fraction * b.width,
                layout.origin.y + layout.staffTops.get(staff) + line * Bar.lineSpacing);
    }

    /** A point at a chord's x (the note head's column) of staff 0 in a bar of page 0. */
    static PointF pointAtChord(EditActivity ed, int bar, int chord, float line) {
        Bar b = ed.score.measures.get(bar);
        float x = b.staffs.get(0).tracks.get(0).chords.get(chord).xOffset + 0.5f * Bar.lineSpacing;
        return pointOnStaff(ed, bar, 0, line, x / b.width);
    }

    /** A point 3 line spacings right of the last chord of staff 0 (10% into an empty bar). */
    static PointF pointAfterLast(EditActivity ed, int bar, float line) {
        Bar b = ed.score.measures.get(bar);
        java.util.ArrayList<com.fensanex.GuitarNotation.score.Chord> chords = b.staffs.get(0).tracks.get(0).chords;
        float x = chords.isEmpty() ? 0.1f * b.width : chords.get(chords.size() - 1).xOffset + 3 * Bar.lineSpacing;
        return pointOnStaff(ed, bar, 0, line, x / b.width);
    }

    /** Puts a finger on the pin slider at a fret's cell (-1 = no fret) and lifts it there. */
    static void setFret(EditActivity ed, int fret) {
        PinSlider slider = ed.pinSlider;
        float x = (fret + 1.5f) * slider.getWidth() / (PinSlider.MAX_VALUE + 2);
        float y = slider.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent event(NotationView view, long down, long time, int action, PointF p) {
        return MotionEvent.obtain(down, time, action,
                p.x * view.zoom + view.innerView.getX(), p.y * view.zoom + view.innerView.getY(), 0);
    }

    /** A short tap (DOWN, UP 50 ms later) at a point in content coordinates on the current page. */
    static void tap(EditActivity ed, float x, float y) {
        NotationView view = page(ed);
        PointF p = new PointF(x, y);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(view, down, down, MotionEvent.ACTION_DOWN, p));
        view.dispatchTouchEvent(event(view, down, down + 50, MotionEvent.ACTION_UP, p));
        ShadowLooper.idleMainLooper();
    }

    static void tap(EditActivity ed, PointF p) {
        tap(ed, p.x, p.y);
    }

    /** A finger drawn from one content point to another in the given number of moves. */
    static void drag(EditActivity ed, PointF from, PointF to, int steps) {
        NotationView view = page(ed);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(view, down, down, MotionEvent.ACTION_DOWN, from));
        for (int i = 1; i <= steps; i++) {
            float f = (float) i / steps;
            PointF p = new PointF(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f);
            view.dispatchTouchEvent(event(view, down, down + 20 * i, MotionEvent.ACTION_MOVE, p));
        }
        view.dispatchTouchEvent(event(view, down, down + 20 * steps + 20, MotionEvent.ACTION_UP, to));
        ShadowLooper.idleMainLooper();
    }

    /** The palette panel a slot opens. */
    static ViewGroup panelOf(EditActivity ed, ComponentView slot) {
        if (slot == ed.noteSelect) return ed.noteGroup;
        if (slot == ed.addoneSelect) return ed.addoneGroup;
        if (slot == ed.chordSelect) return ed.chordGroup;
        if (slot == ed.ornamentSelect) return ed.ornamentGroup;
        if (slot == ed.strengthSelect) return ed.strengthGroup;
        if (slot == ed.measureSelect) return ed.measureGroup;
        throw new AssertionError("not a palette slot");
    }

    /**
     * Selects a tool as a user does: a tap on the slot opens its panel (and selects the slot),
     * a tap on the panel's button for the type sets the slot's tool.
     */
    static void pick(EditActivity ed, ComponentView slot, SymbolType type) {
        ViewGroup panel = panelOf(ed, slot);
        if (panel.getVisibility() != View.VISIBLE || ed.selectedView != slot) {
            if (panel.getVisibility() == View.VISIBLE) {
                slot.performClick();
            }
            slot.performClick();
        }
        ComponentView button = find(panel, type);
        if (button == null) {
            throw new AssertionError("no " + type + " button in the panel");
        }
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    static ComponentView find(View view, SymbolType type) {
        if (view instanceof ComponentView && ((ComponentView) view).type == type) {
            return (ComponentView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ComponentView found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
