/*
 * Runs AdIdProvider.fetchAdvertisingId with the stored provider and Looper when executed, so that
 * call can be scheduled as a Runnable.
 */
package app.text;

import android.os.Looper;

final class LooperTask implements Runnable {
    private final AdIdProvider owner;
    private final Looper looperRef;

    public LooperTask(AdIdProvider owner, Looper looper) {
        this.owner = owner;
        this.looperRef = looper;
    }

    @Override
    public final void run() {
        AdIdProvider.fetchAdvertisingId(owner, looperRef);
    }
}
