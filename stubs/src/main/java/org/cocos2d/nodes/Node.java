// Stand-in for the cocos2d for Android engine, which no registry here serves: the base of scenes,
// layers, sprites, labels and menus. It draws nothing; it keeps the tree and the state that the game
// reads back, and runs the node's timers while it is running.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.cocos2d.types.CCRect;

public class Node {
	public final ArrayList<Node> children = new ArrayList<Node>();
	private final LinkedHashMap<String, float[]> timers = new LinkedHashMap<String, float[]>();
	private float x, y, scaleX = 1, scaleY = 1;
	protected float width, height;
	private boolean visible = true, running;
	private int opacity = 255;

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		children.add(child);
		if (running)
			child.onEnter();
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			if (running)
				child.onExit();
			if (cleanup)
				child.timers.clear();
		}
	}

	public void onEnter() {
		running = true;
		for (Node child : new ArrayList<Node>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (Node child : new ArrayList<Node>(children))
			child.onExit();
	}

	/** Calls the public method name(float delta) about every interval seconds while running. */
	public void schedule(String name, float interval) {
		timers.put(name, new float[] { interval, 0 });
	}

	public void unschedule(String name) {
		timers.remove(name);
	}

	void tick(float delta) {
		for (String name : new ArrayList<String>(timers.keySet())) {
			float[] timer = timers.get(name);
			if (!running || timer == null || (timer[1] += delta) < timer[0])
				continue;
			timer[1] -= timer[0];
			try {
				getClass().getMethod(name, float.class).invoke(this, delta);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		for (Node child : new ArrayList<Node>(children))
			child.tick(delta);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float scale() {
		return scaleX;
	}

	public void scale(float s) {
		setScale(s);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}

	/** The scaled rectangle centred on the position, in the parent's coordinates. */
	public CCRect getBoundingBox() {
		return CCRect.make(x - width * scaleX / 2, y - height * scaleY / 2, width * scaleX, height * scaleY);
	}
}
