/*
 * Static helpers for WebView work: a user-agent string, cookie writing and clearing in the
 * process-wide CookieManager, URL splitting with decoded query values, URL decoding and expanding
 * backslash escapes. The cookie methods create the CookieSyncManager before syncing. syncCookies
 * relies on it already existing, since CookieSyncManager.getInstance throws IllegalStateException
 * otherwise.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cytavo.official.log.CrashHandler;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebUtils {
	/**
	 * Gives "CytavoApp/<versionName> Android <release>".
	 */
	public static String getUserAgent(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append("CytavoApp/").append(AppInfo.getVersionName(context));
		sb.append(" Android ").append(Build.VERSION.RELEASE);
		return sb.toString();
	}

	public static String setCookie(Context context, String url, String name, String value) {
		CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(url, name + "=" + value); // 根据url 将 cookie
															// 保存到
															// manager
		cookieSyncMngr.getInstance().sync(); // 同步 cookie
		// Returns the whole cookie string the manager now holds for url, so it may include other
		// cookies already set there.
		String cookie = cookieManager.getCookie(url);
		return cookie;
	}

	public static void clearCookies(Context context) {
		CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// removeSessionCookie drops only cookies without an expiry; persistent cookies survive
		// this call.
		cookieManager.removeSessionCookie();
		cookieSyncMngr.getInstance().sync(); // 同步 cookie
	}

	public static void syncCookies() {
		CookieSyncManager.getInstance().sync();
	}

	public static UrlParts parseUrl(String url) {
		if (url == null || "".equals(url)) {
			return null;
		}
		// URI.create throws IllegalArgumentException on malformed input such as an unescaped
		// space, and it is not caught here.
		URI uri = URI.create(url);
		if (uri == null) {
			return null;
		}

		UrlParts parts = new UrlParts();
		parts.authority = uri.getAuthority();
		parts.scheme = uri.getScheme();
		parts.path = uri.getPath() != null ? uri.getPath().trim() : null;
		// The raw query keeps percent escapes, so an encoded '&' or '=' inside a value does not
		// split it; only values are decoded below, and keys stay raw.
		String rawQuery = uri.getRawQuery();
		parts.query = rawQuery != null ? rawQuery.trim() : null;
		parts.params = new HashMap<String, String>();

		if (parts.query == null || "".equals(parts.query.trim()))
			return parts;

		String[] kv = parts.query.split("&");
		for (String it : kv) {
			// Example: id=7&name=J%20D&flag gives id to "7", name to "J D" and flag to null. "a="
			// also maps to null because split drops the trailing empty part. "a=b=c" has three
			// parts and is skipped, and a repeated key keeps its last value.
			String[] p = it.split("=");
			if (p.length == 1) {
				parts.params.put(p[0].trim(), null);
			} else if (p.length == 2) {
				try {
					parts.params.put(p[0].trim(), URLDecoder.decode(p[1], "utf-8").trim());
				} catch (UnsupportedEncodingException e) {
					CrashHandler.saveCrashLog(e);
				}
			}
		}
		return parts;
	}

	public static String decodeUrl(String encoded) {
		String decoded = "";
		try {
			decoded = URLDecoder.decode(encoded, "utf-8");
		} catch (UnsupportedEncodingException e) {
			CrashHandler.saveCrashLog(e);
		}
		return decoded;
	}

	public static String unescapeUnicode(String unicodeStr) {
		StringBuffer sb = new StringBuffer(unicodeStr.length());
		int i = 0;
		int len = unicodeStr.length();
		while (i < len) {
			char aChar = unicodeStr.charAt(i++);
			if (aChar != '\\') {
				sb.append(aChar);
				continue;
			}
			aChar = unicodeStr.charAt(i++);
			if (aChar == 'u') {
				// Read the xxxx
				int value = 0;
				for (int j = 0; j < 4; j++) {
					aChar = unicodeStr.charAt(i++);
					switch (aChar) {
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						value = (value << 4) + aChar - '0';
						break;
					case 'a':
					case 'b':
					case 'c':
					case 'd':
					case 'e':
					case 'f':
						value = (value << 4) + 10 + aChar - 'a';
						break;
					case 'A':
					case 'B':
					case 'C':
					case 'D':
					case 'E':
					case 'F':
						value = (value << 4) + 10 + aChar - 'A';
						break;
					default:
						throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
					}
				}
				sb.append((char) value);
			} else {
				if (aChar == 't')
					aChar = '\t';
				else if (aChar == 'r')
					aChar = '\r';
				else if (aChar == 'n')
					aChar = '\n';
				else if (aChar == 'f')
					aChar = '\f';
				sb.append(aChar);
			}
		}
		return sb.toString();
	}

	public static class UrlParts {
		public String scheme;
		public String authority;
		public String path;
		public String query;
		public Map<String, String> params;
	}
}
