/*
 * Builds the list of share targets shown in a grid: the packages in SHARE_APPS that are installed,
 * in that array's order, followed by a fixed sentinel entry. The constructor probes each package
 * once and caches its icon. getView draws the cached icon, or the share_others drawable for the
 * sentinel. Callers get package names back from getItem and send the sentinel to the general share
 * flow.
 */
package util.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享adapter
 * 
 *
 */
public class ShareAdapter extends BaseAdapter {

	/**
	 * Not a real package name; it marks the last grid item and is matched with equals in both
	 * share activities.
	 */
	public static final String Package_Share_Others = "share.others";

	private LayoutInflater inflater;
	private final PackageManager packageManager;
	private List<String> shareApps;
	private HashMap<String, Drawable> pkgIcons = new HashMap<String, Drawable>();

	private class ViewHolder {
		ImageView icon;
	}

	public ShareAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		shareApps = new ArrayList<String>();
		packageManager = context.getPackageManager();

		for (String app : SHARE_APPS) {
			// try and get the icon
			Drawable icon;
			try {
				// Throws for packages that are not installed. The empty catch then skips that
				// package, so it is neither listed nor given an icon.
				packageManager.getApplicationInfo(app, 0);
				icon = packageManager.getApplicationIcon(app);
				pkgIcons.put(app, icon);
				shareApps.add(app);
			} catch (Exception e) {
			}
		}

		// other应用需要手动添加
		shareApps.add(Package_Share_Others);
	}

	@Override
	public int getCount() {
		return shareApps.size();
	}

	@Override
	public String getItem(int position) {
		// Returns null for positions past the end instead of throwing.
		return shareApps != null && shareApps.size() > position ? shareApps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_item, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.icon = convertView.findViewById(R.id.icon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String shareApp = shareApps.get(position);
		if (shareApp.equals(Package_Share_Others)) {
			viewHolder.icon.setImageResource(R.drawable.share_others);
		} else {
			// A missing cached icon falls back to the sentinel's drawable.
			Drawable icon = pkgIcons.get(shareApp);
			if (icon != null) {
				viewHolder.icon.setImageDrawable(icon);
			} else {

				viewHolder.icon.setImageResource(R.drawable.share_others);

			}
		}

		return convertView;
	}

	// 常用分享app
	private static final String[] SHARE_APPS = { 
		"com.facebook.katana",/** Facebook */
		"com.instagram.android",/** Instagram */
		"com.facebook.orca",/** Facebook Messenger */
		"com.google.android.youtube",/** Youtube */
		"com.google.android.apps.plus",/** Google+ */
		"com.twitter.android",/** Twitter */
		"com.whatsapp",/** Whatsapp */
		};
}
