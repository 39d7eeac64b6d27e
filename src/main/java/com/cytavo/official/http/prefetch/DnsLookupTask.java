/*
 * Resolves the host of the fixed API URL through the system resolver, keeps the addresses that
 * ag.a accepts, and sets the static flag ag.b from the result. The finally block logs which
 * request mode the flag selects.
 */
package com.cytavo.official.http.prefetch;

import com.android.volley.toolbox.ag;
import com.cytavo.official.util.AppLogger;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class DnsLookupTask implements Runnable {

	final PrefetchManager manager;

	DnsLookupTask(PrefetchManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		AppLogger.logInfo("AddressPrefetchTaskByDNS start");
		List<String> ips = new ArrayList<String>();
		synchronized (ips) {
			try {
				String dnsUrl = new URL("https://app.company.example/api").getHost();
				InetAddress[] addresses = InetAddress.getAllByName(dnsUrl);
				if (addresses != null && addresses.length > 0) {
					for (InetAddress address : addresses) {
						AppLogger.logInfo("DNS parsed raw address = "
								+ address.toString());
						String ip = address.getHostAddress();
						// Each resolved address is kept only when ag.a returns true for its text
						// form.
						if (ag.a(ip)) {
							AppLogger.logInfo("DNS parsed valid address = "
									+ ip);
							ips.add(ip);
						}
					}
					// 只解析出该地址时，旧请求走https+域名
					if (ips.size() == 1 && "203.0.113.16".equals(ips.get(0))) {
						ag.b = false;
					} else {
						ag.b = true;
					}
				} else {
					ag.b = true;
				}
			} catch (Exception e) {
				// Resolution failures, such as an unknown host, also leave the flag true.
				ag.b = true;
			} finally {
				if (ag.b) {
					AppLogger.logInfo("old request need use http+ip");
				} else {
					AppLogger.logInfo("old request need use https+domain");
				}
			}
		}
	}
}
