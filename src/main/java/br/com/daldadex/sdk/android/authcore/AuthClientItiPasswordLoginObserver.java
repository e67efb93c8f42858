/*
 * Handles the answer to a password logon request as an RxJava SingleObserver. onSubscribe reports
 * the request page to analytics. onSuccess casts the raw value and hands it to the typed overload.
 * That overload reports success, records the login, turns on the biometric plug-and-play call,
 * builds an AuthenticationResult from the response headers and the auth token, and gives it to the
 * subscriber before handing on the password. onError reports the failure and forwards it to the
 * subscriber. The two static counters are shared by every instance and kept in 0..127.
 */
package br.com.daldadex.sdk.android.authcore;

import br.com.daldadex.sdk.android.authcore.iti.AnswersHelper;
import br.com.daldadex.sdk.android.authcore.iti.AuthenticationUtils;
import br.com.daldadex.sdk.android.authcore.iti.ItiAuthenticationAnalytics;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import decoder.DecodeState5;

class AuthClientItiPasswordLoginObserver implements SingleObserver {
    // Counters that steer the alternating control flow of the callbacks
    private static int primaryCounter = 1;
    /**
     * Starts at 0, the int default; being static, it is read and rewritten by every instance's
     * callbacks.
     */
    private static int secondaryCounter;
    private static char[] stringDataA = {};
    /**
     * The subscriber gets either the built AuthenticationResult or the error; the password is
     * passed on only after a successful logon.
     */
    final AuthenticatorSubscriber val$subscriber;
    final String val$password;

    AuthClientItiPasswordLoginObserver(AuthenticatorSubscriber subscriber, String password) {
        this.val$subscriber = subscriber;
        this.val$password = password;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // Both results are written to secondaryCounter, so only the second one survives: with
        // primaryCounter 1, 104 is stored and then overwritten by 114.
        int state = primaryCounter + 103;
        secondaryCounter = state % 128;
        ItiAuthenticationAnalytics.sendOnLoginRequestPage(false, false);
        int next = primaryCounter + 113;
        secondaryCounter = next % 128;
    }

    @Override
    public void onSuccess(final Object value) {
        int state = primaryCounter + 69;
        secondaryCounter = state % 128;
        // A value that is not a RouterResponse throws ClassCastException here, before any success
        // analytics are sent.
        onSuccess((RouterResponse) value);
        int next = primaryCounter + 91;
        secondaryCounter = next % 128;
    }

    /**
     * Analytics, logging and the plug-and-play flag are all set before the subscriber is called,
     * so the subscriber's code already sees them.
     */
    public void onSuccess(final RouterResponse<JsonElement> jsonContentRouterResponse) {
        ItiAuthenticationAnalytics.sendOnLoginSuccessPage(false, false, jsonContentRouterResponse);
        AnswersHelper.logLoginSuccess(decodeString(true, new int[0], new byte[0]).intern());
        AuthClient.Iti.sendSimilityEvent(BackendClient.getContext(), decodeString(true, new int[0], new byte[0]).intern());
        AuthClient.getInstance().getAuthFlowManager().setCallBiometricAuthPlugAndPlay(true);

        // The result has three parameters: the token read from the response headers, the site
        // token read from the same headers, and the stored auth token from AuthenticationUtils.
        AuthenticationResult authenticationResult = new AuthenticationResult(decodeString(false, new int[0], new byte[0]).intern(), decodeString(false, new int[0], new byte[0]).intern());
        authenticationResult.addParameter(decodeString(false, new int[0], new byte[0]).intern(), AuthenticationUtils.getTokenValueFromHeaders(jsonContentRouterResponse.getHeaders()));
        authenticationResult.addParameter(decodeString(true, new int[0], new byte[0]).intern(), AuthenticationUtils.getSiteTokenValueFromHeaders(jsonContentRouterResponse.getHeaders()));
        authenticationResult.addParameter(decodeString(true, new int[0], new byte[0]).intern(), AuthenticationUtils.getAuthToken());

        this.val$subscriber.onSuccess(authenticationResult);
        // Runs only after subscriber.onSuccess returns, so an exception thrown by the subscriber
        // stops the password from being passed on.
        AuthClient.Iti.access$7200(this.val$password);
        int next = secondaryCounter + 119;
        primaryCounter = next % 128;
    }

    @Override
    public void onError(final Throwable t) {
        int state = secondaryCounter + 39;
        primaryCounter = state % 128;
        // The parity picks the first analytics flag: secondaryCounter 114 gives 153, which is odd,
        // so false is sent and primaryCounter becomes 25.
        if (state % 2 != 0) {
            ItiAuthenticationAnalytics.sendOnLoginErrorPage(false, false, t);
        }
        else {
            ItiAuthenticationAnalytics.sendOnLoginErrorPage(true, false, t);
        }
        // The subscriber hears of the error before AuthClient.Iti.access$6500 gets it.
        this.val$subscriber.onError(t);
        AuthClient.Iti.access$6500(t);
    }

    // Decodes an obfuscated string constant from the static character table
    private static String decodeString(final boolean reverse, final int[] position, final byte[] shiftKeys_2) {
        String decodedString;
        // The loops count with the shared static DecodeState5.index, so calls must not interleave.
        synchronized(DecodeState5.lock) {
            // position holds the start in the table, the length, a value subtracted from each
            // char, and a left-rotation count, in that order.
            int index     = position[0];
            int length     = position[1];
            int offset     = position[2];
            int shiftKeys_0 = position[3];

            char[] tempArr = new char[length];

            final char[] buffTemp = stringDataA;

            System.arraycopy(buffTemp, index, tempArr, 0, length);

            if (shiftKeys_2 != null) {
                final char[] tempArr_last = new char[length];
                char lastChar_2 = 0;

                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    if (shiftKeys_2[DecodeState5.index] == 1) {
                        // Each output char is twice the stored char, plus the key bit, minus the
                        // previous output char; for example, 3 with bit 1 after 4 gives 7 - 4 = 3.
                        tempArr_last[DecodeState5.index] = ((char) (((tempArr[DecodeState5.index] << 1) + 1) - lastChar_2));
                    }
                    else {
                        tempArr_last[DecodeState5.index] = ((char) ((tempArr[DecodeState5.index] << 1) - lastChar_2));
                    }
                    lastChar_2 = tempArr_last[DecodeState5.index];
                }
                tempArr = tempArr_last;
            }

            if (shiftKeys_0 > 0) {
                final char[] tempArr_shiftKeys_0 = new char[length];
                System.arraycopy(tempArr, 0, tempArr_shiftKeys_0, 0, length);
                // Rotates left by shiftKeys_0: the first shiftKeys_0 chars move to the end, so
                // "abcde" rotated by 2 becomes "cdeab".
                System.arraycopy(tempArr_shiftKeys_0, 0, tempArr, length - shiftKeys_0, shiftKeys_0);
                System.arraycopy(tempArr_shiftKeys_0, shiftKeys_0, tempArr, 0, length - shiftKeys_0);
            }

            if (reverse) {
                final char[] tempArr_reverse = new char[length];
                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    tempArr_reverse[DecodeState5.index] = tempArr[length - DecodeState5.index - 1];
                }
                tempArr = tempArr_reverse;
            }

            // The subtraction reads position[2], the same value that is held in offset.
            if (offset > 0) {
                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    tempArr[DecodeState5.index] = ((char) (tempArr[DecodeState5.index] - position[2]));
                }
            }

            decodedString = new String(tempArr);
        }
        return decodedString;
    }
}
