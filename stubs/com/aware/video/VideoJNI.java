// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry). It
// holds no face detector: an external camera judges each NV21 frame by its exposure alone (mean luma
// of the Y plane) and, in OBSERVER mode, asks for a capture once enough frames in a row were compliant
// for the set evaluation and compliance times. Results go to the preview callback on the caller's thread.
package com.aware.video;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.imaging.errors.ErrorCallbacks;

public class VideoJNI {
    static final int DARK_LUMA = 50;
    static final int BRIGHT_LUMA = 205;

    private IPreviewCallbackTarget previewTarget;
    private IDeviceStatusCallbackTarget statusTarget;
    private boolean destroyed;

    public VideoJNI() throws VideoException {
    }

    public void setPreviewCallback(IPreviewCallbackTarget target) {
        previewTarget = target;
    }

    public void setDeviceStatusCallback(IDeviceStatusCallbackTarget target) {
        statusTarget = target;
    }

    public String getVersionString() {
        return "stand-in";
    }

    private static void checkUnit(String what, double value) throws VideoException {
        if (value < 0.0 || value > 1.0) {
            throw new VideoException("The specified " + what + " is outside the valid range of [0, 1].");
        }
    }

    public void setFaceDetectionSize(double min, double max) throws VideoException {
        checkUnit("minimum size", min);
        checkUnit("maximum size", max);
        if (max < min) {
            throw new VideoException("The specified maximum size is less than the specified minimum size.");
        }
    }

    public void setFaceDetectionGranularity(double granularity) throws VideoException {
        checkUnit("granularity", granularity);
    }

    public void setFaceDetectionSensitivity(double sensitivity) throws VideoException {
        checkUnit("sensitivity", sensitivity);
    }

    public void setFaceDetectionMode(FaceDetectionMode mode) throws VideoException {
        if (mode == null) {
            throw new VideoException("An invalid face detection mode was given.");
        }
    }

    public IVideo.IExternalCameraConfig createExternalCameraConfig() throws VideoException {
        checkAlive();
        return new Config();
    }

    public IVideo.ICamera createExternalCameraFromConfig(IVideo.IExternalCameraConfig config) throws VideoException {
        checkAlive();
        if (!(config instanceof Config) || ((Config) config).widths.isEmpty()) {
            throw new VideoException("The camera configuration holds no resolution.");
        }
        return new ExternalCamera((Config) config);
    }

    public void destroy() {
        destroyed = true;
    }

    private void checkAlive() throws VideoException {
        if (destroyed) {
            throw new VideoException("The video library was destroyed.");
        }
    }

    static final class Config implements IVideo.IExternalCameraConfig {
        final List<Integer> widths = new ArrayList<>();
        final List<Integer> heights = new ArrayList<>();

        @Override
        public void addResolution(int width, int height) throws VideoException {
            if (width <= 0 || height <= 0) {
                throw new VideoException("An invalid resolution was given.");
            }
            widths.add(width);
            heights.add(height);
        }
    }

    static final class Results implements IVideo.IResults {
        private AutocaptureFeedback[] feedback;

        Results(AutocaptureFeedback[] feedback) {
            this.feedback = feedback;
        }

        @Override
        public AutocaptureFeedback[] getAutocaptureFeedback() throws VideoException {
            if (feedback == null) {
                throw new VideoException("The results were destroyed.");
            }
            return feedback;
        }

        @Override
        public ErrorCallbacks getPreface() throws VideoException {
            throw new VideoException("No face image engine is licensed.");
        }

        @Override
        public void destroy() {
            feedback = null;
        }
    }

    final class ExternalCamera implements IVideo.ICamera {
        private final int[] angles = {0, 90, 180, 270};
        private final int[] widths;
        private final int[] heights;
        private final EnumMap<CameraProperty, Integer> indexes = new EnumMap<>(CameraProperty.class);
        private DeviceStatus status = DeviceStatus.IDLE;
        private AutocaptureMode mode = AutocaptureMode.OBSERVER;
        private byte[] profile;
        private int minimumFrames = 1;
        private int lenientFrames;
        private double evaluationSeconds;
        private double complianceSeconds;
        private long previewStart;
        private long complianceStart;
        private int compliantRun;
        private int misses;

        ExternalCamera(Config config) {
            widths = new int[config.widths.size()];
            heights = new int[config.heights.size()];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = config.widths.get(i);
                heights[i] = config.heights.get(i);
            }
        }

