package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringDecoderState {
    public static int index;
    public static final Object lock = new Object();
    public static int key;
    public static int xorKey;
    public static char current;
    public static char previous;
    public static int position;
}
