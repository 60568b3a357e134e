// Stand-in for the cocos2d for Android engine, which no registry here serves: an image node, sized by
// its texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.Texture2D;

public class Sprite extends Node {
	private Texture2D texture;

	public static Sprite sprite(String path) {
		Sprite sprite = new Sprite();
		sprite.setTexture(TextureManager.sharedTextureManager().addImage(path));
		return sprite;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
		width = texture.width;
		height = texture.height;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
