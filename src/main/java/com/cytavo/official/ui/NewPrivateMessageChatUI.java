package com.cytavo.official.ui;

import java.io.File;

import com.cytavo.official.constant.StoragePaths;

/**
 * The private chat screen. For now it holds only where chat audio is kept.
 */
public class NewPrivateMessageChatUI extends BaseActivity {

	/**
	 * The folder for chat audio files, created when missing; ends with a separator.
	 */
	public static String getAudioDir() {
		File dir = new File(StoragePaths.externalDir + "/Cytavo/audio");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath() + "/";
	}
}
