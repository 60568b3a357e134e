/*
 * Runs one round of a top-down motorbike game as a cocos2d layer. The constructor builds the
 * background, the pause overlay, the labels, the bike and empty sprite lists, then schedules
 * timerProcess. Each tick, timerProcess spawns and scrolls road marks, side blocks and traffic,
 * steers the bike toward mnTarget (set from the accelerometer), adds to the score, raises the
 * level and checks for a crash. A crash plays a fire animation and then replaces the scene with
 * ResultView. Game state lives in static fields, so onExit resets them for the next GameView.
 */
package com.caldario.racingmotorbike;

import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.events.TouchDispatcher;
import org.cocos2d.layers.Layer;
import org.cocos2d.menus.Menu;
import org.cocos2d.menus.MenuItem;
import org.cocos2d.menus.MenuItemImage;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Label;
import org.cocos2d.nodes.Scene;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.nodes.TextureManager;
import org.cocos2d.opengl.Texture2D;
import org.cocos2d.transitions.TransitionScene;
import org.cocos2d.types.CCPoint;
import org.cocos2d.types.CCRect;
import org.cocos2d.types.CCSize;

/**
 * Most state is static and shared through the class, so only one GameView should be running at a
 * time; the cocos2d Director calls timerProcess, the touch handlers and the accelerometer handler
 * on this instance.
 */
public class GameView extends Layer {

	//scene를 scaling 할때 쓰는 값
	public static float scaleX;
	public static float scaleY;
	public static float windowW;
	public static float windowH;
	public static float m_rScaleX;
	public static float m_rScaleY;

	
	public static float SCREEN_HEIGHT;
	public static float SCREEN_WIDTH;
	public static float SCALE_SCREEN_WIDTH;
	public static float SCALE_SCREEN_HEIGHT;

	public static boolean m_pause = false;
	public static boolean m_isSpeedUp = false;
	public static boolean m_isGameStart;
	public static boolean m_isGameReady;
	public static int m_nLevel = 0;
	public static boolean m_isLineOut = false;
	
	
	//backgound decrares...
	//전체 배경
	Sprite m_background;
	Sprite m_spReady;
	Sprite m_spGo;
	
	Sprite m_backgroundPause;
	Sprite m_msgPause;
	MenuItem m_btnResume;
	MenuItem m_btnQuit;
	Menu PauseMenu;

	MenuItem m_btnPause;
	
	//날라다니는 메세지 decrares...
	Label m_scoreLabel;
	Label m_labelWarning;
	Label m_labelAddScore;
	Label m_labelLevelUp;
	public static int mnLevelView_num = 0;
		
	
	//각 그림의 좌표를 관리하는 플레그 
	CCPoint m_posMoto;
	public static int mnTarget;
	
	Sprite m_moto;
		
	Sprite m_spFire;
	public static int mnFire_num = 0;
	Texture2D m_textureMotoLft;
	Texture2D m_textureMotoNrm;
	Texture2D m_textureMotoRht;
	Texture2D m_textureMotoUpLft;
	Texture2D m_textureMotoUpNrm;
	Texture2D m_textureMotoUpRht;


	//timer의 시간 간격 
	public static float m_timeSpeed;

	//애니메이션 횟수를 카운트하는 변수
	public static int m_nAniCount=0;	
	//모터사이클의 스피드 
	public static int m_nSpeed;	

	public static int m_nSpeedUpCount = 0;

	public static int m_currentScore = 0;
	
	public static boolean m_addflag=false;
	
	
	
	// 게임의 시작과 종료를 알려주는 플래그
	static public boolean m_isPlay;
	static public boolean m_game_over;
	
	//추가되는 Car스프라이트
	public ArrayList<CarSprite> m_aryCars = new ArrayList<CarSprite>();   //추가된 차량들
	
	//배낭길 스프라이트 (좌, 우)
	public ArrayList<Sprite> m_aryBlockL = new ArrayList<Sprite>();
	public ArrayList<Sprite> m_aryBlockR = new ArrayList<Sprite>();
	
