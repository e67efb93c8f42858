package o;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
