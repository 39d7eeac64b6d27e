/*
 * Nothing is traced or timed here; each call returns BitmapFactory's result as is.
 */
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for the NetworkBench APM agent's BitmapFactory wrapper: hands on to the real calls. */
public class NBSBitmapFactoryInstrumentation {

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeResource(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
		return BitmapFactory.decodeResource(res, id, options);
	}

	public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
		return BitmapFactory.decodeByteArray(data, offset, length);
	}

	public static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options options) {
		return BitmapFactory.decodeByteArray(data, offset, length, options);
	}
}
