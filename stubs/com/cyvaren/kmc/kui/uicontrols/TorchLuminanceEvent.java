/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.TorchLuminanceWrapper;

public class TorchLuminanceEvent {
    private final TorchLuminanceWrapper thisValue;
    private final int luminance;
    private final boolean torchOn;
    private final boolean autoMode;
    public TorchLuminanceEvent(TorchLuminanceWrapper thisValue, int luminance, boolean torchOn, boolean autoMode) {
        this.thisValue = thisValue;
        this.luminance = luminance;
        this.torchOn = torchOn;
        this.autoMode = autoMode;
    }
}
