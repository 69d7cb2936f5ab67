package com.fensanex.GuitarNotation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensanex.GuitarNotation.chart.InstrumentType;
import com.fensanex.GuitarNotation.editor.NumberAdapter;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreExporter;
import com.fensanex.GuitarNotation.score.Bar;
import com.fensanex.GuitarNotation.score.Score;

/**
 * Score settings, started by the editor with request 1000. Title, author and tempo are kept in
 * fields that the editor reads back through EditActivity.settingsHost, together with the
 * instrument type of each part row in partContainer. Instrument, volume and capo of a part and
 * adding, removing and swapping parts are written to the score at once. Every change marks the
 * score for saving.
 */
public class ScoreSettingsActivity extends BaseAppCompatActivity {

    /**
     * Set by the editor before this screen starts.
     */
    public static Score score;

    /**
     * General MIDI programs offered for a part: the guitar (24-31) and bass (32-39) families.
     */
    private static final int FIRST_PROGRAM = 24;
    private static final int LAST_PROGRAM = 39;

    public int tempo;
    public String scoreTitle;
    public String author;

    public EditText scoreTitleText;
    public EditText authorText;
    public EditText tempoText;
    public LinearLayout partContainer;
    public TextView addPartBtn;

    public NumberAdapter capoAdapter;

