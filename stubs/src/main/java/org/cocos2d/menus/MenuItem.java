// Stand-in for the cocos2d for Android engine, which no registry here serves: a menu entry that calls
// its target's public no-argument method of the selector's name.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.Node;

public class MenuItem extends Node {
	Object target;
	String selector;

	public void activate() {
		if (target == null)
			return;
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
