package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
    public static int size;
    public static int position;
    public static int counter;
    public static char charA;
    public static char charB;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
    public static final Object b = new Object();
    public static int e;
    public static int d;
    public static int key;
    public static char current;
    public static char previous;
    public static int count;
    public static int iteration;
}
