package decoding;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState6 {
    public static final Object lock = new Object();
    public static int index;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static int firstChar;
    public static int secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int first;
    public static int second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
