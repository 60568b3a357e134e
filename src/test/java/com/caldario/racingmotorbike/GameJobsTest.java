/*
 * Plays the game's visible jobs end to end through GameHost's taps, tilt and main-Looper time: the
 * title's sound toggle and Play button, road and traffic, steering, holding to speed up, scoring
 * and levels, pause and quit, crashes and the result buttons. The hdpi 480x800 dp qualifiers give
 * a 720x1200 px screen, whose numbers the lane and button checks use.
 */
package com.caldario.racingmotorbike;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Node;
import org.cocos2d.nodes.Sprite;
import org.cocos2d.transitions.FadeTransition;
import org.junit.Test;
import org.mockito.InOrder;
import org.robolectric.annotation.Config;

/** The game's jobs, played from the title by taps, tilt and time on a 720x1200 screen. */
@Config(qualifiers = "w480dp-h800dp-hdpi")
public class GameJobsTest extends GameHost {
	@Test
	public void soundToggleTurnsMusicOffAndOn() {
		Node toggle = ((TitleView) runningLayer()).m_btnSound;
		// The first tap turns the music off and shows the toggle's second image; the second tap
		// restores both.
		tap(35 * global.scaled_width, 80 * global.scaled_height);
		assertFalse(global.background_wav.isPlaying());
		assertTrue(toggle.children.get(1).isVisible());
		assertFalse(toggle.children.get(0).isVisible());
		tap(35 * global.scaled_width, 80 * global.scaled_height);
		assertTrue(global.background_wav.isPlaying());
		assertTrue(toggle.children.get(0).isVisible());
	}

	@Test
	public void playShowsInterstitialHidesBannerAndFadesToGame() {
		// The spy records the calls. show must come before loadAd, so a new ad is requested after
		// each showing.
		InterstitialAd ad = spy(activity.interstitial);
		activity.interstitial = ad;
		tap(global.window_width / 2, global.window_height / 2);
		InOrder order = inOrder(ad);
		order.verify(ad).show();
		order.verify(ad).loadAd(any());
		assertTrue(ad.isLoaded());
		assertEquals(View.GONE, BikeRider.adView.getVisibility());
		assertTrue(Director.sharedDirector().getRunningScene() instanceof FadeTransition);
		idle(1100);
		assertTrue(runningLayer() instanceof GameView);
	}

	@Test
	public void roadScrollsAndTrafficComesAfterReadyGo() {
		GameView game = play();
		// 200 ms in, the ready phase still holds back traffic, yet the road moves: marks slide
		// down and side blocks drift left while growing.
		idle(200);
		assertTrue(game.m_isGameReady);
		assertTrue(game.m_aryCars.isEmpty());
		Sprite mark = game.m_aryRoadMark.get(0);
		Sprite block = game.m_aryBlockL.get(0);
		float markY = mark.getPositionY(), blockX = block.getPositionX(), blockScale = block.scale();
		idle(100);
		assertTrue(mark.getPositionY() < markY);
		assertTrue(block.getPositionX() < blockX);
		assertTrue(block.scale() > blockScale);
		while (game.m_aryCars.isEmpty())
			idle(16);
		assertFalse(game.m_isGameReady);
		CarSprite car = game.m_aryCars.get(0);
		// Lane centres on 720 px: 360 ± 74·720/768, that is 290.6, 360 and 429.4. The first car
		// must start within 1 px of its lane, above the top edge, and then descend.
		float[] lanes = { 360 - 74 * 720 / 768f, 360, 360 + 74 * 720 / 768f };
		assertEquals(lanes[car.m_nLine], car.m_nStartX, 1);
		assertTrue(car.getPos().y > global.window_height);
		int y = car.getPos().y;
		idle(100);
		assertTrue(car.getPos().y < y);

		// A car already below the screen must leave both the car list and the layer within 40 ms.
		CarSprite below = addCar(game, 0, -60, false);
		idle(40);
		assertFalse(game.m_aryCars.contains(below));
		assertFalse(game.children.contains(below.car_sprite));
	}

	@Test
	public void tiltSteersTheBikeWithLaneTexturesAndEdgeWarning() {
		GameView game = play();
		idle(800);
		assertSame(game.m_textureMotoNrm, game.m_moto.getTexture());
		// A positive x tilt moves the bike left by an even number of pixels. The loop runs until x
		// ≤ 122, and the edge warning must show on some frame.
		tilt(3f);
		float x = game.m_posMoto.x;
		idle(200);
		assertTrue(game.m_posMoto.x < x && (x - game.m_posMoto.x) % 2 == 0);
		boolean warned = false;
		while (game.m_posMoto.x > 122) {
			idle(16);
			warned |= game.m_labelWarning.isVisible();
		}
		assertTrue(warned);
		assertSame(game.m_textureMotoLft, game.m_moto.getTexture());
		tilt(-3f);
		x = game.m_posMoto.x;
		idle(200);
		assertTrue(game.m_posMoto.x > x);
	}

