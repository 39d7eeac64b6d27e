package com.uraroji.garage.android.a;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Stand-in for the MP3 library's player (uraroji "garage", under its scrambled name): plays one
 * chat audio file at a time; a() stops it.
 */
public class a_2 {
	private static a_2 instance;

	private MediaPlayer player;

	public static synchronized a_2 a(Context context) {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	/** Plays the file, stopping what played before; false when it can't be played. */
	public boolean play(String path) {
		a();
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
			player.start();
			return true;
		} catch (Exception e) {
			player = null;
			return false;
		}
	}

	/** Stops playing. */
	public void a() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
