/*
 * Home screen that lists recorded videos and starts the recorder. The list comes from
 * MediaUtils.queryVideos, falls back to VideoFileManager when the media store returns none, and is
 * refreshed on every resume so that new recordings appear. record builds a VideoSessionCreateInfo
 * from AppPreference values edited in PreferenceActivity and opens the QupaiService record page
 * under REQUEST_CODE_RECORD. onActivityResult takes that result, copies the output to
 * VideoFileManager paths, registers it with the media store and opens the share screen. The layout
 * toggle switches between two adapter schemes and rebuilds the list.
 */
package com.selvivo.videomaker;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.FailureCallback;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.google.common.io.Files;
import com.selvivo.AppApplication;
import com.selvivo.AppPreference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.AdManager;
import util.activity.BaseActivity;
import util.media.MediaAdapter;
import util.media.MediaModel;
import util.media.MediaUtils;
import util.media.VideoFileManager;
import util.media.VideoPlayActivity;
import util.rate.RateUtil;
import util.share.VideoShareActivity;

public class MyVideosActivity extends BaseActivity {
    /**
     * Passed to showRecordPage and matched in onActivityResult; results with any other code are
     * ignored there.
     */
    public static final int REQUEST_CODE_RECORD = 888;
    protected View emptyLayout;
    protected ListView listView;
    private MediaAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_videos);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listItemClicked((MediaModel) videoAdapter.getItem(position));
            }
        });
        emptyLayout = findViewById(R.id.empty_layout);
        afterViews();
        initAds();
    }

    private void initAds() {
        AdManager.initDisplayAdChain(this);
        AdManager.initCacheAdChain(this);
        AdManager.displayInterstitialAdmob();
    }

    protected void afterViews() {
        // When the adapter holds no items, the ListView shows emptyLayout in its place.
        listView.setEmptyView(emptyLayout);
        initVideoList();
    }

    private void initVideoList() {
        // The big-layout preference only chooses which scheme string the new adapter receives.
        if (AppPreference.bigLayout()) {
            videoAdapter = new MediaAdapter(this, null, "videoBig://");
        } else {
            videoAdapter = new MediaAdapter(this, null, "video://");
        }
        listView.setAdapter(videoAdapter);
        // A new adapter starts empty, so it is filled right away rather than waiting for onResume.
        updateVideoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateVideoList();
    }

    private void updateVideoList() {
        try {
            List<MediaModel> videos = MediaUtils.queryVideos(this);
            // The VideoFileManager scan is used only when the media store returns nothing; a
            // non-empty result is used as it is.
            if (videos.size() < 1) {
                videos = VideoFileManager.queryVideos();
            }
            videoAdapter.setDatas(videos);
        } catch (Exception e) {
            Toast.makeText(this, "We need sdCard write permission", Toast.LENGTH_LONG).show();
            videoAdapter.setDatas(new ArrayList<MediaModel>());
        }

    }

    public void layoutClicked(View view) {
        // The flag is flipped first so that initVideoList reads the new value when it builds the
        // adapter.
        AppPreference.setBigLayout(!AppPreference.bigLayout());
        initVideoList();
    }

    protected void listItemClicked(MediaModel video) {
        VideoPlayActivity.startActivity(this, video);
    }

    public void shootClicked(View view) {
        // Plain recording without the importer or editor page; shootAndEdit passes true to turn
        // both on.
        record(false);
    }

    public void emptyClicked(View view) {
        record(false);
    }

    public void shootAndEdit(View view) {
        record(true);
    }

    protected void record(boolean needEdit) {
        // Both checks stop with a toast before initRecord, so a failed SDK start or a missing
        // service never reaches the session setup.
        if (!AlibabaSDK.isInitSucceed()) {
            Toast.makeText(AppApplication.application(), R.string.init_tip, Toast.LENGTH_LONG).show();
            return;
        }
        QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);
        if (qupaiService == null) {
            Toast.makeText(AppApplication.application(), R.string.init_fail_tip, Toast.LENGTH_LONG).show();
            return;
        }
        String watermarkPath = "assets://Qupai/watermark/watermark.png";
        int watermarkPosition = AppPreference.watermaskPosition();
        // Only positions 1 and 2 keep the watermark image. Position 0, the no-watermark choice in
        // settings, clears the path, and so does any other value. The position itself is still
        // passed on unchanged.
        if (watermarkPosition < 1 || watermarkPosition > 2) {
            watermarkPath = null;
        }
        // PreferenceActivity only stores record limits from 8 to 600 and bitrates from 10 to
        // 5000000. The camera preference is used only when the device reports exactly two cameras;
        // otherwise camera 0 is used.
        VideoSessionCreateInfo info =
                new VideoSessionCreateInfo.Builder()
                        .setOutputDurationLimit(AppPreference.maxRecordTime())
                        .setOutputVideoBitrate(AppPreference.rate())
                        .setHasImporter(needEdit)
                        .setHasEditorPage(needEdit)
                        .setWaterMarkPath(watermarkPath)
                        .setWaterMarkPosition(watermarkPosition)
                        .setBeautyProgress(80)
                        .setBeautySkinOn(AppPreference.skinBeauty())
                        .setCameraFacing(Camera.getNumberOfCameras() == 2 ? AppPreference.cameraId() : 0)
                        .build();
        qupaiService.initRecord(info);
        // A failure to open the record page is only reported through a toast showing the SDK's
        // message and code.
        qupaiService.showRecordPage(this, REQUEST_CODE_RECORD, AppPreference.needShowTip(), new FailureCallback() {
            @Override
            public void onFailure(int i, String s) {
                Toast.makeText(AppApplication.application(), "onFailure:" + s + "CODE" + i, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the record page is handled; a cancelled or failed result
        // changes nothing.
        if (requestCode == REQUEST_CODE_RECORD && resultCode == Activity.RESULT_OK) {
            // After the first successful recording, the record-page tip is no longer asked for.
            AppPreference.setNeedShowTip(false);
            RecordResult result = new RecordResult(data);
            //save to sdCard
            String videoPath = result.getPath();
            String[] thumbnail = result.getThumbnail();
            String newVideoPath = VideoFileManager.newVideoFileName();
            String newImagePath = VideoFileManager.imagePathByVideoPath(newVideoPath);
            try {
                // Copies the recording, and only its first thumbnail, to paths from
                // VideoFileManager. A failed copy shows a toast and the share screen is not opened.
                Files.copy(new File(videoPath), new File(newVideoPath));
                Files.copy(new File(thumbnail[0]), new File(newImagePath));
                // The duration is multiplied by 1000 for insertVideo; for example, a result of 15
                // is passed as 15000.
                MediaUtils.insertVideo(this, newVideoPath, result.getDuration() * 1000);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.save_fail, Toast.LENGTH_LONG).show();
                return;
            }
            VideoShareActivity.startVideoShareActivity(this, newVideoPath, true);
        }
    }

    public void settingsClicked(View view) {
        startActivity(new Intent(this, PreferenceActivity.class));
    }

    public void moreClicked(View view) {
        RateUtil.more(this);
    }
}
