package br.com.daldadex.security.commons.binary;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between text, hexadecimal, Base64 and bytes, and joining of byte arrays.
 */
public final class ByteUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteUtils() {
    }

    /** UTF-8 bytes of the text. */
    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The UTF-8 text of the bytes. */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Two lower-case hex digits per byte. */
    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /** Bytes of a hex text of either case; an odd length or a non-hex digit is refused. */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit in: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /** first followed by second. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Base64 of the bytes on one line. */
    public static String encode(byte[] bytes) {
        return encodeBase64(bytes, Base64.NO_WRAP);
    }

    /** Bytes of a Base64 text. */
    public static byte[] decode(String base64) {
        return decodeBase64(stringToBytes(base64), Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] bytes, int flags) {
        return Base64.encodeToString(bytes, flags);
    }

    public static byte[] decodeBase64(byte[] base64, int flags) {
        return Base64.decode(base64, flags);
    }
}
