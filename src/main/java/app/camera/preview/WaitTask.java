/*
 * Opens the camera while holding the thread's lock, so a waiter that wakes on that lock finds
 * preview.camera already set. An open that throws is passed to the error listener with code 1006,
 * if a listener is set.
 */
package app.camera.preview;

import android.hardware.Camera;

/**
 * Opens the preview's camera on the camera thread, then wakes the thread waiting in runAndWait.
 */
public class WaitTask implements Runnable {
    public final CameraPreview.CameraThread thread;

    public WaitTask(CameraPreview.CameraThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        CameraPreview preview = thread.preview();
        synchronized (thread.lock) {
            try {
                preview.camera = Camera.open(preview.cameraId);
            } catch (RuntimeException e) {
                if (preview.errorListener != null) {
                    preview.errorListener.notifyException(1006, "Could not open camera");
                }
            }
            // Reached after both success and failure, so the waiting thread always wakes.
            thread.lock.notifyAll();
        }
    }
}
