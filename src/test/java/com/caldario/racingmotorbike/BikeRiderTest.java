/*
 * Checks the activity's own duties on a game that GameHost has launched: the layout at launch, the
 * exit dialog on Back, the sounds, scene and textures across pause, stop, restart and destroy, and
 * the banner helpers. The checks read the shared Director and the static global and
 * BikeRider.adView fields. They idle the main Looper so that posted work runs.
 */
package com.caldario.racingmotorbike;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Scene;
import org.cocos2d.nodes.TextureManager;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.Texture2D;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class BikeRiderTest extends GameHost {
	@Test
	public void launchShowsTitleWithMusicBannerAndInterstitial() {
		// The engine's view must be the content's first child, so the banner, added later to the
		// same FrameLayout, lies over it at the top centre.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof CCGLSurfaceView);
		assertSame(content, BikeRider.adView.getParent());
		assertEquals(View.VISIBLE, BikeRider.adView.getVisibility());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) BikeRider.adView.getLayoutParams()).gravity);
		// setup has already run onCreate, so the interstitial is loaded, both sounds exist and the
		// music plays.
		assertTrue(activity.interstitial.isLoaded());
		assertNotNull(global.crash_wav);
		assertTrue(global.background_wav.isPlaying());
		assertTrue(runningLayer() instanceof TitleView);
	}

	/**
	 * Sends a full press, down then up, checks the title of the dialog it opened and returns it so
	 * the caller can press either button.
	 */
	private AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Exit the Game?", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void backKeyAsksBeforeExit() {
		Scene title = Director.sharedDirector().getRunningScene();
		// Cancelling must leave the activity running on the same title scene; idling first runs
		// any work the click posted.
		pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertSame(title, Director.sharedDirector().getRunningScene());
		// Confirming finishes the activity and ends the Director, which leaves no running scene.
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(Director.sharedDirector().getRunningScene());
	}

	@Test
	public void pauseStopsSoundsAndRestartMakesNewPlayersAndTitle() {
		MediaPlayer music = global.background_wav, crash = global.crash_wav;
		Scene title = Director.sharedDirector().getRunningScene();
		controller.pause();
		assertEquals(State.STOPPED, shadowOf(music).getState());
		assertEquals(State.STOPPED, shadowOf(crash).getState());
		// After restart the paused players are released (END) and new ones replace them, with
		// music playing over a new title scene.
		controller.stop().restart().resume();
		assertNotSame(music, global.background_wav);
		assertNotSame(crash, global.crash_wav);
		assertEquals(State.END, shadowOf(music).getState());
		assertEquals(State.END, shadowOf(crash).getState());
		assertTrue(global.background_wav.isPlaying());
		assertNotSame(title, Director.sharedDirector().getRunningScene());
		assertTrue(runningLayer() instanceof TitleView);
		// The test expects destroy to drop loaded textures, so the same path then yields a
		// different Texture2D.
		Texture2D texture = TextureManager.sharedTextureManager().addImage("gfx/go.png");
		controller.pause().stop().destroy();
		assertNotSame(texture, TextureManager.sharedTextureManager().addImage("gfx/go.png"));
	}

	@Test
	public void bannerHelpersWorkFromAnyThreadAndWaitForTheBanner() throws InterruptedException {
		// Called from a worker thread, hideBanner takes effect only once the main Looper idles,
		// while showBanner on the main thread acts at once. With adView null, both calls must
		// return without throwing.
		Thread hide = new Thread(activity::hideBanner);
		hide.start();
		hide.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, BikeRider.adView.getVisibility());
		activity.showBanner();
		assertEquals(View.VISIBLE, BikeRider.adView.getVisibility());
		BikeRider.adView = null;
		activity.hideBanner();
		activity.showBanner();
	}
}
