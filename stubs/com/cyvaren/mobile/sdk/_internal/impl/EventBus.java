/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The SDK's bus, on otto; events may be posted from the camera's threads. */
public class EventBus extends Bus implements IBus {
    public EventBus() {
        super(ThreadEnforcer.ANY);
    }
}
