/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.AutoFocusWrapper;

public class AutoFocusResultEvent {
    private final AutoFocusWrapper thisValue;
    private final boolean lastFocused;
    public AutoFocusResultEvent(AutoFocusWrapper thisValue, boolean lastFocused) {
        this.thisValue = thisValue;
        this.lastFocused = lastFocused;
    }
}
