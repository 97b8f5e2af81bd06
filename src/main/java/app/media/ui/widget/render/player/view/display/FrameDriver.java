/*
 * Keeps one shared gyroscope listener that turns each reading's angular speed into the angle
 * turned since the previous reading and passes it to every registered TiltListener. The sensor is
 * registered when the first listener joins and dropped when the last one leaves, and the first
 * event after registering only sets the time baseline.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.framework.core.lib.base.util.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/** Sends the device's tilt, read from its gyroscope, to the registered weather views. */
public final class FrameDriver implements SensorEventListener {

    private static FrameDriver instance;

    private final List<TiltListener> listeners = new ArrayList<>();
    private long lastEventTime;

    public static FrameDriver getInstance() {
        if (instance == null) {
            instance = new FrameDriver();
        }
        return instance;
    }

    public void register(TiltListener listener) {
        if (listeners.isEmpty()) {
            // Only the first listener registers the sensor; a device without a gyroscope sends no
            // events, and a listener already present is not added twice.
            Sensor gyroscope = sensorManager().getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (gyroscope != null) {
                sensorManager().registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(TiltListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            sensorManager().unregisterListener(this);
            // Reset so the first event after a later register sets a baseline instead of spanning
            // the idle gap.
            lastEventTime = 0;
        }
    }

    /** Whether sizes follow the screen's density (a screen denser than the baseline). */
    public boolean isScaleEnabled() {
        return Resources.getSystem().getDisplayMetrics().density > 1F;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastEventTime != 0) {
            // Timestamps are in nanoseconds: events 20,000,000 ns apart give 0.02 s, and a z speed
            // of 0.5 rad/s then yields 0.01 rad of rotation.
            double seconds = (event.timestamp - lastEventTime) / 1e9;
            // Iterates a copy so a listener may unregister inside its callback.
            for (TiltListener listener : new ArrayList<>(listeners)) {
                listener.onTiltChanged(event.values[2] * seconds, event.values[1] * seconds);
            }
        }
        lastEventTime = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static SensorManager sensorManager() {
        return (SensorManager) AppContextProvider.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Gets the angles (radians) the device turned by since the last event: about its screen's normal and its long axis. */
    public interface TiltListener {
        void onTiltChanged(double rotation, double tilt);
    }
}
