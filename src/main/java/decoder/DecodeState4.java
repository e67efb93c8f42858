package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState4 {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
    public static char currentChar;
    public static int shift;
}
