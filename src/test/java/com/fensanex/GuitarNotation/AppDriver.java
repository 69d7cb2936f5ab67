package com.fensanex.GuitarNotation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fensanex.GuitarNotation.editor.ScoreExporter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Drives the app as a user does: the launcher, its buttons, the editor it starts and Back.
 */
final class AppDriver {
    private AppDriver() {
    }

    static MainActivity startMain() {
        try {
            stopAutosaves();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ScoreExporter.instance.setModified(false); // no unsaved edits, as in a new process
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Lets the busy guard of BaseAppCompatActivity pass the next tap. */
    static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    static <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        if (controller.get() instanceof EditActivity) editors.add((EditActivity) controller.get());
        return controller.get();
    }

    static EditActivity openNewScore(MainActivity main) {
        pause();
        main.newBtn.performClick();
        return startNext(main, EditActivity.class);
    }

    static EditActivity openRow(MainActivity main, int row) {
        pause();
        main.mainList.performItemClick(null, row, row);
        return startNext(main, EditActivity.class);
    }

    /** Back in the editor: it saves, and its result reaches the launcher. */
    static void back(EditActivity editor, MainActivity main) {
        editor.onBackPressed();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(editor).getResultIntent();
        int code = shadowOf(editor).getResultCode();
        shadowOf(main).receiveResult(new Intent(main, EditActivity.class), code, result);
        ShadowLooper.idleMainLooper();
    }

    /** A screen covered by another and shown again, as when the user comes Back to it. */
    static void coverAndReturn(android.app.Activity activity) {
        android.app.Instrumentation system = org.robolectric.util.ReflectionHelpers.getField(activity, "mInstrumentation");
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    /** The editors opened by startNext: their autosave timers run on threads of their own. */
    private static final java.util.List<EditActivity> editors = new java.util.ArrayList<>();

    /**
     * Stops the autosave timers of all editors opened so far, as leaving an editor does. Editors of
     * earlier tests are never paused, so their timers would go on saving and clearing the shared
     * unsaved-changes flag while a later test waits for its own editor's autosave.
     */
    static void stopAutosaves() throws Exception {
        java.lang.reflect.Field timer = EditActivity.class.getDeclaredField("autoSaveTimer");
        timer.setAccessible(true);
        for (EditActivity editor : editors) {
            if (timer.get(editor) != null) ((java.util.Timer) timer.get(editor)).cancel();
        }
        editors.clear();
    }
}
