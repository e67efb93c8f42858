/*
 * Static char and int fields shared under a single lock object.
 */
package app.elrolor;

public final class CharState {
    public static char marker;
    public static int offset;
    public static int index;
    public static char next;
    public static final Object lock = new Object();
}
