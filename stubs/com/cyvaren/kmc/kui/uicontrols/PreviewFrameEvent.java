/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.PreviewCallbackWrapper;
import com.cyvaren.mobile.sdk._internal.impl.event.RealtimeVideoEvent;

public class PreviewFrameEvent {
    private final PreviewCallbackWrapper thisValue;
    private final RealtimeVideoEvent event;
    public PreviewFrameEvent(PreviewCallbackWrapper thisValue, RealtimeVideoEvent event) {
        this.thisValue = thisValue;
        this.event = event;
    }
}
