/*
 * Listens on the bus for PreviewImageReadyBusEvent and reposts each one wrapped in a
 * RealtimeVideoEvent on the same bus.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.RealtimeVideoEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class PreviewImageBusForwarder {

    private final IBus bus;

    @Inject
    public PreviewImageBusForwarder(IBus bus) {

        // The bus is stored before register so that any delivered event can already post through
        // it.
        this.bus = bus;
        bus.register(this);
    }

    @Subscribe
    public void onPreviewImageReady(PreviewImageReadyBusEvent event) {
        bus.post(new RealtimeVideoEvent(event));
    }

}
