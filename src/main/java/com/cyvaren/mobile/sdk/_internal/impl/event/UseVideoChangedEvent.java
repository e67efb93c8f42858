/*
 * Immutable event carrying the useVideo flag in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class UseVideoChangedEvent {
    public final boolean useVideo;

    public UseVideoChangedEvent(boolean useVideo) {
        this.useVideo = useVideo;
    }
}
