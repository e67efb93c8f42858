/*
 * Scratch state for CameraInfoExporter.decodeString. That method updates currentChar,
 * previousChar, index and cursor only while holding lock, and any other user of these fields must
 * hold the same lock.
 */
package app.text;

public final class DecodeState {

    private static int seed = 1;

    public static char currentChar;
    public static char previousChar;
    public static int index;
    public static int cursor;
    public static int position;
    public static char current;
    public static int rotation;

    public static final Object lock = new Object();
    private static int sTemp;

    static {
        // With seed at 1, i is 126, so sTemp becomes 126.
        int i = seed + 125;
        sTemp = i % 128;
        if (i % 2 != 0) {
            try {
                int quotient = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
