package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState5 {
    public static int index;
    public static final Object lock = new Object();
    public static final Object LOCK = new Object();
}
