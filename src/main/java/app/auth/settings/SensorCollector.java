/*
 * Gathers readings from several device sensors into in-memory lists and passes accelerometer
 * position and failure to a SensorCallback. The collector handles light and proximity events
 * itself. Separate listener objects, each with an owner back-reference, handle the other sensors
 * and append time-stamped copies of their readings to the collector's lists. Acceleration events
 * go through processAcceleration(), which keeps a 120-second batch, flags the accelerometer as
 * broken after long gaps and notifies errorCallback. The lists, sensors, manager and sample
 * holders have no initial value here, so they must be assigned before events arrive. stopSensors()
 * unregisters the collector and both accelerometer listeners and detaches their owner.
 */
package app.auth.settings;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

public class SensorCollector implements SensorEventListener
{
    /**
     * Code handed to handleError when the accelerometer is judged broken, both by
     * processAcceleration and by AccelerometerCheckTask.
     */
    public static final int ERR_ACCELEROMETER_FAILURE = 10;
    public int retryLimit = 3;
    /**
     * Defaults to the platform's game-rate sensor delay.
     */
    public int samplingPeriod = SensorManager.SENSOR_DELAY_GAME;

    /**
     * Selects which SensorInfo describeSensor() reads; the constant names are used as spelled.
     */
    public enum SensorType {
        ACCELERAMETER,
        GYROSCOPE,
        MAGNETIC_FIELD,
        ROTATION_VECTOR,
        LIGHT_METER,
        PROXIMITY,
        LINEAR_ACCELERATER,
        GRAVITY;
    }

    public class SensorInfo {
        public String name;
        public String vendor;
        public String power;
        public String resolution;
        public String maxRange;
        public String minRange;
        public String version;
        /**
         * Joins seven fields as "Key: value;" pairs in a fixed order; a field that was never set
         * appears as the text "null".
         */
        public String describe()
        {
            String description = "";
            description += "Name: " + this.name + ";";
            description += "Vendor: " + this.vendor + ";";
            description += "Version: " +this.version + ";";
            description += "MaxRange: " +this.maxRange + ";";
            description += "MinRange: " +this.minRange + ";";
            description += "Resolution: " +this.resolution + ";";
            description += "Power: " +this.power + ";";
            return description;
        }
    }

    public SensorManager sensorManager;

    public Sensor accelSensor;
    public SensorInfo accelerometerInfo;
    /**
     * The two accelerometer listener types differ: AccelerationListener routes events through
     * processAcceleration, while AccelerometerListener appends directly to accelSamples.
     */
    public AccelerationListener accelerationListener;
    public AccelerometerListener accelListener;

    public Sensor gyroSensor;
    public SensorInfo gyroscopeInfo;
    public GyroscopeListener gyroscopeListener;

    public Sensor magneticSensor;
    public SensorInfo magneticInfo;
    public MagneticListener magneticListener;

    public Sensor linearAccelSensor;
    public SensorInfo linearAccelInfo;

    public Sensor gravitySensor;
    public SensorInfo gravityInfo;
    public GravityListener gravityListener;

    public Sensor rotationSensor;
    public SensorInfo rotationInfo;
    public RotationVectorListener rotationVectorListener;

    public Sensor lightSensor;
    public SensorInfo lightInfo;

    public Sensor proximitySensor;
    public SensorInfo proximityInfo;

    // Running sum of the light readings
    public double accelSum = 0;
    public int    accelCount = 0;     // Counter for light readings

    // Flag indicating whether sensor samples should be recorded.
    public boolean collecting = true;

    // ArrayLists to hold sensor  data:
    public ArrayList<AccelerometerListener> accelSamples;
    /**
     * Filled only by processAcceleration, whatever the value of collecting, and limited by the
     * 120-second batch window; AccelerometerCheckTask treats fewer than two entries as a failed
     * accelerometer.
     */
    public ArrayList<AccelerationListener> accelReadings;
    public ArrayList<GyroscopeListener> gyroSamples;
    public ArrayList<MagneticListener> magneticSamples;
    public ArrayList<GravityListener> gravitySamples;
    public ArrayList<RotationVectorListener> rotationSamples;
    /**
     * RotationVectorListener appends its copies to this list.
     */
    public ArrayList<RotationVectorListener> rotationVectorSamples;
    /**
     * Receives a new entry only when the light value changes and collecting is true.
     */
    public ArrayList<LightSample> lightSamples;

