package app.auth.settings;

/** Watches one capture: active while the session runs it, with the time it finished. */
public class CaptureMonitor {
    public boolean active;
    public long finishedAt;

    public void finish() {
        finishedAt = System.currentTimeMillis();
    }
}