    // Menu ids of a part row's more button
    static final int MENU_MOVE_UP = 1;
    static final int MENU_MOVE_DOWN = 2;
    static final int MENU_REMOVE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_settings;
    }

    @Override
    protected boolean showHomeButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The editor reads the results from here when this screen returns.
        EditActivity.settingsHost = this;

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.SCORE_SETTINGS_TITLE));

        Intent intent = getIntent();
        tempo = intent.getIntExtra("tempo", 120);
        scoreTitle = intent.getStringExtra("scoreTitle");
        author = intent.getStringExtra("author");

        scoreTitleText = (EditText) findViewById(R.id.scoreTitleText);
        authorText = (EditText) findViewById(R.id.authorText);
        tempoText = (EditText) findViewById(R.id.tempoText);
        partContainer = (LinearLayout) findViewById(R.id.partContainer);
        addPartBtn = (TextView) findViewById(R.id.addPartBtn);

        scoreTitleText.setText(scoreTitle);
        authorText.setText(author);
        tempoText.setText(String.valueOf(tempo));

        capoAdapter = new NumberAdapter(this);

        for (int i = 0; i < score.staffCount; i++) {
            partContainer.addView(createPartRow(i));
        }

        addPartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = score.staffCount;
                score.addStaff();
                // addStaff does nothing at the staff limit.
                if (score.staffCount > count) {
                    partContainer.addView(createPartRow(score.staffCount - 1));
                    ScoreExporter.instance.setModified(true);
                }
            }
        });
    }

    /**
     * A part row for the staff at index, showing its instrument, clef and type preview, volume and
     * capo. Its listeners look up the row's current index, since rows move when parts are swapped
     * or removed.
     */
    public TrackHeaderView createPartRow(int index) {
        final TrackHeaderView row = new TrackHeaderView(this);
        row.trackConfigView.instrument = score.measures.get(0).staffs.get(index).instrument;
        row.trackConfigView.clef = score.clefs.get(index);
        // The score keeps no key signature, so no accidentals are previewed.
        row.trackConfigView.keySignature = 0;
        row.instrumentBtn.setText(StringTable.instrumentLines[score.partInstruments.get(index)]);
        row.typeBtn.setText(row.trackConfigView.instrument.name());
        row.capoBtn.setText(getString(R.string.capo) + " " + score.measures.get(0).staffs.get(index).capo);
        row.soundSlider.setMax(100);
        row.soundSlider.setProgress((int) (score.volumes.get(index) * 100));

        row.instrumentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstrumentChoice(row);
            }
        });
        row.typeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new type is applied by the editor on return.
                row.trackConfigView.instrument = row.trackConfigView.instrument == InstrumentType.Guitar ? InstrumentType.Bass : InstrumentType.Guitar;
                row.typeBtn.setText(row.trackConfigView.instrument.name());
                row.trackConfigView.invalidate();
                ScoreExporter.instance.setModified(true);
            }
        });
        row.capoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCapoChoice(row);
            }
        });
        row.soundSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    score.volumes.set(partContainer.indexOfChild(row), progress / 100f);
                    ScoreExporter.instance.setModified(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        row.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPartMenu(row);
            }
        });
        return row;
    }

    /**
     * Instrument list of the guitar and bass families. The default guitar and bass programs are
     * free; the others need their instrument group.
     */
    public void showInstrumentChoice(final TrackHeaderView row) {
        String[] names = new String[LAST_PROGRAM - FIRST_PROGRAM + 1];
        for (int i = 0; i < names.length; i++) {
            names[i] = StringTable.instrumentLines[FIRST_PROGRAM + i];
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int program = FIRST_PROGRAM + which;
                if (program != 25 && program != 32) {
                    String group = program < 32 ? PurchaseManager.productIds[0] : PurchaseManager.productIds[1];
                    if (!PurchaseManager.getInstance(ScoreSettingsActivity.this).requestPurchase(ScoreSettingsActivity.this, group)) {
                        return;
                    }
                }
                score.partInstruments.set(partContainer.indexOfChild(row), program);
                row.instrumentBtn.setText(StringTable.instrumentLines[program]);
                ScoreExporter.instance.setModified(true);
            }
        }).show();
    }

    /**
     * Capo 0 to 15 from the NumberAdapter; any capo but 0 needs the extra package. The capo is set
     * on the part in every bar.
     */
    public void showCapoChoice(final TrackHeaderView row) {
        new AlertDialog.Builder(this).setAdapter(capoAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != 0 && !PurchaseManager.getInstance(ScoreSettingsActivity.this).requestPurchase(ScoreSettingsActivity.this, "extra_package")) {
                    return;
                }
                int index = partContainer.indexOfChild(row);
                for (Bar bar : score.measures) {
                    bar.staffs.get(index).capo = which;
                }
                row.capoBtn.setText(getString(R.string.capo) + " " + which);
                ScoreExporter.instance.setModified(true);
            }
        }).show();
    }

    public void showPartMenu(final TrackHeaderView row) {
        PopupMenu popup = new PopupMenu(this, row.moreBtn);
        Menu menu = popup.getMenu();
        int index = partContainer.indexOfChild(row);
        if (index > 0) {
            menu.add(Menu.NONE, MENU_MOVE_UP, 0, "Move up");
        }
        if (index < partContainer.getChildCount() - 1) {
            menu.add(Menu.NONE, MENU_MOVE_DOWN, 1, "Move down");
        }
        if (partContainer.getChildCount() > 1) {
            menu.add(Menu.NONE, MENU_REMOVE, 2, "Remove");
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int index = partContainer.indexOfChild(row);
                switch (item.getItemId()) {
                    case MENU_MOVE_UP:
                        swapParts(index - 1, index);
                        return true;
                    case MENU_MOVE_DOWN:
                        swapParts(index, index + 1);
                        return true;
                    case MENU_REMOVE:
                        removePart(index);
                        return true;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Swaps two neighbouring parts in the score and their rows, so that the rows stay in staff
     * order.
     */
    public void swapParts(int upper, int lower) {
        score.swapStaves(upper, lower);
        View row = partContainer.getChildAt(lower);
        partContainer.removeViewAt(lower);
        partContainer.addView(row, upper);
        ScoreExporter.instance.setModified(true);
    }

    /**
     * The part menu offers Remove only while more than one part is left, so removeStaff always
     * removes here.
     */
    public void removePart(int index) {
        score.removeStaff(index);
        partContainer.removeViewAt(index);
        ScoreExporter.instance.setModified(true);
    }

    @Override
    public void onBackPressed() {
        scoreTitle = scoreTitleText.getText().toString();
        author = authorText.getText().toString();
        try {
            int value = Integer.parseInt(tempoText.getText().toString().trim());
            if (value > 0) {
                tempo = value;
            }
        } catch (NumberFormatException e) {
            // keeps the tempo the screen started with
        }
        // Other values than the score's mark it for saving, as the part edits above do.
        if (!scoreTitle.equals(score.title == null ? "" : score.title) || !author.equals(score.author == null ? "" : score.author) || tempo != (int) score.tempo) {
            ScoreExporter.instance.setModified(true);
        }
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase flows started from the instrument and capo choices report back here.
        PurchaseManager.getInstance(this).billing.handleActivityResult(requestCode, resultCode, data);
    }
}
