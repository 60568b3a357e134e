package com.caldario.racingmotorbike;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Node;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts BikeRider the way its host does, and plays it by taps, tilt and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	ActivityController<BikeRider> controller;
	BikeRider activity;
	SensorManager sensors;

	@Before
	public void startGame() {
		global.g_nSound = 1;
		global.mfSound = true;
		global.highScore = 0;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(BikeRider.class).setup();
		activity = controller.get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The layer that the running scene holds, once any transition has ended. */
	static Node runningLayer() {
		return Director.sharedDirector().getRunningScene().children.get(0);
	}

	/** A touch at engine coordinates, whose origin is the bottom left. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.findViewById(android.R.id.content).dispatchTouchEvent(
				MotionEvent.obtain(now, now, action, x, global.window_height - y, 0));
	}

	void tilt(float x) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).setTimestamp(1L).build());
	}

	/** Puts a car into a lane (0 left, 1 centre, 2 right) at a height, as GameView.createCars does. */
	static CarSprite addCar(GameView game, int lane, int y, boolean canMove) {
		int x = (int) (GameView.SCREEN_WIDTH / 2 + (lane - 1) * GameView.SCALE_SCREEN_WIDTH * 74);
		CarSprite car = new CarSprite();
		car.initWithFile("gfx/c01", 0, 0, GameView.m_nSpeed, x, y, lane, x, canMove);
		car.car_sprite.setPosition(x, y);
		game.addChild(car.car_sprite, 1);
		game.m_aryCars.add(car);
		return car;
	}

	/** Taps Play on the title and waits out the transition. */
	GameView play() {
		tap(global.window_width / 2, global.window_height / 2);
		idle(1100);
		return (GameView) runningLayer();
	}
}
