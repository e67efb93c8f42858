/*
 * Holds one shared public static counter and a lock that guards it.
 */
package app.text;

public final class SequenceCounter {

    public static int counter;

    private static int seed = 1;

    public static final Object lock = new Object();

    private static int sTemp = (SequenceCounter.seed + 125) % 128;
}
