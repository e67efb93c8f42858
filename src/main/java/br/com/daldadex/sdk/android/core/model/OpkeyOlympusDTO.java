/*
 * Builds a list of five opKey strings, each produced by decrypt from a numeric seed and an encoded
 * char array. decrypt works under CipherState3.lock because its seed and loop index are shared
 * static fields of CipherState3. SetOpkeyOlympus also updates the static remainder from base
 * before returning the list.
 */
package br.com.daldadex.sdk.android.core.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import crypto.CipherState3;

public class OpkeyOlympusDTO {

    private static long cipherKey = -7046324956773661313L;
    private static int remainder = 1;
    private static int base;

    public static ArrayList<String> SetOpkeyOlympus() {
        ArrayList<String> opkeys = new ArrayList<>();
        // Each seed is a fixed number adjusted by an Android call. View.MeasureSpec.getMode(0) is
        // 0, so this seed is 36319; in the same way, lastIndexOf below gives -1, so that seed is
        // 54673.
        opkeys.add(decrypt(36319 - View.MeasureSpec.getMode(0),
                new char[]{}).intern());
        opkeys.add(decrypt(38273 - TextUtils.indexOf("", ""),
                new char[]{}).intern());
        // Any repeat delay under 65536 shifted right by 16 gives 0, leaving the seed at 57373.
        opkeys.add(decrypt((ViewConfiguration.getKeyRepeatDelay() >> 16) + 57373,
                new char[]{}).intern());
        opkeys.add(decrypt(54672 - TextUtils.lastIndexOf("", '0'),
                new char[]{}).intern());
        opkeys.add(decrypt(22937 - TextUtils.getOffsetBefore("", 0),
                new char[]{}).intern());
        // remainder becomes (base + 99) % 128. With base at its default 0 that is 99, which is
        // odd, so the branch below is skipped.
        int value = base + 99;
        remainder = value % 128;
        if ((value % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return opkeys;
            } catch (Throwable e) {
                throw e;
            }
        }
        return opkeys;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(int seed, char[] encoded) {
        String result;
        synchronized (CipherState3.lock) {
            CipherState3.seed = seed;
            char[] decoded = new char[encoded.length];
            CipherState3.index = 0;
            while (CipherState3.index < encoded.length) {
                // Char i is XORed with i * seed and with cipherKey; for i = 2 and seed 36319 the
                // middle term is 72638. The (char)(int) cast keeps the low 16 bits, and the output
                // has the same length as the input.
                decoded[CipherState3.index] = (char) (int) (encoded[CipherState3.index] ^ CipherState3.index * CipherState3.seed ^ cipherKey);
                CipherState3.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
