// Stand-in for the agent's trace.
package valvadex.agent.trace;

public class TraceContext {
	public Thread thread;
}
