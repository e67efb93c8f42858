/*
 * Request body pairing a Guid with a Params string, plus a SplitUsing value that each new instance
 * computes from a constant through decrypt. decrypt runs under StringDecryptor.lock because its
 * loop index and position are shared static fields of StringDecryptor.
 */
package br.com.daldadex.sdk.android.core.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import crypto.StringDecryptor;

public final class FeedbackRequestDTO {

    private static long cipherKey = 1307102680496538378L;

    @SerializedName(value = "Guid")
    private String guid;
    @SerializedName(value = "Params")
    private String params;
    /**
     * TextUtils.indexOf with two empty strings returns 0 on Android, so the offset passed is 0.
     * intern makes equal results share one String.
     */
    @SerializedName(value = "SplitUsing")
    private String splitUsing = decrypt(TextUtils.indexOf("", ""),
            new char[]{}).intern();

    public FeedbackRequestDTO(String guid, String params) {
        this.guid = guid;
        this.params = params;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(int offset, char[] encoded) {
        String result;
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.decode(cipherKey, encoded, offset);
            // The first four decoded chars act as a repeating key. Each later char at index i is
            // XORed with decoded[i % 4] and with (i - 4) * cipherKey; for example, index 5 uses
            // decoded[1] and 1 * cipherKey. Only chars from index 4 onward go into the result, and
            // the (char)(int) cast keeps the low 16 bits.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < decoded.length) {
                StringDecryptor.position = StringDecryptor.index - 4;
                decoded[StringDecryptor.index] = (char) (int) (decoded[StringDecryptor.index] ^ decoded[StringDecryptor.index % 4] ^ StringDecryptor.position * cipherKey);
                StringDecryptor.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
