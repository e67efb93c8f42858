package stringcipher;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DigraphDecoderState {
    public static final Object lock = new Object();
    public static int pairIndex;
    public static int firstChar;
    public static int secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
