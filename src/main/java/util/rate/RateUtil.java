package util.rate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import util.share.ShareUtils;
import util.util.PrefUtil;

public class RateUtil {

	private static final String KEY_RATE_COUNT = "rateCount";
	private static final String KEY_RATED = "rated";
	private static final String STORE_DEVELOPER_APPS = "market://search?q=pub:Selvivo";

	/**
	 * Counts the calls. Once the count reaches num, every call shows the rate prompt until the
	 * user has rated.
	 */
	public static void rateAtNum(final Activity activity, int num) {
		int count = PrefUtil.getInt(activity, KEY_RATE_COUNT) + 1;
		PrefUtil.putInt(activity, KEY_RATE_COUNT, count);
		if (count < num || PrefUtil.getBooleanValue(activity, KEY_RATED, false)) {
			return;
		}
		final Dialog dialog = new Dialog(activity, R.style.Theme_dialog);
		dialog.setContentView(R.layout.rate_dialog);
		dialog.findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrefUtil.putBooleanValue(activity, KEY_RATED, true);
				dialog.dismiss();
				ShareUtils.rate(activity);
			}
		});
		dialog.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Opens the store's list of this developer's apps.
	 */
	public static void more(Activity activity) {
		ShareUtils.view(activity, STORE_DEVELOPER_APPS);
	}
}
