package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState6 {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int key;
    public static final Object LOCK = new Object();
    public static char charA;
    public static char charB;
    public static int quotA;
    public static int remA;
    public static int quotB;
    public static int remB;
}
