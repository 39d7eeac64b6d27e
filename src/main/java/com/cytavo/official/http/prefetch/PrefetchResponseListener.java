/*
 * Handles the result of a PrefetchTask request. A failure is logged and, only for the IP prefetch,
 * queues the domain prefetch as a fallback, so a failed domain prefetch ends the chain. On
 * success, each DNS entry whose domain equals the API host and has IPs is merged through ag.a and
 * stored in DataCacheManager.
 */
package com.cytavo.official.http.prefetch;

import com.android.volley.toolbox.ag;
import com.cytavo.official.bean.AddressPrefetchResponseBean;
import com.cytavo.official.bean.AddressesInternResponseBean;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.AppLogger;

import java.net.URL;
import java.util.List;

class PrefetchResponseListener extends
		ResponseHandler<AddressPrefetchResponseBean> {

	final PrefetchManager.PrefetchTask task;

	PrefetchResponseListener(PrefetchManager.PrefetchTask task) {
		this.task = task;
	}

	@Override
	public void onMessage(String message) {
		if (ApiConfig.ipPrefetchUrl.equals(task.target)) {
			AppLogger.logInfo("request " + ApiConfig.ipPrefetchUrl + "failed");
		} else {
			AppLogger.logInfo("request " + ApiConfig.domainPrefetchUrl
					+ "failed");
		}
		if (ApiConfig.ipPrefetchUrl.equals(task.target)) {
			// The fallback runs on the shared single-thread executor after any task already queued
			// there.
			task.manager.executor.execute(task.manager.domainPrefetchTask);
		}
	}

	@Override
	public void onSuccess(AddressPrefetchResponseBean object) {
		// A null bean or null data ends handling silently, with no fallback.
		if (object != null && object.data != null) {
			List<AddressPrefetchResponseBean.DNSInternResponseBean> dns = object.data.dns;
			if (dns != null && !dns.isEmpty()) {
				for (AddressPrefetchResponseBean.DNSInternResponseBean dnsBean : dns) {
					String domain = dnsBean.domain;
					if (domain != null) {
						try {
							URL url = new URL("https://app.company.example/api");
							// Entries for other hosts, and entries with a null or empty ips list,
							// are skipped.
							if (domain.equals(url.getHost())) {
								List<AddressesInternResponseBean> ips = dnsBean.ips;
								if (ips != null && !ips.isEmpty()) {
									AppLogger
											.logInfo("merge ip from server requesturl = "
													+ url);
									// 合并
									ag
											.a(PrefetchManager.extractIps(ips));
									PrefetchManager.logMergedIps();
									AppLogger
											.logVerbose("add ip to database cache start");
									PrefetchManager
											.logIps(
													PrefetchManager
															.extractIps(ips),
													"ip whitch add database is ");
									// These rows are what CacheLoadTask later loads with
									// selectAll.
									DataCacheManager.getInstance(
											task.manager.context).insert(
											AddressesInternResponseBean.class,
											ips, true);
								}
							}
						} catch (Exception e) {
							// A failure on one entry only skips that entry, and the loop goes on
							// with the next.
							continue;
						}
					}
				}
			}
		}
	}

}
