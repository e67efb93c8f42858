package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int index;
    public static byte xorKey;
    public static char current;
    public static char previous;
    public static int count;
    public static int position;
    public static int key;
    public static int counter;
    public static int pointer;
    public static char currentChar;
    public static char previousChar;
    public static int rotation;
    public static int multiplier;
    public static byte mask;
    public static int offset;
}
