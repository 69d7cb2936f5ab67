package com.fensanex.GuitarNotation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.chord.ChordData;
import com.fensanex.GuitarNotation.editor.PurchaseManager;

/**
 * Chord diagram editor, started by the add-chord button with request 3000. A chord picked from
 * the ChordData tables fills the diagram and the name; tapping the diagram (ChordConfigView) edits
 * frets, open and muted strings and the base fret, each behind the purchase check. OK hands the
 * chord back in EditActivity.pendingChord with result 1001.
 */
public class ChordConfigActivity extends BaseAppCompatActivity {

    /**
     * Base fret rows offered in fretList: 1 to 15. The list position is the base fret minus one.
     */
    private static final int FRET_COUNT = 15;

    public ChordChart chord;
    public ChordData chordData = new ChordData();

    public ChordConfigView chordConfigView;
    public EditText chordNameText;
    public ListView fretList;
    public View fretPanel;
    public TextView chordTypeBtn;
    public TextView chordOkBtn;
    public Spinner rootPicker;
    public Spinner qualityPicker;
    public Spinner extensionPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chord_config;
    }

    @Override
    protected boolean showHomeButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chord must exist before the layout inflates ChordConfigView, which draws it.
        chord = new ChordChart(InstrumentType.Guitar);
        chordData.root = ChordData.noteNames[0];
        chordData.quality = ChordData.chordSuffixes[0];
        chordData.extension = "";

        super.onCreate(savedInstanceState);

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.CHORD_TITLE));

        chordConfigView = (ChordConfigView) findViewById(R.id.chordConfigView);
        chordNameText = (EditText) findViewById(R.id.chordNameText);
        fretPanel = findViewById(R.id.fretPanel);
        fretList = (ListView) findViewById(R.id.fretList);
        chordTypeBtn = (TextView) findViewById(R.id.chordTypeBtn);
        chordOkBtn = (TextView) findViewById(R.id.chordOkBtn);
        rootPicker = (Spinner) findViewById(R.id.rootPicker);
        qualityPicker = (Spinner) findViewById(R.id.qualityPicker);
        extensionPicker = (Spinner) findViewById(R.id.extensionPicker);

        // Base fret list
        String[] frets = new String[FRET_COUNT];
        for (int i = 0; i < FRET_COUNT; i++) {
            frets[i] = String.valueOf(i + 1);
        }
        fretList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, frets));
        fretList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ChordConfigView opens this panel only after the purchase check has passed.
                chord.pin = position + 1;
                chordNameText.setText("");
                fretPanel.setVisibility(View.GONE);
                chordConfigView.invalidate();
            }
        });
        fretPanel.setVisibility(View.GONE);

        // Chord table pickers
        rootPicker.setAdapter(createAdapter(ChordData.noteNames));
        qualityPicker.setAdapter(createAdapter(ChordData.chordSuffixes));
        extensionPicker.setAdapter(createAdapter(ChordData.extensions.get(chordData.quality)));
        rootPicker.setOnItemSelectedListener(pickerListener);
        qualityPicker.setOnItemSelectedListener(pickerListener);
        extensionPicker.setOnItemSelectedListener(pickerListener);

        chordTypeBtn.setText(chord.type.name());
        chordTypeBtn.setOnClickListener(clickListener);
        chordOkBtn.setOnClickListener(clickListener);

        applyChordData();
    }

    ArrayAdapter<String> createAdapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    AdapterView.OnItemSelectedListener pickerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String root = ChordData.noteNames[rootPicker.getSelectedItemPosition()];
            String quality = ChordData.chordSuffixes[qualityPicker.getSelectedItemPosition()];
            String[] extensions = ChordData.extensions.get(quality);
            String extension;
            if (!quality.equals(chordData.quality)) {
                // Each quality allows its own extensions, so the extension list is rebuilt and
                // starts again at the bare quality.
                extensionPicker.setAdapter(createAdapter(extensions));
                extension = extensions[0];
            } else {
                extension = extensions[extensionPicker.getSelectedItemPosition()];
            }
            if (root.equals(chordData.root) && quality.equals(chordData.quality) && extension.equals(chordData.extension)) {
                return;
            }
            chordData.root = root;
            chordData.quality = quality;
            chordData.extension = extension;
            applyChordData();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Fills the diagram, base fret and name from the ChordData tables: guitar charts read
     * fingerings and fingeringOffsets (root + quality + extension), bass charts read shapes and
     * shapeVariants (root + quality). The tables hold every key the pickers can form.
     */
    public void applyChordData() {
        Integer[] shape;
        Integer pin;
        if (chord.type == InstrumentType.Guitar) {
            String key = chordData.root + chordData.quality + chordData.extension;
            shape = ChordData.fingerings.get(key);
            pin = ChordData.fingeringOffsets.get(key);
        } else {
            String key = chordData.root + chordData.quality;
            shape = ChordData.shapes.get(key);
            pin = ChordData.shapeVariants.get(key);
        }
        // The tables hand out their own arrays, so the chart gets a copy to edit.
        for (int i = 0; i < chord.frets.length; i++) {
            chord.frets[i] = shape[i];
        }
        chord.pin = pin;
        chordNameText.setText(chordData.root + ChordData.chordNames.get(chordData.quality + chordData.extension));
        chordConfigView.invalidate();
    }

    /**
     * ChordConfigView calls this on every tap of the diagram, before its hit tests: the base fret
     * list and the keyboard are put away.
     */
    public void onDiagramTap() {
        fretPanel.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chordNameText.getWindowToken(), 0);
        chordNameText.clearFocus();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == chordTypeBtn) {
                // Guitar and bass charts have a different string count, so the chart is made anew.
                chord = new ChordChart(chord.type == InstrumentType.Guitar ? InstrumentType.Bass : InstrumentType.Guitar);
                chordTypeBtn.setText(chord.type.name());
                fretPanel.setVisibility(View.GONE);
                applyChordData();
            } else if (view == chordOkBtn) {
                String name = chordNameText.getText().toString().trim();
                chord.name = name.length() > 0 ? name : null;
                EditActivity.pendingChord = chord;
                setResult(1001);
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes the base fret list first.
        if (fretPanel.getVisibility() == View.VISIBLE) {
            fretPanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase flows started from the diagram's checks report back here.
        PurchaseManager.getInstance(this).billing.handleActivityResult(requestCode, resultCode, data);
    }
}
