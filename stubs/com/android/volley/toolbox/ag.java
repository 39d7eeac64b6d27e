package com.android.volley.toolbox;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stands in for the address prefetch fields of the modified Volley the app was built with: the
 * server addresses gathered from the cache, the prefetch request and DNS, and whether old
 * requests go to an address (http) rather than the domain (https).
 */
public class ag {

	private static final Pattern IPV4 = Pattern
			.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

	/** The gathered addresses, in the order they came, each once. */
	public static final Collection<String> d = new LinkedHashSet<String>();

	/** True when old requests use http and an address. */
	public static volatile boolean b = true;

	/** True for a dotted IPv4 address. */
	public static boolean a(String ip) {
		return ip != null && IPV4.matcher(ip).matches();
	}

	/** Adds the valid addresses of ips to d. */
	public static void a(List<String> ips) {
		synchronized (d) {
			for (String ip : ips) {
				if (a(ip)) {
					d.add(ip);
				}
			}
		}
	}
}
