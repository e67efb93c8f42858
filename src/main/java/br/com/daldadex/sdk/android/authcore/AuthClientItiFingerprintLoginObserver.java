/*
 * Handles the answer of a logon request. On success it records analytics and logon events, flags
 * the flow manager to call the plug-and-play biometric authentication, and hands the subscriber an
 * AuthenticationResult. On failure it records the error, passes it on, and then keeps any password
 * or account block. Static counters, shared by all instances, choose each callback's analytics
 * arguments by the parity of a running sum, and decodeString builds the strings it sends.
 */
package br.com.daldadex.sdk.android.authcore;

import android.graphics.Color;
import android.text.TextUtils;

import br.com.daldadex.sdk.android.authcore.iti.AnswersHelper;
import br.com.daldadex.sdk.android.authcore.iti.ItiAuthenticationAnalytics;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import decoder.CipherState2;

class AuthClientItiFingerprintLoginObserver implements SingleObserver {

    // Counters that steer the alternating control flow of the callbacks
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    private static int[] stringDataA;

    static {
        stringDataA = new int[] {};
    }

    final AuthenticatorSubscriber val$subscriber;

    AuthClientItiFingerprintLoginObserver(AuthenticatorSubscriber subscriber) {
        this.val$subscriber = subscriber;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // With secondaryCounter at its start of 0, state is 65, which is odd, so the first
        // subscription sends the request page event with (false, true); even sums send (false,
        // false).
        int state = secondaryCounter + 65;
        primaryCounter = state % 128;
        if (state % 2 != 0) {
            ItiAuthenticationAnalytics.sendOnLoginRequestPage(false, true);
        }
        else {
            ItiAuthenticationAnalytics.sendOnLoginRequestPage(false, false);
        }
        int next = secondaryCounter + 113;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
    }

    @Override
    public void onSuccess(final Object value) {
        // Either branch below passes the value to the typed onSuccess, so a value that isn't a
        // RouterResponse fails with a ClassCastException.
        int state = primaryCounter + 105;
        secondaryCounter = state % 128;
        if (state % 2 != 0) {
            onSuccess((RouterResponse) value);
            ((AuthClientItiFingerprintLoginObserver) null).superHashCode();
        }
        else {
            onSuccess((RouterResponse) value);
        }
        int next = primaryCounter + 7;
        secondaryCounter = next % 128;
    }

    /**
     * Does the work of a successful logon in a set order: analytics, then the logon and Simility
     * events, then the biometric flag, and only then the subscriber's result.
     */
    public void onSuccess(final RouterResponse<JsonElement> jsonContentRouterResponse) {
        ItiAuthenticationAnalytics.sendOnLoginSuccessPage(false, true, jsonContentRouterResponse);
        AnswersHelper.logLoginSuccess(decodeString(TextUtils.indexOf("", '0') + 9, new int[] {}).intern());
        AuthClient.Iti.sendSimilityEvent(BackendClient.getContext(), decodeString(5 - Color.red(0), new int[] {}).intern());
        AuthClient.Iti.getLoginFlowBlocked();
        // AuthClient must already be built through its Builder, because getInstance returns null
        // before that.
        AuthClient.getInstance().getAuthFlowManager().setCallBiometricAuthPlugAndPlay(true);
        // The two strings become the result's result and type, as in the
        // AuthenticationResult(result, type) calls elsewhere.
        this.val$subscriber.onSuccess(new AuthenticationResult(decodeString(6 - TextUtils.indexOf("", '0', 0, 0), new int[] {}).intern(), decodeString(11 - TextUtils.getTrimmedLength(""), new int[] {}).intern()));
        int next = secondaryCounter + 97;
        primaryCounter = next % 128;
    }

    @Override
    public void onError(final Throwable t) {
        int state = secondaryCounter + 71;
        primaryCounter = state % 128;
        // Odd sums send the error page event with (false, true), and even sums send it with (true,
        // false).
        if (state % 2 != 0) {
            ItiAuthenticationAnalytics.sendOnLoginErrorPage(false, true, t);
        }
        else {
            ItiAuthenticationAnalytics.sendOnLoginErrorPage(true, false, t);
        }
        // The subscriber hears of the error before access$6500 stores any block, so reading
        // getLoginFlowBlocked inside its onError still gives the earlier value.
        this.val$subscriber.onError(t);
        AuthClient.Iti.access$6500(t);
        int next = primaryCounter + 89;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant with a 16-round block cipher
    private static String decodeString(final int hashKey, final int[] hashForKey_window) {
        String decodedString;
        // CipherState2's index, left and right are static and shared, so every use of them is held
        // under its lock; two unlocked calls would overwrite each other's state.
        synchronized(CipherState2.lock) {
            final char[] tempShiftKeys = new char[4];
            final char[] shiftKeys_1 = new char[hashForKey_window.length << 1];
            // Works on a clone, so whatever swapKeyOrder does to its argument leaves stringDataA
            // as it is.
            final int[] shiftKeys_0 = stringDataA.clone();
            CipherState2.index = 0;

            while (CipherState2.index < hashForKey_window.length) {
                tempShiftKeys[0] = ((char) (hashForKey_window[CipherState2.index] >> 16));
                tempShiftKeys[1] = ((char) hashForKey_window[CipherState2.index]);
                tempShiftKeys[2] = ((char) (hashForKey_window[CipherState2.index + 1] >> 16));
                tempShiftKeys[3] = ((char) hashForKey_window[CipherState2.index + 1]);

                CipherState2.left = (tempShiftKeys[0] << 16) + tempShiftKeys[1];
                CipherState2.right = (tempShiftKeys[2] << 16) + tempShiftKeys[3];

                CipherState2.swapKeyOrder(shiftKeys_0);

                // Each round mixes key i into left and the round function of left into right, then
                // swaps the two.
                for (int i = 0; i < 16; ++i) {
                    CipherState2.left ^= shiftKeys_0[i];
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) ^ CipherState2.right;
                    final int temp = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = temp;
                }

                final int temp2 = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = temp2;
                CipherState2.right ^= shiftKeys_0[16];
                CipherState2.left ^= shiftKeys_0[17];

                tempShiftKeys[0] = ((char) (CipherState2.left >>> 16));
                tempShiftKeys[1] = ((char) CipherState2.left);
                tempShiftKeys[2] = ((char) (CipherState2.right >>> 16));
                tempShiftKeys[3] = ((char) CipherState2.right);

                CipherState2.swapKeyOrder(shiftKeys_0);

                // Two input ints give four chars, so the output holds twice as many chars as the
                // input has ints.
                shiftKeys_1[CipherState2.index << 1] = tempShiftKeys[0];
                shiftKeys_1[(CipherState2.index << 1) + 1] = tempShiftKeys[1];
                shiftKeys_1[(CipherState2.index << 1) + 2] = tempShiftKeys[2];
                shiftKeys_1[(CipherState2.index << 1) + 3] = tempShiftKeys[3];

                CipherState2.index += 2;
            }

            // Only the first hashKey chars form the string, so hashKey is its length.
            decodedString = new String(shiftKeys_1, 0, hashKey);
        }
        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
