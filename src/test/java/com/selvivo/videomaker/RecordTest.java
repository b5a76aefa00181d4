/*
 * Robolectric tests of recording from the video list. launchReady starts MyVideosActivity and runs
 * queued UI tasks so the recorder is ready, and clickAndGetSession presses a button and pulls the
 * session settings out of the intent started for result. The tests check the settings that shoot,
 * the empty view and shoot-and-edit pass to the recorder, and that shooting before start-up only
 * shows a tip. They also check how a returned record result is saved, added to the media store and
 * opened for sharing.
 */
package com.selvivo.videomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.provider.MediaStore;

import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.google.common.io.Files;
import com.selvivo.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import util.media.VideoFileManager;
import util.share.VideoShareActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    static ActivityController<MyVideosActivity> launchReady() {
        ActivityController<MyVideosActivity> controller = Robolectric.buildActivity(MyVideosActivity.class).setup();
        // Without this step the service is not ready, and a shoot click only shows the init tip,
        // as shootBeforeInitShowsTipAndStartsNothing checks.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return controller;
    }

    static VideoSessionCreateInfo clickAndGetSession(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Results come back routed by this request code, so the recording must be started with it.
        assertEquals(MyVideosActivity.REQUEST_CODE_RECORD, started.requestCode);
        return (VideoSessionCreateInfo) started.intent.getSerializableExtra(QupaiService.EXTRA_SESSION);
    }

    @Test
    public void shootRecordsWithSavedSettings() {
        AppPreference.setMaxRecordTime(30);
        AppPreference.setRate(1000);
        AppPreference.setWaterMaskPosition(2);
        AppPreference.setSkinBeauty(false);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        MyVideosActivity activity = launchReady().get();
        // The shoot button and the empty-view area must start the same session.
        for (int viewId : new int[]{R.id.shoot, R.id.empty_layout}) {
            VideoSessionCreateInfo info = clickAndGetSession(activity, viewId);
            assertEquals(30, info.getOutputDurationLimit());
            assertEquals(1000, info.getOutputVideoBitrate());
            assertFalse(info.hasImporter() || info.hasEditorPage());
            assertEquals("assets://Qupai/watermark/watermark.png", info.getWaterMarkPath());
            assertEquals(2, info.getWaterMarkPosition());
            // 80 is expected whatever the skin-beauty switch says.
            assertEquals(80, info.getBeautyProgress());
            assertFalse(info.isBeautySkinOn());
            // With two cameras registered the facing is 1, while the one-camera test below expects
            // 0.
            assertEquals(1, info.getCameraFacing());
        }
    }

    @Test
    public void shootAndEditRecordsWithImporterAndEditor() {
        AppPreference.setWaterMaskPosition(0);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        VideoSessionCreateInfo info = clickAndGetSession(launchReady().get(), R.id.shoot_and_edit);
        assertTrue(info.hasImporter() && info.hasEditorPage());
        // Watermark position 0 means no watermark, so no path is passed.
        assertNull(info.getWaterMarkPath());
        assertEquals(0, info.getCameraFacing());
        assertTrue(info.isBeautySkinOn());
    }

    @Test
    public void shootBeforeInitShowsTipAndStartsNothing() {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        activity.findViewById(R.id.shoot).performClick();
        assertEquals(activity.getString(R.string.init_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void recordResultSavesVideoAndOpensShareScreen() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a GMT offset that puts local time in the afternoon: for UTC hour h the offset is
        // (27 - h) % 24 - 12. For example, h = 10 gives 17 - 12 = 5, so local 15, and h = 20 gives
        // 7 - 12 = -5, also local 15.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (27 - utcHour) % 24 - 12)));
        ActivityController<MyVideosActivity> controller = launchReady();
        MyVideosActivity activity = controller.get();
        activity.findViewById(R.id.shoot).performClick();
        Intent recordPage = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears the record page from the started list so that later getNextStartedActivity checks
        // see only what the result triggers.
        shadowOf(activity).clearNextStartedActivities();
        File recorded = new File(activity.getCacheDir(), "record.mp4");
        File thumbnail = new File(activity.getCacheDir(), "record.jpg");
        Files.write(new byte[]{1, 2, 3}, recorded);
        Files.write(new byte[]{4, 5}, thumbnail);
        Intent data = new Intent()
                .putExtra(RecordResult.RESULT_KEY_PATH, recorded.getPath())
                .putExtra(RecordResult.RESULT_KEY_THUMBNAIL, new String[]{thumbnail.getPath()})
                .putExtra(RecordResult.RESULT_KEY_DURATION, 7L);

        // A cancelled result saves nothing, starts nothing and leaves the tip flag set.
        shadowOf(activity).receiveResult(recordPage, Activity.RESULT_CANCELED, data);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(AppPreference.needShowTip());
        assertEquals(0, VideoFileManager.queryVideos().size());

        // A copy of the result pointing at a file that does not exist makes saving fail with a
        // toast.
        shadowOf(activity).receiveResult(recordPage, Activity.RESULT_OK, new Intent(data).putExtra(RecordResult.RESULT_KEY_PATH, "removed.mp4"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.save_fail), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).receiveResult(recordPage, Activity.RESULT_OK, data);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra(VideoShareActivity.Extra_Rate, false));
        String path = share.getStringExtra(VideoShareActivity.Extra_VideoPath);
        String name = new File(path).getName();
        assertTrue(name.startsWith(VideoFileManager.VIDEO_MAKER));
        // Saved in the afternoon, so the 24-hour clock gives an hour of 15 or 16.
        int hour = VideoFileManager.VIDEO_MAKER.length() + "yyyyMMdd-".length();
        // hour is the index just past the prefix, the eight date digits and the dash, so these two
        // characters are the hour.
        assertTrue(Integer.parseInt(name.substring(hour, hour + 2)) >= 15);
        // Restores the time zone saved at the start.
        TimeZone.setDefault(zone);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.toByteArray(new File(path)));
        // The thumbnail is copied beside the saved video, where imageFileByVideoPath finds it.
        assertArrayEquals(new byte[]{4, 5}, Files.toByteArray(VideoFileManager.imageFileByVideoPath(path)));
        assertFalse(AppPreference.needShowTip());
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.SIZE}, null, null, null);
        assertTrue(cursor.moveToFirst());
        // The result's 7-second duration is stored as 7000 ms, next to the 3-byte file size.
        assertEquals(7000, cursor.getLong(0));
        assertEquals(3, cursor.getLong(1));
        cursor.close();

        // Pausing and resuming refreshes the list, after which the new video shows.
        controller.pause().resume();
        assertEquals(1, activity.listView.getCount());
        assertEquals(path, ((util.media.MediaModel) activity.listView.getItemAtPosition(0)).getPath());
    }
}
