/*
 * Forwards the stability integer of each StabilityEvent on the bus to a stability-delay listener,
 * wrapped in a new event whose source is this wrapper. Listener exceptions go to handleException
 * rather than escaping the bus post.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.StabilityDelayEvent;
import com.cyvaren.kmc.kui.uicontrols.StabilityDelayListener;
import com.squareup.otto.Subscribe;

public final class StabilityDelayWrapper extends ListenerWrapper<StabilityDelayListener> {
    public StabilityDelayWrapper(StabilityDelayListener listener) {
        super(listener, StabilityDelayListener.class);
    }

    @Subscribe
    public void onStability(StabilityEvent event) {
        try {
            listener.onStabilityDelay(new StabilityDelayEvent(this, event.stability));
        } catch (Exception e) {
            handleException(e);
        }
    }

}
