/*
 * Intercepts RxJava's schedule hook so that tasks carry the trace context of the thread that
 * scheduled them. onSchedule replaces its argument with a wrapper that holds the current context,
 * then returns whatever OriginMethod.call() yields. The wrapper puts that context on the worker
 * thread while the task runs.
 */
package io.reactivex.rxjava3.plugins;

import io.reactivex.rxjava3.annotations.NonNull;

import valvadex.agent.Logger;
import valvadex.agent.api.weaving.OriginMethod;
import valvadex.agent.api.weaving.Weaving;
import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;

@Weaving
public final class RxJavaPlugins {
	static int logCount = 10;
	@NonNull
	public static Runnable onSchedule(@NonNull Runnable run) {
		try {
			if (run != null) {
				// Without a local context, run stays as passed.
				TraceContext pctx = TraceContextManager.getLocalContext();
				if (pctx != null)
					run = new WeaveRxJava3PluginsRunnable(run, pctx);
			}
		} catch(Throwable t) {
			// Caps logging at ten failures.
			if (logCount > 0) {
				Logger.println("WeaveRxJava3PluginsRunnable",t);
				logCount--;
			}
		}

		return (Runnable) OriginMethod.call();
	}
	static class WeaveRxJava3PluginsRunnable implements Runnable {
		final Runnable run;
		final TraceContext pctx;

		public WeaveRxJava3PluginsRunnable(Runnable run, TraceContext pctx) {
			this.run = run;
			this.pctx = pctx;
		}

		@Override
		public void run() {
			TraceContext own = TraceContextManager.getLocalContext();
			TraceContextManager.attach(pctx);
			pctx.thread=Thread.currentThread();
			try {
				run.run();
			} finally {
				// This runs even when the task throws, so later tasks on this worker thread don't
				// inherit the captured context.
				TraceContextManager.attach(own);
			}
		}

	}
}
