/*
 * Holds a capture's settings and sensor descriptions in public fields, which build combines with
 * the frames of a weakly held batch and the sensor sample lists into one org.json object. Frames
 * are base64 with no line breaks, and frame_format says JPEG when compressed is set, else NV21. A
 * null sample list is written as an empty array. Any JSONException yields an empty string, never
 * partial JSON.
 */
package app.face.compare;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.settings.FaceCaptureSession;
import app.auth.settings.SensorCollector;

/**
 * The video record of one capture: its frames (raw, base64), the camera and device, the sensors and
 * their samples, the motion analysis and the collection summary, built into one JSON text.
 */
public class CaptureResult {
    public final Context context;
    public final double secondsPerFrame;
    /**
     * Written under the key rotation.
     */
    public final int orientation;
    /**
     * Written as camera.legacy_api.
     */
    public boolean usesCameraPreview;
    public boolean compressed;
    public boolean timedOut;
    public float averageAccel;
    public String parametersText;
    public String summary;
    /**
     * Sensor descriptions go as strings under the sensors object; org.json's put with a null value
     * removes the key, so a missing sensor has no entry there.
     */
    public String accelerometerInfo;
    public String linearAccelInfo;
    public String gravityInfo;
    public String gyroInfo;
    public String magneticInfo;
    public String rotationInfo;
    public String lightInfo;
    public String proximityInfo;

    public CaptureResult(Context context, double secondsPerFrame, int orientation) {
        this.context = context;
        this.secondsPerFrame = secondsPerFrame;
        this.orientation = orientation;
    }

    /** The record as JSON text; an empty text when it can't be written. */
    public String build(WeakReference<FaceCaptureSession.FrameBatch> batch,
                        List<? extends SensorCollector.Sample> accelerometer,
                        List<? extends SensorCollector.Sample> rotation,
                        List<? extends SensorCollector.Sample> rotationVector,
                        List<? extends SensorCollector.Sample> accelerometerSamples,
                        List<? extends SensorCollector.Sample> gravity,
                        List<? extends SensorCollector.Sample> light,
                        List<? extends SensorCollector.Sample> magnetic,
                        List<? extends SensorCollector.Sample> gyroscope,
                        boolean motionValid, List<Float> motionValues, List<Boolean> motionFlags,
                        boolean mirrored) {
        try {
            JSONObject video = new JSONObject();
            JSONArray frames = new JSONArray();
            // If the batch was already collected, frames is written as an empty array instead of
            // failing.
            FaceCaptureSession.FrameBatch frameBatch = batch.get();
            if (frameBatch != null) {
                for (FaceCaptureSession.Frame2 frame : frameBatch.frames) {
                    frames.put(new JSONObject()
                            .put("data", Base64.encodeToString(frame.data, Base64.NO_WRAP))
                            .put("timestamp", frame.timestamp)
                            .put("width", frame.width)
                            .put("height", frame.height));
                }
            }
            video.put("frames", frames);
            video.put("frame_format", compressed ? "JPEG" : "NV21");
            video.put("seconds_per_frame", secondsPerFrame);
            video.put("rotation", orientation);
            video.put("mirrored", mirrored);
            video.put("timed_out", timedOut);
            video.put("device", new JSONObject().put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL).put("sdk", Build.VERSION.SDK_INT));
            video.put("camera", new JSONObject().put("legacy_api", usesCameraPreview)
                    .put("parameters", parametersText));
            video.put("sensors", new JSONObject().put("accelerometer", accelerometerInfo)
                    .put("linear_acceleration", linearAccelInfo).put("gravity", gravityInfo)
                    .put("gyroscope", gyroInfo).put("magnetic_field", magneticInfo)
                    .put("rotation_vector", rotationInfo).put("light", lightInfo).put("proximity", proximityInfo));
            // Every list goes through samples, so each key holds [time, x, y, z] rows, or [time,
            // value] rows for light samples.
            video.put("sensor_data", new JSONObject().put("accelerometer", samples(accelerometer))
                    .put("rotation", samples(rotation)).put("rotation_vector", samples(rotationVector))
                    .put("accelerometer_samples", samples(accelerometerSamples)).put("gravity", samples(gravity))
                    .put("light", samples(light)).put("magnetic_field", samples(magnetic))
                    .put("gyroscope", samples(gyroscope)));
            video.put("average_light", averageAccel);
            // The values and flags are copied in list order, so index i of each array describes
            // the same sensor when both lists come from one MotionAnalyzer.
            video.put("motion", new JSONObject().put("valid", motionValid)
                    .put("values", new JSONArray(motionValues)).put("flags", new JSONArray(motionFlags)));
            video.put("summary", summary);
            return video.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Each sample as [time, x, y, z], or [time, value] for light. */
    private static JSONArray samples(List<? extends SensorCollector.Sample> list) throws JSONException {
        JSONArray out = new JSONArray();
        if (list != null) {
            for (SensorCollector.Sample s : list) {
                // The row shape is chosen per element, so one list may mix both shapes.
                out.put(s instanceof SensorCollector.LightSample
                        ? new JSONArray().put(s.time).put(((SensorCollector.LightSample) s).lightValue)
                        : new JSONArray().put(s.time).put(s.valueX).put(s.valueY).put(s.valueZ));
            }
        }
        return out;
    }
}
