// Stand-in for the cocos2d for Android engine, which no registry here serves: draws no effect.
package org.cocos2d.transitions;

import org.cocos2d.nodes.Scene;

public class SlideInRTransition extends TransitionScene {
	public SlideInRTransition(float duration, Scene scene) {
		super(duration, scene);
	}
}
