/*
 * Multiplier and position shared by xorDecode while it holds this lock.
 */
package app.elrolor;

public final class XorState {
    public static int multiplier;
    public static int position;
    public static int key;
    public static int index;
    public static final Object lock = new Object();
}
