/*
 * Converts each TorchLuminanceData from the bus into a TorchLuminanceEvent for a torch-luminance
 * listener, copying luminance, torch state and auto mode in that order. Listener exceptions go to
 * handleException.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.kmc.kui.uicontrols.TorchLuminanceEvent;
import com.cyvaren.kmc.kui.uicontrols.TorchLuminanceListener;
import com.squareup.otto.Subscribe;

public final class TorchLuminanceWrapper extends ListenerWrapper<TorchLuminanceListener> {

    protected TorchLuminanceWrapper() {
        super(null, null);
    }

    @Subscribe
    public void onTorchLuminance(TorchLuminanceData luminanceData) {
        try {
            listener.onTorchLuminance(new TorchLuminanceEvent(this, luminanceData.luminance,
                    luminanceData.torchOn, luminanceData.autoMode));
        } catch (Exception e) {
            handleException(e);
        }
    }

}
