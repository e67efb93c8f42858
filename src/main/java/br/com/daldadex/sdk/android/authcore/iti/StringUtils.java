package br.com.daldadex.sdk.android.authcore.iti;

import java.util.ArrayList;
import java.util.List;

/** Splits the keyboard text of the pre-login into its keys. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text in pieces of {@code size} characters (the last may be shorter). */
    public static List<String> splitString(String text, int size) {
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += size) {
            pieces.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return pieces;
    }

    public static String[] iterableToArray(Iterable<String> items) {
        List<String> list = new ArrayList<>();
        for (String item : items) {
            list.add(item);
        }
        return list.toArray(new String[0]);
    }
}
