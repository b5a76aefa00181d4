/*
 * Builds and launches intents for sharing and for store pages. shareVideo, shareImage and shareApp
 * each build an ACTION_SEND intent and wrap it in a chooser titled with the share string. rate and
 * view open a uri with ACTION_VIEW, and only view catches launch errors.
 */
package util.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareUtils {

	public static final String STORE_PAGE = "market://details?id=";
	public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

	public static void shareVideo(Activity activity, Uri uri) {
		shareFile(activity, uri, "video/*");
	}

	public static void shareImage(Activity activity, Uri uri) {
		shareFile(activity, uri, "image/*");
	}

	private static void shareFile(Activity activity, Uri uri, String type) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(type);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		startChooser(activity, intent);
	}

	/**
	 * The text names the app and links to its store page.
	 */
	public static void shareApp(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content, appName,
				STORE_LINK + activity.getPackageName()));
		startChooser(activity, intent);
	}

	/**
	 * Every share goes through a chooser, so the user picks the receiving app each time.
	 */
	private static void startChooser(Activity activity, Intent intent) {
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}

	/**
	 * Opens this app's page in the store.
	 */
	public static void rate(Activity activity) {
		view(activity, STORE_PAGE + activity.getPackageName());
	}

	/**
	 * Errors such as having no store app are logged, not rethrown.
	 */
	public static void view(Activity activity, String uri) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
