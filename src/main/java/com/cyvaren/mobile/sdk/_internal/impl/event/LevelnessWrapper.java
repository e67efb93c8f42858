/*
 * Converts each LevelChangedEvent from the bus into a levelness listener call that uses only X and
 * Y and drops Z and W.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.LevelnessEvent;
import com.cyvaren.kmc.kui.uicontrols.LevelnessListener;
import com.squareup.otto.Subscribe;

public final class LevelnessWrapper extends ListenerWrapper<LevelnessListener> {

    public LevelnessWrapper(LevelnessListener listener) {
        super(listener, LevelnessListener.class);
    }

    @Subscribe
    public void onLevelChanged(LevelChangedEvent event) {
        try {
            // The int casts truncate toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            listener.onLevelness(new LevelnessEvent(this, (int) event.levelX, (int) event.levelY));
        } catch (Exception e) {
            handleException(e);
        }
    }

}
