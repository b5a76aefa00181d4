// Stand-in for the Alibaba SDK's failure callback (the SDK is not rebuilt here).
package com.alibaba.sdk.android.callback;

public interface FailureCallback {

    void onFailure(int code, String message);
}
