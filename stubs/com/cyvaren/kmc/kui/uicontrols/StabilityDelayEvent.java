/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.StabilityDelayWrapper;

public class StabilityDelayEvent {
    private final StabilityDelayWrapper thisValue;
    private final int stability;
    public StabilityDelayEvent(StabilityDelayWrapper thisValue, int stability) {
        this.thisValue = thisValue;
        this.stability = stability;
    }
}