	@Test
	public void holdingSpeedsUpAndDoublesScoreRate() {
		GameView game = play();
		int score = global.m_nScore, tick = GameView.m_nAniCount;
		// The touch stays down for the whole 1100 ms, so the speed-up count reaches its cap. The
		// score must rise by more than 3/4 of the ticks, e.g. over 45 for 60 ticks.
		touch(MotionEvent.ACTION_DOWN, 600, 600);
		idle(1100);
		int ticks = GameView.m_nAniCount - tick;
		assertTrue(global.m_nScore - score > ticks * 3 / 4);
		assertEquals(global.MAX_SPEEDUP_COUNT, GameView.m_nSpeedUpCount);
		assertEquals(global.SPEED_INIT + global.MAX_SPEEDUP_COUNT, GameView.m_nSpeed);
		for (CarSprite car : game.m_aryCars)
			assertEquals(GameView.m_nSpeed, car.getSpeed());
		touch(MotionEvent.ACTION_UP, 600, 600);
		idle(300);
		assertTrue(GameView.m_nSpeedUpCount < global.MAX_SPEEDUP_COUNT);
		assertEquals(global.SPEED_INIT + GameView.m_nSpeedUpCount, GameView.m_nSpeed);
		for (CarSprite car : game.m_aryCars)
			assertEquals(GameView.m_nSpeed, car.getSpeed());
	}

	@Test
	public void scoreGrowsWithPassesAndLevels() {
		GameView game = play();
		idle(500);
		assertTrue(global.m_nScore > 10);
		assertEquals(String.valueOf(global.m_nScore), game.m_scoreLabel.getString());
		// A car 2 px above the bike counts as passed: within 40 ms the score gains at least 11.
		addCar(game, 0, (int) game.m_posMoto.y + 2, false);
		int score = global.m_nScore;
		idle(40);
		assertTrue(global.m_nScore >= score + 11);
		assertTrue(game.m_labelAddScore.isVisible());
		// From 499, 100 ms of play reaches level 1, adding one to the speed.
		global.m_nScore = 499;
		idle(100);
		assertEquals(1, GameView.m_nLevel);
		assertEquals(global.SPEED_INIT + 1, GameView.m_nSpeed);
		assertTrue(game.m_labelLevelUp.isVisible());
	}

	@Test
	public void pauseFreezesResumeGoesOnQuitReturnsToTitle() {
		GameView game = play();
		// The pause menu must freeze the score for 500 ms. A centre tap resumes, and a tap a
		// quarter up the screen quits to the title, showing the banner again.
		tap(40 * global.scaled_width, 430 * global.scaled_height);
		assertTrue(game.PauseMenu.isVisible());
		int score = global.m_nScore;
		idle(500);
		assertEquals(score, global.m_nScore);
		tap(global.window_width / 2, global.window_height / 2);
		assertFalse(game.PauseMenu.isVisible());
		idle(200);
		assertTrue(global.m_nScore > score);
		tap(40 * global.scaled_width, 430 * global.scaled_height);
		tap(global.window_width / 2, global.window_height / 4);
		idle(1100);
		assertTrue(runningLayer() instanceof TitleView);
		assertEquals(View.VISIBLE, BikeRider.adView.getVisibility());
	}

	@Test
	public void leavingTheRoadCrashesToResultWithNewHighScore() {
		GameView game = play();
		idle(800);
		tilt(3f);
		int fire = 0;
		// 250 frames of 16 ms give the crash time to play out. The fire counter peaks at 9, and
		// since the high score began at 0, the run's score becomes the high score.
		for (int frame = 0; frame < 250; frame++) {
			idle(16);
			fire = Math.max(fire, GameView.mnFire_num);
		}
		assertEquals(9, fire);
		assertTrue(game.m_posMoto.x < GameView.SCREEN_WIDTH / 6);
		assertTrue(global.crash_wav.isPlaying());
		ResultView result = (ResultView) runningLayer();
		assertTrue(global.highScore > 0);
		assertEquals(global.highScore, global.m_nScore);
		assertEquals(String.valueOf(global.m_nScore), result.m_scoreYour.getString());
		assertEquals(String.valueOf(global.highScore), result.m_scoreHigh.getString());
	}

	@Test
	public void hittingAVehicleCrashesAndKeepsHigherHighScore() {
		global.highScore = 99999;
		GameView game = play();
		idle(800);
		addCar(game, 1, (int) game.m_posMoto.y + 20, false);
		idle(1500);
		ResultView result = (ResultView) runningLayer();
		assertEquals(99999, global.highScore);
		assertEquals("99999", result.m_scoreHigh.getString());
	}

	@Test
	public void resultButtonsPlayAgainAndGoToMainMenu() {
		play();
		tilt(3f);
		// The result's Play Again and Main Menu buttons sit at 318/960 and 176/960 of the height,
		// about 397 and 220 px up on 1200 px.
		idle(4500);
		assertTrue(runningLayer() instanceof ResultView);
		tap(global.window_width / 2, global.window_height * 318 / 960);
		idle(1100);
		assertTrue(runningLayer() instanceof GameView);
		tilt(3f);
		idle(4500);
		tap(global.window_width / 2, global.window_height * 176 / 960);
		idle(1100);
		assertTrue(runningLayer() instanceof TitleView);
		assertEquals(View.VISIBLE, BikeRider.adView.getVisibility());
	}
}
