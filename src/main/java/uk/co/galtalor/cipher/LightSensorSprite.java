/*
 * Reads the device light sensor and keeps a smoothed lux value for the meter. onSensorChanged
 * stores each raw reading in a static field. LightSensorTick calls onUpdate on event 14 of the
 * current EventBus; onUpdate pushes the scaled reading into a 25-sample window and recomputes
 * averageLux every third call. Static fields let LuxMeterScene read the average and the range
 * without a reference, and reset unregisters the sensor and drops it.
 */
package uk.co.galtalor.cipher;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

public class LightSensorSprite extends Sprite implements SensorEventListener {
	
    public static float averageLux = 0;
    
    public static float maxRange = 0;
    /**
     * Multiplier for each sample and for the range shown by the meter; it is static and read on
     * every update, so a change applies to the next sample.
     */
    public static float scale = 1;
    public static float rawValue = 0;
	
	private ArrayList history = new ArrayList();
	/**
	 * Starts at 0, so the first onUpdate computes an average immediately.
	 */
	private int sampleCountdown = 0;
	
    private SensorManager sensorManager = (SensorManager) AppContext.context
                    .getSystemService(Service.SENSOR_SERVICE);
    private Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    
    public LightSensorSprite() {
    	maxRange = lightSensor.getMaximumRange();
		sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
    	EventBus.current.addListener(14, new LightSensorTick(this));
    }
    
    @Override
    public void reset() {
    	sensorManager.unregisterListener(this);
    	sensorManager = null;
    	lightSensor = null;
    	scale = 1;
    	super.reset();
    }
    
    @Override
    public void onUpdate() {
		// add new value to the sliding window of the last 25 samples
		history.add(rawValue*scale);
		// Only the oldest sample is dropped, so the window never holds more than 25.
		if (history.size() > 25) {
			history.remove(0);
		}
    	
		// refresh the average every 3 frames
		sampleCountdown--;
		// Recomputes on calls 1, 4, 7 and so on; for example, samples 10, 20 and 30 give an
		// average of 20.
		if (sampleCountdown <= 0) {
			sampleCountdown = 3;
			
			averageLux = 0;
			int count = history.size();
			for(int i = 0; i < count; i++) {
				averageLux += (Float) history.get(i);
			}
			// count is at least 1 here, because a sample was just added.
			averageLux /= count;
		}
    }
	
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        rawValue = event.values[0];
    }
}
