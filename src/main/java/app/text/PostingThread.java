/*
 * HandlerThread that runs posted Runnables on its own looper. The caller must call start(), then
 * prepareHandler(), then post. getLooper waits until a started thread has a looper, and until
 * prepareHandler runs, handler is null, so an earlier post fails.
 */
package app.text;

import android.os.Handler;
import android.os.HandlerThread;

public final class PostingThread extends HandlerThread {

    private static int sSeed = 1;
    private static int sTemp;

    private Handler handler;

    public PostingThread(String name) {
        super(name);
    }

    public final void post(Runnable r) {
        int i = sSeed + 23;
        sTemp = i % 128;
        if (i % 2 != 0) {
            handler.post(r);
            try {
                ((PostingThread) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            handler.post(r);
        }
    }

    public final void prepareHandler() {
        handler = new Handler(getLooper());
        sSeed = (sTemp + 115) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
