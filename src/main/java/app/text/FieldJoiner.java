/*
 * Joins values into delimited strings. joinPair puts SEPARATOR (0x05) between two strings. The
 * other methods put 0x1D after every element and then trim the last one, so an empty input gives
 * an empty string and a null element appears as "null". The sSeed and sCounter updates never
 * affect a result.
 */
package app.text;

import java.util.List;

public abstract class FieldJoiner {

    protected static final char SEPARATOR = 0x5;
    private static int sSeed = 1;
    private static int sCounter;

    public static String joinPair(String A, String B) {
        String joined = A + SEPARATOR + B;
        int i = sCounter + 43;
        sSeed = i % 128;
        if (i % 2 != 0) {
            return joined;
        }
        try {
            ((FieldJoiner) null).superHashCode();
            return joined;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static String joinInts(int[] intArray) {
        StringBuilder sb = new StringBuilder();
        for (int i : intArray) {
            sb.append(((long) i)).append('\u001d');
        }
        String joined = sb.toString();
        // Math.max keeps the end index at 0 when nothing was appended, so the substring call
        // cannot go negative.
        String trimmed = joined.substring(0, Math.max(0, joined.length() - 1));
        sSeed = (sCounter + 119) % 128;
        return trimmed;
    }

    public static String joinObjects(Object... obj) {
        StringBuilder sb = new StringBuilder();
        int length = obj.length;
        sSeed = (sCounter + 73) % 128;
        for (int i = 0; i < length; i++) {
            Object obj2 = obj[i];
            sb.append(obj2).append('\u001d');
        }
        String joined = sb.toString();
        String format = joined.substring(0, Math.max(0, joined.length() - 1));
        int i = sCounter + 63;
        sSeed = i % 128;
        if (i % 2 != 0) {
            return format;
        }
        try {
            ((FieldJoiner) null).superHashCode();
            return format;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static String joinStrings(String... newobj) {
        StringBuilder sb = new StringBuilder();
        int length = newobj.length;
        sSeed = (sCounter + 85) % 128;
        int i = 0;
        while (i < length) {
            String obj2 = newobj[i];
            sb.append(obj2).append('\u001d');
            i++;
        }
        String joined = sb.toString();
        return joined.substring(0, Math.max(0, joined.length() - 1));
    }

    public static String joinList(List<String> fields) {
        StringBuilder sb = new StringBuilder();
        for (String field : fields) {
            sb.append(field).append('\u001d');
            sCounter = (sSeed + 1) % 128;
        }
        String joined = sb.toString();
        return joined.substring(0, Math.max(0, joined.length() - 1));
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
