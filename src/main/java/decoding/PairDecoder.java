package decoding;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class PairDecoder {
    public static final Object lock = new Object();
    public static int position;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
