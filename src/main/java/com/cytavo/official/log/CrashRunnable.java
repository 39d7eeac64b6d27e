/*
 * Runs on the main looper 100 ms after a main-thread crash, giving the crash to the handler that
 * CrashHandler replaced, or, when there was none, killing the process and exiting with status 0.
 */
package com.cytavo.official.log;

class CrashRunnable implements Runnable{

	final CrashHandler owner;
	final Thread thread;
	final Throwable throwable;

	CrashRunnable(final CrashHandler owner, final Thread thread, final Throwable throwable) {
		this.owner = owner;
		this.thread = thread;
		this.throwable = throwable;
	}

	@Override
	public void run() {
		if (owner.defaultHandler != null) {
			owner.defaultHandler.uncaughtException(thread, throwable);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
