// Stand-in for the cocos2d for Android engine, which no registry here serves. The game runs no
// actions, and this stand-in has none, so there is nothing to remove.
package org.cocos2d.actions;

public class ActionManager {
	private static final ActionManager shared = new ActionManager();

	public static ActionManager sharedManager() {
		return shared;
	}

	public void removeAllActions() {
	}
}
