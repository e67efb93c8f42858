/*
 * Unchecked exception whose message is produced by the private decode method at construction and
 * then interned.
 */
package br.com.daldadex.sdk.android.core.exception;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import crypto.DecodeState2;

public class SimultaneousSessionException extends RuntimeException {

    private static final String SIMULTANEOUS_MESSAGE = "Não foi possível completar o acesso, pois existe uma sessão ativa. Aguarde alguns minutos e tente novamente.";
    private static char[] encodedChars = {};
    private static long key = 3063300502356515870L;

    public SimultaneousSessionException(){
        // Length is 108 minus the long-press timeout shifted right by 16, which gives 108 for any
        // timeout below 65536. The mask is 54578 plus the pressed-state duration shifted the same
        // way.
        super(decode(108 - (ViewConfiguration.getLongPressTimeout() >> 16), KeyEvent.normalizeMetaState(0),
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54578)).intern());
    }

    // Decodes an obfuscated string by XOR-ing each char with its index, the key and a mask.
    private static String decode(int length, int offset, char mask) {
        String result;
        // The index field lives in DecodeState2 and is shared between calls, so the loop runs
        // under DecodeState2.lock to keep concurrent calls from interleaving it.
        synchronized (DecodeState2.lock) {
            char[] chars = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < length) {
                chars[DecodeState2.index] = (char) (int) (encodedChars[DecodeState2.index + offset] ^ DecodeState2.index * key ^ mask);
                DecodeState2.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
