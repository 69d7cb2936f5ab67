/*
 * Launches the main screen under Robolectric with native graphics and checks that its list starts
 * empty. It then draws the window's decor view into a bitmap, saves it as a PNG under target,
 * opens a new score, and checks the bar count and that at least one page exists.
 */
package com.fensanex.GuitarNotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher as a new user would, and leaves a picture of the first screen
 * in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherListsNothingAndOpensTheEditorOnANewScore() throws Exception {
        MainActivity main = AppDriver.startMain();
        assertEquals(0, main.mainList.getAdapter().getCount());
        View root = main.getWindow().getDecorView();
        // Math.max keeps each side at 1 or more even if the decor view has not been measured,
        // because Bitmap.createBitmap rejects a zero width or height.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        EditActivity editor = AppDriver.openNewScore(main);
        assertNotNull(editor.score);
        assertEquals(90, editor.score.measures.size());
        assertTrue(editor.pages.size() > 0);
    }
}
