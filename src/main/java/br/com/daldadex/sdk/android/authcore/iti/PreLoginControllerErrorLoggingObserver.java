/*
 * Observes a Completable for the pre-login controller and logs the error message when it fails.
 * Each callback steps two shared static counters modulo 128. The log tag comes from running an
 * empty char array through the StringDecryptor helpers, whose static position and offset fields
 * are used under that helper's lock.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import android.util.Log;
import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import crypto.StringDecryptor;

class PreLoginControllerErrorLoggingObserver implements CompletableObserver {
    private static long cipherKey = -225100392739641392L;
    /**
     * These counters are shared by every instance, not kept per subscription. Each callback sets
     * one from the other plus a constant, modulo 128: with counterA at 0, onError sets counterB to
     * (0 + 97) % 128 = 97.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    final PreLoginController outer;

    PreLoginControllerErrorLoggingObserver(PreLoginController controller) {
        super();
        this.outer = controller;
    }

    @Override
    public void onError(Throwable throwable) {
        // Atualiza os contadores internos
        int next = counterA + 97;
        counterB = next % 128;
        int parity = next % 2;
        Log.e(decryptString((View.resolveSizeAndState(0, 0, 0)), new char[]{}).intern(), throwable.getMessage());
        int nextAfter = counterB + 61;
        counterA = nextAfter % 128;
        if ((nextAfter % 2 != 0 ? 74 : 24) != 24) {
            try {
                int a = 34 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Takes the chars from StringDecryptor.cipherChars. From index 4 on, it XORs each char with
     * one of the first four (index mod 4) and with the low bits of (index − 4) × cipherKey, then
     * returns the text after those four chars. The lock is needed because position and offset are
     * static fields that other callers also write.
     */
    private static String decryptString(int keySize, char[] cipheredText) {
        synchronized (StringDecryptor.lock) {
            char[] keyChars = StringDecryptor.cipherChars(cipherKey, cipheredText, keySize);
            StringDecryptor.position = 4;
            while (StringDecryptor.position < keyChars.length) {
                StringDecryptor.offset = StringDecryptor.position - 4;
                keyChars[StringDecryptor.position] = (char) (keyChars[StringDecryptor.position] ^ keyChars[StringDecryptor.position % 4] ^ (int) (StringDecryptor.offset * cipherKey));
                StringDecryptor.position++;
            }
            String clearText = new String(keyChars, 4, keyChars.length - 4);
            return clearText;
        }
    }

    @Override
    public void onComplete() {
        int flag;
        try {
            int next = counterB + 27;
            counterA = next % 128;
            flag = next % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Atualiza os contadores internos
        int next = counterB + 121;
        counterA = next % 128;
        int parity = next % 2;
    }
}
