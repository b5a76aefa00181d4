/*
 * Settings screen that loads each AppPreference value into its widget on creation and writes the
 * edited values back in onPause, so changes are saved whenever the user leaves the screen. Text
 * fields are parsed and stored only when they fall in range. Radio groups map the checked ids to
 * the numeric codes that MyVideosActivity reads. The skin-beauty flag is instead saved at once on
 * each click. The other handlers open rating, app sharing and feedback mail; feedback tries two
 * compose activities by class name before a generic mailto intent.
 */
package com.selvivo.videomaker;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvivo.AppPreference;

import util.activity.BaseActivity;
import util.share.ShareUtils;

public class PreferenceActivity extends BaseActivity {
    protected EditText maxRecordTime;
    protected EditText videoRate;
    protected RadioGroup watermark;
    protected CheckBox skinBeautyCheckbox;
    protected View cameraLayout;
    protected RadioGroup camera;
    protected TextView shareAppText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // The views must be bound before afterViews fills them.
        inject();
        afterViews();
    }

    protected void inject() {
        maxRecordTime = findViewById(R.id.max_record_time);
        videoRate = findViewById(R.id.video_rate);
        watermark = findViewById(R.id.watermark);
        skinBeautyCheckbox = findViewById(R.id.skin_beauty_checkbox);
        cameraLayout = findViewById(R.id.camera_layout);
        camera = findViewById(R.id.camera);
        shareAppText = findViewById(R.id.share_app_text);
    }

    protected void afterViews() {
        maxRecordTime.setText(AppPreference.maxRecordTime() + "");
        videoRate.setText(AppPreference.rate() + "");
        shareAppText.setText(getString(R.string.share_app, getString(R.string.videomaker)));
        int position = AppPreference.watermaskPosition();
        // Codes 0, 1 and 2 map to none, top right and bottom right. Any other stored value leaves
        // no button checked, and onPause then saves nothing for the watermark.
        switch (position) {
            case 0:
                watermark.check(R.id.watermark_no);
                break;
            case 1:
                watermark.check(R.id.watermark_right_top);
                break;
            case 2:
                watermark.check(R.id.watermark_right_bottom);
                break;
            default:
                break;
        }
        // The camera row is shown only when the device reports exactly two cameras, the same test
        // record uses; code 0 is back and 1 is front.
        if (Camera.getNumberOfCameras() == 2) {
            cameraLayout.setVisibility(View.VISIBLE);
            int cameraId = AppPreference.cameraId();
            switch (cameraId) {
                case 0:
                    camera.check(R.id.camera_back);
                    break;
                case 1:
                    camera.check(R.id.camera_front);
                    break;
                default:
                    break;
            }
        } else {
            cameraLayout.setVisibility(View.GONE);
        }
        skinBeautyCheckbox.setChecked(AppPreference.skinBeauty());
    }


    @Override
    protected void onPause() {
        // Saving here means every way of leaving the screen commits the fields; invalid input is
        // dropped without a message.
        super.onPause();
        String time = maxRecordTime.getText().toString();
        try {
            int parseInt = Integer.parseInt(time);
            // Accepts 8 to 600 inclusive. For example, 5, 601 or non-numeric text leaves the
            // stored limit as it was.
            if (parseInt >= 8 && parseInt <= 600)
                AppPreference.setMaxRecordTime(parseInt);
        } catch (Exception e) {

        }
        String rate = videoRate.getText().toString();
        try {
            int parseInt = Integer.parseInt(rate);
            // Accepts 10 to 5000000 inclusive. A number too large for an int makes parseInt throw,
            // so it is ignored as well.
            if (parseInt >= 10 && parseInt <= 5000000)
                AppPreference.setRate(parseInt);
        } catch (Exception e) {

        }
        // A group with nothing checked returns -1, which falls into the default branch and leaves
        // the stored position untouched.
        int buttonId = watermark.getCheckedRadioButtonId();
        switch (buttonId) {
            default:
                break;
            case R.id.watermark_no:
                AppPreference.setWaterMaskPosition(0);
                break;
            case R.id.watermark_right_top:
                AppPreference.setWaterMaskPosition(1);
                break;
            case R.id.watermark_right_bottom:
                AppPreference.setWaterMaskPosition(2);
                break;
        }
        if (Camera.getNumberOfCameras() == 2) {
            int checkedId = camera.getCheckedRadioButtonId();
            switch (checkedId) {
                default:
                    break;
                case R.id.camera_front:
                    AppPreference.setCameraId(1);
                    break;
                case R.id.camera_back:
                    AppPreference.setCameraId(0);
                    break;
            }
        }
    }

    /**
     * Flips the stored flag; the checkbox has already toggled its own display on click.
     */
    public void skinBeautyCheckboxClicked(View view) {
        AppPreference.setSkinBeauty(!AppPreference.skinBeauty());
    }

    /**
     * A click on the surrounding row does not toggle the checkbox, so the new stored value is
     * pushed to it by hand.
     */
    public void skinBeautyLayoutClicked(View view) {
        AppPreference.setSkinBeauty(!AppPreference.skinBeauty());
        skinBeautyCheckbox.setChecked(AppPreference.skinBeauty());
    }

    public void rate(View view) {
        ShareUtils.rate(this);
    }

    public void shareApp(View view) {
        ShareUtils.shareApp(this, getString(R.string.videomaker));
    }

    /**
     * Last feedback fallback: a mailto intent with the same subject. If nothing handles it, the
     * exception is swallowed and nothing happens.
     */
    private void sendEmail() {
        try {
            String title = "feedback_" + getString(R.string.videomaker) + "_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "_" + Build.VERSION.RELEASE + "_" + Build.MODEL;
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@app.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            startActivity(emailIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Tries one compose activity and then the other. A failure of either, such as the mail app
     * being absent, moves on to the next step.
     */
    public void feedback(View view) {
        try {
            startGmail("com.google.android.gm.ComposeActivityGmail");
        } catch (Exception e) {
            try {
                startGmail("com.android.mail.compose.ComposeActivity");
            } catch (Exception e1) {
                sendEmail();
            }
        }
    }

    /**
     * The explicit class name makes startActivity throw when that activity does not exist, and
     * feedback relies on that to fall through. getPackageInfo can also throw, which is one more
     * reason for the broad throws clause.
     */
    private void startGmail(String activityName) throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.google.android.gm", activityName);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        intent.setType("application/octet-stream");
        String title = "feedback_" + getString(R.string.videomaker) + "_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "_" + Build.VERSION.RELEASE + "_" + Build.MODEL;
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        startActivity(intent);
    }
}
