/*
 * Shows the settings screen: a list backed by SettingsListAdapter whose first three rows open the
 * background picker, share the app as text, or open an email draft for a bug report. Click
 * handling depends on positions 0, 1 and 2 lining up with the adapter's rows; any other position
 * does nothing. When the activity restarts, the adapter is told its data changed, so the rows are
 * rebound after returning from another activity such as the background picker.
 */
package com.fensanex.GuitarNotation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SettingsActivity extends BaseAppCompatActivity {

    public SettingsListAdapter adapter;

    public ListView settingsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected boolean showHomeButton(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title label comes from the base activity and is restyled here for this screen.
        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.SETTINGS_TITLE));

        // Setup settings list
        settingsList = (ListView) findViewById(R.id.settings_list);
        adapter = new SettingsListAdapter(this);
        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Tapping the background row does nothing while isBusy() reports true.
                    if(!isBusy()){
                        Intent intent = new Intent(SettingsActivity.this,
                                BgSelectActivity.class);
                        startActivity(intent);
                    }
                }else if (position == 1){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the app name, a localized description and a link, joined
                    // by a newline.
                    intent.putExtra(Intent.EXTRA_TEXT, "Guitar Notation, "+getString(R.string.SHARE_APP_DES)+".\nhttp://app.example");
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, "Share To:"));
                }else if(position == 2){
                    // Stays empty if the package lookup fails, so the report then shows a blank
                    // app version.
                    String versionName = "";
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        versionName = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps and fills
                    // in the recipient.
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse("mailto:support@app.example"));
                    email.putExtra(Intent.EXTRA_SUBJECT, "Bug Report - Guitar Notation (Android)");
                    // The blank lines leave room for the user's description above the device
                    // details, which list the SDK level, the app version, the brand and the model.
                    email.putExtra(Intent.EXTRA_TEXT, "(Please describe the bug. Explain the steps to make it reoccur. " +
                            "Feel free to attach some related screenshots.)\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" +
                            "Android Version: " + android.os.Build.VERSION.SDK_INT + "\n" +
                            "App Version: " + versionName + "\n" +
                            "Build Model: " + Build.BRAND + ", " + Build.MODEL);
                    // With no email app installed, starting the intent throws
                    // ActivityNotFoundException; it is caught and the tap has no visible effect.
                    try {
                        startActivity(email);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds every row so the rows match any setting changed in another activity.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true still lets the framework show the options menu,
        // which is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
