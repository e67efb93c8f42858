/*
 * Groups a lock object with static char and int fields that callers share and update.
 */
package crypto2;

public final class Registers {
    public static final Object lock = new Object();
    public static char rightMark;
    public static int rightIndex;
    public static int offset;
    public static int leftIndex;
    public static char leftMark;
    public static int leftCount;
    public static int length;
}
