/*
 * Runs tasks in submission order on one background thread, created on first use and shared
 * process-wide.
 */
package com.cytavo.official.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在单个后台线程中按顺序执行任务
 * 
 */
public class SingleThreadRunner {
	private static ExecutorService executor;

	public static synchronized void execute(Runnable r) {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		executor.execute(r);
	}
}
