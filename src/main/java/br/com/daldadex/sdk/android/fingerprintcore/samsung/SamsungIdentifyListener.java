/*
 * Turns Samsung Pass identify outcomes into SDK callback calls. onFinished reports status 0 as
 * AUTHENTICATED and passes every other status to a switch that maps the listed codes to exception
 * results, logging each one before calling onError. A poor-quality scan takes its own path, and
 * its message comes from the SpassFingerprint guide text. The ready, started and completed events
 * are ignored.
 */
package br.com.daldadex.sdk.android.fingerprintcore.samsung;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintException;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintExceptionResult;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintResult;

import com.samsung.android.sdk.pass.SpassFingerprint;

import crypto.CipherState;

public class SamsungIdentifyListener implements SpassFingerprint.IdentifyListener {

    private static final String TAG = "SamsungIdentifyListener";

    private static char keyChar;
    private static int keyInt;
    /**
     * keyChar, keyInt and keyLong are XORed into every character that decode produces.
     */
    private static long keyLong = -8155255665099013086L;

    private final ItauFingerprintCallback delegate;
    private final SpassFingerprint fingerprint;

    public SamsungIdentifyListener(ItauFingerprintCallback delegate, SpassFingerprint fingerprint) {
        this.delegate = delegate;
        this.fingerprint = fingerprint;
    }

    @Override
    public void onFinished(int eventStatus) {
        boolean isSuccessful = eventStatus == 0;
        if (isSuccessful) {
            delegate.onResult(ItauFingerprintResult.AUTHENTICATED);
        } else {
            onErrorFinish(eventStatus);
        }
    }

    private void onErrorFinish(int eventStatus) {

        ItauFingerprintExceptionResult result;
        String message = null;
        // Each listed status selects its own result. Any status not listed becomes UNEXPECTED.
        switch (eventStatus) {
            case 4:
                result = ItauFingerprintExceptionResult.STATUS_TIMEOUT;
                break;
            case 16:
                result = ItauFingerprintExceptionResult.STATUS_AUTHENTIFICATION_FAILED;
                break;
            case 7:
                result = ItauFingerprintExceptionResult.STATUS_SENSOR_ERROR;
                break;
            case 8:
                result = ItauFingerprintExceptionResult.STATUS_USER_CANCELLED;
                break;
            case 12:
                result = ItauFingerprintExceptionResult.STATUS_QUALITY_FAILED;
                // The null check lets a listener built without a SpassFingerprint still report the
                // quality failure, with a null message.
                if (fingerprint != null) {

                    message = fingerprint.getGuideForPoorQuality();
                }
                // This case returns early to use the two-argument sendError. The exception then
                // carries only the guide text, though the result name is still logged.
                sendError(result, message);
                return;
            case 9:
                result = ItauFingerprintExceptionResult.STATUS_BUTTON_PRESSED;
                break;
            case 51:
                result = ItauFingerprintExceptionResult.STATUS_OPERATION_DENIED;
                break;
            case 13:
                result = ItauFingerprintExceptionResult.STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE;
                break;
            default:
                result = ItauFingerprintExceptionResult.UNEXPECTED;
        }
        sendError(result);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }

    private void log(String message) {
        // The log tag is decoded at runtime
        Log.d(decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                new char[]{}, new char[]{},
                new char[]{}, -960531096 - TextUtils.indexOf("", "", 0)).intern(), message);
    }

    private void sendError(ItauFingerprintExceptionResult result) {

        log(result.toString());
        delegate.onError(new ItauFingerprintException(result.toString()));
    }

    private void sendError(ItauFingerprintExceptionResult result, String message) {

        log(result.toString());
        delegate.onError(new ItauFingerprintException(message));
    }

    /**
     * Copies of keyChars and stateChars are cloned, so the caller's arrays stay unchanged. The
     * seed is folded into key[0] and the offset added to state[2]. Each step then mixes a key char
     * with a state char using multiplier 32718 modulo 65535 and stores the new key char at
     * nextIndex.
     */
    private static String decode(char seed, char[] keyChars, char[] stateChars, char[] encoded, int offset) {
        String result;
        // CipherState.position and CipherState.value are shared statics, so the loop holds
        // CipherState.lock to keep concurrent calls from overwriting them.
        synchronized (CipherState.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState.position = 0;
            while (CipherState.position < length) {
                // At position 0, stateIndex is 2 and nextIndex is 3. At position 1 they are 3 and
                // 0, so both cycle through the four slots.
                int stateIndex = (CipherState.position + 2) % 4;
                int nextIndex = (CipherState.position + 3) % 4;
                CipherState.value = (char) ((key[CipherState.position % 4] * 32718 + state[stateIndex]) % 65535);
                state[nextIndex] = (char) ((key[nextIndex] * 32718 + state[stateIndex]) / 65535);
                key[nextIndex] = CipherState.value;
                int position = CipherState.position;
                char encodedChar = encoded[CipherState.position];
                // The long XOR result is cast to char, keeping only its low 16 bits.
                decoded[position] = (char) (int) (key[nextIndex] ^ encodedChar ^ keyLong ^ keyInt ^ keyChar);
                CipherState.position++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
