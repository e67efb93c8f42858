package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk._internal.impl.event.LogBusEvent;
import com.squareup.otto.Subscribe;

/**
 * Otto bus subscriber that forwards LogBusEvents to Log2. The event's level picks the call.
 */
public class LogBusSubscriber {

    @Subscribe
    public void onLogEvent(LogBusEvent logBusEvent) {
        // DEBUG uses debug, JV uses logJv with the payload, and any other level falls to plain
        // log.
        switch(logBusEvent.level) {
            case DEBUG:
                Log2.debug(logBusEvent.tag, logBusEvent.message);
                break;
            case JV:
                Log2.logJv(logBusEvent.tag, logBusEvent.message, logBusEvent.payload);
                break;
            default:
                Log2.log(logBusEvent.tag, logBusEvent.message);
        }
    }
}
