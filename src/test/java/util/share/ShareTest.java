/*
 * Robolectric tests for VideoShareActivity and ImageShareActivity, each launched through its
 * static starter from a plain host activity and then built from the intent that starter fired.
 * They check that the path is shown, that video plays and loops, and that each share-grid item
 * sends to one installed app with a chooser as the last item. They also check that a content URI
 * is turned into a file path and that the rate prompt returns on each resume until the user rates.
 * install fakes the installed apps the grid lists. started() consumes launched intents in order,
 * so each call must follow the click that fired the intent.
 */
package util.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Both fields are created again for each test, so the package manager, started intents and
     * dialogs from one test do not reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity host = Robolectric.setupActivity(Activity.class);

    /**
     * Registers the package with the shadow package manager and gives it an icon, so the share
     * grid can list it as a target.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable());
    }

    /**
     * Takes the next intent from the shadow application's queue, which removes it, or gives null
     * if none was started.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The package is null when checking the send intent wrapped by a chooser, since that intent
     * targets no app.
     */
    private static void assertSend(Intent intent, String pkg, String type, File file) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(pkg, intent.getPackage());
        assertEquals(type, intent.getType());
        assertEquals(Uri.fromFile(file), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static void assertChooser(Intent intent, String type, File file) {
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertSend((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT), null, type, file);
    }

    /**
     * Writes a one-byte file so the path exists, then builds the activity from the real launch
     * intent so its extras are exactly what the starter put in; setup() takes it through create,
     * start and resume.
     */
    private ActivityController<VideoShareActivity> openVideoShare(boolean showRate) throws Exception {
        File video = new File(app.getFilesDir(), "VideoMaker-1.mp4");
        Files.write(new byte[]{1}, video);
        VideoShareActivity.startVideoShareActivity(host, video.getPath(), showRate);
        return Robolectric.buildActivity(VideoShareActivity.class, started()).setup();
    }

    /**
     * Copies the bytes of the raw resource into image.png; the test below expects them to decode
     * to a bitmap 48 pixels wide.
     */
    private File image() throws Exception {
        File image = new File(app.getFilesDir(), "image.png");
        Files.write(ByteStreams.toByteArray(app.getResources().openRawResource(
                com.selvivo.videomaker.R.raw.music)), image);
        return image;
    }

    @Test
    public void shareVideoPlaysAndSharesToAppsThenOthers() throws Exception {
        install("com.whatsapp");
        install("com.facebook.katana");
        VideoShareActivity activity = openVideoShare(false).get();
        File video = new File(activity.videoPath);
        assertEquals(video.getPath(), activity.videoPathView.getText().toString());
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // After pausing, firing the completion listener puts the player back to START, so
        // finishing the video starts it again.
        activity.videoView.pause();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Two installed apps plus a final item that opens a chooser; Facebook comes first although
        // WhatsApp was installed first.
        assertEquals(3, activity.shareGrid.getCount());
        assertEquals("com.facebook.katana", activity.shareGrid.getItemAtPosition(0));
        // The arguments are (view, position, id); the grid only needs the position here.
        activity.shareGrid.performItemClick(null, 1, 1);
        assertSend(started(), "com.whatsapp", "video/*", video);
        activity.shareGrid.performItemClick(null, 2, 2);
        assertChooser(started(), "video/*", video);
    }

    @Test
    public void shareImageByPathShowsViewsAndShares() throws Exception {
        install("com.instagram.android");
        File image = image();
        ImageShareActivity.startImageShareActivity(host, image.getPath(), false);
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, started()).setup().get();
        assertEquals(image.getPath(), activity.pathView.getText().toString());
        assertEquals(48, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth());

        activity.imageView.performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(image), view.getData());
        assertEquals("image/*", view.getType());
        // With one app installed, position 0 is that app and position 1 is the chooser.
        activity.shareGrid.performItemClick(null, 0, 0);
        assertSend(started(), "com.instagram.android", "image/*", image);
        activity.shareGrid.performItemClick(null, 1, 1);
        assertChooser(started(), "image/*", image);
    }

    @Test
    public void shareImageByContentUriUsesItsFilePath() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        ImageShareActivity.startImageShareActivity(host, uri, false);
        assertEquals(path, started().getStringExtra(ImageShareActivity.Extra_Path));
    }

    @Test
    public void ratePromptShowsUntilRated() throws Exception {
        ActivityController<VideoShareActivity> controller = openVideoShare(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.feedback).performClick();
        assertFalse(prompt.isShowing());

        controller.pause().resume();
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.rate_app).performClick();
        assertFalse(prompt.isShowing());
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.selvivo.videomaker", store.getDataString());

        controller.pause().resume();
        // Two prompts in all, from the first and second resumes; the resume after rating shows
        // none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
