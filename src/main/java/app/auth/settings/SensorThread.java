/*
 * Once its looper is ready, gives the collector a Handler built from owner.handlerThread's looper.
 */
package app.auth.settings;

import android.os.Handler;
import android.os.HandlerThread;

// Handler thread whose looper backs the collector's sensor handler
public class SensorThread extends HandlerThread
{

    public final SensorCollector owner;

    public SensorThread(SensorCollector owner, String name, int priority) {
        super(name, priority);
        this.owner = owner;
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        try {
            // Any exception, such as a null handlerThread, is swallowed, which leaves
            // owner.handler unset.
            owner.handler = new Handler(owner.handlerThread.getLooper());
        }catch (Exception ex){ }
    }
}
