/*
 * Runs the woven runnable on a fresh thread and expects the trace to be that thread's local
 * context during the task, to record that thread, and to be cleared afterwards.
 */
package io.reactivex.rxjava3.plugins;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;

public class RxJavaPluginsTest {
	@Test
	public void workerRunsWithTheTrace() throws Exception {
		TraceContext trace = new TraceContext();
		// Slot 0 holds the context seen inside the task, slot 1 the one seen after run returns.
		TraceContext[] seen = new TraceContext[2];
		Thread worker = new Thread(() -> {
			new RxJavaPlugins.WeaveRxJava3PluginsRunnable(
					() -> seen[0] = TraceContextManager.getLocalContext(), trace).run();
			seen[1] = TraceContextManager.getLocalContext();
		});
		worker.start();
		worker.join();
		assertSame(trace, seen[0]);
		assertSame(worker, trace.thread);
		// A pooled worker must not keep the trace for later tasks.
		assertNull(seen[1]);
	}
}
