/*
 * Coordinates address prefetching on one background thread. A cache load, an IP-based and a
 * domain-based server prefetch, and a DNS lookup are Runnables queued on a single-thread executor,
 * so their run() calls never overlap and start in submission order. Server prefetches go through
 * PrefetchTask, and its PrefetchResponseListener merges the returned IPs and falls back from the
 * IP URL to the domain URL. Static helpers turn address beans into IP strings and log them for the
 * other tasks.
 */
package com.cytavo.official.http.prefetch;

import android.content.Context;

import com.android.volley.toolbox.ag;
import com.cytavo.official.bean.AddressPrefetchResponseBean;
import com.cytavo.official.bean.AddressesInternResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefetchManager {

	/**
	 * Package-private because PrefetchResponseListener queues the domain fallback task on this
	 * same executor.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	private Runnable dnsTask = new DnsLookupTask(this);

	Runnable domainPrefetchTask = new PrefetchTask(ApiConfig.domainPrefetchUrl);

	private Runnable ipPrefetchTask = new PrefetchTask(ApiConfig.ipPrefetchUrl);

	private Runnable cacheTask = new CacheLoadTask(this);

	Context context;

	private static PrefetchManager instance = null;

	private PrefetchManager(Context context) {
		this.context = context;
	}

	/**
	 * The first context passed in is kept. Later calls return the same instance and ignore their
	 * argument.
	 */
	public static PrefetchManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefetchManager(context);
		}
		return instance;
	}

	/**
	 * Submitted in this order, so the cached IPs reach ag.a before the server and DNS tasks start.
	 */
	public void prefetchAll() {
		submitCacheLoad();
		submitIpPrefetch();
		submitDnsPrefetch();
	}

	public void submitIpPrefetch() {
		executor.execute(ipPrefetchTask);
	}

	public void submitDnsPrefetch() {
		executor.execute(dnsTask);
	}
	
	public void submitCacheLoad(){
		executor.execute(cacheTask);
	}

	/**
	 * Null or empty input gives an empty list. Otherwise each bean's ip is copied in order, with
	 * null values included as they are.
	 */
	static List<String> extractIps(List<AddressesInternResponseBean> beans) {
		List<String> result = new ArrayList<>();
		if (beans != null && !beans.isEmpty()) {
			for (AddressesInternResponseBean address : beans) {
				String ip = address.ip;
				result.add(ip);
			}
		}
		return result;
	}

	static void logMergedIps() {
		Iterator<String> it = ag.d.iterator();
		while (it.hasNext()) {
			String ip = it.next();
			AppLogger.logInfo("mergeResult ip = " + ip);
		}
	}

	/**
	 * Writes one log line per IP, prefixed with head. Null or empty lists log nothing.
	 */
	static void logIps(List<String> ips, String head) {
		if (ips != null && !ips.isEmpty()) {
			for (String ip : ips) {
				AppLogger.logInfo(head + ip);
			}
		}
	}

	class PrefetchTask implements Runnable {

		String target;

		// 供回调访问外部实例
		final PrefetchManager manager = PrefetchManager.this;

		public PrefetchTask(String target) {
			super();
			this.target = target;
		}

		@Override
		public void run() {
			// Only the log line depends on the target. Both targets use the same GET with empty
			// CommonParams.
			if (ApiConfig.ipPrefetchUrl.equals(target)) {
				AppLogger.logInfo("AddressPrefetchTaskByInternetIP start");
			} else {
				AppLogger.logInfo("AddressPrefetchTaskByInternetDomain start");
			}
			RequestOptions options = new RequestOptions();
			options.showErrorToast = false;
			// The result is parsed as AddressPrefetchResponseBean and handed to a
			// PrefetchResponseListener. That listener reads this task's target to decide on the
			// fallback.
			HttpRequestManager.getInstance().get(target, new CommonParams(),
					AddressPrefetchResponseBean.class, options, context,
					new PrefetchResponseListener(this));
		}
	}

}
