/*
 * Builds the end-of-run screen: a background, the current score from global.m_nScore, the high
 * score from global.highScore, and two menu buttons. Each new instance reads the window size and
 * scale factors from global and rewrites this class's static size fields. The buttons name their
 * handlers by string, so a tap calls actionRetry or actionHome. Those handlers build a new
 * GameView or TitleView scene and swap it in through newScene with a fade transition.
 */
package com.caldario.racingmotorbike;

import java.lang.reflect.Constructor;

import org.cocos2d.layers.Layer;
import org.cocos2d.menus.Menu;
import org.cocos2d.menus.MenuItem;
import org.cocos2d.menus.MenuItemImage;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Label;
import org.cocos2d.nodes.Scene;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.transitions.TransitionScene;

import android.view.View;

public class ResultView extends Layer {
	
	Sprite m_background;	
	public static float	windowH;
	public static float	windowW;
	
	public static float	scaleX;
	public static float	scaleY;
	
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	
	public static float SCALE_SCREEN_WIDTH;
	public static float SCALE_SCREEN_HEIGHT;
	
	Sprite m_msgYourScore;
	Label m_scoreYour;
	
	Sprite m_msgHiScore;
	Label m_scoreHigh;

	MenuItem m_btnRetry;
	MenuItem m_btnHome;
	
	public static int m_nCurScore;
	public static int m_nHiScore;
	
	/**
	 * Layout places items at fractions of the screen height over 960; on a 1024-high screen, for
	 * example, the score label sits at 1024*692/960, about 738.
	 */
	public ResultView()
	{
		scaleX = global.scaled_width;
		scaleY = global.scaled_height;
		
		SCREEN_WIDTH = windowW = global.window_width;
		SCREEN_HEIGHT = windowH = global.window_height;
		
		// Ratio to a 768x1024 reference size; a 1536-wide screen gives 2.0, so both score labels
		// use font size 64*2 = 128.
		SCALE_SCREEN_WIDTH = SCREEN_WIDTH / 768.0f;
		SCALE_SCREEN_HEIGHT = SCREEN_HEIGHT / 1024.0f;

		isTouchEnabled_ = true;
		isAccelerometerEnabled_ = true;

		m_background = Sprite.sprite("gfx/game_screen.png");
		m_background.setScaleX(scaleX);
		m_background.setScaleY(scaleY);
		m_background.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2);
		addChild(m_background);
		
		m_msgYourScore = Sprite.sprite("gfx/your_score.png");
		m_msgYourScore.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 792 / 960);
		m_msgYourScore.setScaleX(scaleX);
		m_msgYourScore.setScaleY(scaleY);
		addChild(m_msgYourScore);
		
		m_scoreYour = Label.label(String.format("%d", global.m_nScore), "Marker Felt", SCALE_SCREEN_WIDTH * 64);
		m_scoreYour.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 692 / 960);
		addChild(m_scoreYour);	
		
		m_msgHiScore = Sprite.sprite("gfx/high_score.png");
		m_msgHiScore.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 566 / 960);
		addChild(m_msgHiScore);
		
		m_scoreHigh = Label.label(String.format("%d", global.highScore), "Marker Felt", SCALE_SCREEN_WIDTH * 64);
		m_scoreHigh.setScale(2.0f);
		m_scoreHigh.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 466 / 960);
		addChild(m_scoreHigh);
		
		m_btnRetry = MenuItemImage.item("gfx/play again_no.png", "gfx/play again_on.png", this, "actionRetry");
		m_btnRetry.setScale(2.0f);
		m_btnRetry.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 318 / 960);
		
		m_btnHome = MenuItemImage.item("gfx/main menu_no.png", "gfx/main menu_on.png", this, "actionHome");
		m_btnHome.setScale(2.0f);
		m_btnHome.setPosition(SCREEN_WIDTH / 2, SCREEN_HEIGHT * 176 / 960);
		
		// Putting the menu at the origin makes the item positions set above act as plain layer
		// coordinates.
		Menu menu = Menu.menu(m_btnRetry, m_btnHome);
		menu.setPosition(0, 0);
		addChild(menu);
	}
	
    /**
     * Makes the banner ad visible again, since TitleView.actionPlay hides it, then returns to a
     * fresh title scene.
     */
    public void actionHome() {
		BikeRider.adView.setVisibility(View.VISIBLE);
    	
    	Scene s = Scene.node();
    	s.addChild(new TitleView(), 0);
    	Director.sharedDirector().replaceScene(newScene(1, s));
    }

    public void actionRetry() {
    	Scene s = Scene.node();
    	s.addChild(new GameView(), 0);
    	Director.sharedDirector().replaceScene(newScene(1, s));
    }
    
	/**
	 * Always uses global.transitions[1], which is FadeTransition, and finds its (float, Scene)
	 * constructor by reflection; if any exception is thrown, the result stays null.
	 */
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
    
}
