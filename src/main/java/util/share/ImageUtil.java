package util.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

public class ImageUtil {

	/**
	 * Decodes the image behind the uri, halving its size until the bitmap takes at most maxMb
	 * megabytes at 4 bytes a pixel. Returns null when the image cannot be read.
	 */
	public static Bitmap getBitmap(Context context, Uri uri, int maxMb) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			decode(context, uri, options);
			long maxBytes = maxMb * 1024L * 1024L;
			int sampleSize = 1;
			while ((long) options.outWidth * options.outHeight * 4 / ((long) sampleSize * sampleSize) > maxBytes) {
				sampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			return decode(context, uri, options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	/**
	 * The file path of a file uri, or of a media store uri from its DATA column; null when the
	 * store has no such row.
	 */
	public static String getRealImagePathFromURI(Context context, Uri uri) {
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
