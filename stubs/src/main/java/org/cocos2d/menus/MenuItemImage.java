// Stand-in for the cocos2d for Android engine, which no registry here serves: a menu entry shown by
// an image, sized by its normal image.
package org.cocos2d.menus;

import org.cocos2d.nodes.Sprite;

public class MenuItemImage extends MenuItem {
	public static MenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null);
	}

	public static MenuItemImage item(String normal, String selected, Object target, String selector) {
		MenuItemImage item = new MenuItemImage();
		Sprite normalImage = Sprite.sprite(normal);
		Sprite selectedImage = Sprite.sprite(selected);
		selectedImage.setVisible(false);
		item.addChild(normalImage);
		item.addChild(selectedImage);
		item.width = normalImage.getWidth();
		item.height = normalImage.getHeight();
		item.target = target;
		item.selector = selector;
		return item;
	}
}
