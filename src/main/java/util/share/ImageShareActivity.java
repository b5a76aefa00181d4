/*
 * Shows one image file with its path and a grid of share targets, then sends the file to the
 * tapped target. onCreate reads the path and rate flag from the Intent, binds the views, and only
 * then fills them, because afterViews uses both. Tapping the sentinel entry from ShareAdapter goes
 * to ShareUtils.shareImage. Any other entry sends a file URI straight to that package. The static
 * starters build the Intent with the two extras this activity reads.
 */
package util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import util.rate.RateUtil;

public class ImageShareActivity extends Activity {

    public static final String Extra_Path = "imagePath";
    public static final String Extra_Rate = "showRate";
    protected String path;
    protected boolean showRate;

    protected TextView pathView;
    protected ImageView imageView;
    protected GridView shareGrid;
    private ShareAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_share);
        handleIntent(getIntent());
        // The click listener set here reads adapter only when tapped, so it works even though
        // afterViews creates adapter later.
        injectViews();
        afterViews();
    }

    protected void handleIntent(Intent intent) {
        // Without an Intent, path stays null and showRate stays false.
        if (intent != null) {
            path = intent.getStringExtra(Extra_Path);
            showRate = intent.getBooleanExtra(Extra_Rate, false);
        }
    }

    protected void injectViews() {
        pathView = findViewById(R.id.path);
        imageView = findViewById(R.id.image);
        shareGrid = findViewById(R.id.share_grid);

        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareItemClicked(adapter.getItem(position));
            }
        });
    }

    protected void afterViews() {

        pathView.setText(path);

        imageView.setImageBitmap(ImageUtil
                .getBitmap(this, Uri.fromFile(new File(path)), 10));

        // 分享
        adapter = new ShareAdapter(this);
        shareGrid.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 评分
        if (showRate) {
            // Runs on every resume, not just the first, while showRate is set.
            RateUtil.rateAtNum(this, 0);
        }
    }

    public void onImageView(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + path), "image/*");
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void shareItemClicked(String app) {

        final Uri uri = Uri.fromFile(new File(path));

        if (app.equals(ShareAdapter.Package_Share_Others)) {
            // Other
            ShareUtils.shareImage(this, uri);
        } else
            // 其他应用
            commonShare(this, app, uri);
    }

    /**
     * 通用分享
     */
    public void commonShare(Activity activity, String pkgName, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to that one app. If the app is missing or refuses, the
            // exception is printed and nothing else happens.
            intent.setPackage(pkgName);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startImageShareActivity(Context context, String imagePath, boolean showRate) {
        Intent intent = new Intent(context, ImageShareActivity.class);
        intent.putExtra(Extra_Path, imagePath);
        intent.putExtra(Extra_Rate, showRate);
        context.startActivity(intent);
    }

    public static void startImageShareActivity(Context context, Uri imageUri, boolean showRate) {
        // The content Uri is first resolved to a file path by ImageUtil, because this activity
        // works on paths.
        String path = ImageUtil.getRealImagePathFromURI(context, imageUri);
        startImageShareActivity(context, path, showRate);
    }
}
