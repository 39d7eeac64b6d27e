package com.cytavo.official.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the app's assets and plain files.
 */
public class AssetUtil {

	/**
	 * The whole asset as UTF-8 text, or "" when it can't be read.
	 */
	public static String readAsset(Context context, String path) {
		try {
			return readStream(context.getAssets().open(path));
		} catch (IOException e) {
			Log.w("AssetUtil", e);
			return "";
		}
	}

	/**
	 * The whole file as UTF-8 text, or "" when it can't be read.
	 */
	public static String readFileContent(String path) {
		try {
			return readStream(new FileInputStream(path));
		} catch (IOException e) {
			return "";
		}
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * True when the folder exists or could be made.
	 */
	public static boolean isDirAvailable(String dir) {
		File file = new File(dir);
		return file.isDirectory() || file.mkdirs();
	}

	public static void copyFile(String from, String to) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(from);
			out = new FileOutputStream(to);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Log.w("AssetUtil", e);
			if (out != null) {
				close(out);
				new File(to).delete();
			}
		} finally {
			close(in);
			close(out);
		}
	}

	private static String readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			close(in);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
