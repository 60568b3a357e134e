// Stand-in for the cocos2d for Android engine, which no registry here serves: loads each image from
// the assets once and caches it. Only the PNG header is read, for the pixel size.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.opengl.Texture2D;

public class TextureManager {
	private static final TextureManager shared = new TextureManager();
	private final HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static TextureManager sharedTextureManager() {
		return shared;
	}

	public Texture2D addImage(String path) {
		Texture2D tex = textures.get(path);
		if (tex == null) {
			try (DataInputStream in = new DataInputStream(Director.sharedDirector().getActivity().getAssets().open(path))) {
				in.skipBytes(16); // signature, IHDR length and type
				tex = new Texture2D(in.readInt(), in.readInt());
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + path, e);
			}
			textures.put(path, tex);
		}
		return tex;
	}

	public void removeAllTextures() {
		textures.clear();
	}
}
