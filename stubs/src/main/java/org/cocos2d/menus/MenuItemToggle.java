// Stand-in for the cocos2d for Android engine, which no registry here serves: a menu entry that
// shows one of its items and, when activated, shows the next before calling its selector.
package org.cocos2d.menus;

public class MenuItemToggle extends MenuItem {
	private int selected;

	public static MenuItemToggle item(Object target, String selector, MenuItem... items) {
		MenuItemToggle toggle = new MenuItemToggle();
		for (MenuItem item : items) {
			item.setVisible(toggle.children.isEmpty());
			toggle.addChild(item);
		}
		toggle.width = items[0].getBoundingBox().size.width;
		toggle.height = items[0].getBoundingBox().size.height;
		toggle.target = target;
		toggle.selector = selector;
		return toggle;
	}

	@Override
	public void activate() {
		children.get(selected).setVisible(false);
		selected = (selected + 1) % children.size();
		children.get(selected).setVisible(true);
		super.activate();
	}
}
