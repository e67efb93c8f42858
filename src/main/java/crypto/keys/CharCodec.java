/*
 * Shares static decoding scratch fields; callers hold lock while reading or writing them.
 */
package crypto.keys;

public final class CharCodec {
    public static int length;
    public static char firstChar;
    public static char secondChar;
    public static int mode;
    public static final Object lock = new Object();
}
