/*
 * Static int, char and int slots shared under one lock object.
 */
package app.text;

public final class SyncState {
    public static int slotA;
    public static char slotB;
    public static int slotC;
    public static final Object lock = new Object();
}
