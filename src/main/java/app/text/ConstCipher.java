/*
 * Holds a shared static counter, a char and a monitor object.
 */
package app.text;

public final class ConstCipher {
    public static int counter;
    public static char charA;
    public static final Object lock = new Object();
}
