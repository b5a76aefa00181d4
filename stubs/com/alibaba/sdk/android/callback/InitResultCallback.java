// Stand-in for the Alibaba SDK's init callback (the SDK is not rebuilt here).
package com.alibaba.sdk.android.callback;

public interface InitResultCallback extends FailureCallback {

    void onSuccess();
}
