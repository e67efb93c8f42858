package o;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static char current;
    public static char previous;
    public static int position;
    public static int counter;
    public static int mask;
    public static int count;
}
