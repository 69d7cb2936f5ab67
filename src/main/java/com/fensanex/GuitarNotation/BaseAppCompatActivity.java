package com.fensanex.GuitarNotation;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * Common base of the app's screens: sets the layout that the subclass names, installs the layout's
 * toolbar (R.id.toolbar, with the title label R.id.toolbar_title) as the action bar unless the
 * window has one, and shows a home button that goes back when the subclass asks for one.
 */
public abstract class BaseAppCompatActivity extends Activity {
    private static final long BUSY_INTERVAL = 500;
    private Toolbar toolbar;
    private TextView titleLabel;
    private long lastActionTime = -BUSY_INTERVAL;

    protected abstract int getLayoutId();

    protected boolean showHomeButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleLabel = (TextView) findViewById(R.id.toolbar_title);
        // A screen whose theme gives the window an action bar keeps it; the others use the toolbar.
        if (getActionBar() == null) {
            setActionBar(toolbar);
        }
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(showHomeButton());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTitleLabel() {
        return titleLabel;
    }

    /**
     * True while an action taken less than BUSY_INTERVAL ago is still under way, so that a second
     * quick tap does not start the same screen twice.
     */
    public boolean isBusy() {
        long now = SystemClock.uptimeMillis();
        if (now - lastActionTime < BUSY_INTERVAL) {
            return true;
        }
        lastActionTime = now;
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
