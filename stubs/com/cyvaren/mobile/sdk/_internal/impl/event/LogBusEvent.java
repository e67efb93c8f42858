/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

/** A log line posted on the SDK's bus: its level, tag, text and, for JV lines, a payload. */
public class LogBusEvent {
    public enum Level { DEBUG, JV, INFO }

    public final Level level;
    public final String tag;
    public final String message;
    public final String payload;

    public LogBusEvent(Level level, String tag, String message, String payload) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.payload = payload;
    }
}
