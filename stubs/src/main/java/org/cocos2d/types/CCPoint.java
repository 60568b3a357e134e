// Stand-in for the cocos2d for Android engine, which no registry here serves: a point.
package org.cocos2d.types;

public class CCPoint {
	public float x, y;

	public CCPoint() {
	}

	public CCPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static CCPoint zero() {
		return new CCPoint();
	}
}
