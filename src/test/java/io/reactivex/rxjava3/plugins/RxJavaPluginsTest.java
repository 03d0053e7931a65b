package io.reactivex.rxjava3.plugins;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;

public class RxJavaPluginsTest {
	@Test
	public void workerRunsWithTheTrace() throws Exception {
		TraceContext trace = new TraceContext();
		TraceContext[] seen = new TraceContext[1];
		Thread worker = new Thread(new RxJavaPlugins.WeaveRxJava3PluginsRunnable(
				() -> seen[0] = TraceContextManager.getLocalContext(), trace));
		worker.start();
		worker.join();
		assertSame(trace, seen[0]);
		assertSame(worker, trace.thread);
	}
}