        private void checkAlive() throws VideoException {
            if (status == DeviceStatus.DESTROYED) {
                throw new VideoException("The camera was destroyed.");
            }
        }

        private void setStatus(DeviceStatus next) {
            status = next;
            if (statusTarget != null) {
                statusTarget.deviceStatusCallback(this, next);
            }
        }

        @Override
        public DeviceStatus getStatus() {
            return status;
        }

        @Override
        public int[] getPropertyValues(CameraProperty property) throws VideoException {
            checkAlive();
            switch (property) {
                case ROTATION_ANGLE:
                    return angles.clone();
                case CAPTURE_HEIGHT:
                    return heights.clone();
                default:
                    return widths.clone();
            }
        }

        @Override
        public void setPropertyIndex(CameraProperty property, int index) throws VideoException {
            if (index < 0 || index >= getPropertyValues(property).length) {
                throw new VideoException("The given index is not valid.");
            }
            indexes.put(property, index);
        }

        @Override
        public void setAutocaptureMode(AutocaptureMode mode) throws VideoException {
            checkAlive();
            this.mode = mode;
        }

        @Override
        public void setAutocaptureMinimumFrameCount(int count) throws VideoException {
            if (count < 1) {
                throw new VideoException("The minimum frame count must be at least 1.");
            }
            minimumFrames = count;
        }

        @Override
        public void setAutocaptureLenientFrameCount(int count) throws VideoException {
            if (count < 0) {
                throw new VideoException("The lenient frame count cannot be negative.");
            }
            lenientFrames = count;
        }

        @Override
        public void setAutocaptureMinimumEvaluationTime(double seconds) {
            evaluationSeconds = seconds;
        }

        @Override
        public void setAutocaptureMinimumComplianceTime(double seconds) {
            complianceSeconds = seconds;
        }

        @Override
        public void readAutocaptureProfile(byte[] profile) throws VideoException {
            if (profile == null || profile.length == 0) {
                throw new VideoException("An error occurred parsing the profile.");
            }
            this.profile = profile.clone();
        }

        @Override
        public void startPreview() throws VideoException {
            checkAlive();
            if (profile == null) {
                throw new VideoException("No autocapture profile was read.");
            }
            previewStart = System.currentTimeMillis();
            compliantRun = 0;
            misses = 0;
            setStatus(DeviceStatus.PREVIEWING);
        }

        @Override
        public void endPreview() throws VideoException {
            checkAlive();
            setStatus(DeviceStatus.IDLE);
        }

        @Override
        public void analyzeFrameRaw(byte[] frame, ImageFormat format, int width, int height) throws VideoException {
            if (status != DeviceStatus.PREVIEWING) {
                throw new VideoException("The camera is not previewing.");
            }
            int pixels = width * height;
            if (width <= 0 || height <= 0 || frame == null || frame.length < pixels * 3 / 2) {
                throw new VideoException("The image buffer size does not match the image dimensions.");
            }
            long sum = 0;
            for (int i = 0; i < pixels; i++) {
                sum += frame[i] & 0xFF;
            }
            long luma = sum / pixels;
            long now = System.currentTimeMillis();
            AutocaptureFeedback[] feedback;
            if (luma < DARK_LUMA || luma > BRIGHT_LUMA) {
                // A miss within the lenient count keeps the compliant run going.
                if (++misses > lenientFrames) {
                    compliantRun = 0;
                }
                feedback = new AutocaptureFeedback[]{luma < DARK_LUMA
                        ? AutocaptureFeedback.INSUFFICIENT_LIGHTING : AutocaptureFeedback.LIGHT_TOO_BRIGHT};
            } else {
                misses = 0;
                if (compliantRun++ == 0) {
                    complianceStart = now;
                }
                boolean capture = mode == AutocaptureMode.OBSERVER && compliantRun >= minimumFrames
                        && now - previewStart >= evaluationSeconds * 1000.0
                        && now - complianceStart >= complianceSeconds * 1000.0;
                feedback = capture
                        ? new AutocaptureFeedback[]{AutocaptureFeedback.COMPLIANT_IMAGE, AutocaptureFeedback.CAPTURE_IMAGE}
                        : new AutocaptureFeedback[]{AutocaptureFeedback.COMPLIANT_IMAGE};
            }
            if (previewTarget != null) {
                previewTarget.previewCallback(this, new Results(feedback), ErrorCode.NO_ERROR);
            }
        }

        @Override
        public void destroy() {
            setStatus(DeviceStatus.DESTROYED);
        }
    }
}
