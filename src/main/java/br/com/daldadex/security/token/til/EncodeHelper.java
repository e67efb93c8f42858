package br.com.daldadex.security.token.til;

import android.content.Context;

import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.securestorage.SecureStorage;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The tokens provisioned on this device, kept in the token store ({@link #storeName}) as a JSON array of
 * tokens, each an array of its four parts as text: identifier, secret (Base64), period (Base64 of its
 * decimal seconds) and number of digits.
 */
public final class EncodeHelper {

    /** Name of the token store. */
    public static String storeName = "otp_tokens";

    private static final String TOKENS_KEY = "tokens";

    private EncodeHelper() {
    }

    /** The stored tokens, oldest first, each as its parts' bytes. */
    public static List<List<byte[]>> getTokens(Context context) {
        List<List<byte[]>> tokens = new ArrayList<>();
        for (String[] token : read(new SecureStorage(context, storeName))) {
            List<byte[]> parts = new ArrayList<>();
            for (String part : token) {
                parts.add(ByteUtils.stringToBytes(part));
            }
            tokens.add(parts);
        }
        return tokens;
    }

    /** Adds a token given as a JSON array of its parts, replacing a stored one of the same identifier. */
    public static void store(Context context, String tokenJson) {
        String[] token = new Gson().fromJson(tokenJson, String[].class);
        SecureStorage storage = new SecureStorage(context, storeName);
        List<String[]> tokens = without(read(storage), token[0]);
        tokens.add(token);
        write(storage, tokens);
    }

    /** Removes the token whose identifier is id from storage. */
    public static void remove(Context context, SecureStorage storage, byte[] id) {
        write(storage, without(read(storage), ByteUtils.bytesToString(id)));
    }

    /** Removes every token. */
    public static void clear(Context context) {
        new SecureStorage(context, storeName).edit().remove(TOKENS_KEY).apply();
    }

    private static List<String[]> read(SecureStorage storage) {
        return storage.getList(TOKENS_KEY, String[][].class);
    }

    private static List<String[]> without(List<String[]> tokens, String id) {
        List<String[]> kept = new ArrayList<>();
        for (String[] token : tokens) {
            if (!token[0].equals(id)) {
                kept.add(token);
            }
        }
        return kept;
    }

    private static void write(SecureStorage storage, List<String[]> tokens) {
        storage.edit().putString(TOKENS_KEY, new Gson().toJson(tokens)).apply();
    }
}