	//하얀색 배경 그림
	public ArrayList<Sprite> m_aryRoadMark = new ArrayList<Sprite>();
	
	
	public GameView ()
	{
		// Copies the window size and scale factors from global once; every later position and
		// scale in this class is derived from these copies.
		scaleX = global.scaled_width;
		scaleY = global.scaled_height;
		windowW = global.window_width;
		windowH = global.window_height;
		m_rScaleX = scaleX;
		m_rScaleY = scaleY;
		SCREEN_HEIGHT = windowH;
		SCREEN_WIDTH = windowW;
		// Scales are measured against a 768x1024 reference layout, so every "N*SCALE_SCREEN_WIDTH"
		// is a reference-pixel offset; e.g. a 480x800 window gives 0.625 and 0.78125.
		SCALE_SCREEN_WIDTH = SCREEN_WIDTH/768;
		SCALE_SCREEN_HEIGHT = SCREEN_HEIGHT/1024;

		//두개의 터치 모두 다 받아들이게
		isTouchEnabled_ = true;		
		isAccelerometerEnabled_ = true;
		
		// Initial steering target; motorPosMove walks the bike toward it until the accelerometer
		// first reports and sets it to 0 or 2000.
		mnTarget = 160;
		global.m_nScore = 0;
		// Must run before the schedule call below, because initFlags sets m_timeSpeed, the timer
		// interval (0.02 s).
		initFlags();

		m_background = Sprite.sprite("gfx/game_screen.png");
		m_background.setScaleX(scaleX);
		m_background.setScaleY(scaleY);
		m_background.setPosition(windowW/2, windowH/2);
		addChild(m_background);

		
		m_spReady = Sprite.sprite("gfx/ready.png");
		m_spReady.setPosition(windowW/2, windowH/2);
		addChild(m_spReady, 0);
		m_spReady.setScale(0.1f);
		m_spReady.setVisible(false);
		
		m_spGo = Sprite.sprite("gfx/go.png");
		m_spGo.setPosition(windowW/2, windowH/2);
		addChild(m_spGo, 0);
		m_spGo.setScale(0.1f);
		m_spGo.setVisible(false);

		// The pause overlay nodes are created once at 0.1 scale and hidden; PauseView and
		// PauseNonView only toggle scale and visibility.
		m_backgroundPause = Sprite.sprite("gfx/game_screen.png");
		m_backgroundPause.setPosition(SCREEN_WIDTH/2, SCREEN_HEIGHT/2);
		m_backgroundPause.setScale(0.1f);
		m_backgroundPause.setVisible(false);
		addChild(m_backgroundPause, 3);
		
		m_msgPause = Sprite.sprite("gfx/paused.png");
		m_msgPause.setPosition(SCREEN_WIDTH/2, SCREEN_HEIGHT*3/4);
		m_msgPause.setScale(0.1f);
		m_msgPause.setVisible(false);
		addChild(m_msgPause, 3);
		
		m_btnResume = MenuItemImage.item("gfx/resume_no.png", "gfx/resume_on.png",  
				this, "actionResume");
		m_btnResume.setScaleX(scaleX);
		m_btnResume.setScaleY(scaleY);
		m_btnResume.setPosition(SCREEN_WIDTH/2, SCREEN_HEIGHT/2);
		
		m_btnQuit = MenuItemImage.item("gfx/quit_no.png", "gfx/quit_on.png",  
				this, "actionQuit");
		m_btnQuit.setScaleX(scaleX);
		m_btnQuit.setScaleY(scaleY);
		m_btnQuit.setPosition(SCREEN_WIDTH/2, SCREEN_HEIGHT/4);
		
		//CCMenu Decrares
		PauseMenu = Menu.menu(m_btnResume, m_btnQuit);
		PauseMenu.setPosition(0,0);
		addChild(PauseMenu, 3);
		PauseMenu.setScale(0.1f);
		PauseMenu.setVisible(false);
		
		// m_posMoto is the bike's logical position; timerProcess copies it onto m_moto and
		// m_spFire each tick.
		m_posMoto = CCPoint.zero();			// 모터사이클의 위치값

		createBtn();						// button를 만든다.
		createScore();						// 점수 및 메세지 nodes를 만든다.
		createMoto();						// 모터를 만든다.
		
		// These four calls replace the field-initialised lists with fresh empty ones before the
		// first tick uses them.
		initCars();
		initRoadMark();
		initBlockL();
		initBlockR();

		// Textures are loaded once here, so each tick can swap the bike image with setTexture
		// instead of creating sprites.
		createMotoTexture();
		play_background_music();
		// From here the Director calls timerProcess(delta) every m_timeSpeed seconds until it is
		// unscheduled in actionQuit or after the fire animation.
		schedule ("timerProcess", m_timeSpeed);
				
		m_isPlay = true;
	}
	
	/**
	 * timerProcess calls this on every tick, even while paused, so the track restarts as soon as
	 * it stops playing, provided sound is enabled.
	 */
	public void play_background_music(){
		if(global.mfSound)
			if(global.background_wav.isPlaying()==false)
			global.background_wav.start();
	}
	
	public void play_crash_music(){
		if(global.mfSound)
		global.crash_wav.start(); // 충돌음 
	}

	/**
	 * Resets the static counters because static fields outlive this layer and a new GameView would
	 * otherwise start from the old round's values. It then removes children, empties the lists and
	 * unregisters touch and accelerometer delegates before the superclass exit.
	 */
	@Override
	public void onExit ()
	{
		m_currentScore = 0;
		m_nAniCount=0;
		m_nSpeed = 0;
		m_nSpeedUpCount = 0;
		m_nLevel = 0;
		mnTarget = 0;
		mnFire_num= 0;
		m_timeSpeed = 0.f;
		
		removeChild(m_background, true);
		removeChild(m_spReady, true);
		removeChild(m_spGo, true);
		
		removeChild(m_backgroundPause, true);
		removeChild(m_msgPause, true);
		removeChild(PauseMenu, true);
		
		removeChild(m_scoreLabel, true);
		removeChild(m_labelWarning, true);
		removeChild(m_labelAddScore, true);
		removeChild(m_labelLevelUp, true);
		
		for(int i=0;i<m_aryCars.size();i++)
		{
			m_aryCars.remove(i);
		}
		m_aryCars.clear();
		
		for(int i=0;i<m_aryRoadMark.size();i++)
		{
			m_aryRoadMark.remove(i);
		}
		m_aryRoadMark.clear();
		
		for(int i=0;i<m_aryBlockL.size();i++)
		{
			m_aryBlockL.remove(i);
		}
		m_aryBlockL.clear();

		for(int i=0;i<m_aryBlockR.size();i++)
		{
			m_aryBlockR.remove(i);
		}
		m_aryBlockR.clear();
		
		if(isTouchEnabled_) 
		{					
			TouchDispatcher.sharedDispatcher().removeDelegate(this);
		}
		if(isAccelerometerEnabled_) 
		{						
			this.unregisterWithAccelerometer();
		}
		super.onExit();
	}
	
	
	/**
	 * Shows the pause overlay; the timer keeps firing while paused, but timerProcess returns early
	 * while m_pause is true.
	 */
	public void PauseView()
	{
		m_backgroundPause.setScale(1.f);
		m_backgroundPause.setVisible(true);
		m_msgPause.setScale(1.f);
		m_msgPause.setVisible(true);
		PauseMenu.setScale(1.f);
		PauseMenu.setVisible(true);
		
	}
	
	public void PauseNonView()
	{
		m_backgroundPause.setScale(0.1f);
		m_backgroundPause.setVisible(false);
		m_msgPause.setScale(0.1f);
		m_msgPause.setVisible(false);
		PauseMenu.setScale(0.1f);
		PauseMenu.setVisible(false);
		
		
	}
	
	/**
	 * Clears the pause flag and stops the timer before switching scenes, so no more ticks run on
	 * this layer. It then shows the ad view and transitions to a new TitleView scene.
	 */
	public void  actionQuit()   
	
