package pelnevio;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class XorState {
    public static final Object lock = new Object();
    public static int multiplier;
    public static int index;
}