    public HandlerThread handlerThread;
    /**
     * SensorThread assigns this once its looper is ready; it reads the looper from handlerThread,
     * so handlerThread must be that thread.
     */
    public Handler handler;

    /**
     * Set after a gap of more than three seconds between acceleration events or by
     * AccelerometerCheckTask; nothing here clears it except setAccelerometerBroken(owner, false).
     */
    public boolean accelerometerBroken = false;
    /**
     * processAcceleration reports the failure only while this is false and then sets it, so that
     * path reports it at most once.
     */
    public boolean errorReported = false;

    /**
     * Must be non-null before light events arrive, because onSensorChanged reads and writes it
     * without a check.
     */
    public LightSample latestLight;
    public ProximitySample proximitySample;

    public double[] magneticValues = new double[3];
    /**
     * Written by GravityListener with the latest gravity reading, despite the name.
     */
    public double[] gyroValues = new double[3];

    /**
     * Wall-clock milliseconds of the last accepted AccelerationListener event; -1 means none has
     * been seen yet.
     */
    public double lastSampleTime = -1;

    // Start of the current 120 second batch of accelerometer readings
    public double batchStartTime = 0.0;

    /**
     * Becomes true once a batch's 120 seconds have passed and goes back to false only when
     * processAcceleration finds accelReadings empty; while true, AccelerometerListener stores
     * nothing.
     */
    public boolean batchFull = false;

    public Handler callbackHandler = null;
    public SensorCallback errorCallback;
    public Activity activity;

    public SensorCollector(Activity activity)
    {
        this.activity = activity;
    }


    /**
     * Static setter that returns the value it stored, so it can be used inside expressions.
     */
    public static boolean setAccelerometerBroken(SensorCollector sensorCollector, boolean value) {
        sensorCollector.accelerometerBroken = value;
        return  value;
    }

    public void stopSensors()
    {
        // Without a manager nothing was registered, so the method returns before even clearing
        // callbackHandler.
        if (null == sensorManager)
        {
            return;
        }

        if (null != callbackHandler)
        {
            callbackHandler.removeCallbacksAndMessages(null);
            callbackHandler = null;
        }

        // Stop listening
        sensorManager.unregisterListener(this);

        if (null != accelerationListener)
        {
            sensorManager.unregisterListener(accelerationListener);
            // Clearing owner makes AccelerometerListener skip storage for any event that is still
            // delivered.
            accelerationListener.owner = null;
        }
        if (null != accelListener)
        {
            sensorManager.unregisterListener(accelListener);
            accelListener.owner = null;
        }
    }

    /**
     * Light events that repeat the previous value are dropped. For readings 10, 10 and 12, the
     * second is skipped, accelCount ends at 2 and accelSum at 22. The count and sum grow whether
     * or not collecting is true. Proximity events only refresh proximitySample.time. Other sensor
     * types are ignored.
     */
    public void onSensorChanged(SensorEvent event)
    {
        int type = event.sensor.getType();
        if (Sensor.TYPE_LIGHT == type)
        {
            float prevValue = event.values[0];
            // We got a new light value.
            if (this.latestLight.lightValue == event.values[0])  {
                // same as last
                return;
            }

            this.latestLight.time = System.currentTimeMillis();
            this.latestLight.lightValue = event.values[0];

            if (this.collecting) {
                lightSamples.add(new LightSample(this.latestLight.lightValue));
            }
            accelCount +=1;
            accelSum += this.latestLight.lightValue;

        }
        else if (Sensor.TYPE_PROXIMITY == type) {
            float prevValue = event.values[0];
            proximitySample.time = System.currentTimeMillis();

            if (event.values[0] < event.sensor.getMaximumRange())  {
                proximitySample.getClass();
            }

        }
        else {
            int sensorType = event.sensor.getType();
        }
    }

