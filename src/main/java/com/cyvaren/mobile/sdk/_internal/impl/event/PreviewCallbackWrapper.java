/*
 * Forwards each RealtimeVideoEvent from the bus to a preview-callback listener, inside a new
 * PreviewFrameEvent whose source is this wrapper. Listener exceptions go to handleException
 * instead of escaping the bus.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.PreviewCallbackListener;
import com.cyvaren.kmc.kui.uicontrols.PreviewFrameEvent;
import com.squareup.otto.Subscribe;

public final class PreviewCallbackWrapper extends ListenerWrapper<PreviewCallbackListener> {
    public PreviewCallbackWrapper(PreviewCallbackListener listener) {
        super(listener, PreviewCallbackListener.class);
    }

    @Subscribe
    public void onRealtimeVideo(RealtimeVideoEvent event) {
        try {
            listener.onPreviewFrame(new PreviewFrameEvent(this, event));
        } catch (Exception e) {
            handleException(e);
        }
    }

}
