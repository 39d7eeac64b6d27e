/*
 * Posted to the handler by RegisterSubmitNullSafeCallback.onError, it calls handleRequestError on
 * that callback's activity.
 */
package com.cytavo.official.ui;

/**
 * 注册请求出错后，在主线程中交由页面处理
 */
class RefreshAfterRegisterAltRunnable implements Runnable
{
    final RegisterSubmitNullSafeCallback nullSafeCallback;

    RefreshAfterRegisterAltRunnable(RegisterSubmitNullSafeCallback callback)
    {
        this.nullSafeCallback = callback;
    }

    @Override
    public void run()
    {
        nullSafeCallback.activity.handleRequestError();
    }

}
