package app.face.compare;

import java.util.ArrayList;
import java.util.List;

import app.auth.settings.SensorCollector;

/**
 * Motion over a capture: for the accelerometer and then the gyroscope, whether the sensor is there
 * with at least two samples (flags) and the spread (standard deviation) of its sample magnitudes
 * (values, 0 when flagged false).
 */
public class MotionAnalyzer {
    public ArrayList<Float> values = new ArrayList<>();
    public ArrayList<Boolean> flags = new ArrayList<>();

    /** True when both sensors gave samples. */
    public boolean analyze(List<? extends SensorCollector.Sample> accelerometer, List<? extends SensorCollector.Sample> gyroscope,
                           String accelerometerInfo, String gyroscopeInfo) {
        boolean accelerometerSeen = add(accelerometer, accelerometerInfo);
        boolean gyroscopeSeen = add(gyroscope, gyroscopeInfo);
        return accelerometerSeen && gyroscopeSeen;
    }

    private boolean add(List<? extends SensorCollector.Sample> samples, String info) {
        boolean seen = info != null && samples != null && samples.size() >= 2;
        float spread = 0f;
        if (seen) {
            double sum = 0;
            double squares = 0;
            for (SensorCollector.Sample s : samples) {
                double magnitude = Math.sqrt(s.valueX * s.valueX + s.valueY * s.valueY + s.valueZ * s.valueZ);
                sum += magnitude;
                squares += magnitude * magnitude;
            }
            double mean = sum / samples.size();
            spread = (float) Math.sqrt(Math.max(squares / samples.size() - mean * mean, 0));
        }
        flags.add(seen);
        values.add(spread);
        return seen;
    }
}
