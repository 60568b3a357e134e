// Stand-in for the cocos2d for Android engine, which no registry here serves: the root of what runs.
package org.cocos2d.nodes;

public class Scene extends Node {
	public static Scene node() {
		return new Scene();
	}
}
