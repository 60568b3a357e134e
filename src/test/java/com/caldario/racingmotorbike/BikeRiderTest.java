package com.caldario.racingmotorbike;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.cocos2d.nodes.Director;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Test;

public class BikeRiderTest extends GameHost {
	@Test
	public void launchShowsTitleWithMusicBannerAndInterstitial() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof CCGLSurfaceView);
		assertSame(content, BikeRider.adView.getParent());
		assertEquals(View.VISIBLE, BikeRider.adView.getVisibility());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) BikeRider.adView.getLayoutParams()).gravity);
		assertTrue(activity.interstitial.isLoaded());
		assertNotNull(global.crash_wav);
		assertTrue(global.background_wav.isPlaying());
		assertTrue(runningLayer() instanceof TitleView);
	}
}
