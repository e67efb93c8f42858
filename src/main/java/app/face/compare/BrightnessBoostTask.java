/*
 * Runnable that raises the activity window to full screen brightness and then opens the capture
 * view's brightGate.
 */
package app.face.compare;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessBoostTask implements Runnable {

    public final LivenessCaptureView owner;
    public final Activity activity;

    @Override
    public void run() {

        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Window brightness runs from 0 to 1, so 1 is the maximum; a negative value would hand
        // control back to the system setting.
        layoutParams.screenBrightness = 1;

        window.setAttributes(layoutParams);

        // The gate opens only after the new attributes are applied, so anything waiting on it runs
        // after the window has been brightened.
        owner.brightGate.open();
    }

    public BrightnessBoostTask(LivenessCaptureView captureView, Activity activity) {

        this.owner = captureView;
        this.activity = activity;
    }
}
