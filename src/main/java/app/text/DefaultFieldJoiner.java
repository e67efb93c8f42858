/*
 * Lazily created singleton subclass of FieldJoiner. It is created on the first call to getInstance
 * and the same object is returned afterwards; all of its joining methods are static, so the
 * instance carries no state.
 */
package app.text;

public final class DefaultFieldJoiner extends FieldJoiner {

    private static int sSeed2 = 1;

    private static DefaultFieldJoiner instance;

    private static int sTemp;

    public static DefaultFieldJoiner getInstance() {
        if (instance == null) {
            instance = new DefaultFieldJoiner();
            sTemp = (sSeed2 + 79) % 128;
        }
        DefaultFieldJoiner current = instance;
        int i = sSeed2 + 89;
        sTemp = i % 128;
        if (i % 2 == 0) {
            return current;
        }
        try {
            ((DefaultFieldJoiner) null).superHashCode();
            return current;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
