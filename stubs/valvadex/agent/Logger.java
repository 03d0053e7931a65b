// Stand-in for the agent's logger.
package valvadex.agent;

public class Logger {
	public static void println(String id, Throwable t) {
		System.err.println(id + " " + t);
	}
}
