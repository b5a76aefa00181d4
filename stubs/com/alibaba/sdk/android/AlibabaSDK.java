// Stand-in for the Alibaba SDK, which reaches the Qupai recorder (a camera engine, not rebuilt
// here). Init takes a moment: it finishes on the main thread INIT_MILLIS after its caller returns,
// then serves one QupaiService.
package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.duanqu.qupai.sdk.android.QupaiService;

public class AlibabaSDK {

    public static final long INIT_MILLIS = 500;

    private static QupaiService qupaiService;

    public static void asyncInit(Context context, final InitResultCallback callback) {
        qupaiService = null;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                qupaiService = new QupaiService();
                callback.onSuccess();
            }
        }, INIT_MILLIS);
    }

    public static boolean isInitSucceed() {
        return qupaiService != null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return type == QupaiService.class ? (T) qupaiService : null;
    }
}
