// Stand-in for the cocos2d for Android engine, which no registry here serves: a text node that keeps
// its text and draws nothing, so it needs no font.
package org.cocos2d.nodes;

public class Label extends Node {
	private String text;

	public static Label label(String text, String fontName, float size) {
		Label label = new Label();
		label.text = text;
		return label;
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
