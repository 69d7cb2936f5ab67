/*
 * Paints one page of a notation score and its edit overlays, and moves a playback cursor across
 * the bars. refreshLayout sets needsRefresh, and the next onLayout calls redraw. redraw can paint
 * the page once into an RGB_565 bitmap, and onDraw then copies that bitmap plus the drag rectangle
 * and cursor; otherwise onDraw paints the page and overlays live. drawPage records each bar's
 * origin in unzoomed content coordinates, and drawOverlays and updatePlayback read those origins,
 * so drawPage must have run for the visible bars first. Playback runs updatePlayback on a Timer
 * thread every 16 ms; it advances the edit activity's current measure from wall-clock time and
 * posts invalidations.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.editor.GestureType;
import com.fensanex.GuitarNotation.editor.ToolMode;
import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.NotationSymbolPainter;
import com.fensanex.GuitarNotation.symbols.Hairpin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class InnerView extends View {
    /**
     * Colour for overlay marks, the drag rectangle tint, the selection tint and the marker line
     * drawn in drawPage.
     */
    public static final int HIGHLIGHT_COLOR = Color.rgb(220, 50, 19);
    public static final int[][] sharpPositions = {
            {0, 3, -1, 2, 5, 1, 4},
            {1, 4, 0, 3, 6, 2, 5},
            {2, 5, 1, 4, 7, 3, 6}};
    public static final int[][] flatPositions = {
            {4, 1, 5, 2, 6, 3, 7},
            {5, 2, 6, 3, 7, 4, 8},
            {6, 3, 7, 4, 8, 5, 9}};

    /**
     * Owning view that supplies zoom, system lines and the edit activity; nearly every method
     * dereferences it, so it must be set before the first layout or draw.
     */
    public NotationView notationView;
    /**
     * Size of the bitmap that redraw builds when toolMode is not Edit.
     */
    public Point viewSize;
    /**
     * Passed to notationView.setContentOffsetWithCenter on the next layout pass while needsCenter
     * is set.
     */
    PointF center;
    public Timer playbackTimer;
    public TimerTask playbackTask;
    int playbackStart;
    /**
     * The cursor is kept in view pixels, already multiplied by zoom. onDraw draws it only when X,
     * Y and height are all above zero, so zeroing any one of them hides it.
     */
    float cursorX;
    float cursorY;
    float cursorHeight;
    /**
     * Edit mode takes zoom from notationView.zoom and the page from systemIndex; any other mode
     * uses MagnifierView.scale, currentPage and viewSize.
     */
    public ToolMode toolMode = ToolMode.Edit;
    /**
     * When false, onDraw draws nothing beyond what super.onDraw paints.
     */
    public boolean interactive = true;
    /**
     * Holds the page and the overlays that were present when it was rendered. onDraw copies it
     * only while EditActivity.needsRedraw is true.
     */
    public Bitmap cachedBitmap = null;
    /**
     * Flags consumed by onLayout; each is cleared after its action runs, so one request gives one
     * action.
     */
    boolean needsRefresh = true;
    boolean needsCenter = false;

    public InnerView(Context context) {
        super(context);
    }

    public InnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders the whole view through draw() into a new bitmap. redraw clears cachedBitmap first,
     * so onDraw takes its live path and paints the page and overlays into this bitmap instead of
     * copying an older one.
     */
    public void renderBitmap() {
        // A pending contentSize gives the bitmap's size once: it is cleared after use, so the next
        // call falls back to the view's own size. For example, a contentSize of 1200 by 1600 gives
        // a 1200 by 1600 bitmap, then null.
        if (notationView.contentSize != null) {
            // A zero dimension cannot back a bitmap, so the call returns and leaves cachedBitmap
            // unchanged; after redraw's recycle that means null, which makes onDraw paint live.
            if (notationView.contentSize.x == 0 || notationView.contentSize.y == 0) {
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(
                    notationView.contentSize.x,
                    notationView.contentSize.y,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            cachedBitmap = bitmap;
            notationView.contentSize = null;
        } else {
            if (getWidth() != 0 && getHeight() != 0) {
                final Bitmap bitmap = Bitmap.createBitmap(
                        getWidth(),
                        getHeight(),
                        Bitmap.Config.RGB_565);
                final Canvas canvas = new Canvas(bitmap);
                draw(canvas);
                cachedBitmap = bitmap;
            } else {
                return;
            }
        }
    }

    /**
     * Frees the bitmap's pixels and drops the reference, so onDraw falls back to live painting
     * until a new bitmap is made.
     */
    public void recycleBitmap() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * In Edit mode the bitmap is rebuilt only while EditActivity.needsRedraw is set, but the view
     * is always invalidated. Other modes always rebuild at viewSize and do not invalidate.
     */
    public void redraw() {
        if (toolMode == ToolMode.Edit) {
            if (EditActivity.needsRedraw) {
                recycleBitmap();
                renderBitmap();
            }
            invalidate();
        } else {
            recycleBitmap();
            // The old bitmap was recycled just before, so draw() here paints the live page into
            // the new one.
            Bitmap bitmap = Bitmap.createBitmap(
                    viewSize.x,
                    viewSize.y,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            draw(canvas);
            cachedBitmap = bitmap;
        }
    }

    /**
     * Asks for a new bitmap at the next layout pass, after the page's size or zoom changed.
     */
    public void refreshLayout() {
        needsRefresh = true;
        requestLayout();
    }

    /**
     * Centering runs before the redraw, so a bitmap rendered in the same pass is made after the
     * content offset has been moved.
     */
    @Override
    protected void onLayout(boolean changed, int x, int y, int w, int h) {
        if (needsCenter) {
            notationView.setContentOffsetWithCenter(center);
            needsCenter = false;
        }
        if (needsRefresh) {
            redraw();
            needsRefresh = false;
        }
        super.onLayout(changed, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A non-interactive view shows only what super.onDraw paints.
        if (!interactive) {
            return;
        }
        // The live path is used when bitmaps are off, or when no bitmap exists yet, which includes
        // the draw() calls made while rendering one. It paints the page and then the overlays at
        // the origin.
        if (!EditActivity.needsRedraw || cachedBitmap == null) {
            float zoom;
            if (toolMode == ToolMode.Edit) {
                zoom = notationView.zoom;
            } else {
                zoom = MagnifierView.scale;
            }
            drawPage(canvas, zoom, new Point(0, 0), false);
            drawOverlays(canvas, zoom, new Point(0, 0));
        } else {
            // During a pinch the stale bitmap is stretched by the zoom change since the gesture
            // began. For example, a start zoom of 1.0 and a current zoom of 1.5 show it at 1.5
            // times size until it is rendered again.
            if (notationView.touchState == GestureType.Scale) {
                canvas.scale(notationView.zoom / notationView.scaleStartZoom,
                        notationView.zoom / notationView.scaleStartZoom);
            }
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
            if (notationView.editActivity.dragRect != null) {
                Paint paint = new Paint();
                paint.setColor(HIGHLIGHT_COLOR);
                paint.setStyle(Paint.Style.FILL);
                // An alpha of 25 out of 255 gives a faint tint over the dragged area.
                paint.setAlpha(25);
                canvas.drawRect(notationView.editActivity.dragRect, paint);
            }
            if (cursorX > 0 && cursorY > 0 && cursorHeight > 0) {
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.0f);
                canvas.drawLine(cursorX, cursorY, cursorX, cursorY + cursorHeight, paint);
            }
        }
    }

    /**
     * Draws each kind of current selection in HIGHLIGHT_COLOR. Each kind is drawn only when its
     * bar falls in a line of this page, meaning a line with count above zero and startIndex at or
     * below the index and below startIndex plus count. For example, a line with startIndex 8 and
     * count 4 holds bars 8 to 11. Positions come from bar.origin as set by drawPage, scaled by
     * zoom.
     */
    public void drawOverlays(Canvas canvas, float zoom, Point contentOffset) {
        Paint paint = new Paint();
        paint.setColor(HIGHLIGHT_COLOR);
        paint.setAntiAlias(true);
        // A slur waiting for its end point is drawn at the bar where it began.
        if (Slur.pendingStart != null) {
            int selectedBarIndex =
                    notationView.editActivity.score.measures.indexOf(Slur.pendingStart.bar);
            if (selectedBarIndex >= 0) {
                boolean layoutFound = false;
                for (Layout layout : notationView.systemLines) {
                    if (layout.count > 0 &&
                            selectedBarIndex >= layout.startIndex &&
                            selectedBarIndex < layout.startIndex + layout.count) {
                        layoutFound = true;
                        break;
                    }
                }
                if (layoutFound) {
                    canvas.save();
                    canvas.scale(zoom, zoom);
                    canvas.translate(
                            Slur.pendingStart.bar.origin.x,
                            Slur.pendingStart.bar.origin.y);
                    Slur.pendingStart.draw(
                            canvas,
                            Slur.pendingStart.staff.measure.width,
                            paint,
                            true);
                    canvas.restore();
                }
            }
        }

        // Only the first selected chord's bar is tested against this page; once that bar is found,
        // every selected chord is drawn at its own bar's origin.
        if (!notationView.editActivity.score.selectedNotes.isEmpty()) {
            Chord selected = notationView.editActivity.score.selectedNotes.get(0);
            int selectedBarIndex = notationView.editActivity.score.measures.indexOf(selected.bar);
            if (selectedBarIndex >= 0) {
                boolean layoutFound = false;
                for (Layout layout : notationView.systemLines) {
                    if (layout.count > 0 &&
                            selectedBarIndex >= layout.startIndex &&
                            selectedBarIndex < layout.startIndex + layout.count) {
                        layoutFound = true;
                        break;
                    }
                }
                if (layoutFound) {
                    for (Chord chord : notationView.editActivity.score.selectedNotes) {
                        canvas.save();
                        canvas.scale(zoom, zoom);
                        canvas.translate(
                                chord.bar.origin.x,
                                chord.bar.origin.y);
                        chord.draw(
                                canvas,
                                chord.staff.measure.width,
                                paint,
                                true);
                        canvas.restore();
                    }
                }
            }
        }

        if (notationView.editActivity.score.selectedElement != null &&
                notationView.editActivity.score.selectedElement.bar != null) {
            int selectedBarIndex =
                    notationView.editActivity.score.measures.indexOf(
                            notationView.editActivity.score.selectedElement.bar.bar);
            if (selectedBarIndex >= 0) {
                boolean layoutFound = false;
                // Unlike the other overlays, this one looks up the lines through
                // editActivity.pages at systemIndex rather than through notationView.systemLines.
                for (Layout layout : notationView.editActivity.pages
                        .get(notationView.systemIndex).systemLines) {
                    if (layout.count > 0 &&
                            selectedBarIndex >= layout.startIndex &&
                            selectedBarIndex < layout.startIndex + layout.count) {
                        layoutFound = true;
                        break;
                    }
                }
                if (layoutFound) {
                    canvas.save();
                    canvas.scale(zoom, zoom);
                    canvas.translate(
                            notationView.editActivity.score.selectedElement.bar.bar.origin.x,
                            notationView.editActivity.score.selectedElement.bar.bar.origin.y);
                    notationView.editActivity.score.selectedElement.drawSelection(
                            canvas,
                            notationView.editActivity.score.selectedElement.bar.staff.measure.width);
                    canvas.restore();
                }
            }
        }

        // The selected item is drawn in the bar at powerMeasureIndex, at the staff top given by
        // powerStaffIndex in the line that holds that bar.
        if (notationView.editActivity.score.selectedPower != null) {
            Layout selectedLayout = null;
            boolean layoutFound = false;
            for (Layout layout : notationView.systemLines) {
                if (layout.count > 0 &&
                        notationView.editActivity.score.powerMeasureIndex >= layout.startIndex &&
                        notationView.editActivity.score.powerMeasureIndex < layout.startIndex + layout.count) {
                    selectedLayout = layout;
                    layoutFound = true;
                    break;
                }
            }
            if (layoutFound) {
                Bar bar = notationView.editActivity.score.measures.get(
                        notationView.editActivity.score.powerMeasureIndex);
                canvas.save();
                canvas.scale(zoom, zoom);
                canvas.translate(bar.origin.x, bar.origin.y);
                notationView.editActivity.score.selectedPower.draw(
                        canvas, bar, selectedLayout.staffTops.get(
                                notationView.editActivity.score.powerStaffIndex),
                        paint);
                canvas.restore();
            }
        }

        // A hairpin is shown when either end falls between the first line's start and the last
        // line's end. It is then drawn once in the line holding its left end and once in the line
        // holding its right end. For example, with the left end at bar 2 of a line of bars 0 to 3
        // and the right end at bar 5 of a line of bars 4 to 7, the first pass runs from bar 2 to
        // the first line's right edge and the second from the second line's left edge to bar 5.
        if (notationView.editActivity.score.selectedWedge != null) {
            final Hairpin hairpin = notationView.editActivity.score.selectedWedge;
            boolean overlaps = false;
            if (hairpin.leftMeasureIndex >= notationView.systemLines.get(0).startIndex &&
                    hairpin.leftMeasureIndex < notationView.systemLines.get(
                            notationView.systemLines.size() - 1).startIndex +
                            notationView.systemLines.get(
                                    notationView.systemLines.size() - 1).count) {
                overlaps = true;
            }
            if (hairpin.rightMeasureIndex >= notationView.systemLines.get(0).startIndex &&
                    hairpin.rightMeasureIndex < notationView.systemLines.get(
                            notationView.systemLines.size() - 1).startIndex +
                            notationView.systemLines.get(
                                    notationView.systemLines.size() - 1).count) {
                overlaps = true;
            }
            if (overlaps) {
                final ArrayList<Bar> bars = notationView.editActivity.score.measures;
                // When no line holds the left end, the first line is used, and its start edge
                // becomes startX.
                Layout layout = notationView.systemLines.get(0);
                for (Layout thisLayout : notationView.systemLines) {
                    if (hairpin.leftMeasureIndex >= thisLayout.startIndex &&
                            hairpin.leftMeasureIndex < thisLayout.startIndex + thisLayout.count) {
                        layout = thisLayout;
                        break;
                    }
                }
                canvas.save();
                canvas.scale(zoom, zoom);
                // Only y is translated, because bar origins and layout origins already carry
                // absolute content x.
                canvas.translate(
                        0,
                        layout.origin.y + layout.staffTops.get(hairpin.staffIndex));
                final float startX;
                if (layout.startIndex <= hairpin.leftMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.leftMeasureIndex) {
                    // xPercentStart scales the bar width. For example, 0.25 of a 400 wide bar
                    // starting at x 100 gives x 200.
                    startX = bars.get(hairpin.leftMeasureIndex).origin.x +
                            hairpin.xPercentStart *
                                    bars.get(hairpin.leftMeasureIndex).width;
                } else {
                    startX = layout.origin.x;
                }
                final float endX;
                if (layout.startIndex <= hairpin.rightMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.rightMeasureIndex) {
                    endX = bars.get(hairpin.rightMeasureIndex).origin.x +
                            hairpin.xPercentEnd *
                                    bars.get(hairpin.rightMeasureIndex).width;
                } else {
                    endX = layout.origin.x + layout.width;
                }
                hairpin.draw(canvas, startX, endX, paint);
                canvas.restore();

                // keeps the previous layout when no line holds the right end
                for (Layout thisLayout : notationView.systemLines) {
                    if (hairpin.rightMeasureIndex >= thisLayout.startIndex &&
                            hairpin.rightMeasureIndex < thisLayout.startIndex + thisLayout.count) {
                        layout = thisLayout;
                        break;
                    }
                }
                canvas.save();
                canvas.scale(zoom, zoom);
                canvas.translate(
                        0,
                        layout.origin.y + layout.staffTops.get(hairpin.staffIndex));
                final float startX2;
                if (layout.startIndex <= hairpin.leftMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.leftMeasureIndex) {
                    startX2 = bars.get(hairpin.leftMeasureIndex).origin.x +
                            hairpin.xPercentStart *
                                    bars.get(hairpin.leftMeasureIndex).width;
                } else {
                    startX2 = layout.origin.x;
                }
                final float endX2;
                if (layout.startIndex <= hairpin.rightMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.rightMeasureIndex) {
                    endX2 = bars.get(hairpin.rightMeasureIndex).origin.x +
                            hairpin.xPercentEnd *
                                    bars.get(hairpin.rightMeasureIndex).width;
                } else {
                    endX2 = layout.origin.x + layout.width;
                }
                hairpin.draw(canvas, startX2, endX2, paint);
                canvas.restore();
            }
        }

        // The range is drawn when its start bar is on this page. Every bar from selectionStart
        // through selectionEnd inclusive is then tinted.
        if (notationView.editActivity.score.selectionStart != null &&
                notationView.editActivity.score.selectionEnd != null) {
            int index = notationView.editActivity.score.selectionStart;
            boolean found = false;
            for (Layout layout : notationView.systemLines) {
                if (layout.count > 0 &&
                        index >= layout.startIndex &&
                        index < layout.startIndex + layout.count) {
                    found = true;
                    break;
                }
            }
            if (found) {
                canvas.save();
                canvas.scale(zoom, zoom);
                // The alpha is lowered only here, at the end, so the earlier overlays keep full
                // opacity.
                paint.setAlpha(25);
                for (int i = notationView.editActivity.score.selectionStart;
                     i <= notationView.editActivity.score.selectionEnd; i += 1) {
                    final Bar bar = notationView.editActivity.score.measures.get(i);
                    canvas.drawRect(bar.getStaffBounds(), paint);
                }
                canvas.restore();
            }
        }
    }

    /**
     * Paints the page in content coordinates scaled by zoom. It draws the background, the header
     * or page number, and then each line's bracket, measure number, clefs, bars and hairpins. It
     * also stores each bar's origin for later overlay and cursor use. contentOffset is applied
     * before scaling, so it is in view pixels.
     */
    public void drawPage(Canvas canvas, float zoom, Point contentOffset, boolean hasGridlines) {
        if (hasGridlines) {
            canvas.drawColor(Color.WHITE);
        } else {
            // Without a background drawable the activity is finished and painting stops before
            // canvas.save, so no save is left open.
            if (MainActivity.background == null) {
                notationView.editActivity.finish();
                return;
            }
            MainActivity.background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            MainActivity.background.draw(canvas);
        }

        canvas.save();
        canvas.translate(contentOffset.x, contentOffset.y);
        canvas.scale(zoom, zoom);

        // viewMode is the page index being drawn: systemIndex in Edit mode, currentPage otherwise.
        int mode;
        if (toolMode == ToolMode.Edit) {
            mode = notationView.systemIndex;
        } else {
            mode = notationView.editActivity.currentPage;
        }
        final int viewMode = mode;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        Layout layout = notationView.systemLines.get(0);
        if (viewMode == 0) {
            // The title is centred on the page width for this staff count. PAGE_SIZES is indexed
            // by staffCount minus one, so staffCount must be at least 1 and within that table.
            if (notationView.editActivity.score.title != null) {
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(80);
                canvas.drawText(
                        notationView.editActivity.score.title,
                        NotationView.PAGE_SIZES[notationView.editActivity.score.staffCount - 1].x / 2,
                        170,
                        paint);
            }
            if (notationView.editActivity.score.author != null) {
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setTextSize(40);
                // The author is right-aligned 130 units inside the page's right edge, below the
                // title.
                canvas.drawText(
                        notationView.editActivity.score.author,
                        NotationView.PAGE_SIZES[notationView.editActivity.score.staffCount - 1].x
                                - 120.0f
                                - 10,
                        318,
                        paint);
            }
            final Bar bar = notationView.editActivity.score.measures.get(0);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(20);
            paint.setTextSkewX(-0.2f);
            // Each staff with a non-zero capo gets a slanted label just above its staff top on the
            // first line.
            for (int i = 0; i < notationView.editActivity.score.staffCount; i += 1) {
                if (bar.staffs.get(i).capo != 0) {
                    final String s = "capo=" + bar.staffs.get(i).capo;
                    canvas.drawText(
                            s,
                            layout.origin.x + 35,
                            layout.origin.y - 10 + layout.staffTops.get(i),
                            paint);
                }
            }
            paint.setTextSkewX(0);
        } else {
            paint.setTextSize(30);
            // Even indexes put the number on the right and odd ones on the left, showing index
            // plus one. For example, index 1 shows 2 at the left and index 2 shows 3 at the right.
            if (viewMode % 2 == 0) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(
                        "" + (viewMode + 1),
                        layout.origin.x + layout.width - 150,
                        100,
                        paint);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("" + (viewMode + 1), layout.origin.x, 100, paint);
            }
        }

        ArrayList<Bar> bars = notationView.editActivity.score.measures;
        int barCount = bars.size();
        // On the first page the time signature of bar 0 is drawn after the clef on the first line.
        if (viewMode == 0) {
            final PointF origin = notationView.systemLines.get(0).origin;
            final PointF symbolOrigin =
                    new PointF(origin.x +
                            3.5f * Bar.lineSpacing +
                            notationView.editActivity.score.getLeftMargin(),
                            origin.y);
            drawSymbolColumn(canvas, symbolOrigin, bars.get(0), paint);
        }

        // How many line spacings the system line and bracket reach below the last staff top: 3, or
        // 5 when the first bar's last staff is a guitar.
        float lineStops = 3.0f;
        if (bars.get(0).staffs.get(bars.get(0).staffs.size() - 1).instrument ==
                InstrumentType.Guitar) {
            lineStops += 2.0f;
        }
        for (int i = 0; i < notationView.systemLines.size(); i += 1) {
            layout = notationView.systemLines.get(i);
            // Lines are filled in order, so the first empty line ends the loop and later lines are
            // skipped.
            if (layout.count <= 0) {
                break;
            }
            paint.setStrokeWidth(1);
            canvas.drawLine(
                    layout.origin.x,
                    layout.origin.y,
                    layout.origin.x,
                    layout.origin.y +
                            layout.staffTops.get(notationView.editActivity.score.staffCount - 1) +
                            Bar.lineSpacing * lineStops,
                    paint);
            // With more than one staff, a thick bracket with wedge ends is drawn 8 units left of
            // the line, reaching 10 units past the top and bottom staves.
            if (notationView.editActivity.score.staffCount > 1) {
                paint.setStrokeWidth(6);
                paint.setColor(0xff234177);
                canvas.drawLine(
                        layout.origin.x - 8,
                        layout.origin.y + layout.staffTops.get(0) - 10,
                        layout.origin.x - 8,
                        layout.origin.y +
                                layout.staffTops.get(layout.staffTops.size() - 1) +
                                Bar.lineSpacing * lineStops +
                                10,
                        paint);
                NotationSymbolPainter.getInstance().drawWedgeUp(
                        canvas,
                        new PointF(
                                layout.origin.x - 6,
                                layout.origin.y +
                                        layout.staffTops.get(0) -
                                        17.2f),
                        paint);
                NotationSymbolPainter.getInstance().drawWedgeDown(
                        canvas,
                        new PointF(
                                layout.origin.x - 6,
                                layout.origin.y +
                                        layout.staffTops.get(layout.staffTops.size() - 1) +
                                        Bar.lineSpacing * lineStops +
                                        6.05f),
                        paint);
            }
            paint.setColor(Color.BLACK);

            // Each line begins with its first measure number, starting from 1, except the very
            // first line of the first page. The test compares object identity with that line. For
            // example, a line starting at index 8 shows 9.
            if (viewMode != 0 || notationView.editActivity.pages.get(0).systemLines.get(0) != layout) {
                paint.setTextSize(25);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSkewX(-0.2f);
                canvas.drawText(
                        "" + (layout.startIndex + 1),
                        layout.origin.x,
                        layout.origin.y - 34,
                        paint);
            }
            for (int s = 0; s < notationView.editActivity.score.staffCount; s += 1) {
                canvas.save();
                // Guitar clefs sit 7 units lower at full size; other clefs are drawn at 0.72
                // scale.
                if (bars.get(0).staffs.get(s).instrument == InstrumentType.Guitar) {
                    canvas.translate(
                            layout.origin.x + Bar.lineSpacing * 3.0f / 4,
                            layout.origin.y + layout.staffTops.get(s) + 7);
                } else {
                    canvas.translate(
                            layout.origin.x + Bar.lineSpacing * 3.0f / 4,
                            layout.origin.y + layout.staffTops.get(s));
                    canvas.scale(0.72f, 0.72f);
                }
                notationView.editActivity.score.clefs.get(s).draw(
                        canvas,
                        new PointF(0, 0),
                        paint);
                canvas.restore();
            }

            float dx = 0;
            // Each bar is drawn at the running x of the bars before it in the line, and that
            // position is stored in bar.origin.
            for (int j = layout.startIndex;
                 j < layout.startIndex + layout.count; j += 1) {
                // Running out of bars restores the save made at the top of this method and
                // returns. The per-bar save for this index has not been made yet, so the stack is
                // balanced, but this line's hairpins and any later lines are not drawn.
                if (j >= barCount) {
                    canvas.restore();
                    return;
                }
                canvas.save();
                canvas.translate(layout.origin.x + dx, layout.origin.y);
                final Bar bar = bars.get(j);
                bar.origin = new PointF(layout.origin.x + dx, layout.origin.y);
                dx += bar.width;

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                bar.draw(canvas, layout, paint);
                // A selected bar other than the first gets its time signature drawn. At a line
                // start it is pushed past the clef; elsewhere it sits one line spacing in.
                if (bar.isSelected && j != 0) {
                    if (j == layout.startIndex) {
                        final PointF symbolOrigin =
                                new PointF(
                                        3.5f * Bar.lineSpacing +
                                                notationView.editActivity.score.getLeftMargin(),
                                        0);
                        drawSymbolColumn(canvas, symbolOrigin, bar, paint);
                    } else {
                        final PointF symbolOrigin =
                                new PointF(Bar.lineSpacing, 0);
                        drawSymbolColumn(canvas, symbolOrigin, bar, paint);
                    }
                }
                // A vertical highlight line is drawn in the bar whose index equals
                // Hairpin.defaultRight. It sits at x Hairpin.defaultWidth in bar coordinates, on
                // the staff top indexed by Hairpin.defaultLeft, and spans 4 spacings above to 8
                // below.
                if (Hairpin.defaultRight != null &&
                        j == Hairpin.defaultRight) {
                    paint.setColor(HIGHLIGHT_COLOR);
                    paint.setStrokeWidth(2.0f);
                    canvas.drawLine(
                            Hairpin.defaultWidth,
                            layout.staffTops.get(Hairpin.defaultLeft) -
                                    4 * Bar.lineSpacing,
                            Hairpin.defaultWidth,
                            layout.staffTops.get(Hairpin.defaultLeft) +
                                    8 * Bar.lineSpacing,
                            paint);
                    paint.setColor(Color.BLACK);
                }
                canvas.restore();
            }

            // A hairpin whose staff index is out of range is removed from the score's hairpin list
            // and skipped, so staffTops is never read with that index.
            for (Hairpin hairpin : layout.hairpins) {
                if (hairpin.staffIndex >= notationView.editActivity.score.staffCount ||
                        hairpin.staffIndex < 0) {
                    int index = notationView.editActivity.score.wedges.indexOf(hairpin);
                    if (index >= 0) {
                        notationView.editActivity.score.wedges.remove(index);
                    }
                    continue;
                }
                canvas.save();
                canvas.translate(
                        0, layout.origin.y + layout.staffTops.get(hairpin.staffIndex));
                // An end that lies outside this line is clamped to the line's left or right edge,
                // so a hairpin crossing lines is drawn in pieces, one per line.
                final float startX;
                if (layout.startIndex <= hairpin.leftMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.leftMeasureIndex) {
                    startX = (bars.get(hairpin.leftMeasureIndex).origin.x +
                            hairpin.xPercentStart * bars.get(hairpin.leftMeasureIndex).width);
                } else {
                    startX = layout.origin.x;
                }
                final float endX;
                if (layout.startIndex <= hairpin.rightMeasureIndex &&
                        layout.startIndex + layout.count > hairpin.rightMeasureIndex) {
                    endX = (bars.get(hairpin.rightMeasureIndex).origin.x +
                            hairpin.xPercentEnd * bars.get(hairpin.rightMeasureIndex).width);
                } else {
                    endX = (layout.origin.x + layout.width);
                }
                hairpin.draw(canvas, startX, endX, paint);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    /**
     * Draws a time signature, with beats over beatType, at origin on every staff. It takes staff
     * offsets from the first line of the first page whatever line is being drawn, and takes each
     * staff's instrument from bar 0.
     */
    private void drawSymbolColumn(Canvas canvas, PointF origin, Bar bar, Paint paint) {
        final ArrayList<Float> staffTops =
                notationView.editActivity.pages.get(0).systemLines.get(0).staffTops;
        final int staffCount = staffTops.size();
        for (int s = 0; s < staffCount; s += 1) {
            canvas.save();
            canvas.translate(origin.x, origin.y + staffTops.get(s));
            if (notationView.editActivity.score.measures.get(0).staffs.get(s).instrument ==
                    InstrumentType.Bass) {
                canvas.scale(0.72f, 0.72f);
            }
            // Only beat counts from 2 to 16 have a numeral; any other value leaves the top numeral
            // blank.
            switch (bar.beats) {
                case 2:
                    NotationSymbolPainter.getInstance().drawNumeral2(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 3:
                    NotationSymbolPainter.getInstance().drawNumeral3(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 4:
                    NotationSymbolPainter.getInstance().drawNumeral4(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 5:
                    NotationSymbolPainter.getInstance().drawNumeral5(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 6:
                    NotationSymbolPainter.getInstance().drawNumeral6(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 7:
                    NotationSymbolPainter.getInstance().drawNumeral7(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 8:
                    NotationSymbolPainter.getInstance().drawNumeral8(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 9:
                    NotationSymbolPainter.getInstance().drawNumeral9(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 10:
                    NotationSymbolPainter.getInstance().drawNumeral10(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 11:
                    NotationSymbolPainter.getInstance().drawNumeral11(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 12:
                    NotationSymbolPainter.getInstance().drawNumeral12(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 13:
                    NotationSymbolPainter.getInstance().drawNumeral13(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 14:
                    NotationSymbolPainter.getInstance().drawNumeral14(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 15:
                    NotationSymbolPainter.getInstance().drawNumeral15(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 16:
                    NotationSymbolPainter.getInstance().drawNumeral16(
                            canvas, new PointF(0, 0), paint);
                    break;
            }
            canvas.restore();
            canvas.save();
            // The lower numeral sits 2.5 spacings down at full size for guitar, and 1.5 spacings
            // down at 0.72 scale otherwise.
            if (notationView.editActivity.score.measures.get(0).staffs.get(s).instrument ==
                    InstrumentType.Guitar) {
                canvas.translate(
                        origin.x,
                        origin.y + staffTops.get(s) + 2.5f * Bar.lineSpacing);
            } else {
                canvas.translate(
                        origin.x,
                        origin.y + staffTops.get(s) + 1.5f * Bar.lineSpacing);
                canvas.scale(0.72f, 0.72f);
            }
            // Only 2, 4 and 8 are drawn as the lower numeral; other values leave it blank.
            switch (bar.beatType) {
                case 2:
                    NotationSymbolPainter.getInstance().drawNumeral2(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 4:
                    NotationSymbolPainter.getInstance().drawNumeral4(
                            canvas, new PointF(0, 0), paint);
                    break;
                case 8:
                    NotationSymbolPainter.getInstance().drawNumeral8(
                            canvas, new PointF(0, 0), paint);
                    break;
            }
            canvas.restore();
        }
    }

    /**
     * Both the UI thread and the playback Timer thread stop playback, so this is synchronized.
     * playbackTask is set together with playbackTimer in startPlayback, so it is non-null whenever
     * the timer is.
     */
    private synchronized void cancelPlaybackTimer() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer.purge();
            playbackTimer = null;
            playbackTask.cancel();
            playbackTask = null;
        }
    }

    /**
     * Stops playback and parks the cursor at x -10. The cursor stays hidden, because onDraw needs
     * a positive x, while y and height are preset for the next position.
     */
    public void resetCursor() {
        cancelPlaybackTimer();
        cursorX = -10;
        cursorY = 0;
        cursorHeight = 100;
        postInvalidate();
    }

    /**
     * Schedules updatePlayback on a new Timer thread at once and then every 16 ms, about 60 times
     * a second. The cursor is updated from that thread, which is why it repaints with
     * postInvalidate.
     */
    public void startPlayback(int staffIndex) {
        playbackStart = staffIndex;
        playbackTimer = new Timer();
        playbackTask = new TimerTask() {
            @Override
            public void run() {
                updatePlayback();
            }
        };
        playbackTimer.schedule(playbackTask, 0, 16);
    }

    /**
     * Runs on the Timer thread. It stops when there is no media player, when the player is not
     * playing, or when isPlaying throws IllegalStateException, which MediaPlayer does in invalid
     * states.
     */
    public void updatePlayback() {
        if (StringTable.playback.mediaPlayer != null) {
            try {
                if (!StringTable.playback.mediaPlayer.isPlaying()) {
                    stopPlayback();
                    return;
                }
            } catch (IllegalStateException ex) {
                stopPlayback();
                return;
            }
            final double currentTime = System.currentTimeMillis() / 1000.0;
            // When a measure's time has passed, lastBeatTime is moved on by exactly that duration,
            // not set to now, so rounding in the 16 ms ticks does not pile up. Duration is 60
            // times the measure length over the tempo; for example, length 4 at tempo 120 gives
            // 2.0 seconds.
            if (currentTime - notationView.editActivity.lastBeatTime >= notationView.editActivity.beatDuration) {
                notationView.editActivity.lastBeatTime += notationView.editActivity.beatDuration;
                // At a backward repeat, the first visit records the index in highlightedNotes and
                // jumps back. A later visit, with the index already recorded, goes on to the next
                // measure.
                if (notationView.editActivity.score.measures.get(
                        notationView.editActivity.currentIndex).repeatBackward) {
                    if (!notationView.editActivity.highlightedNotes.contains(notationView.editActivity.currentIndex)) {
                        notationView.editActivity.highlightedNotes.add(notationView.editActivity.currentIndex);
                        boolean foundForward = false;
                        // Searches back from the current measure for a forward repeat not yet
                        // used; each used one is recorded in highlightedRests so it is taken once.
                        for (int i = notationView.editActivity.currentIndex; i >= 0; i -= 1) {
                            if (notationView.editActivity.score.measures.get(i).repeatForward &&
                                    !notationView.editActivity.highlightedRests.contains(i)) {
                                notationView.editActivity.setSelectedMeasure(i);
                                notationView.editActivity.beatDuration = 60.0f *
                                        notationView.editActivity.score.measures.get(
                                                notationView.editActivity.currentIndex).getLength() /
                                        notationView.editActivity.score.tempo;
                                notationView.editActivity.playCount += 1;
                                foundForward = true;
                                notationView.editActivity.highlightedRests.add(i);
                                final int staffIndex =
                                        notationView.editActivity.pageForMeasure(
                                                notationView.editActivity.currentIndex);
                                // If the jump target is on another page, playback stops and that
                                // page is shown instead of moving the cursor here.
                                if (notationView.systemIndex != staffIndex) {
                                    stopPlayback();
                                    notationView.editActivity.switchToPage(staffIndex);
                                    return;
                                }
                                break;
                            }
                        }
                        // Without an unused forward repeat, playback goes back to measure 0,
                        // turning to page 0 when needed.
                        if (!foundForward) {
                            notationView.editActivity.setSelectedMeasure(0);
                            notationView.editActivity.beatDuration = 60.0f *
                                    notationView.editActivity.score.measures.get(
                                            notationView.editActivity.currentIndex).getLength() /
                                    notationView.editActivity.score.tempo;
                            notationView.editActivity.playCount += 1;
                            if (notationView.systemIndex != 0) {
                                stopPlayback();
                                notationView.editActivity.switchToPage(0);
                                return;
                            }
                        }
                    } else {
                        notationView.editActivity.setSelectedMeasure(
                                notationView.editActivity.currentIndex + 1);
                        // Moving past the last measure ends playback.
                        if (notationView.editActivity.currentIndex >=
                                notationView.editActivity.score.measures.size() ||
                                notationView.editActivity.currentIndex < 0) {
                            stopPlayback();
                            return;
                        } else {
                            notationView.editActivity.beatDuration = 60.0f *
                                    notationView.editActivity.score.measures.get(
                                            notationView.editActivity.currentIndex).getLength() /
                                    notationView.editActivity.score.tempo;
                            notationView.editActivity.playCount += 1;
                        }
                    }
                } else {
                    notationView.editActivity.setSelectedMeasure(
                            notationView.editActivity.currentIndex + 1);
                    if (notationView.editActivity.currentIndex >=
                            notationView.editActivity.score.measures.size() ||
                            notationView.editActivity.currentIndex < 0) {
                        stopPlayback();
                        return;
                    } else {
                        notationView.editActivity.beatDuration = 60.0f *
                                notationView.editActivity.score.measures.get(
                                        notationView.editActivity.currentIndex).getLength() /
                                notationView.editActivity.score.tempo;
                        notationView.editActivity.playCount += 1;
                    }
                }
            }
            final double dt = currentTime - notationView.editActivity.lastBeatTime;
            float x;
            double relativeX;
            final Bar bar =
                    notationView.editActivity.score.measures.get(
                            notationView.editActivity.currentIndex);
            // Without sample times the cursor moves evenly across the bar. For example, 0.5 s into
            // a 2.0 s measure 400 wide gives x 100.
            if (notationView.editActivity.sampleTimes.length == 0) {
                x = (float) (dt / notationView.editActivity.beatDuration * bar.width);
            } else {
                // Elapsed time is converted to beats. sampleIndex moves forward at most one sample
                // per tick, so after a long gap it catches up over the next ticks.
                relativeX = dt /
                        notationView.editActivity.beatDuration *
                        notationView.editActivity.score.measures.get(
                                notationView.editActivity.currentIndex).beats;
                if (notationView.editActivity.sampleIndex <
                        notationView.editActivity.sampleTimes.length - 1 &&
                        relativeX >= notationView.editActivity.sampleTimes[
                        notationView.editActivity.sampleIndex + 1]) {
                    notationView.editActivity.sampleIndex += 1;
                }
                if (notationView.editActivity.sampleIndex <
                        notationView.editActivity.sampleTimes.length - 1) {
                    // Between two samples, x is interpolated between their tickMap offsets. For
                    // example, at beat 2.5 between samples 2 and 3 with offsets 200 and 300, x is
                    // 200 plus half of 100, which is 250.
                    final double dx = relativeX -
                            notationView.editActivity.sampleTimes[
                                    notationView.editActivity.sampleIndex];
                    final double dT =
                            notationView.editActivity.sampleTimes[
                                    notationView.editActivity.sampleIndex + 1] -
                                    notationView.editActivity.sampleTimes[
                                            notationView.editActivity.sampleIndex];
                    x = notationView.editActivity.tickMap.get(
                            notationView.editActivity.sampleTimes[
                                    notationView.editActivity.sampleIndex]).xOffset;
                    x += dx / dT *
                            (notationView.editActivity.tickMap.get(
                                    notationView.editActivity.sampleTimes[
                                            notationView.editActivity.sampleIndex + 1]).xOffset - x);
                } else {
                    // After the last sample, x is interpolated from its offset to the bar's right
                    // edge. For example, with 4 beats, the last sample at 3 with offset 300 and a
                    // width of 400, beat 3.5 gives x 350.
                    final double dx = relativeX -
                            notationView.editActivity.sampleTimes[
                                    notationView.editActivity.sampleIndex];
                    final double dT =
                            notationView.editActivity.score.measures.get(
                                    notationView.editActivity.currentIndex).beats -
                                    notationView.editActivity.sampleTimes[
                                            notationView.editActivity.sampleIndex];
                    x = notationView.editActivity.tickMap.get(
                            notationView.editActivity.sampleTimes[
                                    notationView.editActivity.sampleIndex]).xOffset;
                    x += dx / dT * (bar.width - x);
                }
            }
            // Bar coordinates are scaled by zoom into view pixels. The line starts 4 spacings
            // above the bar and spans 12 spacings per staff.
            cursorX = (bar.origin.x + x) * notationView.zoom;
            cursorY = (bar.origin.y - 4 * Bar.lineSpacing) * notationView.zoom;
            cursorHeight = notationView.editActivity.score.staffCount * Bar.lineSpacing *
                    12 * notationView.zoom;
            postInvalidate();
            final Layout layout = notationView.systemLines.get(
                    notationView.systemLines.size() - 1);
            // Once the current measure is past the last bar on this page, playback stops and the
            // next page is shown. The check is skipped when the last line's end is 0.
            if (notationView.editActivity.currentIndex >= layout.startIndex + layout.count &&
                    layout.startIndex + layout.count > 0) {
                stopPlayback();
                notationView.editActivity.switchToPage(
                        notationView.systemIndex + 1);
            }
        } else {
            stopPlayback();
        }
    }

    /**
     * Zeroing the cursor hides it, because onDraw draws it only when X, Y and height are all above
     * zero. postInvalidate lets this run from the Timer thread as well as the UI thread.
     */
    public void stopPlayback() {
        cancelPlaybackTimer();
        cursorX = 0;
        cursorY = 0;
        cursorHeight = 0;
        postInvalidate();
    }
}
