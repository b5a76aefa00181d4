/*
 * Sets up the process-wide singleton, then starts the Alibaba SDK asynchronously and, once it
 * succeeds, registers every music file with the Qupai service. Files under the app's files/music
 * directory are registered first, then those in the assets music folder, with ids counted up from
 * 0 across both. The counts end up in the static fields. Independently of that callback, it
 * configures the image loader with AppImageDownloader and starts Fabric crash reporting; the
 * loader setup can finish before the SDK callback runs.
 */
package com.selvivo;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.selvivo.videomaker.AddMusicActivity;
import com.selvivo.videomaker.R;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import util.util.LogUtil;

public class AppApplication extends MultiDexApplication {

    public static final String MUSIC_DIR = "music";

    private static AppApplication instance;

    /**
     * Number of entries listed in the assets music folder; it stays 0 until the SDK callback
     * succeeds, or if listing the assets fails.
     */
    public static int ASSET_MUSIC_COUNT = 0;

    // How many musics are registered with the Qupai service; the next added music takes it as id.
    public static int MUSIC_COUNT = 0;

    public static AppApplication application() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be assigned before the callback or AppPreference calls application(), which
        // otherwise returns null.
        instance = this;

        AlibabaSDK.asyncInit(this, new InitResultCallback() {
            public void onSuccess() {
                LogUtil.d("init success.");

                QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);

                if (qupaiService != null) {
                    Intent moreMusic = new Intent();
                    moreMusic.setClass(application(), AddMusicActivity.class);
                    qupaiService.hasMroeMusic(moreMusic);//以意图方式跳转到音乐界面

                    // One counter covers both loops, so ids stay continuous. For example, 2 files
                    // in files/music get ids 0 and 1, and 3 assets then get 2, 3 and 4, leaving
                    // MUSIC_COUNT at 5 and ASSET_MUSIC_COUNT at 3.
                    int index = 0;
                    //1.加载应用文件目录下的音乐
                    File file = new File(application().getFilesDir(), MUSIC_DIR);
                    if (file.exists()) {
                        File files[] = file.listFiles();
                        for (File audio : files) {
                            qupaiService.addMusic(index++,audio.getName(),"file://" + audio.getAbsolutePath());
                        }
                    }

                    //2.加载assets目录下的音乐
                    try {
                        // If listing throws, only the files-directory tracks count, and
                        // MUSIC_COUNT below is still set from index.
                        String lists[] =  getAssets().list(MUSIC_DIR);
                        ASSET_MUSIC_COUNT = lists.length;
                        for (String name : lists) {
                            qupaiService.addMusic(index++, name, "assets://" + MUSIC_DIR + "/" + name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MUSIC_COUNT = index;
                }
            }

            public void onFailure(int code, String message) {
                LogUtil.d("init fail:" + message);
                // On failure no music is registered and both counts keep their previous values.
                Toast.makeText(getApplicationContext(), R.string.init_fail_tip, Toast.LENGTH_LONG).show();
            }
        });

        initImageLoader(this);

        initFabric();
    }

    protected void initFabric() {
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build(), new Crashlytics());
    }

    protected void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below normal threads.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The cache gets 30% of the maximum heap, truncated to int. For example, a 268435456-byte
        // heap gives 80530636 bytes.
        config.memoryCache(new LruMemoryCache((int) (maxMemory * 0.3)));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        config.imageDownloader(new AppImageDownloader(this));
        // The most recently queued load tasks run first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }
}
