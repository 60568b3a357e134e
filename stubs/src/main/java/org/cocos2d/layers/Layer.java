// Stand-in for the cocos2d for Android engine, which no registry here serves: a node that, while it
// runs, takes touches from the TouchDispatcher and tilt from the accelerometer when enabled.
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.events.TouchDispatcher;
import org.cocos2d.nodes.Director;
import org.cocos2d.nodes.Node;

/**
 * On entering the running tree, the layer joins the shared TouchDispatcher and listens to the
 * default accelerometer, each only if its flag is set; on exit it leaves both. Its touch methods
 * return false, and each sensor reading goes to ccAccelerometerChanged.
 */
public class Layer extends Node implements SensorEventListener {
	protected boolean isTouchEnabled_;
	protected boolean isAccelerometerEnabled_;

	private static SensorManager sensorManager() {
		return (SensorManager) Director.sharedDirector().getActivity().getApplicationContext()
				.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onEnter() {
		if (isTouchEnabled_)
			TouchDispatcher.sharedDispatcher().addDelegate(this);
		if (isAccelerometerEnabled_) {
			SensorManager sensors = sensorManager();
			Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (sensor != null)
				sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
		super.onEnter();
	}

	@Override
	public void onExit() {
		TouchDispatcher.sharedDispatcher().removeDelegate(this);
		unregisterWithAccelerometer();
		super.onExit();
	}

	public void unregisterWithAccelerometer() {
		sensorManager().unregisterListener(this);
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
