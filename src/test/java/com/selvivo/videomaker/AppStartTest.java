package com.selvivo.videomaker;

import static org.junit.Assert.*;

import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvivo.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import util.media.VideoFileManager;
import util.util.TimeUtil;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAppAndShowsEmptyView() throws Exception {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof AppApplication);
        // Initialisation has not finished right after setup; the service can be fetched only once
        // the queued and delayed UI tasks have run.
        assertFalse(AlibabaSDK.isInitSucceed());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertNotNull(AlibabaSDK.getService(QupaiService.class));
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(0, activity.listView.getCount());

        // only AppImageDownloader knows videoBig://
        String video = VideoFileManager.newVideoFileName();
        // The raw music resource is written as the video's thumbnail image, and the assertion
        // below expects it to decode 48 pixels wide.
        Files.write(ByteStreams.toByteArray(activity.getResources().openRawResource(R.raw.music)),
                VideoFileManager.imageFileByVideoPath(video));
        assertEquals(48, ImageLoader.getInstance().loadImageSync("videoBig://" + video).getWidth());
    }

    @Test
    public void timeStrFormatsMilliseconds() {
        assertEquals("1:02:05", TimeUtil.getTimeStr(3725000));
        assertEquals("01:05", TimeUtil.getTimeStr(65000));
        assertEquals("00:01", TimeUtil.getTimeStr(500));
        // Zero and non-numeric input both give an empty string, while 500 ms already shows as
        // 00:01.
        assertEquals("", TimeUtil.getTimeStr(0));
        assertEquals("", TimeUtil.getTimeStr("abc"));
    }
}
