package util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import util.rate.RateUtil;

public class VideoShareActivity extends Activity {

	/**
	 * This key is "path", not the "imagePath" key used by ImageShareActivity, so extras for one
	 * activity are not read by the other.
	 */
	public static final String Extra_VideoPath = "path";
	public static final String Extra_Rate = "showRate";
	protected String videoPath;
	protected boolean showRate;
	protected TextView videoPathView;
	protected VideoView videoView;
	protected GridView shareGrid;
	private ShareAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_share);
		handleIntent(getIntent());
		injectViews();
		afterViews();
	}

	protected void handleIntent(Intent intent) {
		if (intent != null) {
			videoPath = intent.getStringExtra(Extra_VideoPath);
			showRate = intent.getBooleanExtra(Extra_Rate, false);
		}
	}

	protected void injectViews() {
		videoPathView = findViewById(R.id.video_path);
		videoView = findViewById(R.id.video);
		shareGrid = findViewById(R.id.share_grid);

		shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				shareItemClicked(adapter.getItem(position));
			}
		});
	}

	protected void afterViews() {

		videoPathView.setText(videoPath);
		videoView.setVideoPath(videoPath);

		// 循环播放
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Restarting on completion makes the video loop until the activity is left.
				videoView.start();
			}
		});

		// 分享
		adapter = new ShareAdapter(this);
		shareGrid.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called on each resume, so playback starts again whenever the activity comes back to the
		// foreground.
		videoView.start();

		if (showRate) {
			// Asks RateUtil on every resume while the flag is set.
			RateUtil.rateAtNum(this, 0);
		}
	}

	protected void shareItemClicked(String app) {

		final Uri uri = Uri.fromFile(new File(videoPath));

		if (app.equals(ShareAdapter.Package_Share_Others)) {
			// Other
			ShareUtils.shareVideo(this, uri);
		} else
			// 其他应用
			commonShare(this, app, uri);
	}

	/**
	 * 通用分享
	 */
	public void commonShare(Activity activity, String pkgName, Uri uri) {
		// The Intent is built the same way for every package; only starting it is guarded.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(pkgName);
		intent.setType("video/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to the general share flow.
			ShareUtils.shareVideo(activity, uri);
		}
	}

	/**
	 * Takes the file path directly; unlike ImageShareActivity, there is no Uri overload here.
	 */
	public static void startVideoShareActivity(Context context, String videoPath, boolean showRate) {
		Intent intent = new Intent(context, VideoShareActivity.class);
		intent.putExtra(Extra_VideoPath, videoPath);
		intent.putExtra(Extra_Rate, showRate);
		context.startActivity(intent);
	}

}
