/*
 * Posted to the handler by RegisterSubmitCallback.onError, it calls handleRequestError on that
 * callback's activity.
 */
package com.cytavo.official.ui;

/**
 * 注册请求出错后，在主线程中交由页面处理
 */
class RefreshAfterRegisterRunnable implements Runnable
{
    final RegisterSubmitCallback registerCallback;

    RefreshAfterRegisterRunnable(RegisterSubmitCallback callback)
    {
        this.registerCallback = callback;
    }

    @Override
    public void run()
    {
        registerCallback.activity.handleRequestError();
    }

}
