/*
 * Request body that sends the given code under "codigo" and a "referencia" value. decryptString
 * computes that value when each instance is created, and the result is interned.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import crypto.StringDecryptor;

/**
 * Representacao do request de enviar codigo do phone
 */
public class PhoneCodeDTO {

    @SerializedName("codigo")
    private String code;

    @SerializedName("referencia")
    private String reference = decryptString(Color.blue(0), new char[]{}).intern();

    public PhoneCodeDTO(String code) {
        this.code = code;
    }

    private static long cipherKey = -3376537961541836338L;
    //decipher string from XOR cipher
    private static String decryptString(int keySize, char[] inputParamOne) {
        // position and offset are static fields of StringDecryptor shared by every caller, so the
        // lock keeps concurrent calls from overwriting each other's counters.
        synchronized (StringDecryptor.lock) {
            char[] keyChars = StringDecryptor.cipherChars(cipherKey, inputParamOne, keySize);
            // The first four chars act as a repeating key. Each later char is XORed with
            // keyChars[position % 4] and with the low 16 bits of (position - 4) * cipherKey.
            for (StringDecryptor.position = 4; StringDecryptor.position < keyChars.length; StringDecryptor.position++) {
                StringDecryptor.offset = StringDecryptor.position - 4;
                keyChars[StringDecryptor.position] = (char) (keyChars[StringDecryptor.position]
                        ^ keyChars[StringDecryptor.position % 4]
                        ^ (StringDecryptor.offset * cipherKey));
            }
            // Drops the four key chars, so the text is four chars shorter than the array from
            // cipherChars.
            String clearText = new String(keyChars, 4, keyChars.length - 4);
            return clearText;
        }
    }
}
