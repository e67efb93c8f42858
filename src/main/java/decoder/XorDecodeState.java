package decoder;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class XorDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] unpack(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
