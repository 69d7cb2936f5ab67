/*
 * Shows the tutorial screen: the base activity is given the tutorial layout and a home button, and
 * onCreate sets the title label to the tutorial title in white. The options menu shows no items,
 * and item selection is passed to the base class.
 */
package com.fensanex.GuitarNotation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class TutorialActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutorail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.TUTORIAL_TITLE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean showHomeButton(){
        return true;
    }
}
