/*
 * Request body with two Gson-serialized fields, processo_origem and codigo_tipo_operacao. Their
 * values are computed by decryptString, the first in the field initializer and the second in the
 * constructor, and each result is interned.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import crypto.CipherState;

public class BioParameterRequestDTO {
    /**
     * XORed into every output char; the char cast keeps only its low 16 bits. No code shown
     * assigns mixChar or mixInt, so both keep their default zero.
     */
    private static long mixLong = -4271302119580845903L;
    private static char mixChar;
    private static int mixInt;
    @SerializedName("processo_origem")
    private String originProccess = decryptString((char) (18221 - TextUtils.indexOf("", "")), new char[]{}, new char[]{}, new char[]{}, (android.os.Process.myPid() >> 22) - 705824122).intern();

    @SerializedName("codigo_tipo_operacao")
    private String operationTypeCode;

    public BioParameterRequestDTO() {
        operationTypeCode = decryptString((char) (View.resolveSizeAndState(0, 0, 0) + 299), new char[]{}, new char[]{}, new char[]{}, Long.signum(SystemClock.uptimeMillis()) + 2076376396).intern();
    }

    private static String decryptString(char keySize, char[] inputParamOne, char[] inputParamTwo, char[] cipheredText, int nonceParam) {
        // The loop counter and intermediate value live in static CipherState fields shared with
        // other callers, so the lock stops concurrent calls from overwriting each other's offset.
        synchronized (CipherState.lock) {
            char index = 0;
            // Cloning leaves the caller's arrays unchanged while state and key are modified below.
            char[] state = inputParamOne.clone();
            char[] key = inputParamTwo.clone();
            state[index] = (char) (state[index] ^ keySize);
            key[2] = (char) (key[2] + nonceParam);
            char[] plainText = new char[cipheredText.length];
            CipherState.offset = 0;
            // Produces one output char per ciphered char, so the result has the same length as
            // cipheredText.
            while (CipherState.offset < plainText.length) {
                int j = (CipherState.offset + 2) % 4;
                int k = (CipherState.offset + 3) % 4;
                // The new value is (state[offset % 4] * 32718 + key[j]) mod 65535. The quotient of
                // the same kind of expression goes into key[k], and the new value is stored in
                // slot k.
                CipherState.state = (char) ((state[CipherState.offset % 4] * 32718 + key[j]) % 65535);
                key[k] = (char) ((state[k] * 32718 + key[j]) / 65535);
                state[k] = CipherState.state;
                // (offset + 3) % 4 equals k, so this XORs the input char with the state value just
                // written, and then with the mix fields.
                plainText[CipherState.offset] = (char) (state[(CipherState.offset + 3) % 4] ^ cipheredText[CipherState.offset] ^ BioParameterRequestDTO.mixLong ^ BioParameterRequestDTO.mixInt ^ BioParameterRequestDTO.mixChar);
                CipherState.offset++;
            }
            return new String(plainText);
        }
    }
}
