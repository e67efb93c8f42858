package pelnevio;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeBuffer {
    public static final Object lock = new Object();
    public static int position;
    public static char currentChar;
    public static char lastChar;
    public static int index;
}
