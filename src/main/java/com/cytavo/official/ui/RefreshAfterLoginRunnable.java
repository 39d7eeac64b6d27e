/*
 * Posted to the handler by LoginCallback3.onError; it reaches that callback's activity only to
 * call handleRequestError.
 */
package com.cytavo.official.ui;

/**
 * 登录请求出错后，在主线程中交由页面处理
 */
class RefreshAfterLoginRunnable implements Runnable
{
    final LoginCallback3 loginCallback;

    RefreshAfterLoginRunnable(LoginCallback3 callback)
    {
        this.loginCallback = callback;
    }

    @Override
    public void run()
    {
        loginCallback.activity.handleRequestError();
    }

}
