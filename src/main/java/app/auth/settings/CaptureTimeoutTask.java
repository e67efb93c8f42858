package app.auth.settings;

/** Posted for the capture timeout; marks the session's timeout as reached. */
public class CaptureTimeoutTask implements Runnable {
    public final FaceCaptureSession session;

    public CaptureTimeoutTask(FaceCaptureSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.timeoutReached.set(true);
    }
}
