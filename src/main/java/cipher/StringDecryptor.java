/*
 * Keeps static working fields behind two separate lock objects. All six char-array methods pass
 * their arguments unchanged to crypto.StringDecryptor.expand, so any one of them can stand in for
 * another. The class shares its simple name with crypto.StringDecryptor, which is why that class
 * is always written with its full name here.
 */
package cipher;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class StringDecryptor {
    public static final Object lock = new Object();
    public static int index;
    public static int step;
    public static int position;
    public static char value;
    public static int stepBuffer;
    public static int offset;
    public static final Object lockObject = new Object();

    public static char[] unpack(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] decode(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    /**
     * The method has the same name as the int field stepBuffer. Java looks fields and methods up
     * separately, so the two do not clash.
     */
    public static char[] stepBuffer(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] prepareChars(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] decryptChars(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }

    public static char[] decodeChars(long key, char[] data, int seed) {
        return crypto.StringDecryptor.expand(key, data, seed);
    }
}
