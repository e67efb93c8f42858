package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class XorDecoderState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
