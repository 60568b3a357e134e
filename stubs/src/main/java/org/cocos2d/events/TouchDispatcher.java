// Stand-in for the cocos2d for Android engine, which no registry here serves: hands each touch from
// the engine's view to every registered layer.
package org.cocos2d.events;

import java.util.ArrayList;

import android.view.MotionEvent;

import org.cocos2d.layers.Layer;

public class TouchDispatcher {
	private static final TouchDispatcher shared = new TouchDispatcher();
	private final ArrayList<Layer> delegates = new ArrayList<Layer>();

	public static TouchDispatcher sharedDispatcher() {
		return shared;
	}

	public void addDelegate(Layer layer) {
		if (!delegates.contains(layer))
			delegates.add(layer);
	}

	public void removeDelegate(Layer layer) {
		delegates.remove(layer);
	}

	public void touches(MotionEvent event) {
		for (Layer layer : new ArrayList<Layer>(delegates)) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.ccTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.ccTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				layer.ccTouchesEnded(event);
				break;
			}
		}
	}
}