    public void onAccuracyChanged(Sensor sensor,int accuracy)
    {
    }

    // Returns the description of the given sensor, or null if it has no info.
    public String describeSensor(SensorType sensorType)
    {
        SensorInfo info;
        switch (sensorType)
        {
            case ACCELERAMETER:
                info = accelerometerInfo;
                break;
            case GYROSCOPE:
                info = gyroscopeInfo;
                break;
            case MAGNETIC_FIELD:
                info = magneticInfo;
                break;
            case ROTATION_VECTOR:
                info = rotationInfo;
                break;
            case LIGHT_METER:
                info = lightInfo;
                break;
            case PROXIMITY:
                info = proximityInfo;
                break;
            case LINEAR_ACCELERATER:
                info = linearAccelInfo;
                break;
            case GRAVITY:
                info = gravityInfo;
                break;
            default:
                return null;
        }
        if (null == info)
        {
            return null;
        }
        return info.describe();
    }

    /**
     * Common holder for a three-axis reading; time holds wall-clock milliseconds when set by the
     * shown constructors, and lastEventTime lets listeners drop events within the same
     * millisecond.
     */
    public static class Sample
    {
        public double lastEventTime;
        public double valueX;
        public double valueY;
        public double valueZ;
        public double time = 0.0;
        public Sample(double timestamp) { time = timestamp; }
        public Sample() {}
    }

    public static class LightSample extends Sample
    {
        public double lightValue = 0.0;
        /**
         * Stamps the sample with the current time rather than the sensor event's own timestamp.
         */
        public LightSample(double value) {super(System.currentTimeMillis()); lightValue = value;}
        public LightSample() {}
    }

    public static class ProximitySample extends Sample
    {
    }

    /**
     * An inner class, so it needs an enclosing SensorCollector to be created, yet onSensorChanged
     * uses the separate owner field; copies stored in accelReadings leave owner unset.
     */
    public class AccelerationListener extends Sample implements SensorEventListener {
        public SensorCollector owner;
        public AccelerationListener(double timestamp,double x, double y, double z) {
            super(timestamp);
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }
        public AccelerationListener(double x, double y, double z) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }

        public void onSensorChanged(SensorEvent event)
        {
            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];

            time = System.currentTimeMillis();

            String data = String.format("", time);
            double eventTime = time;

