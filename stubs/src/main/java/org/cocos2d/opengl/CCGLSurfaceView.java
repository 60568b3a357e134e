// Stand-in for the cocos2d for Android engine, which no registry here serves: the engine's content
// view. It draws nothing and has no GL thread; it passes its touches to the TouchDispatcher.
package org.cocos2d.opengl;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.events.TouchDispatcher;
import org.cocos2d.nodes.Director;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
		Director.sharedDirector().setActivity((Activity) context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchDispatcher.sharedDispatcher().touches(event);
		return true;
	}
}
