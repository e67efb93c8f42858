/*
 * Holds one shared static int and a monitor object, nothing else.
 */
package app.text;

public final class CharCounters {
    public static int index;
    public static final Object lock = new Object();
}
