/*
 * Runs the score editor screen. It loads or imports a Score based on the launching intent, lays
 * its systems out across a horizontal strip of NotationView pages, and connects the symbol
 * palettes, toolbar items and action buttons to edits on that score. currentPage decides which
 * page's InnerView takes input. A second InnerView inside a floating MagnifierView shares the
 * current page's systemLines, so most edits end by redrawing both. Undo and redo swap Clipboard
 * snapshots between two stacks and then rebuild the page layout through refreshScore. A timer
 * saves the score periodically while the activity is resumed, and leaving with back saves once
 * more and returns the saved entry to the caller.
 */
package com.fensanex.GuitarNotation;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.chord.ChordChartDrawer;
import com.fensanex.GuitarNotation.editor.AccessMode;
import com.fensanex.GuitarNotation.editor.Clipboard;
import com.fensanex.GuitarNotation.editor.CopyMode;
import com.fensanex.GuitarNotation.editor.Layout;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreDatabase;
import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.editor.ScoreInfo;
import com.fensanex.GuitarNotation.editor.SourceType;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.editor.ToolMode;
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.musicxml.Note;
import com.fensanex.GuitarNotation.score.Chord;
import com.fensanex.GuitarNotation.score.Measure;
import com.fensanex.GuitarNotation.score.Score;
import com.fensanex.GuitarNotation.score.Track;
import com.fensanex.GuitarNotation.symbols.Hairpin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Several statics here (settingsHost, pendingChord, density, toolbarHeight) outlive any one
 * instance. They hold whatever was last written, so code in other screens that reads them sees the
 * most recent editor's values.
 */
public class EditActivity extends BaseAppCompatActivity {
    /**
     * Read in onActivityResult after request 1000 returns, to copy tempo, title, author and
     * per-track instruments back into the score. This class only clears it afterwards, so it must
     * already be set when that result arrives.
     */
    public static ScoreSettingsActivity settingsHost;
    public Score score;
    /**
     * Result of the last saveScore or autoSave. Each of them resets it to null first, so it is
     * non-null only when that call actually wrote and the exporter returned an entry.
     * onBackPressed sends it back as the entity extra.
     */
    ScoreInfo savedResult;
    public String fileName;
    /**
     * Built in the field initializer with this activity as context, so it exists before onCreate
     * runs.
     */
    public ScoreDatabase database = new ScoreDatabase(this);
    /**
     * Decoded from the source extra in onCreate and echoed back unchanged through getCode in
     * onBackPressed.
     */
    public SourceType sourceType;
    /**
     * Both lists are used as stacks through add and removeLast. Undo pushes the present state onto
     * redoStack before restoring, and redo pushes onto undoStack, so the two mirror each other.
     * Opening the settings screen clears both.
     */
    public LinkedList<Clipboard> undoStack = new LinkedList<>();
    public LinkedList<Clipboard> redoStack = new LinkedList<>();
    /**
     * Chord chart handed back by the chord screen. It is consumed and set to null when request
     * 3000 returns with result 1001, whether or not the chart was added.
     */
    public static ChordChart pendingChord;
    /**
     * Display density taken from the metrics in onCreate. Every dp-based size in this class
     * multiplies by it: toolbar height, page heights, the drag offset and the scroll step.
     */
    public static float density;
    public boolean toolBoxVisible = false;
    /**
     * 48 dp in pixels. It is subtracted from every page height and from the y coordinate in
     * setDragStart.
     */
    public static float toolbarHeight;
    
    /**
     * The four items are taken by position 0 to 3 from the inflated menu, so the menu resource's
     * item order must stay state, undo, redo, toolbox. They stay null until onCreateOptionsMenu
     * runs.
     */
    public MenuItem stateItem;
    public MenuItem undoItem;
    public MenuItem redoItem;
    public MenuItem toolBoxItem;


    /**
     * Per-tick scroll step chosen by the scroll task, in pixels: plus or minus 2 dp, or 0. It is
     * written on the timer thread and read by clampScrollRunnable once that is posted to the UI
     * thread.
     */
    private float scrollSpeedX;
    private float scrollSpeedY;

    /**
     * Moves the current page's inner view by minus the scroll speed, then clamps x to
     * [containerWidth - innerWidth, 0] and y likewise. This keeps the content from being dragged
     * past its edges. Example: container 1080, inner 1500, x -400 and speedX 40 give -440, which
     * is below -420, so x becomes -420.
     */
    private Runnable clampScrollRunnable = new Runnable() {

        @Override
        public void run() {
            NotationView page = pages.get(currentPage);
            // The step is subtracted, so a positive speed moves the content left or up and reveals
            // what lies right or below it.
            float pageX = page.innerView.getX() - scrollSpeedX;
            float pageY = page.innerView.getY() - scrollSpeedY;
            int containerWidth = page.getWidth();
            int containerHeight = page.getHeight();
            int innerWidth = page.innerView.getWidth();
            int innerHeight = page.innerView.getHeight();
            if (pageX < containerWidth - innerWidth) {
                pageX = containerWidth - innerWidth;
            } else if (pageX > 0) {
                pageX = 0;
            }
            if (pageY < containerHeight - innerHeight) {
                pageY = containerHeight - innerHeight;
            } else if (pageY > 0) {
                pageY = 0;
            }
            page.innerView.setX(pageX);
            page.innerView.setY(pageY);

        }


    };
    /**
     * The magnifier's InnerView, built in onCreate from a separate NotationView. It is not any
     * page's innerView, which is why edits redraw the page's view and this one in turn.
     */
    public InnerView innerView;
    /**
     * Added to the window over the content in onCreate, sized to twice MagnifierView.radius
     * square. It starts hidden and stopPlayback hides it again.
     */
    public MagnifierView magnifier;
    /**
     * When set, the page views draw from their cached bitmaps (see InnerView.redraw).
     */
    public static boolean needsRedraw = true;
    /**
     * When set, the magnifier also looks up the score items under its point.
     */
    public boolean locateNearby = false;
    /**
     * The state menu item flips this between WRITE and SELECT. Any other mode set elsewhere is
     * left untouched by that toggle.
     */
    public AccessMode inputMode = AccessMode.WRITE;

    public ViewGroup selectLayout;
    public ViewGroup selectedGroup;
    public ImageButton voiceSwitchBtn;
    public ImageButton playBtn;
    public ImageButton settingsBtn;
    public ImageButton shareBtn;
    public ImageButton eraseBtn;
    public ImageButton copyBtn;

    public TextView beatTypeOkBtn;
    public TextView beatTypeCancelBtn;
    public Spinner beatsPicker;
    public Spinner beatTypePicker;

    public PinSlider pinSlider;
    /**
     * While set, Score.applySelectedValue records no undo step; it clears the flag.
     */
    public boolean pinCommitSuppressed = false;

    public ViewGroup beatTypeLayout;
    public ViewGroup toolBox;
    public EditText lyricInput;
    /**
     * Maps each start tick of the selected measure to its chord; setSelectedMeasure fills it.
     * sampleTimes holds the same keys in ascending order, or null when no measure is selected.
     */
    public Map<Double, Chord> tickMap = new HashMap<>();
    public Double[] sampleTimes;
    /**
     * Set back to 0 whenever setSelectedMeasure clears or rebuilds the tick tables.
     */
    public int sampleIndex = 0;
    /**
     * Index of the selected measure, or null. setSelectedMeasure compares a new index with it and
     * skips the rebuild when the index repeats.
     */
    public Integer currentIndex;
    /**
     * Taken from element 0 of the playback start result. It is passed to setSelectedMeasure there,
     * so it serves as a measure index, and switchToPage hands it to the page's startPlayback.
     */
    public int playChordIndex;
    public double lastBeatTime;
    public double beatDuration;
    /**
     * Reset to 0 each time playback starts from the play button.
     */
    public int playCount = 0;
    /**
     * Both highlight sets are emptied at each playback start before the first measure is selected.
     */
    public Set<Integer> highlightedNotes = new HashSet<>();
    public Set<Integer> highlightedRests = new HashSet<>();
    /**
     * Touch position shared with the views; it starts at the origin.
     */
    public PointF touchPoint = new PointF(0, 0);
    /**
     * Current palette selection. onCreate seeds it with noteSelect so onComponentSelected always
     * has a previous view to inspect, and invalidateSelected switches on its type.
     */
    public ComponentView selectedView;
    /**
     * Select views showing each palette group's current choice. Voice switching enables and
     * disables chordSelect, and the chord screen's result can turn it into a ChordChart view.
     */
    public ComponentView noteSelect;
    public ComponentView addoneSelect;
    public ComponentView chordSelect;
    public ComponentView ornamentSelect;
    public ComponentView strengthSelect;
    public ComponentView measureSelect;
    // Bit flags: 8 scrolls up, 4 down, 2 left, 1 right.
    public int scrollDirection = 0;
    public boolean scrollEnabled = true;
    /**
     * stopPlayback cancels the timer and the task together, but only when scrollTimer is non-null.
     * A non-null timer therefore requires scrollTask to be set as well.
     */
    public Timer scrollTimer;
    public TimerTask scrollTask;
    /**
     * Rectangle spanned by dragStart and dragOffset, normalized so left is at most right and top
     * at most bottom. The scroll task rebuilds it each tick and stopPlayback sets it to null.
     */
    public RectF dragRect;
    /**
     * playing is cleared by stopPlaybackUi. playbackActive is cleared by stopPlayback, which is
     * also what the play button calls before starting.
     */
    public boolean playing = false;
    public boolean playbackActive = false;
    public PageIndicator pageIndicator;
    public ArrayList<ChordChart> pendingChords;
    /**
     * Set by setDragStart in page-content coordinates and then moved each scroll tick. The scroll
     * task reads it on every run, so setDragStart must be called before the task is scheduled.
     */
    public PointF dragOffset;
    public PointF dragStart = new PointF(0, 0);
    /**
     * Set by stopPlayback; nothing in this class clears it.
     */
    public boolean stopped = false;
    public boolean dirty = false;
    public static boolean isActive = true;
    /**
     * Horizontal page scroller. Its scrollX divided by its width gives the page index in
     * scrollByOffset, and scrollToPage and finishPageScroll move it by whole page widths.
     */
    public EditViewScroller scroller;

    public LinearLayout editContainer;

