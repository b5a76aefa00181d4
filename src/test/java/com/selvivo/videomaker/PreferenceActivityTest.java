/*
 * Robolectric tests of the settings screen. open sets up the activity, and type fills its time,
 * rate and watermark fields. The tests check that stored AppPreference values show on open, and
 * that edits are saved on pause with invalid numbers ignored. They also check that the camera row
 * appears only when two cameras exist, and that the skin-beauty box and its row both toggle the
 * setting. Finally, rate, share and feedback each start the expected intent.
 */
package com.selvivo.videomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selvivo.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    static ActivityController<PreferenceActivity> open() {
        return Robolectric.buildActivity(PreferenceActivity.class).setup();
    }

    static void type(PreferenceActivity activity, String time, String rate, int watermarkId) {
        ((EditText) activity.findViewById(R.id.max_record_time)).setText(time);
        ((EditText) activity.findViewById(R.id.video_rate)).setText(rate);
        ((RadioGroup) activity.findViewById(R.id.watermark)).check(watermarkId);
    }

    @Test
    public void showsSavedSettings() {
        AppPreference.setMaxRecordTime(20);
        AppPreference.setRate(3000);
        // Position 2 shows as the right-bottom button; the next test shows that right-top saves as
        // 1 and no watermark as 0.
        AppPreference.setWaterMaskPosition(2);
        AppPreference.setSkinBeauty(false);
        PreferenceActivity activity = open().get();
        assertEquals("20", activity.maxRecordTime.getText().toString());
        assertEquals("3000", activity.videoRate.getText().toString());
        assertEquals(R.id.watermark_right_bottom, activity.watermark.getCheckedRadioButtonId());
        assertFalse(activity.skinBeautyCheckbox.isChecked());
        // The share row's text carries the app name.
        assertEquals("Share VideoMaker with friends", activity.shareAppText.getText().toString());
    }

    @Test
    public void savesValidValuesOnPause() {
        ActivityController<PreferenceActivity> controller = open();
        type(controller.get(), "8", "5000000", R.id.watermark_right_top);
        // Pausing is what writes the fields to AppPreference.
        controller.pause();
        assertEquals(8, AppPreference.maxRecordTime());
        assertEquals(5000000, AppPreference.rate());
        assertEquals(1, AppPreference.watermaskPosition());

        controller.resume();
        // 601 and abc are rejected, so time and rate keep 8 and 5000000, while the watermark
        // choice is still saved, as 0.
        type(controller.get(), "601", "abc", R.id.watermark_no);
        controller.pause();
        assertEquals(8, AppPreference.maxRecordTime());
        assertEquals(5000000, AppPreference.rate());
        assertEquals(0, AppPreference.watermaskPosition());
    }

    @Test
    public void cameraRowOnlyWithTwoCameras() {
        // With no cameras registered, the row is hidden.
        assertEquals(View.GONE, open().get().cameraLayout.getVisibility());

        AppPreference.setCameraId(0);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        ActivityController<PreferenceActivity> controller = open();
        PreferenceActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.cameraLayout.getVisibility());
        // Camera id 0 checks the back button, and choosing front saves id 1 on pause.
        assertEquals(R.id.camera_back, activity.camera.getCheckedRadioButtonId());
        activity.camera.check(R.id.camera_front);
        controller.pause();
        assertEquals(1, AppPreference.cameraId());
    }

    @Test
    public void skinBeautyBoxAndRowFlipTheSetting() {
        PreferenceActivity activity = open().get();
        CheckBox box = activity.skinBeautyCheckbox;
        // A click on the box turns the setting off here, and a click on its parent row turns it
        // back on, keeping box and setting in step.
        box.performClick();
        assertFalse(AppPreference.skinBeauty());
        assertFalse(box.isChecked());
        ((View) box.getParent()).performClick();
        assertTrue(AppPreference.skinBeauty());
        assertTrue(box.isChecked());
    }

    @Test
    public void rateShareAppAndFeedbackStartTheirIntents() {
        PreferenceActivity activity = open().get();
        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.selvivo.videomaker", rate.getDataString());

        ((View) activity.shareAppText.getParent()).performClick();
        // The share row, the parent of the share text, starts a chooser; the real send intent sits
        // in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("VideoMaker "));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.selvivo.videomaker"));

        activity.findViewById(R.id.feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Feedback goes to a fixed mail app component, with the address and a subject made of the
        // app name, a number, the OS release and the model, joined by underscores.
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("feedback_VideoMaker_1_" + Build.VERSION.RELEASE + "_" + Build.MODEL,
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
