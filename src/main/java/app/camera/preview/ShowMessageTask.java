package app.camera.preview;

import android.app.Activity;
import android.widget.Toast;

/** Shows a message as a toast; posted to the UI thread. */
public class ShowMessageTask implements Runnable {
    public final Activity activity;
    public final String message;
    public final int duration;

    public ShowMessageTask(Activity activity, String message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, duration).show();
    }
}
