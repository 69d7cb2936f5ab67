package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view. The dot of currentPage is drawn solid and the
 * others faint. EditActivity shows it while pages move and hides it again after visibilityDelay
 * milliseconds.
 */
public class PageIndicator extends View {
    public int numberOfPages = 1;
    public int currentPage = 0;
    /**
     * Milliseconds until the indicator is hidden, as last asked by the activity.
     */
    public int visibilityDelay = 0;
    private Paint paint = new Paint();

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getHeight() / 4.0f, 4 * EditActivity.density);
        float gap = radius * 4;
        float width = gap * (numberOfPages - 1);
        float x = (getWidth() - width) / 2;
        float y = getHeight() / 2.0f;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < numberOfPages; i++) {
            paint.setColor(i == currentPage ? 0xff333333 : 0x66333333);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
