/*
 * Immutable snapshot of four float level components. In this package, ImageCapturedWrapper and
 * LevelnessWrapper read only the X and Y values.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class LevelChangedEvent {
    public final float levelX;
    public final float levelY;
    public final float levelZ;
    public final float levelW;

    public LevelChangedEvent(float levelX, float levelY, float levelZ, float levelW) {
        this.levelX = levelX;
        this.levelY = levelY;
        this.levelZ = levelZ;
        this.levelW = levelW;

    }

}
