package support;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;
}
