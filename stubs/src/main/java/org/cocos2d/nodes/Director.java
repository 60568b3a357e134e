// Stand-in for the cocos2d for Android engine, which no registry here serves: runs one scene at a
// time and drives the timers from a frame loop on the main Looper, about 60 frames a second. No GL,
// no renderer.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class Director implements Runnable {
	private static final Director shared = new Director();
	private Activity activity;
	private Scene running;
	private Handler handler;
	private long lastFrame;

	public static Director sharedDirector() {
		return shared;
	}

	/** Recorded by the engine's view when it is made, so this answers before attachInView. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void attachInView(View view) {
		if (handler != null)
			handler.removeCallbacks(this);
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.post(this);
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	public void replaceScene(Scene scene) {
		if (running != null)
			running.onExit();
		running = scene;
		if (scene != null)
			scene.onEnter();
	}

	public Scene getRunningScene() {
		return running;
	}

	public void end() {
		replaceScene(null);
		if (handler != null)
			handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (running != null)
			running.tick(delta);
		handler.postDelayed(this, 16);
	}
}
