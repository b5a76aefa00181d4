/*
 * Wraps the media store content resolver for the app's lists. queryVideos and queryMusics each
 * build a selection, its arguments and a sort order, and pass them to the shared query helper,
 * which turns every cursor row into a MediaModel through the fixed three-column projection.
 * insertVideo goes the other way: it builds a row from a file on disk and inserts it into the
 * external video collection. No state is kept between calls.
 */
package util.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and adds videos and music through the media store.
 */
public class MediaUtils {

    /**
     * The order matters, because query reads name, path and size by index 0, 1 and 2; reordering
     * this array would mix up the MediaModel fields.
     */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE};

    /**
     * The app's own videos, those named VideoMaker-….mp4 in the videos dir, newest first.
     */
    public static List<MediaModel> queryVideos(Context context) {
        // In the LIKE pattern, % matches any run of characters, so a row whose path ends in
        // VideoMaker-2.mp4 matches. A sibling VideoMaker-1.mp4.jpg does not, since the pattern
        // must end in .mp4.
        String pattern = VideoFileManager.getVideosDir() + File.separator + VideoFileManager.VIDEO_MAKER + "%.mp4";
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + " LIKE ?", new String[]{pattern},
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    /**
     * The music on the device.
     */
    public static List<MediaModel> queryMusics(Context context) {
        // Keeps rows whose music flag is not 0 and sorts them by display name.
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
                MediaStore.MediaColumns.DISPLAY_NAME);
    }

    private static List<MediaModel> query(Context context, Uri uri, String selection, String[] args, String order) {
        List<MediaModel> result = new ArrayList<>();
        // The resolver may return a null cursor, and that case gives an empty list rather than an
        // exception.
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, args, order);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                result.add(new MediaModel(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            // Sits in finally, so the cursor is closed even when reading a row throws.
            cursor.close();
        }
        return result;
    }

    /**
     * Adds the video to the media store. From Android 10 the store refuses DATA and places the
     * row by its relative path instead.
     */
    public static void insertVideo(Context context, String path, long durationMs) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // File.length gives 0 for a missing file, so the size is read from disk at insert time and
        // not passed in.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The duration is stored in milliseconds; RecordTest expects 7000 for a 7-second
        // recording.
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            values.put(MediaStore.MediaColumns.DATA, path);
        }
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