	{
		//pause가 시작하면 timer가 안돌아야 한다.

		m_pause = false;
		
		PauseNonView();		
		unschedule("timerProcess");
	
		
		BikeRider.adView.setVisibility(View.VISIBLE);
		
		
		Scene scene2 = Scene.node();		
		scene2.addChild (new TitleView(), 0);
		
		Director.sharedDirector().replaceScene (GameView.newScene (1.f, scene2));
	
	}

	public void actionResume()
	{
		m_pause = false;
		PauseNonView();
	}
	
	/**
	 * Works out which of five horizontal bands the bike is in at its row (SCREEN_HEIGHT/4, the
	 * same y createMoto uses). The result picks the bike texture in timerProcess.
	 */
	public int getMotoLine()
	{
		int curLine;
		// 322 and 112 are the reference half-widths of the road at the bottom and top of the
		// screen, and the perspective depth nZ_Persp is extrapolated from them. On a 768x1024
		// screen nZ_Persp = 1024 + 1024*112/210 = 1570.
		int nTreePerPersp = (int)(322*SCALE_SCREEN_WIDTH);
		int nRemainPerPersp = (int)(112*SCALE_SCREEN_WIDTH);
		int nZ_FullPersp = (int)(1024*SCALE_SCREEN_HEIGHT);
		int nCrossY = (int)(SCREEN_HEIGHT/4);
		int nZ_Persp = nZ_FullPersp + (nZ_FullPersp * nRemainPerPersp) / (nTreePerPersp - nRemainPerPersp);
		// Half-width of the road at the bike's row; for 768x1024 this is (1570-256)*322/1570 =
		// 269, so the road's left edge at that row is 384-269 = 115.
		int nPerspective	= ((nZ_Persp - nCrossY) * nTreePerPersp) / nZ_Persp;
		int nPerspectiveLft = (int)(SCREEN_WIDTH/2 - nPerspective);
		
		if(m_moto.getPositionX() < nPerspectiveLft)
			curLine = 1;
		else if(m_moto.getPositionX() > nPerspectiveLft &&	
				m_moto.getPositionX() < nPerspectiveLft + nPerspective*2/3)
		{			
			curLine = 2;			
		}			
		else if(m_moto.getPositionX() > nPerspectiveLft + nPerspective*2/3 &&
				m_moto.getPositionX() < nPerspectiveLft + nPerspective*4/3)	
			curLine = 3;				
		else if(m_moto.getPositionX() > nPerspectiveLft + nPerspective*4/3 &&
				m_moto.getPositionX() < nPerspectiveLft + nPerspective*2)		
			curLine = 4;									
		else if(m_moto.getPositionX() > nPerspectiveLft + nPerspective*2)		
			curLine = 5;			
		else
			curLine = 0;
		
		return curLine;
	}
	
	/**
	 * Perspective scale for a sprite at height posY. It uses the same constants as getMotoLine,
	 * falling linearly from 1.0 at y=0 toward 0 at y = nZ_Persp. Integer division runs before the
	 * float cast, so results are truncated; e.g. on 768x1024, posY=256 gives 269/322, about 0.835.
	 */
	public float getScaleX(int posY)
	{
		int nTreePerPersp = (int)(322*SCALE_SCREEN_WIDTH);
		int nRemainPerPersp = (int)(112*SCALE_SCREEN_WIDTH);
		int nZ_FullPersp = (int)(1024*SCALE_SCREEN_HEIGHT);
		int nZ_Persp = nZ_FullPersp + (nZ_FullPersp * nRemainPerPersp) / (nTreePerPersp - nRemainPerPersp);
			
		float nPersScaleX = (float)(((nZ_Persp - posY) * nTreePerPersp) / nZ_Persp);

		return nPersScaleX / nTreePerPersp;
	}
	
	/**
	 * Same perspective formula with the side blocks' reference widths (163 and 19). On 768x1024,
	 * nZ_Persp = 1024 + 19456/144 = 1159, and posY=512 gives 90/163, about 0.55.
	 */
	public float getBlockScaleX(int posY)
	{
		int nTreePerPersp = (int)(163*SCALE_SCREEN_WIDTH);
		int nRemainPerPersp = (int)(19*SCALE_SCREEN_WIDTH);
		int nZ_FullPersp = (int)(1024*SCALE_SCREEN_HEIGHT);
		int nZ_Persp = nZ_FullPersp + (nZ_FullPersp * nRemainPerPersp) / (nTreePerPersp - nRemainPerPersp);
			
		float nPersScaleX = (float)(((nZ_Persp - posY) * nTreePerPersp) / nZ_Persp);

		return nPersScaleX / nTreePerPersp;
	}
	
	public void createBtn()  
	{

			m_btnPause =  MenuItemImage.item("gfx/pause_no.png", "gfx/pause_on.png",  
						this, "actionPause");
			m_btnPause.setScaleX(scaleX);
			m_btnPause.setScaleY(scaleY);
			// The pause button is placed at reference point (40,430) times the window scale
			// factors, not the 768x1024 factors used elsewhere.
			m_btnPause.setPosition(40*m_rScaleX,430*m_rScaleY);
			
			Menu menuAll = Menu.menu(m_btnPause);
			menuAll.setPosition(0.f, 0.f);
			addChild(menuAll);
		}
	
	public void  actionPause()   		
	{
		PauseView();
		m_pause = true;
	}
	
	public void createScore()    
	{
		// The score label starts at global.m_nScore, which the constructor has already set to 0;
		// updateScoreLabel rewrites it every tick.
		m_scoreLabel = Label.label(String.format("%d", global.m_nScore), "Marker Felt", 40*SCALE_SCREEN_WIDTH);
		m_scoreLabel.setPosition(windowW - 83*SCALE_SCREEN_WIDTH, windowH - 60*SCALE_SCREEN_HEIGHT);
		addChild(m_scoreLabel, 0);
		
		m_labelWarning = Label.label("nile warning!", "Marker Felt", 50*SCALE_SCREEN_WIDTH);
		m_labelWarning.setPosition(windowW/2f, windowH/2f);
		addChild(m_labelWarning, 3);
		m_labelWarning.setVisible(false);
		
		// The "+10!" label has no position yet; createScoreAction moves it to the car that was
		// just passed.
		m_labelAddScore = Label.label("+10!", "Marker Felt", 30*SCALE_SCREEN_WIDTH);
		addChild(m_labelAddScore, 3);
		m_labelAddScore.setVisible(false);
		
		m_labelLevelUp = Label.label("Speed Up!", "Marker Felt", 30*SCALE_SCREEN_WIDTH);
		m_labelLevelUp.setPosition(windowW/2f, windowH*3/5.f);
		addChild(m_labelLevelUp, 3);
		m_labelLevelUp.setVisible(false);
	}
	
