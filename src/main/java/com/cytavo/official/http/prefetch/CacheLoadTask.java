/*
 * Loads every cached AddressesInternResponseBean through DataCacheManager, logs their IPs, passes
 * the IP list to ag.a and then logs each element of ag.d.
 */
package com.cytavo.official.http.prefetch;

import com.android.volley.toolbox.ag;
import com.cytavo.official.bean.AddressesInternResponseBean;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.util.AppLogger;

import java.util.List;

class CacheLoadTask implements Runnable {

	final PrefetchManager manager;

	CacheLoadTask(PrefetchManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		AppLogger.logInfo("AddressPrefetchTaskByDatabaseCache start");
		List<AddressesInternResponseBean> addresses = DataCacheManager
				.getInstance(manager.context).selectAll(
						AddressesInternResponseBean.class);
		PrefetchManager.logIps(PrefetchManager.extractIps(addresses),
				"ip got from database cache is ");
		// extractIps builds a fresh list on each call. When nothing is cached, an empty list is
		// passed here.
		ag.a(PrefetchManager.extractIps(addresses));
		PrefetchManager.logMergedIps();
	}

}
