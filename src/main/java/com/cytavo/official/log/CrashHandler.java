/*
 * Installs a process-wide handler for uncaught exceptions that writes the stack trace to a text
 * file on external storage and then passes the crash on. install builds the handler and calls
 * init, which keeps the previous default handler before replacing it. Online builds log first and
 * then delegate; other builds delegate at once and log only when no earlier handler exists. The
 * static saveCrashLog overloads can also record any Throwable directly.
 */
package com.cytavo.official.log;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DateFormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String FILE_SUFFIX = ".txt";
	public static final int MAX_FILE_COUNT = 20;
	public static final int MAX_RETRY_COUNT = 100;
	public static final String TAG = "CrashUtil";
	/**
	 * Package-private so CrashRunnable can reach the handler that was in place before this one.
	 */
	Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	/**
	 * The old default must be read before setting this one; in the other order defaultHandler
	 * would point to this object and delegation would call itself.
	 */
	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// Outside the online server setting, an existing earlier handler gets the crash directly
		// and no log file is written.
		if (!ApiConfig.isOnlineServer) {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, throwable);
			} else {
				handleException(thread, throwable);
			}
		} else {
			handleException(thread, throwable);
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, throwable);
			}
		}
	}

	/**
	 * Writes the log, then on the main thread only posts a CrashRunnable and calls Looper.loop()
	 * so the main thread keeps dispatching messages and the posted task runs 100 ms later; on
	 * other threads it just returns. The result is always true.
	 */
	private boolean handleException(Thread thread, Throwable throwable) {
		if (throwable != null) {
			saveCrashLog(throwable);

			String str = throwable.getLocalizedMessage();
			if (Looper.myLooper() == Looper.getMainLooper()) {
				dispatchAfterDelay(thread, str, throwable);
				Looper.loop();
			}
		}
		return true;
	}

	void dispatchAfterDelay(Thread thread, String message, Throwable throwable) {
		new Handler(Looper.getMainLooper()).postDelayed(new CrashRunnable(this, thread, throwable), 100L);
	}

	/**
	 * Builds a text of the current time, the stack trace and each cause in the chain printed again
	 * on its own, plus tag if non-empty. It writes that to crash-<writeName>.txt or, without a
	 * name, crash-<millis>.txt, and returns that file name, or null if any step throws.
	 */
	public static String saveCrashLog(Throwable t, String tag, String writeName) {
		String crashLogStr = null;
		StringBuilder sb = new StringBuilder();
		sb.append("exceptionTime:" + DateFormatUtil.formatDateTimeSeconds(System.currentTimeMillis()) + "\n");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		t.printStackTrace(printWriter);
		Throwable cause = t.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = stringWriter.toString();
		printWriter.close();
		if (!TextUtils.isEmpty(tag)) {
			result = result + "\n" + tag;
		}
		sb.append(result);

		// If mkdirs fails, createNewFile below throws; the catch swallows it and the method
		// returns null.
		File fileDir = new File(Environment.getExternalStorageDirectory() + "/cytavo/crashlog/");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

		FileOutputStream fos = null;
		try {
			long ts = System.currentTimeMillis();
			String fileName;
			if (TextUtils.isEmpty(writeName)) {
				fileName = "crash-" + ts + FILE_SUFFIX;
			} else {
				fileName = "crash-" + writeName + FILE_SUFFIX;
			}
			File file = new File(Environment.getExternalStorageDirectory() + "/cytavo/crashlog/" + fileName);
			// A file of the same name is replaced, so repeated calls with one writeName keep only
			// the latest log.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			fos = new FileOutputStream(file);
			fos.write(sb.toString().getBytes());
			fos.flush();
			crashLogStr = fileName;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return crashLogStr;
	}

	public static String saveCrashLog(Throwable t) {
		return saveCrashLog(t, null, null);
	}

	public static String saveCrashLog(Throwable throwable, String tag) {
		return saveCrashLog(throwable, tag, null);
	}

	public static void install(Application application) {
		// 注册全局异常捕获器
		CrashHandler crashHandler = new CrashHandler();
		crashHandler.init(application);
		if (!ApiConfig.isOnlineServer) {
		}
	}

	/**
	 * Prefixes "~" to every file whose name starts with "crash-", in the same folder: crash-5.txt
	 * becomes ~crash-5.txt, so it no longer matches that prefix.
	 */
	private static void renameCrashFiles(File fileDir) {
		File[] files = fileDir.listFiles();
		for (File f : files) {
			if (f.getName().startsWith("crash-")) {
				String newName = f.getParent() + "/~" + f.getName();
				f.renameTo(new File(newName));
			}
		}
	}
}
