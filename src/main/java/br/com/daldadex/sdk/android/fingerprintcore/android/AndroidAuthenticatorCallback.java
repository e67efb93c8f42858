/*
 * Adapts the androidx fingerprint authentication callback to the SDK's own callback. Each of the
 * four platform events is forwarded either as an onResult value or as an onError exception, so
 * callers handle a single callback type.
 */
package br.com.daldadex.sdk.android.fingerprintcore.android;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintCallback;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintException;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintExceptionResult;
import br.com.daldadex.sdk.android.fingerprintcore.ItauFingerprintResult;

final class AndroidAuthenticatorCallback extends FingerprintManagerCompat.AuthenticationCallback {

    private final ItauFingerprintCallback callback;

    AndroidAuthenticatorCallback(ItauFingerprintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // 5 is the "operation cancelled" error code
        String status = errMsgId == 5 ? ItauFingerprintExceptionResult.STATUS_USER_CANCELLED.toString()
                : ItauFingerprintExceptionResult.UNEXPECTED.toString();
        // Every error code other than 5 becomes UNEXPECTED. In both cases errString from the
        // platform becomes the exception message.
        callback.onError(new ItauFingerprintException(status, errString.toString()));
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // A rejected finger is reported through onResult as FAILED rather than through onError.
        callback.onResult(ItauFingerprintResult.FAILED);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        ItauFingerprintResult helpResult = ItauFingerprintResult.HELP;

        // HELP is one shared object, so its message is set only while it is still null. After the
        // first hint, later helpString values are dropped and every HELP result carries that first
        // text.
        if (helpResult.getMessage() == null) {
            helpResult.setMessage(helpString.toString());
        }
        callback.onResult(helpResult);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        callback.onResult(ItauFingerprintResult.AUTHENTICATED);
    }

}
