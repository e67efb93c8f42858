/*
 * Forwards bus focus changes to an auto-focus listener, but only when the state differs from the
 * last one reported. That state starts unfocused and is reported once at construction.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.AutoFocusResultEvent;
import com.cyvaren.kmc.kui.uicontrols.AutoFocusResultListener;
import com.squareup.otto.Subscribe;

public final class AutoFocusWrapper extends ListenerWrapper<AutoFocusResultListener> {
    private boolean lastFocused = false;

    public AutoFocusWrapper(AutoFocusResultListener listener) {
        super(listener, AutoFocusResultListener.class);
        // report the initial unfocused state on registration
        listener.onAutoFocus(new AutoFocusResultEvent(this, lastFocused));
    }

    @Subscribe
    public void onFocusChanged(FocusChangedEvent focusEvent) {
        if (lastFocused == focusEvent.focused) {
            return;
        }
        try {
            listener.onAutoFocus(new AutoFocusResultEvent(this, focusEvent.focused));
        } catch (Exception e) {
            handleException(e);
        } finally {
            // This runs in finally, so a listener exception still records the new state and the
            // same value is not delivered again.
            lastFocused = focusEvent.focused;
        }
    }
}