	public void createMoto()    
	{
		// The bike starts centred at a quarter of the screen height, and its y never changes
		// afterward; only x is steered.
		m_posMoto.x = (int)(SCREEN_WIDTH/2.f);
		m_posMoto.y = (int)(SCREEN_HEIGHT/4.f);
		m_nAniCount = 0;
		m_nSpeed = global.SPEED_INIT;
				
		m_moto = Sprite.sprite("gfx/motor_n.png");
		m_moto.setScale(2.f);
		m_moto.setPosition(m_posMoto.x, m_posMoto.y);
		addChild(m_moto, 2);
	
		m_spFire = Sprite.sprite("gfx/fire_1.png");
		m_spFire.setPosition(m_posMoto.x, m_posMoto.y);
		addChild(m_spFire, 2);
		m_spFire.setVisible(false);
	}
	
	/**
	 * Files named with _r are stored as the Lft textures and _l as the Rht textures; timerProcess
	 * selects them by the lane from getMotoLine.
	 */
	public void createMotoTexture()    
	{
		m_textureMotoUpLft = TextureManager.sharedTextureManager().addImage("gfx/motor_up_r.png");
		m_textureMotoUpNrm = TextureManager.sharedTextureManager().addImage("gfx/motor_up_n.png");
		m_textureMotoUpRht = TextureManager.sharedTextureManager().addImage("gfx/motor_up_l.png");
		m_textureMotoLft = TextureManager.sharedTextureManager().addImage("gfx/motor_r.png");
		m_textureMotoNrm = TextureManager.sharedTextureManager().addImage("gfx/motor_n.png");
		m_textureMotoRht = TextureManager.sharedTextureManager().addImage("gfx/motor_l.png");
	}

	
	

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		Log.d("KJKJKJKJK", "************* Value of taget : " + mnTarget);

