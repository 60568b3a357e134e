// Stand-in for the cocos2d for Android engine, which no registry here serves: a scene that shows
// nothing for its duration, then has the Director run the scene it leads to.
package org.cocos2d.transitions;

import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Scene;

public class TransitionScene extends Scene {
	private final Scene inScene;

	public TransitionScene(float duration, Scene scene) {
		inScene = scene;
		schedule("finish", duration);
	}

	public void finish(float delta) {
		unschedule("finish");
		Director.sharedDirector().replaceScene(inScene);
	}
}
