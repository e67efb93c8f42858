/*
 * When run, sets the session's timeoutReached, faceLocked and captureRequested flags to true, in
 * that order, with no checks.
 */
package app.auth.settings;

public class ReadyFlagsTask implements Runnable {
    public final FaceCaptureSession state;

    public ReadyFlagsTask(FaceCaptureSession state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.timeoutReached.set(true);
        state.faceLocked.set(true);
        state.captureRequested.set(true);
    }
}
