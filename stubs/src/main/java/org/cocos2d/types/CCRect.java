// Stand-in for the cocos2d for Android engine, which no registry here serves: a rectangle from its
// bottom-left origin.
package org.cocos2d.types;

public class CCRect {
	public CCPoint origin;
	public CCSize size;

	public static CCRect make(float x, float y, float w, float h) {
		CCRect r = new CCRect();
		r.origin = new CCPoint(x, y);
		r.size = new CCSize(w, h);
		return r;
	}

	public boolean containsPoint(float x, float y) {
		return x >= origin.x && x <= origin.x + size.width && y >= origin.y && y <= origin.y + size.height;
	}

	public static boolean intersectsRect(CCRect a, CCRect b) {
		return a.origin.x < b.origin.x + b.size.width && b.origin.x < a.origin.x + a.size.width
				&& a.origin.y < b.origin.y + b.size.height && b.origin.y < a.origin.y + a.size.height;
	}
}
