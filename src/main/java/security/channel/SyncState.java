/*
 * A lock object with a static counter meant to be accessed under it.
 */
package security.channel;

public final class SyncState {
    public static final Object lock = new Object();
    public static int counter;
}
