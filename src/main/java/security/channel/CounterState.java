/*
 * Holds static counters and characters, with a lock object for synchronizing access to them.
 */
package security.channel;

public final class CounterState {
   public static int count;
   public static int length;
   public static int index;
   public static int offset;
   public static int step;
   public static char current;
   public static char previous;
   public static final Object lock = new Object();
}
