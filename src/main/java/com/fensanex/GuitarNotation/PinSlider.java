package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fensanex.GuitarNotation.musicxml.Note;

/**
 * Horizontal fret picker shown while a note is selected. It holds a value from -1 to MAX_VALUE,
 * where -1 means no fret (the note shows an X). Dragging along it sets the selected note's pin
 * at once, copies it through the note's ties and redraws the page; lifting the finger commits the
 * change as one undo step through Score.applySelectedValue. setValue only moves the mark.
 */
public class PinSlider extends View {
    public static final int MAX_VALUE = 24;

    private int value = -1;
    private Paint paint = new Paint();

    public PinSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is sent to the score.
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    /**
     * Each of the MAX_VALUE + 2 values owns one cell of equal width, -1 on the left.
     */
    private float cellWidth() {
        return (float) getWidth() / (MAX_VALUE + 2);
    }

    private int valueAt(float x) {
        int cell = (int) (x / cellWidth());
        return Math.max(-1, Math.min(MAX_VALUE, cell - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int newValue = valueAt(event.getX());
                if (newValue != value) {
                    setValue(newValue);
                    onValueChanged();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ((EditActivity) getContext()).score.applySelectedValue();
                return true;
            }
        }
        return true;
    }

    /**
     * Writes the value into the selected note (-1 becomes no pin), copies it to the notes tied
     * before and after it, and redraws the current page and the magnifier.
     */
    private void onValueChanged() {
        EditActivity editActivity = (EditActivity) getContext();
        Note note = editActivity.score.selectedElement;
        note.pin = value == -1 ? null : value;
        editActivity.refreshPreviousNote(note);
        editActivity.refreshNextNote(note);
        editActivity.pages.get(editActivity.currentPage).innerView.redraw();
        editActivity.innerView.redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float height = getHeight();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xcc333333);
        canvas.drawRect(0, 0, getWidth(), height, paint);

        // Fret wires between the cells
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        for (int i = 1; i < MAX_VALUE + 2; i++) {
            canvas.drawLine(i * cell, height * 0.2f, i * cell, height * 0.8f, paint);
        }

        // The mark of the current value
        float center = (value + 1) * cell + cell / 2;
        paint.setColor(InnerView.HIGHLIGHT_COLOR);
        canvas.drawCircle(center, height / 2, Math.min(cell, height) * 0.45f, paint);

        // Labels: X for no fret, then the fret numbers
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cell * 0.6f, height * 0.5f));
        float baseline = height / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int v = -1; v <= MAX_VALUE; v++) {
            canvas.drawText(v == -1 ? "X" : String.valueOf(v), (v + 1) * cell + cell / 2, baseline, paint);
        }
    }
}