    /**
     * One NotationView per page, in the same order as the children of editContainer. addPage
     * appends to both, and removePages trims both from the same index to keep them aligned.
     */
    public ArrayList<NotationView> pages = new ArrayList<>();
    /**
     * Changed only through setCurrentPage, which also points the magnifier's notation view at the
     * new page's systemLines.
     */
    public int currentPage = 0;
    /**
     * Page shown when a swipe began. finishPageScroll compares it with currentPage to pick the
     * swipe direction and the pages to reset, and removePages moves it to the current page.
     */
    int lastPageIndex = 0;

    /**
     * Non-null only between onResume and onPause. onResume uses the null check to avoid starting a
     * second timer.
     */
    private Timer autoSaveTimer;

    /**
     * Holds the first-launch flag read by the delayed task in onWindowFocusChanged.
     */
    SharedPreferences prefs;


    @Override
    protected boolean showHomeButton() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.edit_toolbar_menu, menu);

        // Positions are fixed, so reordering items in edit_toolbar_menu would attach these handles
        // to the wrong buttons.
        stateItem = menu.getItem(0);
        undoItem = menu.getItem(1);
        redoItem = menu.getItem(2);
        toolBoxItem = menu.getItem(3);
        return true;
    }
    /**
     * Needs the menu to exist, since undoItem is only set in onCreateOptionsMenu. Every push to or
     * pop from undoStack is followed by a call to it.
     */
    public void updateUndoState(){
        undoItem.setEnabled(!undoStack.isEmpty());
    }
    public void updateRedoState(){
        redoItem.setEnabled(!redoStack.isEmpty());
    }

    /**
     * Slides the toolbox over 300 ms. Showing animates translationY back to 0. Hiding moves it up
     * by its own height, which is read at call time, so a toolbox not yet laid out (height 0)
     * stays in place.
     */
    public void setToolBoxVisible(boolean visible){
        toolBoxVisible = visible;
        if(toolBoxVisible){
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(toolBox,"translationY",0);
            outAnim.setDuration(300);
            outAnim.start();
            toolBoxItem.setIcon(R.drawable.icon_ios_up);
        }else{
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(toolBox,"translationY",-toolBox.getHeight());
            outAnim.setDuration(300);
            outAnim.start();
            toolBoxItem.setIcon(R.drawable.icon_ios_down);
        }
    }

    /**
     * Every branch falls through to the base call, so the home button and any unmatched item are
     * still handled there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.stateBtn:
            {
                // Any drag-scroll timer, magnifier and text input are closed before the mode
                // changes, so a drag started in one mode cannot continue in the other.
                stopPlayback();
                if(inputMode == AccessMode.WRITE) {
                    inputMode = AccessMode.SELECT;
                    stateItem.setIcon(R.drawable.select);
                }else if(inputMode == AccessMode.SELECT){
                    inputMode = AccessMode.WRITE;
                    stateItem.setIcon(R.drawable.editor_pencil_pen_edit_write_outline_stroke);
                }
            }
                break;
            case R.id.undoBtn:
                undo();
                break;
            case R.id.redoBtn:
                redo();
                break;
            case R.id.toolBoxBtn:
                setToolBoxVisible(!toolBoxVisible);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when an ComponentView is selected.
     */
    public void onComponentSelected(ComponentView view) {
        // Only the view being left matters. Leaving the slur tool drops a half-placed slur start,
        // and leaving cresc or dim drops the pending hairpin geometry. The page and magnifier are
        // redrawn only when something was actually cleared. prev must be non-null, which onCreate
        // ensures by seeding noteSelect.
        ComponentView prev = selectedView;
        selectedView = view;
        if (prev.type == SymbolType.Slur) {
            if (Slur.pendingStart != null) {
                Slur.pendingStart = null;
                pages.get(currentPage).innerView.redraw();
                innerView.redraw();
            }
        }
        if (prev.type == SymbolType.Cresc || prev.type == SymbolType.Dim) {
            if (Hairpin.defaultWidth != null) {
                Hairpin.defaultWidth = null;
                Hairpin.defaultLeft = null;
                Hairpin.defaultRight = null;
                pages.get(currentPage).innerView.redraw();
                innerView.redraw();
            }
        }
    }

    /**
     * Shows the indicator with the new page count and schedules it to hide after 2 s.
     */
    public void updatePageIndicator() {
        pageIndicator.setNumberOfPages(pages.size());
        pageIndicator.setVisibility(View.VISIBLE);
        hideIndicatorDelayed(2000);
    }

    /**
     * A repeat call for the same page does nothing. Otherwise the magnifier's notation view gets a
     * reference to the new page's systemLines list, not a copy, so later layout of that page is
     * seen by the magnifier too.
     */
    public void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            innerView.notationView.systemLines = pages.get(currentPage).systemLines;
        }
    }

    /**
     * Converts screen coordinates to the current page's content coordinates. It subtracts the
     * inner view's offset and, on y, also the toolbar height and 25 dp. Example: density 3,
     * toolbar 144 px, y 600 and inner y -200 give 600 - 144 - 75 + 200 = 581.
     */
    public void setDragStart(float x, float y) {
        dragOffset = new PointF(
                x - pages.get(currentPage).innerView.getX(),
                y - toolbarHeight - 25 * density - pages.get(currentPage).innerView.getY()
                );
    }

    /**
     * Builds a TimerTask but does not schedule it; the caller schedules it on scrollTimer. Each
     * run picks the step from scrollDirection, posts the clamp to the UI thread, and moves the
     * drag corner by the same step so the selection rectangle follows the content.
     */
    public void createScrollTask() {
        scrollTask = new TimerTask() {
            @Override
            public void run() {
                NotationView view = pages.get(currentPage);
                // Scrolling up stops at the top edge, where inner y is at or above 0. Scrolling
                // down stops once the visible bottom reaches the content height. Example:
                // container 1200, inner 3000 and y -1800 give 1800 + 1200 = 3000, so downward
                // speed becomes 0. Up is tested before down, so with both bits set up wins.
                if ((-view.innerView.getY() <= 0) && (scrollDirection & 8) != 0) {
                    scrollSpeedY = 0;
                } else if ((-view.innerView.getY() + view.getHeight() >= view.innerView.getHeight()) && (scrollDirection & 4) != 0) {
                    scrollSpeedY = 0;
                } else if ((scrollDirection & 8) != 0) {
                    // The upward step is negative because the clamp subtracts the speed: -2 dp
                    // raises y and shows content above.
                    scrollSpeedY = -2 * density;
                } else if ((scrollDirection & 4) != 0) {
                    scrollSpeedY = 2 * density;
                } else {
                    scrollSpeedY = 0;
                }
                if ((-view.innerView.getX() <= 0) && (scrollDirection & 2) != 0) {
                    scrollSpeedX = 0;
                } else if ((-view.innerView.getX() + view.getWidth() >= view.innerView.getWidth()) && (scrollDirection & 1) != 0) {
                    scrollSpeedX = 0;
                } else if ((scrollDirection & 2) != 0) {
                    scrollSpeedX = -2 * density;
                } else if ((scrollDirection & 1) != 0) {
                    scrollSpeedX = 2 * density;
                } else {
                    scrollSpeedX = 0;
                }
                // The clamp runs later on the UI thread, while the drag offset below is advanced
                // right away on this timer thread.
                runOnUiThread(clampScrollRunnable);
                dragOffset.x += scrollSpeedX;
                dragOffset.y += scrollSpeedY;
                // Normalized with min and max, so the rectangle stays valid whichever way the drag
                // crossed its starting point.
                dragRect = new RectF(Math.min(dragStart.x, dragOffset.x),
                        Math.min(dragStart.y, dragOffset.y),
                        Math.max(dragStart.x, dragOffset.x),
                        Math.max(dragStart.y, dragOffset.y));
            }
        };
    }
    /**
     * Passing null clears the tables. A repeated non-null index keeps them as they are. A new
     * index rebuilds them from every staff and track of that measure.
     */
    public void setSelectedMeasure(Integer measure) {
        Integer prev = currentIndex;
        currentIndex = measure;
        if (currentIndex == null) {
            tickMap.clear();
            sampleTimes = null;
            sampleIndex = 0;
        } else if (!currentIndex.equals(prev)) {
            tickMap.clear();
            sampleTimes = null;
            sampleIndex = 0;
            if (currentIndex < score.measures.size() && currentIndex >= 0) {
                for (Measure mt : score.measures.get(currentIndex).staffs) {
                    for (Track tt : mt.tracks) {
                        double tick = 0;
                        for (Chord chord : tt.chords) {
                            // Chords are laid end to end from tick 0 by tupletDuration, and all
                            // tracks share one map. Chords starting at the same tick therefore
                            // overwrite each other, and the last track iterated wins. Example:
                            // durations 1, 1 and 2 give keys 0, 1 and 2.
                            tickMap.put(tick, chord);
                            tick += chord.tupletDuration();
                        }
                    }
                }
            }
            // sampleTimes holds the distinct start ticks in ascending order. A measure index out of
            // range leaves it an empty array rather than null.
            sampleTimes = new Double[tickMap.size()];
            sampleTimes = tickMap.keySet().toArray(sampleTimes);
            Arrays.sort(sampleTimes);
        }
    }
    /**
     * One listener serves all the action buttons. Dispatch compares the clicked view by identity
     * with the fields assigned in onCreate.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            if (view == eraseBtn) {
                // The erase action depends on the score's mode. Each delete reports whether it
                // changed anything, and only then are the page and magnifier redrawn. Modes
                // without a case do nothing.
                switch (score.mode) {
                    case CHORDS:
                        if (score.deleteSelectedNotes()) {
                            pages.get(currentPage).innerView.redraw();
                            innerView.redraw();
                        }
                        break;
                    case POWER:
                        if (score.deletePower()) {
                            pages.get(currentPage).innerView.redraw();
                            innerView.redraw();
                        }
                        break;
                    case WEDGE:
                        if (score.deleteWedge()) {
                            pages.get(currentPage).innerView.redraw();
                            innerView.redraw();
                        }
                        break;
                    case NOTE:
                        if (score.deleteNote()) {
                            pages.get(currentPage).innerView.redraw();
                            innerView.redraw();
                        }
                        break;
                }
            } else if (view == copyBtn) {
                // Starting a selection redraws both views only when beginSelection reports a
                // change.
                if (score.beginSelection()) {
                    pages.get(currentPage).innerView.redraw();
                    innerView.redraw();
                }
            } else if (view == voiceSwitchBtn) {
                // The voice toggle acts only when the purchase manager's request returns true.
                // Switching to staff 1 shows the v2 icon and disables lyrics and chord input.
                // Switching back to staff 0 restores both. The lyrics select view and chord select
                // view are redrawn so their enabled state shows.
                if(PurchaseManager.getInstance(EditActivity.this).requestPurchase(EditActivity.this, "extra_package")) {
                    if (score.staffIndex == 0) {
                        voiceSwitchBtn.setImageResource(R.drawable.v2);
                        score.staffIndex = 1;
                        lyricsBtn.setEnabled(false);
                        chordSelect.setEnabled(false);
                    } else {
                        voiceSwitchBtn.setImageResource(R.drawable.v1);
                        score.staffIndex = 0;
                        lyricsBtn.setEnabled(true);
                        chordSelect.setEnabled(true);
                    }
                    if (measureSelect.type == SymbolType.Lyrics) {
                        measureSelect.invalidate();
                    }
                    chordSelect.invalidate();
                }
            } else if (view == playBtn) {
                // The button toggles. A media player that is playing is stopped and the UI reset.
                // Otherwise any drag state is cleared and playback starts. A null result leaves
                // the UI unchanged. Otherwise element 0 is the starting measure and element 1 the
                // page to scroll to.
                if (StringTable.playback.mediaPlayer != null && StringTable.playback.mediaPlayer.isPlaying()) {
                    StringTable.playback.stop();
                    stopPlaybackUi();
                } else {
                    stopPlayback();
                    int[] result = StringTable.playback.start(score);
                    if (result != null) {
                        playChordIndex = result[0];
                        int page = result[1];
                        playCount = 0;
                        highlightedNotes.clear();
                        highlightedRests.clear();
                        setSelectedMeasure(playChordIndex);
                        scrollToPage(page);
                    }
                }
            } else if (view == settingsBtn) {
                // Before the settings screen opens, every selection and any pending slur or
                // hairpin state is dropped, and the undo history is discarded. onActivityResult
                // later applies the settings without recording an undo step.
                score.setSelected(null);
                score.selectedPower = null;
                score.selectedWedge = null;
                score.selectedNotes.clear();
                Slur.pendingStart = null;
                Hairpin.defaultRight = null;
                Hairpin.defaultLeft = null;
                Hairpin.defaultWidth = null;
                hideSelectionMenu();
                undoStack.clear();
                redoStack.clear();
                updateUndoState();
                updateRedoState();
                score.setChordLinks(new ArrayList<Track>());
                Intent settingsIntent = new Intent(EditActivity.this, ScoreSettingsActivity.class);
                // The score goes to the settings screen through a static field, not the intent.
                // Only tempo (cast to int), title and author travel as extras.
                ScoreSettingsActivity.score = score;
                settingsIntent.putExtra("tempo", (int)score.tempo);
                settingsIntent.putExtra("scoreTitle", score.title);
                settingsIntent.putExtra("author", score.author);
                EditActivity.this.startActivityForResult(settingsIntent, 1000);
            } else if (view == shareBtn) {
                // The share screen also gets the score through a static, which is cleared when
                // request 2000 returns.
                ShareActivity.sharedSong = score;
                Intent publishIntent = new Intent(EditActivity.this, ShareActivity.class);
                EditActivity.this.startActivityForResult(publishIntent, 2000);
            } else if (view == beatTypeOkBtn) {
                // Spinner positions index the parallel value arrays. beatLabels and beatValues,
                // and likewise beatTypeLabels and beatTypeValues, must keep the same length and
                // order.
                ChordChartDrawer.selectedBeats = ChordChartDrawer.beatValues[beatsPicker.getSelectedItemPosition()];
                ChordChartDrawer.selectedBeatType = ChordChartDrawer.beatTypeValues[beatTypePicker.getSelectedItemPosition()];
                beatTypeBtn.invalidate();
                beatTypeLayout.setVisibility(View.INVISIBLE);
            } else if (view == beatTypeCancelBtn) {
                beatTypeLayout.setVisibility(View.INVISIBLE);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set when the score came from an imported URI or a saved file. Only then does
        // refreshScore run after the magnifier exists.
        boolean newScore = false;
        StringTable.playback.editActivity = this;
        PurchaseManager.getInstance(EditActivity.this);
        Intent intent = getIntent();
        // A missing extra defaults to code 1 before being mapped through SourceType.fromCode.
        sourceType = SourceType.fromCode(intent.getIntExtra("source", 1));
        // A NEW source with no data URI starts an empty Score. With a URI, the file is imported
        // and marked modified so the first save writes it. A failed import closes the screen
        // before any view is set up.
        if (sourceType == SourceType.NEW) {
            if (getIntent().getData() == null) {
                score = new Score(this);
            } else {
                score = ScoreExporter.instance.importGnz(this, getIntent().getData());
                if (score == null) {
                    finish();
                    return;
                }
                ScoreExporter.instance.setModified(true);
                newScore = true;
            }
        } else if (sourceType == SourceType.JSON) {
            // A JSON source loads the named file. fileName is then non-null, so saveScore
            // overwrites that file instead of saving a new entry.
            fileName = getIntent().getStringExtra("fileName");
            score = ScoreExporter.instance.loadEcfFile(this, fileName);
            newScore = true;
        }

        // 初始化视图
        initViews();
        // The palette views must exist before this, since onComponentSelected reads the previous
        // selection's type.
        selectedView = noteSelect;

        // The base toolbar is hidden, but the options menu it hosts is still inflated and used for
        // undo, redo and mode changes.
        getToolbar().setVisibility(View.INVISIBLE);

        toolBox = (ViewGroup) findViewById(R.id.toolBox);

        pinSlider = (PinSlider) findViewById(R.id.pinSlider);

        voiceSwitchBtn = (ImageButton) findViewById(R.id.voiceSwitchBtn);
        voiceSwitchBtn.setOnClickListener(clickListener);

        playBtn = (ImageButton) findViewById(R.id.playBtn);
        playBtn.setOnClickListener(clickListener);
        settingsBtn = (ImageButton) findViewById(R.id.settingsBtn);
        settingsBtn.setOnClickListener(clickListener);
        shareBtn = (ImageButton) findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(clickListener);

        scroller = (EditViewScroller) findViewById(R.id.editViewScroller);

        editContainer = (LinearLayout) findViewById(R.id.editViewContainer);
        editContainer.setBackgroundColor(0xFF333333);


        pageIndicator = (PageIndicator) findViewById(R.id.pageIndicator);

        eraseBtn = (ImageButton) findViewById(R.id.eraseBtn);
        eraseBtn.setOnClickListener(clickListener);
        copyBtn = (ImageButton) findViewById(R.id.copyBtn);
        copyBtn.setOnClickListener(clickListener);
        lyricInput = (EditText) findViewById(R.id.lyricsInputBox);
        // Done on the soft keyboard, or an Enter key-down from a hardware keyboard, closes text
        // input with false and consumes the event. Any other action returns false and gets default
        // handling.
        lyricInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                // event can be null for IME actions, so it is checked before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    score.hideTextInput(false);
                    return true;
                }
                return false;
            }
        });
        beatTypeLayout = (ViewGroup) findViewById(R.id.beatTypeLayout);
        beatTypeOkBtn = (TextView) findViewById(R.id.beatTypeOKBtn);
        beatTypeOkBtn.setOnClickListener(clickListener);
        beatTypeCancelBtn = (TextView) findViewById(R.id.beatTypeCancelBtn);
        beatTypeCancelBtn.setOnClickListener(clickListener);
        beatsPicker = (Spinner) findViewById(R.id.beatsPicker);
        // Both spinners list the label arrays directly. Their positions later index the matching
        // value arrays in the OK handler.
        List<String> beats = Arrays.asList(ChordChartDrawer.beatLabels);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, beats.toArray(new String[beats.size()]));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        beatsPicker.setAdapter(adapter);
        beatTypePicker = (Spinner) findViewById(R.id.beatTypePicker);
        List<String> types = Arrays.asList(ChordChartDrawer.beatTypeLabels);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types.toArray(new String[types.size()]));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        beatTypePicker.setAdapter(typeAdapter);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // density must be set before toolbarHeight, computeStatusBarHeight, updateScale and
        // addPage, since all of them scale by it.
        density = metrics.density;
        toolbarHeight = 48 * density;

        computeStatusBarHeight();


        // Minimum zoom fits the page width for the current staff count to the screen width.
        // staffCount indexes PAGE_SIZES starting from 1, so it must be at least 1. Example: a 1080
        // px screen and an 1800 px page give 0.6.
        NotationView.MIN_ZOOM = (float)metrics.widthPixels / NotationView.PAGE_SIZES[score.staffCount - 1].x;

        updateScale();

        // Pages are added until the newest page's last system reaches the final measure, or until
        // a page ends with an empty system. Example: with 40 measures, a last system starting at
        // 32 with 8 measures ends the loop because 40 >= 40. Each page must come out of
        // layoutSystems with at least one system.
        int index = 0;
        do {
            NotationView view = addPage(index++);
            Layout last = view.systemLines.get(view.systemLines.size() - 1);
            if (last.count > 0) {
                if (last.startIndex + last.count >= score.measures.size()) {
                    break;
                }
            } else break;
        } while (true);
        pageIndicator.setNumberOfPages(pages.size());
        pageIndicator.currentPage = 0;
        hideIndicatorDelayed(2000);

        // The magnifier is built after the pages because its inner view borrows the current page's
        // systemLines.
        magnifier = new MagnifierView(this);
        // Create InnerView with frame of MagnifierView.
        NotationView ntv = new NotationView(this);
        innerView = ntv.innerView;
        innerView.notationView = ntv;
        innerView.notationView.systemLines = pages.get(currentPage).systemLines;
        innerView.viewSize = magnifier.getInnerViewFrame();
        innerView.toolMode = ToolMode.Magnifier;
        innerView.redraw();
        magnifier.setVisibility(View.INVISIBLE);
        // Added as an extra window content view on top of the layout, as a square twice the
        // magnifier radius.
        getWindow().addContentView(magnifier, new ViewGroup.LayoutParams(((int) MagnifierView.radius) * 2, ((int) MagnifierView.radius) * 2));

        // This must follow the magnifier setup, because page changes made inside refreshScore
        // write to innerView.
        if (newScore) {
            refreshScore();
            innerView.redraw();
        }

        // prefs is assigned last, but the delayed task in onWindowFocusChanged that reads it runs
        // after onCreate returns.
        prefs = getSharedPreferences("default", MODE_PRIVATE);
    }
    /**
     * Each focus gain posts an 800 ms check that opens the toolbox on the first launch only, and
     * records that with a synchronous commit. initPending makes the first page's content sizing
     * and redraw run once, at the first focus gain when pages exist.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!prefs.getBoolean("first_launch_editactivity",false)) {
                        setToolBoxVisible(true);
                        prefs.edit().putBoolean("first_launch_editactivity", true).commit();
                    }
                }
            }, 800);
            if (initPending) {
                if (!pages.isEmpty()) {
                    pages.get(0).updateContentSize();
                    pages.get(0).innerView.redraw();
                    initPending = false;
                }
            }
        }
    }

    public int statusBarHeight;
    /**
     * Starts from a fallback of 24 dp on API 23 and later, 25 dp before that. It then reads the
     * platform's internal status_bar_height dimension by reflection. If any step of that lookup
     * throws, the fallback stays. Example: density 3 on API 23 gives 72 px before the lookup.
     */
    public void computeStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= 23) {
            statusBarHeight = (int) (24.0f * density);
        } else {
            statusBarHeight = (int) (25.0f * density);
        }
        try {
            Class localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int i = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            statusBarHeight = getResources().getDimensionPixelSize(i);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Landscape sets the window fullscreen and portrait clears the flag. Then minimum zoom is
     * recomputed for the new width, every page is resized, the current page goes back to minimum
     * zoom, all content sizes are updated, and the current page is redrawn at its origin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        NotationView.MIN_ZOOM = (float)size.x / NotationView.PAGE_SIZES[score.staffCount - 1].x;
        ViewGroup.LayoutParams lp;
        for (NotationView ntv : pages) {
            lp = ntv.getLayoutParams();
            lp.width = size.x;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait heights also subtract the status bar, since only landscape is made
                // fullscreen. The 50 dp band matches addPage. Example: height 2200, toolbar 144,
                // 50 dp = 150 and status bar 72 at density 3 give 1834.
                lp.height = size.y - (int) toolbarHeight - (int) (50 * density) - statusBarHeight;
            } else {
                lp.height = size.y - (int) toolbarHeight - (int) (50 * density);
            }
            ntv.setLayoutParams(lp);
        }
        // Only the current page is reset to minimum zoom here; the other pages keep their zoom
        // until they are scrolled to.
        pages.get(currentPage).zoom = NotationView.MIN_ZOOM;

        innerView.viewSize = magnifier.getInnerViewFrame();

        for (NotationView ntv : pages) {
            ntv.updateContentSize();
        }

        pages.get(currentPage).innerView.interactive = true;
        pages.get(currentPage).innerView.redraw();
        pages.get(currentPage).innerView.setX(0);
        pages.get(currentPage).innerView.setY(0);
    }

    /**
     * Cleared once the first page has been sized and redrawn in onWindowFocusChanged.
     */
    boolean initPending = true;


    /**
     * Chord charts queued in pendingChords are added to the chord bar with init true, so they do
     * not mark the score modified. Duplicates and empty charts are skipped by addChordView. The
     * list is then emptied and dropped.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        if (pendingChords != null && !pendingChords.isEmpty()) {
            for (ChordChart chart : pendingChords) {
                addChordView(chart, true);
            }
            pendingChords.clear();
            pendingChords = null;
        }

    }

    /**
     * The autosave timer fires every 10 s, the first time after 10 s, and posts autoSave to the UI
     * thread. The null check
     * keeps repeated resumes from starting a second timer; onPause cancels it.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (autoSaveTimer == null) {
            autoSaveTimer = new Timer();
            autoSaveTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            autoSave();
                        }
                    });
                }
            }, 10000, 10000);
        }
    }

    /**
     * Cancelling and nulling the timer lets the next onResume start a fresh one, so autosave runs
     * only while the screen is resumed.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if (autoSaveTimer != null) {
            autoSaveTimer.cancel();
            autoSaveTimer = null;
        }
    }

    /**
     * Leaves audio alone. It hides the magnifier, clears playbackActive, cancels the drag-scroll
     * timer and task, clears the drag rectangle, sets stopped and closes text input with true.
     */
    public void stopPlayback() {

        magnifier.setVisibility(View.INVISIBLE);

        playbackActive = false;

        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer.purge();
            scrollTimer = null;
            scrollTask.cancel();
            scrollTask = null;
        }
        dragRect = null;
        stopped = true;
        score.hideTextInput(true);
    }

    /**
     * Creates a page as wide as the screen and as tall as what is left after the toolbar, a 50 dp
     * band and, in portrait, the status bar. It starts at minimum zoom. The page is added to the
     * container and the list before layoutSystems, and callers then read its systemLines.
     */
    NotationView addPage(int index) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        NotationView current = new NotationView(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            current.setLayoutParams(new ViewGroup.LayoutParams(
                    size.x,
                    size.y - (int) toolbarHeight - (int) (50 * density) - statusBarHeight
                    ));
        } else {
            current.setLayoutParams(new ViewGroup.LayoutParams(
                    size.x,
                    size.y - (int) toolbarHeight - (int) (50 * density)
                    ));
        }

        current.zoom = NotationView.MIN_ZOOM;

        current.systemIndex = index;
        // Only page 0 starts interactive. Other pages become interactive when scrolled to or
        // prepared as neighbours.
        if (index == 0) {
            current.innerView.interactive = true;
        } else {
            current.innerView.interactive = false;
        }
        current.innerView.notationView = current;
        current.innerView.toolMode = ToolMode.Edit;

        // The view is attached before layoutSystems runs, so layout sees a page that is already
        // part of the strip.
        editContainer.addView(current);
        pages.add(current);
        current.layoutSystems();
        return current;
    }

    /**
     * Recomputes measure breaks, then lays out every page in order. The first page that comes out
     * with no systems marks where the surplus pages start, and removal is scheduled from there.
     * When no page is empty, pages are appended until the last system reaches the final measure or
     * ends empty.
     */
    public void refreshScore() {
        int idxRemoveFrom = -1;

        score.updateMeasureBreaks();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).layoutSystems();
            if (pages.get(i).systemLines.isEmpty()) {
                idxRemoveFrom = i;
                int prev = i - 1;
                int count = pages.size();
                if (currentPage >= i && currentPage < count) {
                    // Example: pages 0 to 3 with page 3 shown and page 2 empty: the view scrolls
                    // to page 1, and pages 2 and 3 are removed after 500 ms. If page 0 itself is
                    // empty, prev is -1, which scrollToPage ignores.
                    scrollToPage(prev);
                    hidePageDelayed(i, 500);
                } else {
                    hidePageDelayed(i, 0);
                }
                break;
            }
        }
        // Appending runs only when no page was found empty; each new page updates the indicator
        // count.
        if (idxRemoveFrom < 0) {
            do {
                NotationView ntv = pages.get(pages.size() - 1);
                Layout last = ntv.systemLines.get(ntv.systemLines.size() - 1);
                if (last.count == 0) {
                    break;
                }
                if (last.startIndex + last.count >= score.measures.size()) {
                    break;
                }
                addPage(pages.size());
                updatePageIndicator();
            } while(true);
        }
    }

    /**
     * A delay of 0 or less removes at once. The delayed form keeps only the start index, and
     * removePages reads the list size when it runs, so pages added in the meantime past that index
     * are removed as well.
     */
    public void hidePageDelayed(final int idxRemoveFrom, int delay) {
        if (delay <= 0) {
            removePages(idxRemoveFrom);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removePages(idxRemoveFrom);
                }
            }, delay);
        }
    }

    /**
     * Removes child views and list entries from idxRemoveFrom to the end together. The list is
     * replaced by a new ArrayList copied from the sublist, so it does not stay a view over the old
     * list. lastPageIndex is then set to the current page.
     */
    public void removePages(int idxRemoveFrom) {
        int count = pages.size();
        editContainer.removeViews(idxRemoveFrom, count - idxRemoveFrom);
        pages = new ArrayList<>(pages.subList(0, idxRemoveFrom));
        updatePageIndicator();
        lastPageIndex = currentPage;
    }


    /**
     * Both limits start at 1.6 and 1.8 times density over 3, then scale by the one-staff page
     * width over the current page width. Example: density 3 gives 1.6 and 1.8, and a page twice as
     * wide as the one-staff page halves them to 0.8 and 0.9.
     */
    public void updateScale() {
        NotationView.MAX_ZOOM = 1.6f * density / 3.0f;
        MagnifierView.scale = 1.8f * density / 3.0f;
        float ratio = (float)NotationView.PAGE_SIZES[0].x / NotationView.PAGE_SIZES[score.staffCount - 1].x;
        NotationView.MAX_ZOOM *= ratio;
        MagnifierView.scale *= ratio;
    }

    /**
     * The group fields are assigned inside the init methods, so the background calls on them must
     * come after those calls.
     */
    void initViews() {
        selectLayout = (ViewGroup) findViewById(R.id.selectLayout);
        selectedGroup = (ViewGroup) findViewById(R.id.selecteGroup);
        MainActivity.setViewBackground(selectedGroup);
        initNoteButtons();
        initAddOnButtons();
        initChordButtons();
        initOrnamentButtons();
        initStrengthButtons();
        initMeasureButtons();
        MainActivity.setViewBackground(noteGroup);
        MainActivity.setViewBackground(addoneGroup);
        MainActivity.setViewBackground(chordGroup);
        MainActivity.setViewBackground(ornamentGroup);
        MainActivity.setViewBackground(strengthGroup);
        MainActivity.setViewBackground(measureGroup);
    }

    public ComponentView noteWholeBtn;
    public ComponentView noteHalfBtn;
    public ComponentView noteQuarterBtn;
    public ComponentView noteEighthBtn;
    public ComponentView note16thBtn;
    public ComponentView note32ndBtn;
    public ComponentView note64thBtn;
    public ComponentView note128thBtn;
    public ComponentView restNoteWholeBtn;
    public ComponentView restNoteHalfBtn;
    public ComponentView restNoteQuarterBtn;
    public ComponentView restNoteEighthBtn;
    public ComponentView restNote16thBtn;
    public ComponentView restNote32ndBtn;
    public ComponentView restNote64thBtn;
    public ComponentView restNote128thBtn;

    public HorizontalScrollView noteGroup;

    public HorizontalScrollView addoneGroup;

    /**
     * noteSelect starts as a quarter note. Each palette button gets its symbol type and a
     * reference back to this activity.
     */
    void initNoteButtons() {
        noteGroup = (HorizontalScrollView) findViewById(R.id.noteGroup);
        noteSelect = (ComponentView) findViewById(R.id.noteSelect);
        noteWholeBtn = (ComponentView) findViewById(R.id.noteWholeBtn);
        noteHalfBtn = (ComponentView) findViewById(R.id.noteHalfBtn);
        noteQuarterBtn = (ComponentView) findViewById(R.id.noteQuarterBtn);
        noteEighthBtn = (ComponentView) findViewById(R.id.noteEighthBtn);
        note16thBtn = (ComponentView) findViewById(R.id.note16thBtn);
        note32ndBtn = (ComponentView) findViewById(R.id.note32ndBtn);
        note64thBtn = (ComponentView) findViewById(R.id.note64thBtn);
        note128thBtn = (ComponentView) findViewById(R.id.note128thBtn);
        restNoteWholeBtn = (ComponentView) findViewById(R.id.restNoteWholeBtn);
        restNoteHalfBtn = (ComponentView) findViewById(R.id.restNoteHalfBtn);
        restNoteQuarterBtn = (ComponentView) findViewById(R.id.restNoteQuarterBtn);
        restNoteEighthBtn = (ComponentView) findViewById(R.id.restNoteEighthBtn);
        restNote16thBtn = (ComponentView) findViewById(R.id.restNote16thBtn);
        restNote32ndBtn = (ComponentView) findViewById(R.id.restNote32ndBtn);
        restNote64thBtn = (ComponentView) findViewById(R.id.restNote64thBtn);
        restNote128thBtn = (ComponentView) findViewById(R.id.restNote128thBtn);
        noteSelect.setType(SymbolType.NoteQuarter);
        noteSelect.editActivity = this;
        noteWholeBtn.setType(SymbolType.NoteWhole);
        noteWholeBtn.editActivity = this;
        noteHalfBtn.setType(SymbolType.NoteHalf);
        noteHalfBtn.editActivity = this;
        noteQuarterBtn.setType(SymbolType.NoteQuarter);
        noteQuarterBtn.editActivity = this;
        noteEighthBtn.setType(SymbolType.NoteEighth);
        noteEighthBtn.editActivity = this;
        note16thBtn.setType(SymbolType.Note16th);
        note16thBtn.editActivity = this;
        note32ndBtn.setType(SymbolType.Note32nd);
        note32ndBtn.editActivity = this;
        note64thBtn.setType(SymbolType.Note64th);
        note64thBtn.editActivity = this;
        note128thBtn.setType(SymbolType.Note128th);
        note128thBtn.editActivity = this;
        restNoteWholeBtn.setType(SymbolType.RestNoteWhole);
        restNoteWholeBtn.editActivity = this;
        restNoteHalfBtn.setType(SymbolType.RestNoteHalf);
        restNoteHalfBtn.editActivity = this;
        restNoteQuarterBtn.setType(SymbolType.RestNoteQuarter);
        restNoteQuarterBtn.editActivity = this;
        restNoteEighthBtn.setType(SymbolType.RestNoteEighth);
        restNoteEighthBtn.editActivity = this;
        restNote16thBtn.setType(SymbolType.RestNote16th);
        restNote16thBtn.editActivity = this;
        restNote32ndBtn.setType(SymbolType.RestNote32nd);
        restNote32ndBtn.editActivity = this;
        restNote64thBtn.setType(SymbolType.RestNote64th);
        restNote64thBtn.editActivity = this;
        restNote128thBtn.setType(SymbolType.RestNote128th);
        restNote128thBtn.editActivity = this;
    }

    /**
     * The dot, tie, slur and tuplet fields are declared further down beside invalidateDotType. The
     * group's select view starts as a dot.
     */
    void initAddOnButtons() {
        addoneGroup = (HorizontalScrollView) findViewById(R.id.addoneGroup);
        addoneSelect = (ComponentView) findViewById(R.id.addoneSelect);
        dotBtn = (ComponentView) findViewById(R.id.dotBtn);
        doubleDotBtn = (ComponentView) findViewById(R.id.doubleDotBtn);
        tieBtn = (ComponentView) findViewById(R.id.tieBtn);
        slurBtn = (ComponentView) findViewById(R.id.slurBtn);
        tupletBtn = (ComponentView) findViewById(R.id.tupletBtn);
        addoneSelect.setType(SymbolType.Dot);
        addoneSelect.editActivity = this;
        dotBtn.setType(SymbolType.Dot);
        dotBtn.editActivity = this;
        doubleDotBtn.setType(SymbolType.DoubleDot);
        doubleDotBtn.editActivity = this;
        tieBtn.setType(SymbolType.Tie);
        tieBtn.editActivity = this;
        slurBtn.setType(SymbolType.Slur);
        slurBtn.editActivity = this;
        tupletBtn.setType(SymbolType.Tuplet);
        tupletBtn.editActivity = this;
    }

    public ComponentView chordAddBtn;

    public HorizontalScrollView chordGroup;
    public LinearLayout chordStack;

    /**
     * The select view and the add button both start as ChordAdd. Chord buttons are later inserted
     * before chordStack's last child, so this add button stays at the end.
     */
    void initChordButtons() {
        chordGroup = (HorizontalScrollView) findViewById(R.id.chordGroup);
        chordStack = (LinearLayout) findViewById(R.id.chordStack);
        chordSelect = (ComponentView) findViewById(R.id.chordSelect);
        chordAddBtn = (ComponentView) findViewById(R.id.chordAddBtn);
        chordSelect.setType(SymbolType.ChordAdd);
        chordSelect.editActivity = this;
        chordAddBtn.setType(SymbolType.ChordAdd);
        chordAddBtn.editActivity = this;
    }


    public HorizontalScrollView ornamentGroup;

    public ComponentView strummingUpBtn;
    public ComponentView strummingDownBtn;
    public ComponentView arpeggioUpBtn;
    public ComponentView arpeggioDownBtn;
    public ComponentView forteBtn;
    public ComponentView staccatoBtn;
    public ComponentView staccato2Btn;
    public ComponentView shakeBtn;
    public ComponentView shake2Btn;
    public ComponentView tenutoBtn;

    public ComponentView tremoloBtn;
    public ComponentView appoggiandoBtn;
    public ComponentView mordentBtn;
    public ComponentView mordent2Btn;
    public ComponentView echoBtn;
    public ComponentView echo2Btn;
    public ComponentView sostenutoBtn;

    /**
     * The group's select view starts on Forte. Each ornament button gets its own symbol type.
     */
    void initOrnamentButtons() {
        ornamentGroup = (HorizontalScrollView) findViewById(R.id.ornamentGroup);
        ornamentSelect = (ComponentView) findViewById(R.id.ornamentSelect);
        strummingUpBtn = (ComponentView) findViewById(R.id.strummingUpBtn);
        strummingDownBtn = (ComponentView) findViewById(R.id.strummingDownBtn);
        arpeggioUpBtn = (ComponentView) findViewById(R.id.arpeggioUpBtn);
        arpeggioDownBtn = (ComponentView) findViewById(R.id.arpeggioDownBtn);
        forteBtn = (ComponentView) findViewById(R.id.forteBtn);
        staccatoBtn = (ComponentView) findViewById(R.id.staccatoBtn);
        staccato2Btn = (ComponentView) findViewById(R.id.staccato2Btn);
        shakeBtn = (ComponentView) findViewById(R.id.shakeBtn);
        shake2Btn = (ComponentView) findViewById(R.id.shake2Btn);
        tenutoBtn = (ComponentView) findViewById(R.id.tenutoBtn);

        tremoloBtn = (ComponentView) findViewById(R.id.tremoloBtn);
        appoggiandoBtn = (ComponentView) findViewById(R.id.appoggiandoBtn);
        mordentBtn = (ComponentView) findViewById(R.id.mordentBtn);
        mordent2Btn = (ComponentView) findViewById(R.id.mordent2Btn);
        echoBtn = (ComponentView) findViewById(R.id.echoBtn);
        echo2Btn = (ComponentView) findViewById(R.id.echo2Btn);
        sostenutoBtn = (ComponentView) findViewById(R.id.sostenutoBtn);
        ornamentSelect.setType(SymbolType.Forte);
        ornamentSelect.editActivity = this;
        strummingUpBtn.setType(SymbolType.StrummingUp);
        strummingUpBtn.editActivity = this;
        strummingDownBtn.setType(SymbolType.StrummingDown);
        strummingDownBtn.editActivity = this;
        arpeggioUpBtn.setType(SymbolType.ArpeggioUp);
        arpeggioUpBtn.editActivity = this;
        arpeggioDownBtn.setType(SymbolType.ArpeggioDown);
        arpeggioDownBtn.editActivity = this;
        forteBtn.setType(SymbolType.Forte);
        forteBtn.editActivity = this;
        staccatoBtn.setType(SymbolType.Staccato);
        staccatoBtn.editActivity = this;
        staccato2Btn.setType(SymbolType.Staccato2);
        staccato2Btn.editActivity = this;
        shakeBtn.setType(SymbolType.Shake);
        shakeBtn.editActivity = this;
        shake2Btn.setType(SymbolType.Shake2);
        shake2Btn.editActivity = this;
        tenutoBtn.setType(SymbolType.Tenuto);
        tenutoBtn.editActivity = this;
        tremoloBtn.setType(SymbolType.Tremolo);
        tremoloBtn.editActivity = this;
        appoggiandoBtn.setType(SymbolType.Appoggiando);
        appoggiandoBtn.editActivity = this;
        mordentBtn.setType(SymbolType.Mordent);
        mordentBtn.editActivity = this;
        mordent2Btn.setType(SymbolType.Mordent2);
        mordent2Btn.editActivity = this;
        echoBtn.setType(SymbolType.Echo);
        echoBtn.editActivity = this;
        echo2Btn.setType(SymbolType.Echo2);
        echo2Btn.editActivity = this;
        sostenutoBtn.setType(SymbolType.Sostenuto);
        sostenutoBtn.editActivity = this;
    }

    public ComponentView mfBtn;
    public ComponentView fBtn;
    public ComponentView ffBtn;
    public ComponentView fffBtn;
    public ComponentView mpBtn;
    public ComponentView pBtn;
    public ComponentView ppBtn;
    public ComponentView pppBtn;

    public ComponentView dimBtn;
    public ComponentView crescBtn;

    public HorizontalScrollView strengthGroup;

    /**
     * Starts on MF. Dim and cresc also live in this group, and onComponentSelected clears hairpin
     * state when the selection leaves them.
     */
    void initStrengthButtons() {
        strengthGroup = (HorizontalScrollView) findViewById(R.id.strengthGroup);
        strengthSelect = (ComponentView) findViewById(R.id.strengthSelect);
        mfBtn = (ComponentView) findViewById(R.id.mfBtn);
        fBtn = (ComponentView) findViewById(R.id.fBtn);
        ffBtn = (ComponentView) findViewById(R.id.ffBtn);
        fffBtn = (ComponentView) findViewById(R.id.fffBtn);
        mpBtn = (ComponentView) findViewById(R.id.mpBtn);
        pBtn = (ComponentView) findViewById(R.id.pBtn);
        ppBtn = (ComponentView) findViewById(R.id.ppBtn);
        pppBtn = (ComponentView) findViewById(R.id.pppBtn);

        dimBtn = (ComponentView) findViewById(R.id.dimBtn);
        crescBtn = (ComponentView) findViewById(R.id.crescBtn);
        strengthSelect.setType(SymbolType.MF);
        strengthSelect.editActivity = this;
        mfBtn.setType(SymbolType.MF);
        mfBtn.editActivity = this;
        fBtn.setType(SymbolType.F);
        fBtn.editActivity = this;
        ffBtn.setType(SymbolType.FF);
        ffBtn.editActivity = this;
        fffBtn.setType(SymbolType.FFF);
        fffBtn.editActivity = this;
        mpBtn.setType(SymbolType.MP);
        mpBtn.editActivity = this;
        pBtn.setType(SymbolType.P);
        pBtn.editActivity = this;
        ppBtn.setType(SymbolType.PP);
        ppBtn.editActivity = this;
        pppBtn.setType(SymbolType.PPP);
        pppBtn.editActivity = this;
        dimBtn.setType(SymbolType.Dim);
        dimBtn.editActivity = this;
        crescBtn.setType(SymbolType.Cresc);
        crescBtn.editActivity = this;
    }

    public ComponentView addMeasureBtn;
    public ComponentView deleteMeasureBtn;
    public ComponentView repeatForwardBtn;
    public ComponentView repeatBackwardBtn;
    public ComponentView lyricsBtn;
    public ComponentView beatTypeBtn;

    public HorizontalScrollView measureGroup;

    /**
     * beatTypeBtn is the only palette button marked highlighted at start.
     */
    void initMeasureButtons() {
        measureGroup = (HorizontalScrollView) findViewById(R.id.measureGroup);
        measureSelect = (ComponentView) findViewById(R.id.measureSelect);
        addMeasureBtn = (ComponentView) findViewById(R.id.addMeasureBtn);
        deleteMeasureBtn = (ComponentView) findViewById(R.id.deleteMeasureBtn);
        lyricsBtn = (ComponentView) findViewById(R.id.lyricsBtn);
        repeatForwardBtn = (ComponentView) findViewById(R.id.repeatForwardBtn);
        repeatBackwardBtn = (ComponentView) findViewById(R.id.repeatBackwardBtn);
        beatTypeBtn = (ComponentView) findViewById(R.id.beatTypeBtn);
        measureSelect.setType(SymbolType.AddMeasure);
        measureSelect.editActivity = this;
        addMeasureBtn.setType(SymbolType.AddMeasure);
        addMeasureBtn.editActivity = this;
        deleteMeasureBtn.setType(SymbolType.DeleteMeasure);
        deleteMeasureBtn.editActivity = this;
        lyricsBtn.setType(SymbolType.Lyrics);
        lyricsBtn.editActivity = this;
        repeatForwardBtn.setType(SymbolType.RepeatForward);
        repeatForwardBtn.editActivity = this;
        repeatBackwardBtn.setType(SymbolType.RepeatBackward);
        repeatBackwardBtn.editActivity = this;
        beatTypeBtn.setType(SymbolType.BeatType);
        beatTypeBtn.editActivity = this;
        beatTypeBtn.highlighted = true;
    }

    /**
     * Redraws just the note or rest button for the given type. Types from other groups match no
     * case and redraw nothing. The same pattern holds for the other invalidate methods per group.
     */
    public void invalidateNoteType(SymbolType type) {
        switch (type) {
            case NoteWhole:
                noteWholeBtn.invalidate();
                break;
            case NoteHalf:
                noteHalfBtn.invalidate();
                break;
            case NoteQuarter:
                noteQuarterBtn.invalidate();
                break;
            case NoteEighth:
                noteEighthBtn.invalidate();
                break;
            case Note16th:
                note16thBtn.invalidate();
                break;
            case Note32nd:
                note32ndBtn.invalidate();
                break;
            case Note64th:
                note64thBtn.invalidate();
                break;
            case Note128th:
                note128thBtn.invalidate();
                break;
            case RestNoteWhole:
                restNoteWholeBtn.invalidate();
                break;
            case RestNoteHalf:
                restNoteHalfBtn.invalidate();
                break;
            case RestNoteQuarter:
                restNoteQuarterBtn.invalidate();
                break;
            case RestNoteEighth:
                restNoteEighthBtn.invalidate();
                break;
            case RestNote16th:
                restNote16thBtn.invalidate();
                break;
            case RestNote32nd:
                restNote32ndBtn.invalidate();
                break;
            case RestNote64th:
                restNote64thBtn.invalidate();
                break;
            case RestNote128th:
                restNote128thBtn.invalidate();
                break;
        }
    }
    public ComponentView dotBtn;
    public ComponentView doubleDotBtn;
    public ComponentView tieBtn;
    public ComponentView slurBtn;
    public ComponentView tupletBtn;

    /**
     * Covers the five add-on types. Types from other groups fall through and redraw nothing.
     */
    public void invalidateDotType(SymbolType type) {
        switch (type) {
            case Dot:
                dotBtn.invalidate();
                break;
            case DoubleDot:
                doubleDotBtn.invalidate();
                break;
            case Tie:
                tieBtn.invalidate();
                break;
            case Slur:
                slurBtn.invalidate();
                break;
            case Tuplet:
                tupletBtn.invalidate();
                break;
        }
    }

    /**
     * Ignores its argument and redraws every child of the chord bar, including the trailing add
     * button.
     */
    public void invalidateChordTypes(SymbolType type) {
        for (int i = 0, count = chordStack.getChildCount(); i < count; i++) {
            chordStack.getChildAt(i).invalidate();
        }
    }

    public void invalidateOrnamentType(SymbolType type) {
        switch (type) {
            case StrummingUp:
                strummingUpBtn.invalidate();
                break;
            case StrummingDown:
                strummingDownBtn.invalidate();
                break;
            case ArpeggioUp:
                arpeggioUpBtn.invalidate();
                break;
            case ArpeggioDown:
                arpeggioDownBtn.invalidate();
                break;
            case Forte:
                forteBtn.invalidate();
                break;
            case Staccato:
                staccatoBtn.invalidate();
                break;
            case Staccato2:
                staccato2Btn.invalidate();
                break;
            case Shake:
                shakeBtn.invalidate();
                break;
            case Shake2:
                shake2Btn.invalidate();
                break;
            case Tenuto:
                tenutoBtn.invalidate();
                break;
            case Tremolo:
                tremoloBtn.invalidate();
                break;
            case Appoggiando:
                appoggiandoBtn.invalidate();
                break;
            case Mordent:
                mordentBtn.invalidate();
                break;
            case Mordent2:
                mordent2Btn.invalidate();
                break;
            case Echo:
                echoBtn.invalidate();
                break;
            case Echo2:
                echo2Btn.invalidate();
                break;
            case Sostenuto:
                sostenutoBtn.invalidate();
                break;
        }
    }

    public void invalidateStrengthType(SymbolType type) {
        switch (type) {
            case MF:
                mfBtn.invalidate();
                break;
            case F:
                fBtn.invalidate();
                break;
            case FF:
                ffBtn.invalidate();
                break;
            case FFF:
                fffBtn.invalidate();
                break;
            case MP:
                mpBtn.invalidate();
                break;
            case P:
                pBtn.invalidate();
                break;
            case PP:
                ppBtn.invalidate();
                break;
            case PPP:
                pppBtn.invalidate();
                break;
            case Dim:
                dimBtn.invalidate();
                break;
            case Cresc:
                crescBtn.invalidate();
                break;
        }
    }

    public void invalidateMeasureType(SymbolType type) {
        switch (type) {
            case AddMeasure:
                addMeasureBtn.invalidate();
                break;
            case DeleteMeasure:
                deleteMeasureBtn.invalidate();
                break;
            case Lyrics:
                lyricsBtn.invalidate();
                break;
            case RepeatForward:
                repeatForwardBtn.invalidate();
                break;
            case RepeatBackward:
                repeatBackwardBtn.invalidate();
                break;
            case BeatType:
                beatTypeBtn.invalidate();
                break;
        }
    }

    /**
     * Redraws the six group select views, the whole chord bar and the palette button matching the
     * current selection. Chord types have no case, since the chord bar loop already covers them.
     */
    public void invalidateSelected() {
        noteSelect.invalidate();
        addoneSelect.invalidate();
        chordSelect.invalidate();
        invalidateChordTypes(SymbolType.ChordAdd);
        ornamentSelect.invalidate();
        strengthSelect.invalidate();
        measureSelect.invalidate();
        switch (selectedView.type) {
            case NoteWhole:
                noteWholeBtn.invalidate();
                break;
            case NoteHalf:
                noteHalfBtn.invalidate();
                break;
            case NoteQuarter:
                noteQuarterBtn.invalidate();
                break;
            case NoteEighth:
                noteEighthBtn.invalidate();
                break;
            case Note16th:
                note16thBtn.invalidate();
                break;
            case Note32nd:
                note32ndBtn.invalidate();
                break;
            case Note64th:
                note64thBtn.invalidate();
                break;
            case Note128th:
                note128thBtn.invalidate();
                break;
            case RestNoteWhole:
                restNoteWholeBtn.invalidate();
                break;
            case RestNoteHalf:
                restNoteHalfBtn.invalidate();
                break;
            case RestNoteQuarter:
                restNoteQuarterBtn.invalidate();
                break;
            case RestNoteEighth:
                restNoteEighthBtn.invalidate();
                break;
            case RestNote16th:
                restNote16thBtn.invalidate();
                break;
            case RestNote32nd:
                restNote32ndBtn.invalidate();
                break;
            case RestNote64th:
                restNote64thBtn.invalidate();
                break;
            case RestNote128th:
                restNote128thBtn.invalidate();
                break;
            case Dot:
                dotBtn.invalidate();
                break;
            case DoubleDot:
                doubleDotBtn.invalidate();
                break;
            case Tie:
                tieBtn.invalidate();
                break;
            case Slur:
                slurBtn.invalidate();
                break;
            case Tuplet:
                tupletBtn.invalidate();
                break;
            case StrummingUp:
                strummingUpBtn.invalidate();
                break;
            case StrummingDown:
                strummingDownBtn.invalidate();
                break;
            case ArpeggioUp:
                arpeggioUpBtn.invalidate();
                break;
            case ArpeggioDown:
                arpeggioDownBtn.invalidate();
                break;
            case Forte:
                forteBtn.invalidate();
                break;
            case Staccato:
                staccatoBtn.invalidate();
                break;
            case Staccato2:
                staccato2Btn.invalidate();
                break;
            case Shake:
                shakeBtn.invalidate();
                break;
            case Shake2:
                shake2Btn.invalidate();
                break;
            case Tenuto:
                tenutoBtn.invalidate();
                break;
            case Tremolo:
                tremoloBtn.invalidate();
                break;
            case Appoggiando:
                appoggiandoBtn.invalidate();
                break;
            case Mordent:
                mordentBtn.invalidate();
                break;
            case Mordent2:
                mordent2Btn.invalidate();
                break;
            case Echo:
                echoBtn.invalidate();
                break;
            case Echo2:
                echo2Btn.invalidate();
                break;
            case Sostenuto:
                sostenutoBtn.invalidate();
                break;
            case MF:
                mfBtn.invalidate();
                break;
            case F:
                fBtn.invalidate();
                break;
            case FF:
                ffBtn.invalidate();
                break;
            case FFF:
                fffBtn.invalidate();
                break;
            case MP:
                mpBtn.invalidate();
                break;
            case P:
                pBtn.invalidate();
                break;
            case PP:
                ppBtn.invalidate();
                break;
            case PPP:
                pppBtn.invalidate();
                break;
            case Dim:
                dimBtn.invalidate();
                break;
            case Cresc:
                crescBtn.invalidate();
                break;
            case AddMeasure:
                addMeasureBtn.invalidate();
                break;
            case DeleteMeasure:
                deleteMeasureBtn.invalidate();
                break;
            case Lyrics:
                lyricsBtn.invalidate();
                break;
            case RepeatForward:
                repeatForwardBtn.invalidate();
                break;
            case RepeatBackward:
                repeatBackwardBtn.invalidate();
                break;
            case BeatType:
                beatTypeBtn.invalidate();
                break;
        }
    }

    /**
     * Refuses empty charts and charts equal to one already in the bar, returning false. Otherwise
     * a new button is inserted before the last child, keeping the add button at the end. Only
     * additions made with init false mark the score modified.
     */
    public boolean addChordView(ChordChart data, boolean init) {
        if (data.isEmpty()) {
            return false;
        }
        for (int i = 0, count = chordStack.getChildCount(); i < count; i++) {
            ComponentView child = (ComponentView) chordStack.getChildAt(i);
            // Duplicates are judged by ChordChart.equals, not by identity. Children without chart
            // data, such as the add button, are skipped.
            if (child.chordData != null && child.chordData.equals(data)) {
                return false;
            }
        }
        ComponentView child = new ComponentView(this);
        child.editActivity = this;
        child.chordData = data;
        // Inserting at childCount - 1 places the new chord just before the add button.
        chordStack.addView(child, chordStack.getChildCount() - 1);
        if (!init) {
            ScoreExporter.instance.setModified(true);
        }
        return true;
    }

    /**
     * Opens a palette view for editing. The chord screen takes no existing chart, so only a chord
     * button in the chord bar can be edited, and that removes it; every other view is left as is.
     */
    public void editComponent(ComponentView view) {
        if (view.getParent() == chordStack) {
            removeChordView(view);
        }
    }

    /**
     * Removes the view from the bar. If the current selection is a ChordChart holding the same
     * chart object, the chord select view falls back to ChordAdd. It always marks the score
     * modified and returns true.
     */
    public boolean removeChordView(ComponentView view) {
        chordStack.removeView(view);
        if (selectedView.type == SymbolType.ChordChart && view.chordData == selectedView.chordData) {
            chordSelect.chordData = null;
            chordSelect.setType(SymbolType.ChordAdd);
            chordSelect.invalidate();
        }
        ScoreExporter.instance.setModified(true);
        return true;
    }

    /**
     * Clears the measure tick tables and the playing flag, invalidates the current page and
     * restores the play icon.
     */
    public void stopPlaybackUi() {
        setSelectedMeasure(null);
        playing = false;
        pages.get(currentPage).innerView.invalidate();
        playBtn.setImageResource(R.drawable.play);
    }

    /**
     * The scroll is posted to the UI thread, but the cursor reset and playback start on the target
     * page run at once on the calling thread, so they can happen before the scroll does.
     */
    public void switchToPage(final int page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollToPage(page);
            }
        });
        pages.get(page).innerView.resetCursor();
        pages.get(page).innerView.startPlayback(playChordIndex);
    }

    /**
     * Called as a swipe begins. It marks scrolling, shows the indicator and remembers the starting
     * page. The pages on either side are set to minimum zoom, made interactive and redrawn, have
     * any running fling cancelled, and are moved to their origin.
     */
    public void prepareNeighborPages() {
        scrollingPages = true;
        pageIndicator.setVisibility(View.VISIBLE);
        lastPageIndex = currentPage;
        if (currentPage - 1 >= 0) {
            NotationView page = pages.get(currentPage - 1);
            page.zoom = NotationView.MIN_ZOOM;
            page.updateContentSize();
            page.innerView.interactive = true;
            page.innerView.redraw();
            if (page.flingAnimator != null && page.flingAnimator.isRunning()) {
                page.flingAnimator.cancel();
                page.flingAnimator = null;
            }
            page.innerView.setX(0);
            page.innerView.setY(0);

        }
        if (currentPage + 1 < pages.size()) {
            NotationView page = pages.get(currentPage + 1);
            page.zoom = NotationView.MIN_ZOOM;
            page.updateContentSize();
            page.innerView.interactive = true;
            page.innerView.redraw();
            if (page.flingAnimator != null && page.flingAnimator.isRunning()) {
                page.flingAnimator.cancel();
                page.flingAnimator = null;
            }
            page.innerView.setX(0);
            page.innerView.setY(0);
        }
    }

    /**
     * scrollingPages is true from prepareNeighborPages until the delayed tail of finishPageScroll.
     * pageChanged is read and cleared in finishPageScroll.
     */
    boolean scrollingPages = false;
    boolean pageChanged = false;
    /**
     * Moves the scroller and makes the current page the one whose midpoint the scroll position has
     * passed.
     */
    public void scrollByOffset(int offsetX) {
        scroller.scrollBy(offsetX, 0);
        float width = scroller.getWidth();
        int scrollX = scroller.getScrollX();
        // Example: width 1080 and scrollX 600 give (600 + 540) / 1080 = 1.05, truncated to page 1.
        int page = (int) ((scrollX + width / 2) / width);
        pageIndicator.setCurrentPage(page);
        setCurrentPage(page);
    }
    /**
     * Acts only after prepareNeighborPages has set scrollingPages. It snaps the scroller to the
     * current page, hides the indicator after 1 s, and 500 ms later resets the pages that were
     * swept past.
     */
    public void finishPageScroll() {
        if (scrollingPages) {
            // When the swipe changed pages but the midpoint rule left the starting page current,
            // the page's pageTurnRequested flag picks the direction. Set steps back one page,
            // clear steps forward one, and neither step goes past the ends.
            if (pageChanged && (lastPageIndex == currentPage)) {
                if (pages.get(lastPageIndex).pageTurnRequested) {
                    if (currentPage > 0) {
                        setCurrentPage(currentPage - 1);
                    }
                } else {
                    if (currentPage + 1 < pages.size()) {
                        setCurrentPage(currentPage + 1);
                    }
                }
                pageIndicator.setCurrentPage(currentPage);
            }
            scroller.smoothScrollTo(currentPage * scroller.getWidth(), 0);
            hideIndicatorDelayed(1000);
            // Pages from the starting page up to, but not including, the new current page are
            // returned to zoom 0 and made non-interactive. Example: a swipe from 2 to 4 resets
            // pages 2 and 3. A swipe back from 4 to 2 resets 3 and 4.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPage > lastPageIndex) {
                        for (int i = lastPageIndex; i < currentPage; i++) {
                            if (i >= 0 && i < pages.size()) {
                                NotationView page = pages.get(i);
                                page.zoom = 0;
                                page.updateContentSize();
                                page.innerView.interactive = false;
                                page.innerView.refreshLayout();
                            }
                        }
                        innerView.redraw();
                    } else if (currentPage < lastPageIndex) {
                        for (int i = currentPage + 1; i <= lastPageIndex; i++) {
                            if (i >= 0 && i < pages.size()) {
                                NotationView page = pages.get(i);
                                page.zoom = 0;
                                page.updateContentSize();
                                page.innerView.interactive = false;
                                page.innerView.refreshLayout();
                            }
                        }
                        innerView.redraw();
                    }
                    scrollingPages = false;
                    pageChanged = false;
                }
            }, 500);
        }
    }
    /**
     * Stores the delay on the indicator and posts a hide after it. Earlier posts are not
     * cancelled, so the first one to expire hides the indicator.
     */
    public void hideIndicatorDelayed(int delay) {
        pageIndicator.visibilityDelay = delay;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        }, delay);
    }
    /**
     * Ignores the current page and any index out of range. The target is moved to its origin at
     * minimum zoom, made interactive and redrawn before the smooth scroll starts.
     */
    public void scrollToPage(int page) {
        if (page == currentPage) {
            return;
        }
        if (page >= 0 && page < pages.size()) {
            NotationView target = pages.get(page);
            target.innerView.setX(0);
            target.innerView.setY(0);
            target.zoom = NotationView.MIN_ZOOM;
            target.updateContentSize();
            target.innerView.interactive = true;
            target.innerView.redraw();

            pageIndicator.setVisibility(View.VISIBLE);
            scroller.smoothScrollTo(scroller.getWidth() * page, 0);
            // The page being left is captured before setCurrentPage changes currentPage, so the
            // delayed reset applies to the old page.
            resetPageDelayed(currentPage, 500);
            setCurrentPage(page);
            hideIndicatorDelayed(500);
        }
    }

    /**
     * Captures the index when posted; resetPage checks the range again when it runs, since pages
     * may have been removed meanwhile.
     */
    public void resetPageDelayed(final int index, int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPage(index);
            }
        }, delay);
    }

    /**
     * Zoom 0 and non-interactive is the state given to pages that are not shown. Indices out of
     * range are ignored.
     */
    public void resetPage(int index) {
        if (index >= 0 && index < pages.size()) {
            NotationView page = pages.get(index);
            page.zoom = 0;
            page.updateContentSize();
            page.innerView.interactive = false;
            page.innerView.refreshLayout();
        }
    }
    /**
     * An empty undoStack is a no-op. Otherwise the newest snapshot is popped and every selection
     * and pending slur or hairpin is cleared. A snapshot of the present state of the same kind is
     * pushed to redoStack, then the stored state is restored. Chord links are rebuilt, the score
     * is marked modified and the pages are laid out again.
     */
    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        score.setSelected(null);
        Clipboard clipboard = undoStack.removeLast();
        updateUndoState();


        score.setSelected(null);
        score.selectedNotes.clear();
        hideSelectionMenu();
        Slur.pendingStart = null;
        Hairpin.defaultWidth = null;
        Hairpin.defaultLeft = null;
        Hairpin.defaultRight = null;

        // MEASURES snapshots hold only the measures at their stored indices. WEDGE snapshots hold
        // the wedge list. SCORE snapshots hold all measures and wedges.
        if (clipboard.mode == CopyMode.MEASURES) {
            ArrayList redoMeasures = new ArrayList<>();
            for (Integer i : clipboard.measuresByIndex.keySet()) {
                redoMeasures.add(score.measures.get(i));
            }
            redoStack.add(new Clipboard(score, redoMeasures));
            updateRedoState();
            // Measures are written back in place by index, so every stored index must still lie
            // within the score's measure list.
            for (Map.Entry e : clipboard.measuresByIndex.entrySet()) {
                ((ArrayList) score.measures).set((Integer) e.getKey(), e.getValue());
            }
        } else if (clipboard.mode == CopyMode.WEDGE) {
            redoStack.add(new Clipboard(score, score.wedges, true));
            updateRedoState();
            score.wedges = clipboard.wedges;
        } else if (clipboard.mode == CopyMode.SCORE) {
            redoStack.add(new Clipboard(score));
            updateRedoState();
            score.measures = clipboard.copiedMeasures;
            score.wedges = clipboard.wedges;
        }

        score.chordLinks.clear();

        // The three index lists run in parallel. Entry i names a track by measure, staff and track
        // position, and each must resolve in the restored score.
        for (int i = 0, count2 = clipboard.measureIndices.size(); i < count2; i++) {
            score.chordLinks.add(score.measures.get(clipboard.measureIndices.get(i)).staffs.get(clipboard.partIndices.get(i)).tracks.get(clipboard.positionIndices.get(i)));
        }

        ScoreExporter.instance.setModified(true);
        refreshScore();
        pages.get(currentPage).innerView.redraw();
        innerView.redraw();
    }
    /**
     * Mirror of undo with the stacks swapped. The snapshot comes from redoStack and the present
     * state goes onto undoStack. An empty redoStack is a no-op.
     */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        score.setSelected(null);
        Clipboard clipboard = redoStack.removeLast();
        updateRedoState();

        score.setSelected(null);
        score.selectedNotes.clear();
        hideSelectionMenu();
        Slur.pendingStart = null;
        Hairpin.defaultWidth = null;
        Hairpin.defaultLeft = null;
        Hairpin.defaultRight = null;

        if (clipboard.mode == CopyMode.MEASURES) {
            ArrayList undoMeasures = new ArrayList<>();
            for (Integer i : clipboard.measuresByIndex.keySet()) {
                undoMeasures.add(score.measures.get(i));
            }
            undoStack.add(new Clipboard(score, undoMeasures));
            updateUndoState();
            for (Map.Entry e : clipboard.measuresByIndex.entrySet()) {
                ((ArrayList) score.measures).set((Integer) e.getKey(), e.getValue());
            }
        } else if (clipboard.mode == CopyMode.WEDGE) {
            undoStack.add(new Clipboard(score, score.wedges, true));
            updateUndoState();
            score.wedges = clipboard.wedges;
        } else if (clipboard.mode == CopyMode.SCORE) {
            undoStack.add(new Clipboard(score));
            updateUndoState();
            score.measures = clipboard.copiedMeasures;
            score.wedges = clipboard.wedges;
        }

        score.chordLinks.clear();

        for (int i = 0, count2 = clipboard.measureIndices.size(); i < count2; i++) {
            score.chordLinks.add(score.measures.get(clipboard.measureIndices.get(i)).staffs.get(clipboard.partIndices.get(i)).tracks.get(clipboard.positionIndices.get(i)));
        }

        ScoreExporter.instance.setModified(true);
        refreshScore();
        pages.get(currentPage).innerView.redraw();
        innerView.redraw();
    }

    /**
     * Shows only the erase button; hideSelectionMenu hides both erase and copy.
     */
    public void showSelectionMenu() {
        eraseBtn.setVisibility(View.VISIBLE);
    }
    public void hideSelectionMenu() {
        eraseBtn.setVisibility(View.INVISIBLE);
        copyBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes a measure index and returns the page whose systems cover it. A
     * measure found on no page, or one that lies past an empty page, gives page 0.
     */
    public int pageForMeasure(int index) {
        int page = 0;
        for (int i = 0; i < pages.size(); i++) {
            NotationView current = pages.get(i);
            if (current.systemLines.isEmpty()) {
                break;
            }
            Layout last = current.systemLines.get(current.systemLines.size() - 1);
            // Example: a page whose first system starts at measure 8 and whose last system starts
            // at 12 with 4 measures covers measures 8 to 15.
            if (index >= current.systemLines.get(0).startIndex && index < last.startIndex + last.count) {
                page = i;
                break;
            }
        }
        return page;
    }

    /**
     * Writes only when the exporter reports modified, clearing the flag first. Chord links are
     * emptied and page 0 is laid out again before writing. A score without a file name is saved as
     * new and takes the returned file name, so later saves overwrite it.
     */
    public void saveScore() {
        savedResult = null;
        if (ScoreExporter.instance.modified) {
            ScoreExporter.instance.setModified(false);
            score.setChordLinks(new ArrayList<Track>());
            pages.get(0).layoutSystems();
            if (fileName == null) {
                savedResult = ScoreExporter.instance.saveNewScore(score, database, this);
                if (savedResult != null)
                    fileName = savedResult.fileName;
            } else {
                savedResult = ScoreExporter.instance.saveScore(score, fileName, database, this);
            }
        }
    }
    /**
     * Runs on the UI thread, posted by the autosave timer. It is driven by the exporter's dirty
     * flag and uses the fast save
     * calls; otherwise it follows saveScore.
     */
    public void autoSave() {
        savedResult = null;
        if (ScoreExporter.instance.dirty) {
            // The flag is cleared before the fast save, so nothing is saved again until dirty is
            // set once more.
            ScoreExporter.instance.dirty = false;
            if (fileName == null) {
                savedResult = ScoreExporter.instance.saveNewScoreFast(score, database, this);
                if (savedResult != null)
                    fileName = savedResult.fileName;
            } else {
                savedResult = ScoreExporter.instance.saveScoreFast(score, fileName, database, this);
            }
        }
    }
    public void setPinValue(int value)
    {
        pinSlider.setValue(value);
    }

    /**
     * Copies this note's pin back along a tie chain. Through ties[0] it finds the note on the same
     * line in the starting chord, gives it the same pin and continues from there. It stops at the
     * first note with no bar, no ties, no backward tie or no matching line.
     */
    public void refreshPreviousNote(Note note) {
        if (note.bar != null && note.bar.ties != null && note.bar.ties[0] != null) {
            for (Note nt : note.bar.ties[0].start.notes) {
                if (nt.line == note.line) {
                    nt.pin = note.pin;
                    refreshPreviousNote(nt);
                    break;
                }
            }
        }
    }

    /**
     * Same walk forward through ties[1] to the ending chord, copying the pin to each tied note on
     * the same line.
     */
    public void refreshNextNote(Note note) {
        if (note.bar != null && note.bar.ties != null && note.bar.ties[1] != null) {
            for (Note nt : note.bar.ties[1].end.notes) {
                if (nt.line == note.line) {
                    nt.pin = note.pin;
                    refreshNextNote(nt);
                    break;
                }
            }
        }
    }

    /**
     * Every result first goes to the billing handler. Request 1000 applies the settings screen's
     * values, 2000 clears the shared song, and 3000 with result 1001 adds the chord chart from
     * pendingChord.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        PurchaseManager.getInstance(EditActivity.this).billing.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            StringTable.playback.stop();
            score.tempo = settingsHost.tempo;
            score.title = settingsHost.scoreTitle;
            score.author = settingsHost.author;
            ArrayList<InstrumentType> types = new ArrayList<>();

            for (int i = 0;i < settingsHost.partContainer.getChildCount();i++){
                // One instrument per child of partContainer, in child order, so the header order
                // gives the score's instrument order.
                types.add(((TrackHeaderView) settingsHost.partContainer.getChildAt(i)).trackConfigView.instrument);
            }

            score.setInstrumentTypes(types);

            // The current page goes back to minimum zoom and its content size is updated before
            // refreshScore, then it is moved to its origin and both views are redrawn.
            pages.get(currentPage).zoom = NotationView.MIN_ZOOM;
            pages.get(currentPage).updateContentSize();
            refreshScore();
            pages.get(currentPage).innerView.setX(0);
            pages.get(currentPage).innerView.setY(0);
            pages.get(currentPage).innerView.redraw();
            innerView.redraw();
            settingsHost = null;
        } else if (requestCode == 2000) {
            ShareActivity.sharedSong = null;
            pages.get(currentPage).innerView.redraw();
        } else if (requestCode == 3000) {
            // Only result 1001 is handled. A new chart becomes the chord select view's data and
            // type. A duplicate or empty chart changes nothing, and in every case pendingChord is
            // cleared.
            switch (resultCode) {
                case 1001:
                    boolean added = addChordView(pendingChord, false);
                    if (added) {
                        chordSelect.chordData = pendingChord;
                        chordSelect.setType(SymbolType.ChordChart);
                        invalidateSelected();
                    }
                    pendingChord = null;
                    break;
            }
        }
    }

    /**
     * Stops audio, closes text input and saves if modified, then removes the page views before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        StringTable.playback.stop();
        score.hideTextInput(true);
        saveScore();
        editContainer.removeAllViews();
        Intent intent = new Intent();
        intent.putExtra("source", sourceType.getCode());
        if (savedResult != null) {
            intent.putExtra("entity", savedResult);
        }
        // The result code is 1001 in every case. The intent always carries the source code, and
        // carries the saved entry only when a save happened.
        setResult(1001, intent);
        super.onBackPressed();
    }
}
