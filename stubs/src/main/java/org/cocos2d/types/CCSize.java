// Stand-in for the cocos2d for Android engine, which no registry here serves: a size.
package org.cocos2d.types;

public class CCSize {
	public float width, height;

	public CCSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
