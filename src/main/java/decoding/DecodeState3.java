package decoding;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int position;
    public static byte key;
    public static char current;
    public static char previous;
    public static int index;
}
