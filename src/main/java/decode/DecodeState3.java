package decode;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int position;
    public static int key;
    public static char currentChar;
    public static char previousChar;
    public static int index;
}
