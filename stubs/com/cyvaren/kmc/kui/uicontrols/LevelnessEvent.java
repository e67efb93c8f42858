/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.LevelnessWrapper;

public class LevelnessEvent {
    private final LevelnessWrapper thisValue;
    private final int levelX;
    private final int levelY;
    public LevelnessEvent(LevelnessWrapper thisValue, int levelX, int levelY) {
        this.thisValue = thisValue;
        this.levelX = levelX;
        this.levelY = levelY;
    }
}
