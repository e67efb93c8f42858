/*
 * Keeps a list of OperatorOTPModel entries in SecureStorage as a JSON array under one decoded key.
 * addOperator and removeOperator each read the whole list, match names case-insensitively through
 * containsOperator, and rewrite the full list with saveOperators; getOperators only reads. The key
 * comes from decodeString, which depends on decodeKey, so the static initializer runs initKey
 * before any key is decoded. branchSeed and branchState are shared static counters updated modulo
 * 128.
 */
package app.otp;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;
import br.com.daldadex.security.token.model.OperatorOTPModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class OperatorOtpStore {
    private static int branchState;
    private static long decodeKey;
    private static final String OPERATORS_KEY;
    private static int branchSeed;

    static {
        branchSeed = 1;
        initKey();
        OPERATORS_KEY = decodeString("", 0).intern();
        branchSeed = (branchState + 1) % 128;
    }

    public static List<OperatorOTPModel> getOperators(Context context) {
        List<OperatorOTPModel> operators = new SecureStorage(context)
                .getList(decodeString("", 0).intern(), OperatorOTPModel[].class);
        branchState = (branchSeed + 57) % 128;
        return operators;
    }

    /**
     * Skips the add when any stored entry has the same name ignoring case, so names differing only
     * in case, such as "abc" and "ABC", are kept once.
     */
    public static void addOperator(Context context, OperatorOTPModel operator) {
        SecureStorage secureStorage = new SecureStorage(context);

        List<OperatorOTPModel> operators = secureStorage.getList(decodeString("", 0).intern(), OperatorOTPModel[].class);
        String operatorName = operator.getName();

        if (!containsOperator(operators, operatorName)) {
            branchState = (branchSeed + 43) % 128;
            operators.add(operator);
            saveOperators(secureStorage, operators);
            branchState = (branchSeed + 119) % 128;
        }
    }

    /**
     * Removes every stored entry whose name matches ignoring case, not only the instance passed
     * in.
     */
    public static void removeOperator(Context context, OperatorOTPModel operator) {
        SecureStorage secureStorage = new SecureStorage(context);

        List<OperatorOTPModel> operators = secureStorage.getList(decodeString("", 0).intern(), OperatorOTPModel[].class);
        String operatorName = operator.getName();

        if (containsOperator(operators, operatorName)) {
            int next = branchState + 79;
            branchSeed = next % 128;
            saveOperators(secureStorage, withoutOperator(operators, operator.getName()));
            if (next % 2 == 0) {
                // throws ArithmeticException on even counter values
                int zero = 97 / 0;
            }
        }
        branchSeed = (branchState + 3) % 128;
    }

    /**
     * Matches are gathered first and removed afterwards with removeAll, because removing from an
     * ArrayList inside its for-each loop throws ConcurrentModificationException; the same list is
     * modified and returned.
     */
    private static List<OperatorOTPModel> withoutOperator(List<OperatorOTPModel> operators, String operatorName) {
        List<OperatorOTPModel> toBeRemoved = new ArrayList<>();
        branchState = (branchSeed + 117) % 128;
        for (OperatorOTPModel otp : operators) {
            branchSeed = (branchState + 71) % 128;
            if (otp.getName().equalsIgnoreCase(operatorName)) {
                toBeRemoved.add(otp);
            }
        }
        operators.removeAll(toBeRemoved);
        return operators;
    }

    private static boolean containsOperator(List<OperatorOTPModel> operators, String operatorName) {
        branchSeed = (branchState + 23) % 128;
        for (OperatorOTPModel otp : operators) {
            if (otp.getName().equalsIgnoreCase(operatorName)) {
                branchSeed = (branchState + 61) % 128;
                return true;
            }
            branchSeed = (branchState + 115) % 128;
        }
        return false;
    }

    /**
     * Clears the key in one edit and writes the new JSON in a second edit.
     */
    private static void saveOperators(SecureStorage secureStorage, List<OperatorOTPModel> operators) {
        secureStorage.edit().remove(decodeString("", 0).intern()).apply();
        secureStorage.edit().putString(decodeString("", 0).intern(), new Gson().toJson(operators)).apply();
        branchState = (branchSeed + 95) % 128;
    }

    // Decodes an obfuscated string: the first four chars of the expanded buffer act as the key stream seed.
    private static String decodeString(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (SyncKeyStream.lock) {
            // generate, given decodeKey and offset, builds the buffer whose first four chars seed
            // the stream; only the chars after them are returned.
            char[] buffer = SyncKeyStream.generate(decodeKey, chars, offset);
            SyncKeyStream.index = 4;
            while (SyncKeyStream.index < buffer.length) {
                SyncKeyStream.step = SyncKeyStream.index - 4;
                // Char i (from 4 on) becomes buffer[i] XOR buffer[i % 4] XOR ((i - 4) *
                // decodeKey), cut to 16 bits; at i = 5 that is buffer[5] XOR buffer[1] XOR
                // decodeKey.
                buffer[SyncKeyStream.index] = (char) (buffer[SyncKeyStream.index]
                        ^ buffer[SyncKeyStream.index % 4] ^ SyncKeyStream.step * decodeKey);
                SyncKeyStream.index++;
            }
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        return decoded;
    }

    static void initKey() {
        decodeKey = -8806954168431505292L;
    }
}
