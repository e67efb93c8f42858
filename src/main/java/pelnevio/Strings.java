package pelnevio;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class Strings {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
}
