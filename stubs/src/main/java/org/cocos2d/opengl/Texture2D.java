// Stand-in for the cocos2d for Android engine, which no registry here serves: an image that is
// never uploaded or drawn; it keeps only its pixel size.
package org.cocos2d.opengl;

public class Texture2D {
	public final int width, height;

	public Texture2D(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
