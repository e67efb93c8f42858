/*
 * Loop index shared by transformText's loops while its lock is held.
 */
package app.elrolor;

public final class DecoderState {
    public static int index;
    public static final Object lock = new Object();
}
