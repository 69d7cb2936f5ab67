package com.fensanex.GuitarNotation;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Hosts the eleven time signature rows of BeatSelectAdapter. Nothing in the app starts this
 * screen, so no row is ever chosen and selectedBeat, the row that shows the mark, stays -1.
 */
public class BeatSelectActivity extends BaseAppCompatActivity {

    public int selectedBeat = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beat_select;
    }

    @Override
    protected boolean showHomeButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.BEAT_TITLE));

        ListView beatList = (ListView) findViewById(R.id.beat_list);
        MainActivity.setViewBackground(beatList);
        beatList.setAdapter(new BeatSelectAdapter(this));
    }
}
