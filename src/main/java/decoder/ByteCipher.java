package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class ByteCipher {
    public static final Object lock = new Object();
    public static int offset;
    public static int mask;
    public static char current;
    public static char previous;
    public static int count;
}
