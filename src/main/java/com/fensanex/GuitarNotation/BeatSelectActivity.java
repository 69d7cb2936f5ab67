package com.fensanex.GuitarNotation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensanex.GuitarNotation.chord.ChordChartDrawer;

/**
 * Time signature choice from the eleven rows of BeatSelectAdapter. The chosen row becomes the
 * signature of the time-signature picker (ChordChartDrawer), and the mark follows the choice.
 */
public class BeatSelectActivity extends BaseAppCompatActivity {

    /**
     * Numerator and denominator of each adapter row, in row order.
     */
    public static final int[] BEATS = new int[]{2, 2, 3, 4, 3, 5, 6, 7, 9, 11, 12};
    public static final int[] BEAT_TYPES = new int[]{2, 4, 4, 4, 8, 8, 8, 8, 8, 8, 8};

    /**
     * Row of the current signature, or -1 when the picker holds one that no row shows.
     */
    public int selectedBeat = -1;
    public ListView beatList;
    public BeatSelectAdapter adapter;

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

        for (int i = 0; i < BEATS.length; i++) {
            if (BEATS[i] == ChordChartDrawer.selectedBeats && BEAT_TYPES[i] == ChordChartDrawer.selectedBeatType) {
                selectedBeat = i;
                break;
            }
        }

        beatList = (ListView) findViewById(R.id.beat_list);
        MainActivity.setViewBackground(beatList);
        adapter = new BeatSelectAdapter(this);
        beatList.setAdapter(adapter);
        beatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedBeat = position;
                ChordChartDrawer.selectedBeats = BEATS[position];
                ChordChartDrawer.selectedBeatType = BEAT_TYPES[position];
                adapter.notifyDataSetChanged();
            }
        });
    }
}
