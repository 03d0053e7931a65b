// Stand-in for the agent's call of the woven-over method; only the agent's weaver links it.
package valvadex.agent.api.weaving;

public class OriginMethod {
	public static Object call() {
		return null;
	}
}
