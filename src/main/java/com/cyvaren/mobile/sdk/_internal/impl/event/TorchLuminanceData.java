/*
 * Immutable luminance reading with torch-on and auto-mode flags, which TorchLuminanceWrapper
 * forwards field by field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class TorchLuminanceData {
    public final int luminance;
    public final boolean torchOn;
    public final boolean autoMode;

    public TorchLuminanceData(int luminance, boolean torchOn, boolean autoMode) {
        this.luminance = luminance;
        this.torchOn = torchOn;
        this.autoMode = autoMode;
    }
}
