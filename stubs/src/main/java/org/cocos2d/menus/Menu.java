// Stand-in for the cocos2d for Android engine, which no registry here serves: a touch layer whose
// visible items are activated by a touch that ends on them.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.Layer;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Node;

public class Menu extends Layer {
	public static Menu menu(MenuItem... items) {
		Menu menu = new Menu();
		menu.isTouchEnabled_ = true;
		for (MenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (!isVisible())
			return false;
		// The view's y runs down from the top; the engine's runs up from the bottom.
		int screenHeight = Director.sharedDirector().getActivity().getResources().getDisplayMetrics().heightPixels;
		float x = event.getX() - getPositionX();
		float y = screenHeight - event.getY() - getPositionY();
		for (Node item : children) {
			if (item.isVisible() && item.getBoundingBox().containsPoint(x, y)) {
				((MenuItem) item).activate();
				return true;
			}
		}
		return false;
	}
}