		actionSpeedUp(true);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		actionSpeedNormal(true);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return true;
	}
	
	/**
	 * Moves the bike 2 units per tick toward mnTarget without overshooting. The accelerometer sets
	 * the target to 0 or 2000, so on screens narrower than 2000 the bike keeps sliding until
	 * timerProcess clamps it at a screen edge.
	 */
	public void motorPosMove()
	{
		if(m_posMoto.x > mnTarget)
		{			
			m_posMoto.x -= 2;
			if(m_posMoto.x < mnTarget)
				m_posMoto.x = mnTarget;
		}
		else if(m_posMoto.x < mnTarget)
		{
			m_posMoto.x += 2;
			if(m_posMoto.x > mnTarget)
				m_posMoto.x = mnTarget;
		}
	}

	public void actionSpeedUp(boolean bTouchSpeed)
	{
		m_isSpeedUp = true;
	}

	public void actionSpeedNormal(boolean bTouchSpeed) 
	{
		m_isSpeedUp = false;
	}

	/**
	 * Sets the round's starting state; m_isGameStart and m_isGameReady both true make timerProcess
	 * play the Ready/Go intro before any traffic spawns.
	 */
	public void initFlags()
	{
		m_nSpeed = global.SPEED_INIT;
		m_timeSpeed = 0.02f;
		m_nSpeedUpCount = 0;
		m_isGameStart = true;
		m_isGameReady = true;
		m_isLineOut = false;
		m_nLevel = 0;
		m_pause = false;
		m_game_over=false;
	}
	
	/**
	 * Moves speed one step per call toward the boosted or normal value: up to
	 * global.MAX_SPEEDUP_COUNT extra steps while speed-up is held, back down to zero extra after
	 * release. Each step also tells every car, so traffic keeps pace with the change in m_nSpeed.
	 */
	public void changeSpeed()
    
	{
		if(m_isSpeedUp)
		{
			if(m_nSpeedUpCount < global.MAX_SPEEDUP_COUNT)
			{
				m_nSpeedUpCount++;
				m_nSpeed++;
				
				for(int index=0; index<m_aryCars.size(); index++)
				{
					CarSprite car = m_aryCars.get(index);
					
					car.changeSpeed(m_isSpeedUp);
				}
			}
		}
		else
		{
			if(m_nSpeedUpCount > 0)
			{
				m_nSpeedUpCount--;
				m_nSpeed--;
	
				for(int index=0; index<m_aryCars.size(); index++)
				{
					CarSprite car = m_aryCars.get(index);
					car.changeSpeed(m_isSpeedUp);
				}
			}
		}
	}
	
	/**
	 * Main game tick. The scrolling, spawning and scoring block runs only until a crash sets
	 * m_game_over; the crash check after it runs on every unpaused tick, which drives the fire
	 * animation.
	 */
	public void timerProcess(float delta) 
	{
		play_background_music();
		if(m_pause == true)
		{
			return;
		}
		if(m_game_over==false){
		createRoadMark();
		createBlockL();
		createBlockR();
		
		// Before the intro ends no traffic spawns and the bike does not steer; only the road
		// scrolls.
		if(!m_isGameReady)
		{
			createCars();		
			motorPosMove();		
		}
		
		// Keeps the whole bike sprite on screen; the crash check later uses narrower bounds (1/6
		// and 5/6 of the width), so a bike pushed this far has already crashed.
		int nMotoWidth = (int)m_moto.getWidth();   //motor중간 길이 읽어옴
		if(m_posMoto.x - nMotoWidth/2 < 0)
		{
			m_posMoto.x = nMotoWidth/2;
		}
		if(m_posMoto.x + nMotoWidth/2 > SCREEN_WIDTH)
		{
			m_posMoto.x = (int)(SCREEN_WIDTH - nMotoWidth/2);
		}
		
		int nMotoLine = getMotoLine();		//모터가 있는 Line
		
		// A result of 0 from getMotoLine matches none of these branches, so the bike keeps its
		// previous texture for that tick.
		if(nMotoLine == 1 || nMotoLine == 2)		
		{
			if(m_isSpeedUp)
				m_moto.setTexture(m_textureMotoUpLft);			
			else
				m_moto.setTexture(m_textureMotoLft);
		}
		else if(nMotoLine == 3)		
		{
			if(m_isSpeedUp)				
				m_moto.setTexture(m_textureMotoUpNrm);
			else
				m_moto.setTexture(m_textureMotoNrm);
		}
		else if(nMotoLine == 4 || nMotoLine == 5)
		{
			if(m_isSpeedUp)
				m_moto.setTexture(m_textureMotoUpRht);
			else
				m_moto.setTexture(m_textureMotoRht);
		}
		
		m_moto.setPosition(m_posMoto.x, m_posMoto.y);
		
		m_spFire.setPosition(m_posMoto.x, m_posMoto.y);

		
		// The counter cycles 0..100; the pre-increment takes 100 to 101, which resets it to 0. The
		// modulo checks below use it as a tick clock.
		if(++m_nAniCount > 100)
		{
			m_nAniCount = 0;
		}
		
		// On every second tick the score grows by 1, or by 2 while speed-up is held.
		if(m_nAniCount%2 == 0)
		{
			global.m_nScore ++;
			if(m_isSpeedUp)
				global.m_nScore ++;
		}
		
		// Speed changes only every fifth tick, so a full boost of MAX_SPEEDUP_COUNT steps takes
		// five times that many ticks to build up.
		if(m_nAniCount%5 == 0)
		{
			changeSpeed();
		}
		
		// Intro animation: Ready grows by 0.05 per tick from 0.1 until its scale reaches 1 (about
		// 18 ticks). It is then hidden and Go shows and grows the same way, and when Go finishes
		// both flags are cleared so traffic and steering begin.
		if(m_isGameStart)
		{
			if(!m_spGo.isVisible())
			{
				m_spReady.setVisible(true);
				m_spReady.scale(m_spReady.scale()+0.05f);
			}
			if(m_spReady.scale() >= 1.f)
			{
				m_spReady.setVisible(false);
				m_spReady.scale(0.1f);
				m_spGo.setVisible(true);
			}
			
			if(m_spGo.isVisible())
			{
				m_spGo.scale(m_spGo.scale()+0.05f);
			}
			if(m_spGo.scale() >= 1.f)
			{
				m_spGo.setVisible(false);
				m_spGo.scale(0.1f);
				m_isGameStart = false;
				m_isGameReady = false;
			}
		}
		
		// Outside the middle three fifths of the screen the bike is flagged as off its line; this
		// only drives the warning label, while the crash bound is the wider 1/6 to 5/6.
		if(m_posMoto.x < SCREEN_WIDTH/5.f || m_posMoto.x > SCREEN_WIDTH*4/5.f)
		{
			m_isLineOut = true;
		}
		else
			m_isLineOut = false;
		
		// While out of line the warning toggles every 10 ticks, so it blinks; it is hidden as soon
		// as the bike is back inside.
		if(m_isLineOut && m_nAniCount%10 == 0)
		{
			m_labelWarning.setVisible(!m_labelWarning.isVisible());
		}
		else if(!m_isLineOut)
			m_labelWarning.setVisible(false);
		
		///////////////////////////////////////////////////////////
		//하얀색 ROAD
		for(int index = 0; index < m_aryRoadMark.size(); index++)
		{
			
			Sprite roadMark = m_aryRoadMark.get(index);
			// Everything scrolls down by m_nSpeed*4 per tick and is rescaled for its new height.
			// Sprites that have left the bottom are removed from the layer and the list, and
			// index-- keeps the loop from skipping the element that shifts into the removed slot.
			roadMark.setPosition(roadMark.getPositionX(), roadMark.getPositionY() - m_nSpeed*4);
			roadMark.setScale(getScaleX((int)roadMark.getPositionY())*0.9f);
			roadMark.setOpacity(80);
			
			if(roadMark.getPositionY() < 0 - roadMark.getHeight()/2)
			{
				this.removeChild(roadMark, true);
				m_aryRoadMark.remove(roadMark);
				index--;
			}
		}
		/////////////////////////////////
		//Block L, R!
		int nBlockX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*124);
		// Left blocks slide outward as they descend, so they trace the road edge. On 768x1024
		// nBlockX is 260, so x runs from 260 at y=1024 to 260 - 1024*225/960 = 20 at y=0. The
		// right side mirrors this about the centre.
		for(int index = 0; index < m_aryBlockL.size(); index++)
		{
			Sprite blockLeft = m_aryBlockL.get(index);

			float nRocY = (int)(blockLeft.getPositionY() - m_nSpeed*4);
			
			float nRocX_Lft = (int)(nBlockX - (SCREEN_HEIGHT - nRocY) * 225/960);
			
			blockLeft.setPosition(nRocX_Lft, nRocY);
			blockLeft.setScale(getBlockScaleX((int)blockLeft.getPositionY()));
			
			if(blockLeft.getPositionY() < 0 - blockLeft.getHeight()/2)
			{
				this.removeChild(blockLeft, true);
				m_aryBlockL.remove(blockLeft);
				index--;
			}
		}
		
		// Right-side base x is the mirror of the left one, centre plus 124 reference units.
		nBlockX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*124);
		for(int index = 0; index < m_aryBlockR.size(); index++)
		{
			Sprite blockRight = m_aryBlockR.get(index);
			
			float nRocY = (int)(blockRight.getPositionY() - m_nSpeed*4);
			
			float nRocX_Rht = (int)(nBlockX + (SCREEN_HEIGHT - nRocY) * 225/960);
			
			blockRight.setPosition(nRocX_Rht, nRocY);
			blockRight.setScale(getBlockScaleX((int)blockRight.getPositionY()));
			
			if(blockRight.getPositionY() < 0 - blockRight.getHeight()/2)
			{
				this.removeChild(blockRight, true);
				m_aryBlockR.remove(blockRight);
				index--;
			}
		}
		//////////////////////////////////////////////
		//Make Cars!
		for(int index=0; index<m_aryCars.size(); index++)
		{
			CarSprite car = m_aryCars.get(index);
			
			// The car moves itself; its sprite is then placed at the car's position and scaled by
			// depth, with type 0 vehicles (cars rather than bikes) drawn 1.2 times larger. The
			// setScale(3.0f) just before is overwritten by the depth scale.
			car.move();
			car.car_sprite.setScale(3.0f);
			car.car_sprite.setPosition(car.getPos().x, car.getPos().y);
			float scale = getScaleX(car.getPos().y)*(car.getType()==0 ? 1.2f : 1.0f);
			car.car_sprite.setScale(scale);
			Point pt = car.getPos();
			
			// Passing bonus: the test is true on the tick when the car's y falls within getSpeed()
			// below the bike's row, which awards 10 points and shows "+10!" at the car.
			if(pt.y <= m_posMoto.y && pt.y > m_posMoto.y - car.getSpeed()) 
			{
				global.m_nScore += 10;

				createScoreAction(pt);
				m_addflag=true;
				
				}
			//////////////////////////////////
			// Car action move
			
			if(m_addflag) callback_addscore();
				
			
				
				// Cars are dropped once fully below the screen; index-- keeps the loop from
				// skipping the next car.
				if(pt.y < 0 - car.getHeight()/2)
				{
					removeChild(car.car_sprite, true);					
					m_aryCars.remove(car);
					index--;
			}
		}		
		// Runs after all scoring for the tick, so level-up checks see this tick's points.
		updateScoreLabel();
		
		}
		
		// Once a crash is detected m_game_over freezes the scene, since the block above no longer
		// runs. Each later tick repeats this branch and advances one fire frame, and only when
		// fire() finishes does the timer stop and the result scene load.
		if(isGameOver())
		{
			play_crash_music();
			m_game_over=true;
			removeChild(m_moto, true);
			if(fire()){
			unschedule("timerProcess");
			callback_fire();
			}	
		}
		
	}

	/**
	 * Steps a nine-frame explosion, one frame per call. Call 1 reveals the existing fire_1 sprite,
	 * calls 2 to 9 replace it with fire_2 to fire_9 at the bike's position, and call 10 removes
	 * it, resets the counter and returns true.
	 */
	public boolean fire()
	{
		if (mnFire_num < 9) 
		{
			mnFire_num++;
			
		
		if ( mnFire_num ==1)
					m_spFire.setVisible(true);
		else 
		{
			removeChild(m_spFire, true);
			m_spFire = Sprite.sprite(String.format("gfx/fire_%d.png", mnFire_num));
			m_spFire.setScaleX(scaleX);
			m_spFire.setScaleY(scaleY);
			m_spFire.setPosition(m_posMoto.x, m_posMoto.y);
			addChild(m_spFire, 2);
		}
		}
		else
		{
			removeChild(m_spFire, true);
			mnFire_num= 0;
			return true;

		}
		return false;
	}


	/**
	 * Starts the "+10!" fade at opacity 100; callback_addscore lowers it on later calls.
	 */
	public void createScoreAction(Point pt)
	{
		
		m_labelAddScore.setVisible(true);
		
		m_labelAddScore.setOpacity(100);
		m_labelAddScore.setPosition(pt.x, pt.y);
	}
	
	/**
	 * Opacity drops 2 per call and the label hides at 90 or below, so it lasts five calls.
	 * timerProcess calls this once per car per tick while m_addflag is set, so with more cars on
	 * screen it fades faster.
	 */
	public void callback_addscore()  
	{
		m_labelAddScore.setOpacity(m_labelAddScore.getOpacity() - 2);
		if (m_labelAddScore.getOpacity() <= 90) {
			m_labelAddScore.setVisible (false);
			m_labelAddScore.setOpacity(100);
			m_addflag=false;
		}
		
		}

	/**
	 * Runs once after the last fire frame; it clears m_game_over and moves to the result scene.
	 */
	public void callback_fire()   // fire 
	{
		m_spFire.setVisible(false);
		m_game_over=false;
		gotoGameOverView();
	}

	/**
	 * A crash is either the bike leaving the middle two thirds of the screen or its shrunken box
	 * overlapping any vehicle's shrunken box.
	 */
	public boolean isGameOver()
	{   
		
		if(m_posMoto.x < SCREEN_WIDTH/6.f || m_posMoto.x > SCREEN_WIDTH*5/6.f)    //Boarder line check
		{
			return true;
		}
		
		for(int index=0; index<m_aryCars.size(); index++)
		{
			CarSprite car = m_aryCars.get(index);
			
			CCRect rectCar = car.car_sprite.getBoundingBox();
			CCPoint carOrigin = rectCar.origin;
			CCSize carSize = rectCar.size;
			
			CCRect rectMoto = m_moto.getBoundingBox();
			CCPoint motoOrigin = rectMoto.origin;
			CCSize motoSize = rectMoto.size;
						
			// Inset that centres the car's shrunken box; e.g. at scale 0.5 the box is 0.4 of the
			// bounding size, inset 0.3 of it on each side.
			float realWidth_Car_half = 1 - car.car_sprite.scale()*0.8f;
			realWidth_Car_half = carSize.width * realWidth_Car_half / 2;
			double realHeight_Car_half = 1.0 - car.car_sprite.scale()*0.8f;
			realHeight_Car_half = carSize.height * realHeight_Car_half / 2.0;
			
			CCRect rectRealCar = CCRect.make(carOrigin.x + realWidth_Car_half,
					(float)(carOrigin.y + realHeight_Car_half),
					carSize.width * car.car_sprite.scale()*0.8f,
					carSize.height * car.car_sprite.scale()*0.8f);
			
			// Collision uses shrunken boxes. The bike's box is 60% of its bounding size, inset
			// 20% on each side. The car's box, centred, is its bounding size times 0.8 times its
			// current scale, so small far-away cars collide over an even smaller area.
			CCRect rectRealMoto = CCRect.make(motoOrigin.x + motoSize.width*0.2f,
					motoOrigin.y + motoSize.height*0.2f,
					motoSize.width * 0.6f,
					motoSize.height * 0.6f);
			
			if(CCRect.intersectsRect(rectRealCar, rectRealMoto))  
			{
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The high score is updated here before the scene change; ResultView is built after this, so
	 * it sees the new global.highScore.
	 */
	public void gotoGameOverView()
	{
		if ( global.m_nScore > global.highScore) {
			global.highScore = global.m_nScore;
		
		}
		Scene scene2 = Scene.node();
		scene2.addChild (new ResultView(), 0);
		Director.sharedDirector().replaceScene (newScene (1.f, scene2));
	
	}
	
	/**
	 * The level is score/500, but m_nLevel rises by at most one per call, so a jump from 999 to
	 * 1003 raises it over two ticks. Each rise adds 1 to m_nSpeed and to every car, and shows
	 * "Speed Up!" until the score passes mnLevelView_num by 20.
	 */
	public void updateScoreLabel()
	{
		if(global.m_nScore > 0)
		{
			int nLevel = global.m_nScore/500;
			
			if(nLevel > m_nLevel)
			{
				m_nLevel ++;
				m_nSpeed ++;
				
				for(int index=0; index<m_aryCars.size(); index++)
				{
					CarSprite car = m_aryCars.get(index);
					car.changeSpeed(true);
				}
				
				mnLevelView_num = global.m_nScore;
				m_labelLevelUp.setVisible(true);
			}
		}
		
		if(global.m_nScore > mnLevelView_num + 20)
		{
			callback_levelup();
		}
		
		m_scoreLabel.setString(String.format("%d", global.m_nScore));
	}
	
	public void callback_levelup()  // Level up down..!
	{
		m_labelLevelUp.setVisible(false);
	}
	
	/**
	 * Spawns a new wave only when no vehicle is in the top band of height nDist. nDist =
	 * 3*H/(level+3) gives H at level 0, so any car on screen blocks spawning. It shrinks to 3H/4
	 * at level 1 and drops to H/100 whenever level mod 4 is 2 or 3, letting waves follow closely.
	 */
	public void createCars()  //making cars
	{

		int nDist = (int)(3*SCREEN_HEIGHT/(m_nLevel+3));
		if(m_nLevel%4 == 2 || m_nLevel%4 == 3)
			nDist = (int)(SCREEN_HEIGHT/(100));
		int ncarCnt = 0 ;
			
		for(int index=0; index<m_aryCars.size(); index++)
		{
			CarSprite car = m_aryCars.get(index);
			
			if(SCREEN_HEIGHT - nDist - car.getHeight()/2 < car.getPos().y)
			{
				ncarCnt++;
			}
		}
		
		if(ncarCnt==0)
		{
			int speed = m_nSpeed;
			boolean bTree = true;
			// At levels where level mod 3 is 2 a multi-vehicle pattern is used instead of a single
			// random vehicle.
			if(m_nLevel%3 == 2)
				bTree=false;
			
			if(bTree)
			{
				// Lanes are 74 reference units apart around the centre. (int)(Math.random()*50)%3
				// maps 0..49 onto 0..2 with counts 17, 17 and 16, and %2 gives car or bike evenly.
				int pos = (int)(Math.random()*50)%3;
				int posX = 0;
				if(pos == 0)
				{
					posX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*74);
				}
				else if(pos == 1)
				{
					posX = (int)(SCREEN_WIDTH/2);
				}
				else if(pos == 2)
				{
					posX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*74);
				}
				int cart = (int)(Math.random()*50)%2;
				if(cart == 0)//Make Cars
				{
					int ncar = (int)(Math.random()*50)%7;
					
					// Cars use images c01..c07 and bikes b01..b03 (index plus 1). The throwaway
					// sprite is only measured, so the new vehicle starts one image height above
					// the screen.
					String imageFile = String.format("gfx/c0%d", ncar+1);
					
					Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
					
					int posY = (int)(SCREEN_HEIGHT + test.getHeight());
					CarSprite car = new CarSprite();

					car.initWithFile(imageFile, cart, ncar, speed, posX, posY, pos, posX, bTree);
					car.car_sprite.setPosition(posX, posY);
				
					addChild(car.car_sprite, 1);
					m_aryCars.add(car);
				}
				else if(cart == 1)   //Make BIKES
				{
					int nbike = (int)(Math.random()*50)%3;
					
					String imageFile = String.format("gfx/b0%d", nbike+1);
					
					Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
					
					int posY = (int)(SCREEN_HEIGHT + test.getHeight());
					CarSprite car = new CarSprite();

					car.initWithFile(imageFile, cart, nbike, speed, posX, posY, pos, posX, bTree);
					car.car_sprite.setPosition(posX, posY);
				
					addChild(car.car_sprite, 1);
					m_aryCars.add(car);
				}
			}
			else 
			{
				// Pattern 1 spawns one vehicle, pattern 2 spawns two, and pattern 3 spawns one
				// vehicle in each of the three lanes.
				int nPattern = (int)(Math.random()*50)%3 + 1;
				
				if(nPattern == 1)
				{
					int pos = (int)(Math.random()*50)%3;
					int posX = 0;
					if(pos == 0)
					{
						posX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*74);
					}
					else if(pos == 1)
					{
						posX = (int)(windowW/2);
					}
					else if(pos == 2)
					{
						posX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*74);
					}
					int cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, pos, posX, bTree);
						car.car_sprite.setPosition(posX, posY);

						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, pos, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
				}
				else if(nPattern == 2)
				{
					int pos = (int)(Math.random()*50)%3;
					// Pattern 2 puts vehicles in lanes |2-pos| and |1-pos|, so pos 0 fills lanes 2
					// and 1, pos 1 fills 1 and 0, and pos 2 fills 0 and 1.
					int nTemp = Math.abs(2 - pos);
					int posX = 0;
					if(nTemp == 0)
					{
						posX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*74);
					}
					else if(nTemp == 1)
					{
						posX = (int)(SCREEN_WIDTH/2);
					}
					else if(nTemp == 2)
					{
						posX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*74);
					}
					int cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, nTemp, posX, bTree);
						car.car_sprite.setPosition(posX, posY);

						
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, nTemp, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
					nTemp = Math.abs(1 - pos);
					if(nTemp == 0)
					{
						posX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*74);
					}
					else if(nTemp == 1)
					{
						posX = (int)(SCREEN_WIDTH/2);
					}
					else if(nTemp == 2)
					{
						posX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*74);
					}
					cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, nTemp, posX, bTree);
						car.car_sprite.setPosition(posX, posY);

						
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, nTemp, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
				}
				else if(nPattern == 3)
				{
					int posX = (int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*74);
					
					int cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, 0, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
						
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, 0, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
					posX = (int)SCREEN_WIDTH/2;
					cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, 1, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
	
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, 1, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
					posX = (int)(SCREEN_WIDTH/2 + SCALE_SCREEN_WIDTH*74);
					cart = (int)(Math.random()*50)%2;
					if(cart == 0)//Make Cars
					{
						int ncar = (int)(Math.random()*50)%7;
						
						String imageFile = String.format("gfx/c0%d", ncar+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, ncar, speed, posX, posY, 2, posX, bTree);
						car.car_sprite.setPosition(posX, posY);

						
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
					}
					else if(cart == 1)   //Make BIKES
					{
						int nbike = (int)(Math.random()*50)%3;
						
						String imageFile = String.format("gfx/b0%d", nbike+1);
						
						Sprite test = Sprite.sprite(String.format("%s.png", imageFile));
						
						int posY = (int)(SCREEN_HEIGHT + test.getHeight());
						CarSprite car = new CarSprite();

						car.initWithFile(imageFile, cart, nbike, speed, posX, posY, 2, posX, bTree);
						car.car_sprite.setPosition(posX, posY);
					
						addChild(car.car_sprite, 1);
						m_aryCars.add(car);
						
						
					}
				}
			}
		}
	}
	
	/**
	 * Keeps one road mark per gap of 144 reference units: a new mark starts just above the screen
	 * only when none is still inside the top band.
	 */
	public void createRoadMark()
	{
		int nDist = (int)(144*SCALE_SCREEN_HEIGHT);
		int nMarkCnt = 0 ;
		
		for(int index=0; index<m_aryRoadMark.size(); index++)
		{
			Sprite roadMark = m_aryRoadMark.get(index);
			
			if(SCREEN_HEIGHT - nDist - roadMark.getHeight()/ 2 < roadMark.getPositionY())
			{
				nMarkCnt++;
			}
		}
		
		if(nMarkCnt == 0)
		{
			Sprite renew = Sprite.sprite("gfx/road_mark.png");
			renew.setPosition((int)(SCREEN_WIDTH/2), (int)(SCREEN_HEIGHT+renew.getHeight()/2));
			
			addChild(renew, 0);
			m_aryRoadMark.add(renew);
		}
	}
	
	/**
	 * Same spacing rule as the road marks; the new block starts at the top of the screen and
	 * timerProcess moves it outward as it descends.
	 */
	public void createBlockL()
	{
		int nDist = (int)(144*SCALE_SCREEN_HEIGHT);
		int nBlockCnt = 0 ;
		for(int index=0; index<m_aryBlockL.size(); index++)
		{
			Sprite blockLeft = m_aryBlockL.get(index);
			
			if(SCREEN_HEIGHT - nDist - blockLeft.getHeight()/2 < blockLeft.getPositionY())
			{
				nBlockCnt++;
			}
		}
		
		if(nBlockCnt == 0)
		{
			Sprite renew = Sprite.sprite("gfx/road_block.png");
			renew.setPosition((int)(SCREEN_WIDTH/2 - SCALE_SCREEN_WIDTH*124), (int)SCREEN_HEIGHT);
			
			addChild(renew, 0);
			m_aryBlockL.add(renew);
		}
	}
	
	public void createBlockR()
	{
		int nDist = (int)(144*SCALE_SCREEN_HEIGHT);
		int nBlockCnt = 0 ;
		
		for(int index=0; index<m_aryBlockR.size(); index++)
		{
			Sprite blockRight = m_aryBlockR.get(index);
			
			if(SCREEN_HEIGHT - nDist - blockRight.getHeight()/2 < blockRight.getPositionY())
			{
				nBlockCnt++;
			}
		}
		
		if(nBlockCnt == 0)
		{
			Sprite renew = Sprite.sprite("gfx/road_block01.png");
			renew.setPosition((int)(SCREEN_WIDTH/2 +SCALE_SCREEN_WIDTH*124), (int)SCREEN_HEIGHT);
			
			addChild(renew, 0);
			m_aryBlockR.add(renew);
		}
	}
	
    public void initCars()
    {
    	m_aryCars.clear();
    	m_aryCars = new ArrayList<CarSprite>();
    }
    
    public void initRoadMark()
    {
    	m_aryRoadMark.clear();
    	m_aryRoadMark = new ArrayList<Sprite>();
    }
    
    public void initBlockL()
    {
    	m_aryBlockL.clear();
    	m_aryBlockL = new ArrayList<Sprite>();
    }
    public void initBlockR()
    {
    	m_aryBlockR.clear();
    	m_aryBlockR = new ArrayList<Sprite>();
    }

	 /**
	  * Builds the scene-change transition by reflection from global.transitions[1], which must
	  * declare a (float, Scene) constructor matching scene's runtime class. If reflection throws,
	  * the exception is swallowed and null is returned.
	  */
	 static TransitionScene newScene (float duration, Scene scene)
	{
		TransitionScene tempSc = null;
		try 
		{
    		tempSc = (TransitionScene) global.transitions[1].getConstructor(
    				new Class[]{float.class, scene.getClass()}).newInstance(duration, scene);
		} 
		catch (Exception e){}
		return tempSc;
	}
	
	@Override
	public void ccAccelerometerChanged (float accelX, float accelY, float accelZ) 
	{
				super.ccAccelerometerChanged(accelX, accelY, accelZ);
				
				if ( accelX > 0){
					mnTarget = 0;
				}
				else
					mnTarget = 2000;
				
				
				
	}
	
	

}
