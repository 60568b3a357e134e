/*
 * Calls GameView's rules directly on a game started by play(): collision, a car's single lane
 * change, the gap that holds back new cars, and how a score update raises the level. Cars are
 * placed with addCar and stepped by hand with move(), so the checks do not wait on frames.
 */
package com.caldario.racingmotorbike;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The rules the jobs rest on, called on a game started from the title. */
@Config(qualifiers = "w480dp-h800dp-hdpi")
public class GameRulesTest extends GameHost {
	@Test
	public void crashOnlyWhenOverlappingAVehicle() {
		GameView game = play();
		int y = (int) game.m_posMoto.y;
		CarSprite aside = addCar(game, 0, y, false);
		aside.car_sprite.setPosition(game.m_posMoto.x - 200, y);
		assertFalse(game.isGameOver());
		CarSprite ahead = addCar(game, 1, y, false);
		ahead.car_sprite.setPosition(game.m_posMoto.x, y);
		assertTrue(game.isGameOver());
	}

	@Test
	public void vehicleChangesLaneOnceWithThatLanesTexture() {
		GameView game = play();
		// Just under seven eighths of the screen height, where a movable car turns and shows that
		// side's texture.
		int y = (int) (GameView.SCREEN_HEIGHT * 7 / 8) - 1;
		CarSprite centre = addCar(game, 1, y, true);
		assertSame(centre.m_textureNormal, centre.car_sprite.getTexture());
		for (int i = 0; i < 100 && centre.m_nLine == 1; i++)
			centre.move();
		assertSame(centre.m_nLine == 0 ? centre.m_textureLeft : centre.m_textureRight, centre.car_sprite.getTexture());
		for (int i = 0; i < 40; i++)
			centre.move();
		assertNotEquals(1, centre.m_nLine);

		CarSprite left = addCar(game, 0, y, true);
		assertSame(left.m_textureLeft, left.car_sprite.getTexture());
		for (int i = 0; i < 100 && left.m_nLine == 0; i++)
			left.move();
		assertSame(left.m_textureNormal, left.car_sprite.getTexture());

		CarSprite fixed = addCar(game, 2, y, false);
		for (int i = 0; i < 40; i++)
			fixed.move();
		assertEquals(2, fixed.m_nLine);
		assertSame(fixed.m_textureRight, fixed.car_sprite.getTexture());
	}

	@Test
	public void spawnWaitsForTheGapThatTheLevelSets() {
		GameView game = play();
		// At level 0 a car at y 10 blocks a spawn, while an empty road gets one. At level 2 a car
		// at 0.9 of the height leaves room for another.
		GameView.m_nLevel = 0;
		addCar(game, 0, 10, false);
		game.createCars();
		assertEquals(1, game.m_aryCars.size());
		game.m_aryCars.clear();
		game.createCars();
		assertFalse(game.m_aryCars.isEmpty());

		game.m_aryCars.clear();
		GameView.m_nLevel = 2;
		addCar(game, 0, (int) (GameView.SCREEN_HEIGHT * 0.9f), false);
		game.createCars();
		assertTrue(game.m_aryCars.size() > 1);
	}

	@Test
	public void scoreLabelRaisesOneLevelACall() {
		GameView game = play();
		GameView.m_nLevel = 0;
		int speed = GameView.m_nSpeed;
		// At 1600, each updateScoreLabel call raises the level by just one, and the speed with it.
		global.m_nScore = 1600;
		game.updateScoreLabel();
		assertEquals(1, GameView.m_nLevel);
		game.updateScoreLabel();
		assertEquals(2, GameView.m_nLevel);
		assertEquals(speed + 2, GameView.m_nSpeed);
		assertEquals("1600", game.m_scoreLabel.getString());
	}
}
