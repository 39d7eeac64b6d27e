package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** Stand-in for the NetworkBench APM agent's event tracer: the trace calls do nothing. */
public class NBSEventTraceEngine {

	public static void onClickEventEnter(View view, Object host) {
	}

	public static void onClickEventExit() {
	}

	public static void onItemClickEnter(View view, int position, Object host) {
	}

	public static void onItemClickExit() {
	}

	public static void onItemSelectedEnter(View view, int position, Object host) {
	}

	public static void onItemSelectedExit() {
	}

	public static void onPostCreateEvent(String name) {
	}

	public static void onPostResumeEvent(String name) {
	}
}
