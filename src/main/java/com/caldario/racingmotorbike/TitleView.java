/*
 * Builds the main menu: a scaled background, a centred play button and a sound toggle, and it
 * starts background music when sound is on. The constructor copies the window size and scale from
 * global into static fields before createBackground and createButtons read them. Play hides the
 * banner ad, offers the interstitial and moves to a new GameView scene. The sound toggle flips the
 * shared sound flags in global and pauses or resumes the background player.
 */
package com.caldario.racingmotorbike;

import java.lang.reflect.Constructor;

import org.cocos2d.events.TouchDispatcher;
import org.cocos2d.layers.Layer;
import org.cocos2d.menus.Menu;
import org.cocos2d.menus.MenuItem;
import org.cocos2d.menus.MenuItemImage;
import org.cocos2d.menus.MenuItemToggle;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Scene;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.transitions.TransitionScene;

import android.view.View;

public class TitleView extends Layer {
	
	Sprite m_spBack;
	
	public static boolean gfSound = true;
	
	MenuItem m_btnPlay;
	MenuItem m_btnSound;
	
	public static float m_rScaleX;
	public static float m_rScaleY;
	
	public static float    scaleX;
	public static float	scaleY;
	public static float	windowW;
	public static float	windowH;
	
	public TitleView() {
	    scaleX = global.scaled_width;
	    scaleY = global.scaled_height;
	    windowW  = global.window_width;
	    windowH  = global.window_height;

	    m_rScaleX = scaleX;
	    m_rScaleY = scaleY;
	    
	    createBackground();
	    createButtons();
	    play_background_music();
	}
	
	public	  void	createBackground()	{
		m_spBack = Sprite.sprite("gfx/main_menu_back.png");
		m_spBack.setScaleX(scaleX);
		m_spBack.setScaleY(scaleY);
		m_spBack.setPosition(windowW / 2, windowH / 2);
		addChild(m_spBack);
	}

	
	public	  void	createButtons() {
		m_btnPlay = MenuItemImage.item("gfx/play_no.png", "gfx/play_on.png", this, "actionPlay");
		m_btnPlay.setScaleX(scaleX);
		m_btnPlay.setScaleY(scaleY);
		m_btnPlay.setPosition(windowW / 2, windowH / 2);
		
		MenuItemImage text_sound_on = MenuItemImage.item("gfx/sound_on.png", "gfx/sound_on.png");
		MenuItemImage text_sound_off= MenuItemImage.item("gfx/sound_off.png", "gfx/sound_off.png");

        // The toggle shows its first item at the start and cycles to the next item on each tap, so
        // this order makes the visible icon match g_nSound before actionSound runs.
        if (global.g_nSound == 1)
        	m_btnSound = MenuItemToggle.item(this, "actionSound", text_sound_on, text_sound_off);
        else
        	m_btnSound = MenuItemToggle.item(this, "actionSound", text_sound_off, text_sound_on);
        
		m_btnSound.setScaleX(scaleX);
		m_btnSound.setScaleY(scaleY);

		// The offsets are multiplied by the scale factors, so the button keeps the same relative
		// spot near the bottom-left corner on any screen.
		m_btnSound.setPosition(35 * scaleX, 80 * scaleY);

		Menu menu = Menu.menu(m_btnPlay, m_btnSound);
        menu.setPosition(0, 0);
        addChild(menu);
	}
	
	public	void	actionPlay()
	{
		// The interstitial is shown on the activity's UI thread and only once it has finished
		// loading; if it is not loaded, nothing is shown and the game still starts.
		global.g_Activity.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  if (global.g_Activity.interstitial.isLoaded()) {
					  global.g_Activity.interstitial.show();
				  }
			  }
		});
		
		BikeRider.adView.setVisibility(View.GONE);
		
    	Scene s = Scene.node();
    	s.addChild(new GameView(), 0);
    	Director.sharedDirector().replaceScene(newScene(1, s));
	}
	
	public void actionSound()
	{
		// g_nSound and mfSound are kept in step: 0 with false pauses the music, and 1 with true
		// resumes it through play_background_music.
		if (global.g_nSound == 0)
		{
			global.g_nSound = 1;
			global.mfSound = true;
			play_background_music();
		}
		else
		{
			global.g_nSound = 0;
			global.mfSound = false;
			global.background_wav.pause();
		}
	}
	
	public	  void	play_background_music() {
		
    	// The isPlaying check avoids restarting a track that is already running.
    	if (global.mfSound && (!global.background_wav.isPlaying()))
        	global.background_wav.start();
    }
	
	@SuppressWarnings("rawtypes")
	static TransitionScene newScene(float dur, Scene s) {
	    TransitionScene ret = null;
	    try {
	            Constructor cons = global.transitions[1].getConstructor(
	    				float.class, 
	    				s.getClass());
	            ret = (TransitionScene)cons.newInstance(dur, s);
	    } catch (Exception e) {}
	    return ret;
	}

	/**
	 * Unregisters touch and accelerometer input when their flags are set, and only then lets the
	 * base class run its exit.
	 */
	@Override
	public void onExit() {
		if (isTouchEnabled_)
			TouchDispatcher.sharedDispatcher().removeDelegate(this);
		if (isAccelerometerEnabled_)
			unregisterWithAccelerometer();
		super.onExit();
	}
}
