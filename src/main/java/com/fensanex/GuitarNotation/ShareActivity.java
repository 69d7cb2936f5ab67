/*
 * Offers five export formats for the score held in the static sharedSong, which must be set before
 * this activity starts. Tapping a row first makes sure WRITE_EXTERNAL_STORAGE is granted, showing
 * a rationale dialog when the system asks for one. The row position is passed as the permission
 * request code, so onRequestPermissionsResult can resume the same export through shareItem.
 * shareItem exports the score, mostly through ScoreExporter, and hands the resulting Uri or Uris
 * to a share chooser; pressing back clears sharedSong.
 */
package com.fensanex.GuitarNotation;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensanex.GuitarNotation.score.Score;
import com.fensanex.GuitarNotation.editor.PurchaseManager;
import com.fensanex.GuitarNotation.editor.ScoreExporter;

import java.util.ArrayList;

public class ShareActivity extends BaseAppCompatActivity {
    /**
     * Static, so it outlives any one instance; it is set from outside and cleared here only on
     * back press.
     */
    public static Score sharedSong;
    public ListView shareList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected boolean showHomeButton(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleLabel().setTextColor(Color.WHITE);
        getTitleLabel().setText(getText(R.string.SHARE_TITLE));

        // The returned instance is not kept; only the effect of the call is relied on here.
        PurchaseManager.getInstance(this);
        shareList = (ListView) findViewById(R.id.share_list);
        // Applies the background chosen in the app's settings to the share list.
        MainActivity.setViewBackground(shareList);
        ShareListAdapter shareAdapter = new ShareListAdapter(this);
        shareList.setAdapter(shareAdapter);
        shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                // Without the storage permission the export is put off until the permission result
                // arrives.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The system returns true when the user has already denied the permission
                    // once, so an explanation dialog is shown before asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle("Permission needed");
                        builder.setMessage("Please allow the following permission to share files.");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing the row position as the request code is how the chosen
                                // row survives the permission round trip; positions 0 to 4 fit the
                                // allowed range of request codes.
                                ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, position);
                            }
                        });
                        builder.create().show();
                    } else {
                        ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, position);
                    }
                } else {
                    shareItem(position);
                }
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so the first result decides; a denial or an empty
        // result leaves the screen as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareItem(requestCode);
        }
    }

    public void shareItem(int position){
        // With no score to share, the activity closes instead of exporting.
        if(sharedSong==null){
            finish();
            return;
        }
        // Position 0 exports gnz, 1 XML, 2 MIDI, 3 PNG pages and 4 PDF; any other position does
        // nothing.
        if(position ==0) {
            Uri scoreUri = ScoreExporter.instance.exportGnz(sharedSong);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, scoreUri);
            intent.setType("application/gnz");
            startActivity(Intent.createChooser(intent, "Share To:"));
        }else if(position ==1){
            Uri scoreUri = ScoreExporter.instance.exportXml(sharedSong);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, scoreUri);
            intent.setType("text/xml");
            startActivity(Intent.createChooser(intent, "Share To:"));
        }else if(position ==2){
            // MIDI is produced by the playback object held in StringTable rather than by
            // ScoreExporter.
            Uri scoreUri = StringTable.playback.exportMidi(sharedSong);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, scoreUri);
            intent.setType("audio/midi");
            startActivity(Intent.createChooser(intent, "Share To:"));
        }else if(position==3){
            // Page images come back as a list of Uris, so this row uses ACTION_SEND_MULTIPLE with
            // a parcelable list extra instead of a single stream.
            ArrayList<Uri> imageUris = ScoreExporter.instance.exportPngPages(this, 1, sharedSong, sharedSong.activity.pages);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "Share To:"));
        }else if(position==4){
            // The page list is read from the score's activity, as for the PNG export, and the PDF
            // comes back as one Uri.
            Uri imageUri = ScoreExporter.instance.exportPdf(this, 1, sharedSong, sharedSong.activity.pages);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("application/pdf");
            startActivity(Intent.createChooser(intent, "Share To:"));
        }
    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving, so coming back to this screen without setting a score again
        // makes shareItem finish at once.
        sharedSong = null;
        super.onBackPressed();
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
