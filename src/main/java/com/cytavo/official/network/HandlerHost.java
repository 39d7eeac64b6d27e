package com.cytavo.official.network;

import android.os.Handler;

/**
 * A screen whose handler shows a MessageDispatcher's request states (loading dialog, toasts,
 * result).
 */
public interface HandlerHost {

	Handler getHandler();

	void setCallBack(MessageDispatcher dispatcher);
}
