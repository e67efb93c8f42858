package o;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState4 {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static int shift;
    public static int index;
    public static int rotation;
}
