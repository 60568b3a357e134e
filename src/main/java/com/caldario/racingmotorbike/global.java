/*
 * Holds process-wide static state shared by the screens: the activity, the sound players and
 * flags, scores, window size and scale factors, gameplay tuning values, and a table of transition
 * classes. The view constructors read window_width, window_height, scaled_width and scaled_height,
 * so these must be set before any view is built.
 */
package com.caldario.racingmotorbike;

import android.media.MediaPlayer;

import org.cocos2d.transitions.FadeTransition;
import org.cocos2d.transitions.JumpZoomTransition;
import org.cocos2d.transitions.MoveInBTransition;
import org.cocos2d.transitions.MoveInLTransition;
import org.cocos2d.transitions.MoveInRTransition;
import org.cocos2d.transitions.MoveInTTransition;
import org.cocos2d.transitions.RotoZoomTransition;
import org.cocos2d.transitions.ShrinkGrowTransition;
import org.cocos2d.transitions.SlideInBTransition;
import org.cocos2d.transitions.SlideInLTransition;
import org.cocos2d.transitions.SlideInRTransition;
import org.cocos2d.transitions.SlideInTTransition;

public class global {
	public static BikeRider g_Activity;
	
	public static boolean mfSound = true;
	
	public static MediaPlayer background_wav;
	public static MediaPlayer crash_wav;
	
	public static int g_nHighScore;
	/**
	 * 1 means sound on and 0 means off; TitleView.actionSound flips it together with mfSound.
	 */
	public static int g_nSound = 1;
	
	public static boolean gfSound = true;
	
	public static int highScore; 
	public static int m_nScore;

	/**
	 * This works out to 150, and the value below to 70.
	 */
	public static float mrTagetY_roadMark = 50 * 3;
	public static float mrTagetY_roadLR = (float)(50 * 1.4);
	
	public static int MAX_SPEEDUP_COUNT = 10;
	public static int SPEED_INIT = 5;
	
	public static float window_width;
	public static float window_height;
	
	public static float scaled_width;
	public static float scaled_height;
	
	
	/**
	 * The views' newScene helpers index this table and use entry 1, FadeTransition; each class is
	 * looked up by reflection for a (float, Scene) constructor.
	 */
	static Class<?>[] transitions = new Class<?>[] {
		JumpZoomTransition.class,
		FadeTransition.class,
		ShrinkGrowTransition.class,
		RotoZoomTransition.class,
		MoveInLTransition.class,
		MoveInRTransition.class,
		MoveInTTransition.class,
		MoveInBTransition.class,
		SlideInLTransition.class,
		SlideInRTransition.class,
		SlideInTTransition.class,
		SlideInBTransition.class
	};
}