            // More than 3 seconds passed since the previous accelerometer sample.
            final boolean sampleGapExceeded = eventTime - owner.lastSampleTime > 3 * 1000;
            // Timestamps have millisecond resolution, so a second event in the same millisecond is
            // dropped here.
            if (0 == eventTime - owner.lastSampleTime)
            {
                // It's not permitted that two events have the same timestamp
                return;
            }
            // The first event, or one within 3000 ms of the previous event, is processed normally.
            // With the previous event at 1000 and this one at 4500, the gap of 3500 marks the
            // accelerometer broken, but the sample is still processed and the timestamp still
            // advances.
            if (owner.lastSampleTime < 0 || !sampleGapExceeded)
            {
                owner.lastSampleTime = eventTime;
                owner.processAcceleration(this);
            }
            else
            {
                // No sample arrived for more than 3 seconds: the accelerometer is considered broken.
                owner.lastSampleTime = eventTime;
                setAccelerometerBroken(owner, true);
                owner.processAcceleration(this);
            }
        }
        public void onAccuracyChanged(Sensor sensor,int accuracy) {}

    }

    /**
     * Tries up to three times to store a copy of the sample, sleeping 10 ms on the calling thread
     * after each exception. Then, even if every attempt failed, it sends X and Z to errorCallback
     * and reports a broken accelerometer once. The batch window is measured from the current time,
     * not from s.time. If the first reading starts the batch at t, a reading at t+119999 ms is
     * kept, while one at t+120000 is discarded and sets batchFull.
     */
    public void processAcceleration(AccelerationListener s)
    {
        int retryCounter = 0;
        boolean processed = false;

        while(!processed && retryCounter<3) {
            try {
                // Store a copy of the sample
                int count = accelReadings.size();
                if (count == 0) {
                    // We set the beginning of the first batch:
                    batchStartTime = System.currentTimeMillis();
                    // We also reset the flag:
                    batchFull = false;
                    // A copy is stored because the listener overwrites its own value fields on
                    // every event.
                    accelReadings.add(new AccelerationListener(s.time, s.valueX, s.valueY, s.valueZ));
                } else {
                    // Store values for a period of 120 seconds
                    double timePassed = System.currentTimeMillis() - batchStartTime;
                    // After the window elapses, readings are discarded until accelReadings is
                    // emptied, because only an empty list starts a new batch.
                    if (timePassed < 120 * 1000) {
                        accelReadings.add(new AccelerationListener(s.time, s.valueX, s.valueY, s.valueZ));
                    }
                    else {
                        // The batch duration has elapsed.
                        // We set the flag to true;
                        batchFull = true;
                    }
                }
                processed = true;
            }
            catch (Exception ex)
            {
                retryCounter ++;
                ex.getMessage();
                ex.printStackTrace();
                try {
                    Thread.sleep(10);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Give callback the new value, if a listener is installed.
        if (null != errorCallback)
        {
            // Only the X and Z axes are passed on, narrowed to float.
            errorCallback.onDevicePosition((float) s.valueX, (float) s.valueZ);

            if (this.accelerometerBroken && !errorReported)
            {
                errorReported = true;
                this.errorCallback.handleError(ERR_ACCELEROMETER_FAILURE, "Accelerometer not working");
            }
        }
    }


    /**
     * Static listener that stores a time-stamped copy of each gyroscope event while collecting is
     * true. An event is kept only when lastEventTime is still 0 or the clock has moved past it, so
     * two events in the same millisecond yield one sample.
     */
    public static class GyroscopeListener extends Sample  implements SensorEventListener {
        public SensorCollector owner;
        public GyroscopeListener(double x, double y, double z) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }
        public GyroscopeListener(double time, double x, double y, double z) {
            super(time);
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }
        public void onSensorChanged(SensorEvent event)
        {
            boolean setLastEventTime = false;

            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];

            time = System.currentTimeMillis();
            if (0 == lastEventTime || time - lastEventTime > 0)
            {
                lastEventTime = time;
                setLastEventTime = true;
                // It's not permitted that two events have the same timestamp
            }
            if (null != owner &&  setLastEventTime && owner.collecting) {
                GyroscopeListener s = new GyroscopeListener(time, valueX, valueY, valueZ);
                owner.gyroSamples.add(s);
            }
        }
        public void onAccuracyChanged(Sensor sensor,int accuracy) {}

    }
    /**
     * Uses the same per-millisecond filter, writes the latest reading into owner.gyroValues
     * whether or not collecting is true, and keeps copies only while collecting.
     */
    public static class GravityListener extends Sample  implements SensorEventListener
    {
        public SensorCollector owner;
        public GravityListener(double x, double y, double z) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
        }

        public void onSensorChanged(SensorEvent event)
        {
            boolean setLastEventTime = false;

            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];

            time = System.currentTimeMillis();
            if (0 == lastEventTime || time - lastEventTime > 0)
            {
                lastEventTime = time;
                setLastEventTime = true;
                // It's not permitted that two events have the same timestamp
            }

            if (null != owner && setLastEventTime) {
                owner.gyroValues[0] = valueX;
                owner.gyroValues[1] = valueY;
                owner.gyroValues[2] = valueZ;
                if (owner.collecting) {
                    GravityListener s = new GravityListener(valueX, valueY, valueZ);
                    owner.gravitySamples.add(s);
                }
            }
        }
        public void onAccuracyChanged(Sensor sensor,int accuracy) {}

    }
    /**
     * Compares against lastTime after already overwriting it, and drops events whose millisecond
     * matches the previous one. It stores float-rounded copies in accelSamples only while
     * batchFull is false, regardless of collecting.
     */
    public static class AccelerometerListener extends Sample  implements SensorEventListener {
        public SensorCollector owner;
        public AccelerometerListener(double x, double y, double z) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
        }
        public double lastTime = 0;

        public void onSensorChanged(SensorEvent event)
        {
            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];

            time = System.currentTimeMillis();
            double eventTime = lastTime;
            lastTime = time;
            if (0 == time - eventTime)
            {
                return;
            }
            if (null != owner) {
                // Try to process the sample
                int retryCounter = 0;
                boolean added = false;
                while (!added && retryCounter < 3) {
                    try {
                        if (!owner.batchFull) {
                            owner.accelSamples.add(new AccelerometerListener((float) valueX, (float) valueY, (float) valueZ));
                        }
                        // Counts as done even when batchFull skipped the add, so a full batch
                        // never triggers a retry.
                        added = true;
                    } catch (Exception ex) {
                        retryCounter++;
                        ex.getMessage();
                        ex.printStackTrace();
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        public void onAccuracyChanged(Sensor sensor,int accuracy)
        {

        }

    }

    /**
     * Reads four values per event, so it expects rotation events with at least four components;
     * copies go to rotationVectorSamples while collecting is true.
     */
    public static class RotationVectorListener extends Sample  implements SensorEventListener
    {
        public SensorCollector owner;

        public RotationVectorListener(double x, double y, double z, double w) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
            valueW = w;
        }
        public RotationVectorListener() {}

        public double valueW = 0.0;
        public void onSensorChanged(SensorEvent event)
        {
            boolean setLastEventTime = false;

            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];
            valueW = event.values[3];

            time = System.currentTimeMillis();
            if (0 == lastEventTime || time - lastEventTime > 0)
            {
                lastEventTime = time;
                setLastEventTime = true;
                // It's not permitted that two events have the same timestamp
            }

            if (null != owner && setLastEventTime && owner.collecting) {
                RotationVectorListener s = new RotationVectorListener(valueX, valueY, valueZ, valueW);
                owner.rotationVectorSamples.add(s);
            }
        }

        public void onAccuracyChanged(Sensor sensor,int accuracy) {}
    }

    /**
     * Publishes each accepted reading to owner.magneticValues, then, while collecting is true,
     * stores a copy carrying the same timestamp.
     */
    public static class MagneticListener extends Sample
            implements SensorEventListener
    {
        public MagneticListener(double x, double y, double z) {
            super(System.currentTimeMillis());
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }
        public MagneticListener(double time, double x, double y, double z) {
            super(time);
            valueX = x;
            valueY = y;
            valueZ = z;
            lastEventTime = 0;
        }
        public SensorCollector owner;
        public void onSensorChanged(SensorEvent event)
        {
            boolean setLastEventTime = false;

            valueX = event.values[0];
            valueY = event.values[1];
            valueZ = event.values[2];

            time = System.currentTimeMillis();
            if (0 == lastEventTime || time - lastEventTime > 0)
            {
                lastEventTime = time;
                setLastEventTime = true;
                // It's not permitted that two events have the same timestamp
            }

            if (null != owner && setLastEventTime) {
                owner.magneticValues[0] = valueX;
                owner.magneticValues[1] = valueY;
                owner.magneticValues[2] = valueZ;

                if (owner.collecting )  {
                    MagneticListener s = new MagneticListener(time, valueX, valueY, valueZ);
                    owner.magneticSamples.add(s);
                }
            }
        }
        public void onAccuracyChanged(Sensor sensor,int accuracy)
        {

        }

    }

    /**
     * Receives the X/Z position from every processAcceleration call, and handleError with
     * ERR_ACCELEROMETER_FAILURE.
     */
    public interface SensorCallback {
        void onDevicePosition(float x, float z);
        void handleError(int code, String description);
    }
}
