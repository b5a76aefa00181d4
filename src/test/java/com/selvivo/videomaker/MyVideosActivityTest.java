/*
 * Robolectric tests of the video list screen. video writes files into the videos dir with a chosen
 * size and modification time, launch starts the activity, and text reads a row's TextView. The
 * tests cover listing and order, switching between small and big rows, playing a tapped video, and
 * the settings and more buttons. They also cover how AppImageDownloader serves thumbnails and app
 * icons by uri scheme.
 */
package com.selvivo.videomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.selvivo.AppImageDownloader;
import com.selvivo.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import util.media.VideoFileManager;
import util.media.VideoPlayActivity;
import util.util.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest {

    /**
     * The file holds size zero bytes, and modified is in milliseconds, which lets a test fix which
     * file counts as newer.
     */
    static File video(String name, int size, long modified) throws IOException {
        File file = new File(VideoFileManager.getVideosDir(), name);
        Files.write(new byte[size], file);
        file.setLastModified(modified);
        return file;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static MyVideosActivity launch() {
        return Robolectric.buildActivity(MyVideosActivity.class).setup().get();
    }

    @Test
    public void listsOwnVideosNewestFirstInBothStorageStates() throws Exception {
        // Runs the same checks with external storage removed and then mounted. Files from the
        // first pass are rewritten with the same names in the second pass.
        for (String state : new String[]{Environment.MEDIA_REMOVED, Environment.MEDIA_MOUNTED}) {
            ShadowEnvironment.setExternalStorageState(state);
            video("VideoMaker-1.mp4", 2048, 1000000);
            // The .jpg has the newest time but is not an mp4, so the count stays 2.
            video("VideoMaker-1.mp4.jpg", 10, 3000000);
            video("VideoMaker-2.mp4", 100, 2000000);
            ListView list = launch().listView;
            assertEquals(2, list.getCount());
            View first = list.getAdapter().getView(0, null, list);
            // Newest first: VideoMaker-2 at time 2000000 comes before VideoMaker-1 at 1000000.
            assertEquals("VideoMaker-2.mp4", text(first, R.id.text));
            assertEquals("100 B", text(first, R.id.detail));
            // 100 bytes is under 1024 and shows as 100 B, while 2048 bytes gives 2048 / 1024 = 2.0
            // with one decimal.
            assertEquals("2.0 KB", text(list.getAdapter().getView(1, null, list), R.id.detail));
        }
    }

    @Test
    public void layoutClickedSwitchesRowLayout() throws Exception {
        video("VideoMaker-1.mp4", 10, 1000000);
        MyVideosActivity activity = launch();
        // The expected big-row image height is the screen width less 32dp; for example, a 320px
        // screen at density 1 gives 320 - 32 = 288px.
        int bigHeight = DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 32f);
        // Each click flips the saved layout: false after the first click, true after the second.
        activity.findViewById(R.id.layout).performClick();
        assertFalse(AppPreference.bigLayout());
        ListView list = activity.listView;
        // Small rows use a 64dp image, rounded to pixels the same way.
        assertEquals(DensityUtil.dip2px(activity, 64f), list.getAdapter().getView(0, null, list).findViewById(R.id.img).getLayoutParams().height);
        activity.findViewById(R.id.layout).performClick();
        assertTrue(AppPreference.bigLayout());
        assertEquals(bigHeight, list.getAdapter().getView(0, null, list).findViewById(R.id.img).getLayoutParams().height);
    }

    @Test
    public void tappingRowPlaysVideo() throws Exception {
        File file = video("VideoMaker-1.mp4", 10, 1000000);
        MyVideosActivity activity = launch();
        activity.listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is replayed into VideoPlayActivity to check that its path reaches the
        // VideoView and that playback starts.
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.video));
        assertEquals(file.getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void settingsClickedOpensSettings() {
        MyVideosActivity activity = launch();
        activity.findViewById(R.id.settings).performClick();
        assertEquals(PreferenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreClickedOpensDeveloperAppsInStore() {
        MyVideosActivity activity = launch();
        activity.findViewById(R.id.more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the scheme and the query prefix are checked.
        assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void thumbnailsComeFromStoredImageOrAppIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppImageDownloader downloader = new AppImageDownloader(app);
        File video = video("VideoMaker-1.mp4", 10, 1000000);
        byte[] png = ByteStreams.toByteArray(app.getResources().openRawResource(R.raw.music));
        Files.write(png, VideoFileManager.imageFileByVideoPath(video.getPath()));
        assertArrayEquals(png, ByteStreams.toByteArray(downloader.getStream("videoBig://" + video.getPath(), null)));
        for (String scheme : new String[]{"video://", "videoBig://"}) {
            // Both schemes throw IOException for a video with no image; the .removed suffix makes
            // a path that was never written.
            assertThrows(IOException.class, () -> downloader.getStream(scheme + video.getPath() + ".removed", null));
        }

        shadowOf(app.getPackageManager()).setApplicationIcon("com.whatsapp",
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        InputStream icon = downloader.getStream("package://com.whatsapp", null);
        assertEquals(8, android.graphics.BitmapFactory.decodeStream(icon).getWidth());
        // An unknown package gives an IOException, not a null stream.
        assertThrows(IOException.class, () -> downloader.getStream("package://no.such.app", null));
    }
}
