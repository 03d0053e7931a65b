// Stand-in for the agent's marker of weaving classes.
package valvadex.agent.api.weaving;

public @interface Weaving {
}
