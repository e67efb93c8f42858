// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
package com.aware.video;

import app.imaging.errors.ErrorCallbacks;

public interface IVideo {

    interface IExternalCameraConfig {
        void addResolution(int width, int height) throws VideoException;
    }

    interface IResults {
        AutocaptureFeedback[] getAutocaptureFeedback() throws VideoException;

        ErrorCallbacks getPreface() throws VideoException;

        void destroy() throws VideoException;
    }

    interface ICamera {
        DeviceStatus getStatus() throws VideoException;

        int[] getPropertyValues(CameraProperty property) throws VideoException;

        void setPropertyIndex(CameraProperty property, int index) throws VideoException;

        void setAutocaptureMode(AutocaptureMode mode) throws VideoException;

        void setAutocaptureMinimumFrameCount(int count) throws VideoException;

        void setAutocaptureLenientFrameCount(int count) throws VideoException;

        void setAutocaptureMinimumEvaluationTime(double seconds) throws VideoException;

        void setAutocaptureMinimumComplianceTime(double seconds) throws VideoException;

        void readAutocaptureProfile(byte[] profile) throws VideoException;

        void startPreview() throws VideoException;

        void endPreview() throws VideoException;

        void analyzeFrameRaw(byte[] frame, ImageFormat format, int width, int height) throws VideoException;

        void destroy() throws VideoException;
    }
}
