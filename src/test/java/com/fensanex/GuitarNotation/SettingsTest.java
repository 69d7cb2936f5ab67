/*
 * Walks through the settings screens from the launcher's menu and checks where each row leads.
 * tapRow clicks a list row and peeks at the intent it started, without taking it from the queue,
 * so AppDriver.startNext can still start that screen. The background choice is followed through
 * preferences, the settings swatch, the launcher list, the editor and the static
 * MainActivity.background. resourceOf compares drawables by the resource id Robolectric records
 * for them.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 7: the settings rows, the background choice, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void stopEditors() throws Exception {
        // Stops the editors' autosaves after each test so none of them runs on into the next.
        AppDriver.stopAutosaves();
    }

    /** Taps a row of a list screen. */
    private static Intent tapRow(Activity screen, ListView list, int row) {
        AppDriver.pause();
        list.performItemClick(null, row, row);
        return shadowOf(screen).peekNextStartedActivity();
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from, which tells the
        // background images apart without comparing pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void settingsRowsPickTheBackgroundShareTheAppAndWriteABugReport() {
        MainActivity main = AppDriver.startMain();
        shadowOf(main).clickMenuItem(1);
        SettingsActivity settings = AppDriver.startNext(main, SettingsActivity.class);
        // The settings list has three rows: background, share the app, and bug report.
        assertEquals(3, settings.settingsList.getAdapter().getCount());

        tapRow(settings, settings.settingsList, 0);
        BgSelectActivity choices = AppDriver.startNext(settings, BgSelectActivity.class);
        assertEquals(5, choices.bgList.getAdapter().getCount());
        tapRow(choices, choices.bgList, 4);
        for (int row = 0; row < 5; row++) {
            View mark = choices.bgList.getAdapter().getView(row, null, choices.bgList).findViewById(R.id.bg_select_mark);
            // Only the tapped choice, row 4, shows its mark; each of the other four rows hides it.
            assertEquals(row == 4 ? View.VISIBLE : View.INVISIBLE, mark.getVisibility());
        }
        assertEquals(4, main.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)
                .getInt(MainActivity.BACKGROUND_KEY, 0));
        // Back to the settings and to the list: the swatch, the list and then the editor follow.
        choices.finish();
        // Finishing the choice screen and bringing the settings screen back makes it rebuild its
        // rows, so the swatch shows the new background.
        AppDriver.coverAndReturn(settings);
        View swatch = settings.settingsList.getAdapter().getView(0, null, settings.settingsList)
                .findViewById(R.id.list_item_settings_bgcolor_image);
        assertEquals(R.drawable.bg4, resourceOf(swatch.getBackground()));
        AppDriver.coverAndReturn(main);
        assertEquals(R.drawable.bg4, resourceOf(main.mainList.getBackground()));
        EditActivity editor = AppDriver.openNewScore(main);
        assertEquals(R.drawable.bg4, resourceOf(editor.noteGroup.getBackground()));
        assertEquals(R.drawable.bg4, resourceOf(MainActivity.background));

        Intent share = tapRow(settings, settings.settingsList, 1);
        // The share row starts a chooser that wraps the plain-text ACTION_SEND intent.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Guitar Notation, "));

        Intent email = tapRow(settings, settings.settingsList, 2);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Bug Report"));
        // with no mail app the bug report row does nothing, and the settings stay open
        shadowOf(settings.getApplication()).checkActivities(true);
        tapRow(settings, settings.settingsList, 2);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void tutorialOpensWithItsTitle() {
        MainActivity main = AppDriver.startMain();
        // Menu item 2 of the launcher opens the tutorial, and its title label must show the
        // TUTORIAL_TITLE string.
        shadowOf(main).clickMenuItem(2);
        TutorialActivity tutorial = AppDriver.startNext(main, TutorialActivity.class);
        assertEquals(main.getString(R.string.TUTORIAL_TITLE), tutorial.getTitleLabel().getText().toString());
    }
}
