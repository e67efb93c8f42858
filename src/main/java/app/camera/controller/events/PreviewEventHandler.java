package app.camera.controller.events;

/**
 * What a camera preview reports to its host: errors by code, and the view and preview sizes once the
 * first frame is on screen.
 */
public interface PreviewEventHandler {
    void notifyException(int code, String message);

    void setPreviewSize(int viewWidth, int viewHeight, int previewWidth, int previewHeight);
}
