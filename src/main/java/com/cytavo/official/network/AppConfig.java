package com.cytavo.official.network;

import java.io.InputStream;
import java.util.Properties;

/**
 * Build settings: the server environments and the request signing salt.
 */
public class AppConfig {

	/** Salt for request signatures made in Java; null signs through the native Encode library. */
	public static String PLACEHOLDER = null;

	/** The environment the app starts with. */
	public static final ServerType SERVER_TYPE = ServerType.DEBUG_ONLINE_SERVER;

	/** Host and port of the server, from the setting server.properties shipped with the app. */
	private static final Properties SETTING = new Properties();

	static {
		try {
			InputStream in = AppConfig.class.getResourceAsStream("server.properties");
			if (in != null) {
				SETTING.load(in);
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public enum ServerType {
		DEBUG_TEST_SERVER49, DEBUG_TEST_SERVER51, DEBUG_DEV_SERVER, DEBUG_PREV_SERVER, DEBUG_ONLINE_SERVER;

		/** Root URL of this environment, e.g. http://127.0.0.1:18480 */
		public String getRoot() {
			return "http://" + SETTING.getProperty("server.host", "127.0.0.1") + ":"
					+ SETTING.getProperty("server.port", "18480");
		}
	}
}
