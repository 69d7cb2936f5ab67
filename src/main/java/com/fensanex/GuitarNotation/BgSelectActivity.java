package com.fensanex.GuitarNotation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the five backgrounds. A tap makes that row the background of the lists, the panels and
 * the pages, saves it, and moves the mark to it.
 */
public class BgSelectActivity extends BaseAppCompatActivity {

    public BgSelectAdapter adapter;

    public ListView bgList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_select;
    }

    @Override
    protected boolean showHomeButton(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.BACKGROUND_COLOR));

        bgList = (ListView) findViewById(R.id.bg_select_list);
        adapter = new BgSelectAdapter(this);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.saveBackground(BgSelectActivity.this, position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
