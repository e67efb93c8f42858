/*
 * Handles the answer to a pre-login request as an RxJava SingleObserver. onSubscribe reports the
 * pre-login request page. onSuccess casts the value to an AuthenticationResult, and the typed
 * overload asks AuthClient.Iti.access$6900 whether to accept it. Only an accepted result turns on
 * the biometric plug-and-play call, is reported as a success and reaches the subscriber. onError
 * reports the failure, logs the message through Log.e under a tag built by decodeString, and
 * forwards the error. The counters and decode tables are static and shared by all instances.
 */
package br.com.daldadex.sdk.android.authcore;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.authcore.iti.ItiAuthenticationAnalytics;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import decoder.DecodeState3;

class AuthClientItiPreLoginObserver implements SingleObserver {
    private static short[] stringDataA;
    private static int stringKeyA;
    private static int stringOffsetA;
    private static byte[] stringDataB;
    private static int stringShiftA;

    // Counters that steer the alternating control flow of the callbacks
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    static {
        // These values are set once per class load; decodeString adds stringKeyA to the first
        // char, stringOffsetA to every table index, and stringShiftA to the length.
        stringKeyA = -467110702;
        stringOffsetA = 828187569;
        stringShiftA = 59;
        AuthClientItiPreLoginObserver.stringDataB = new byte[] {};
    }

    /**
     * Receives an accepted pre-login result or the error.
     */
    final AuthenticatorSubscriber val$subscriber;

    AuthClientItiPreLoginObserver(AuthenticatorSubscriber subscriber) {
        this.val$subscriber = subscriber;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // With primaryCounter 1, secondaryCounter becomes 78, and then 78 + 61 = 139 gives
        // primaryCounter 11.
        int state = primaryCounter + 77;
        secondaryCounter = state % 128;
        ItiAuthenticationAnalytics.sendOnPreLoginRequestPage(true, true);
        int next = secondaryCounter + 61;
        primaryCounter = next % 128;
    }

    @Override
    public void onSuccess(final Object value) {
        int state = primaryCounter + 57;
        secondaryCounter = state % 128;
        if (state % 2 == 0) {
            // Both branches hand the value to the typed overload, so a value that is not an
            // AuthenticationResult throws ClassCastException.
            onSuccess((AuthenticationResult) value);
        } else {
            onSuccess((AuthenticationResult) value);
            int trap = 41 / 0;
        }
    }

    public void onSuccess(final AuthenticationResult authenticationResult) {
        int state = secondaryCounter + 71;
        primaryCounter = state % 128;
        if (state % 2 != 0) {
            // When access$6900 returns false, nothing is sent to the subscriber and no success
            // analytics are reported.
            if (AuthClient.Iti.access$6900(authenticationResult)) {
                AuthClient.getInstance().getAuthFlowManager().setCallBiometricAuthPlugAndPlay(true);
                ItiAuthenticationAnalytics.sendOnPreLoginSuccessPage(true, true, authenticationResult);
                this.val$subscriber.onSuccess(authenticationResult);
            }
        } else {
            boolean accepted = AuthClient.Iti.access$6900(authenticationResult);
            int length = ((Object[]) null).length;
            if (accepted) {
                AuthClient.getInstance().getAuthFlowManager().setCallBiometricAuthPlugAndPlay(true);
                ItiAuthenticationAnalytics.sendOnPreLoginSuccessPage(true, true, authenticationResult);
                this.val$subscriber.onSuccess(authenticationResult);
            }
        }
        // Advances the shared counters after the branch, whichever path was taken.
        int next = primaryCounter + 59;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            ((AuthClientItiPreLoginObserver) null).superHashCode();
        }
    }

    @Override
    public void onError(final Throwable t) {
        int state = secondaryCounter + 27;
        primaryCounter = state % 128;
        // Analytics are sent first, the log second, and the subscriber is told last.
        ItiAuthenticationAnalytics.sendOnPreLoginErrorPage(true, true, t);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // String.valueOf turns a null message into the text "null".
        Log.e(decodeString((short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 79), (ViewConfiguration.getTouchSlop() >> 8) - 50, 467110778 - KeyEvent.getDeadChar(0, 0), View.resolveSizeAndState(0, 0, 0) - 828187569, (byte) (Color.alpha(0) + 67)).intern(), String.valueOf(t.getMessage()));
        this.val$subscriber.onError(t);
        int next = secondaryCounter + 69;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant from the static data tables
    private static String decodeString(short dataShift, int lengthDelta, int firstChar, int start, byte xorKey) {
        String quote;
        synchronized(DecodeState3.lock) {
            StringBuilder message = new StringBuilder();
            // The length is lengthDelta plus stringShiftA; a result of exactly -1 means the length
            // is read from the table instead.
            int localShift = lengthDelta + AuthClientItiPreLoginObserver.stringShiftA;
            // A length of -1 means the real length is stored in the data table
            boolean storedLength = localShift == -1;
            if (storedLength) {
                // stringDataB is preferred whenever it is not null, here and in the loop below.
                if (AuthClientItiPreLoginObserver.stringDataB != null) {
                    localShift = (byte) (AuthClientItiPreLoginObserver.stringDataB[start + AuthClientItiPreLoginObserver.stringOffsetA] + AuthClientItiPreLoginObserver.stringShiftA);
                }
                else {
                    localShift = (short) (AuthClientItiPreLoginObserver.stringDataA[start + AuthClientItiPreLoginObserver.stringOffsetA] + AuthClientItiPreLoginObserver.stringShiftA);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (localShift > 0) {
                // The table is read backwards from this index; for a length of 3 and no stored
                // length, the reads go to start + stringOffsetA + 1 and then start +
                // stringOffsetA.
                DecodeState3.index = ((start + localShift) - 1) - 1 + AuthClientItiPreLoginObserver.stringOffsetA + (storedLength ? 1 : 0);
                DecodeState3.key = xorKey;
                // Only the first char comes from the arguments; every later char is the previous
                // char plus a table value shifted by dataShift and XORed with xorKey.
                DecodeState3.current = ((char) (AuthClientItiPreLoginObserver.stringKeyA + firstChar));
                message.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                for (DecodeState3.counter = 1; DecodeState3.counter < localShift; ++DecodeState3.counter) {
                    if (AuthClientItiPreLoginObserver.stringDataB != null) {
                        DecodeState3.current = ((char) (DecodeState3.previous + ((byte) (AuthClientItiPreLoginObserver.stringDataB[DecodeState3.index--] + dataShift) ^ DecodeState3.key)));
                    }
                    else {
                        DecodeState3.current = ((char) (DecodeState3.previous + ((short) (AuthClientItiPreLoginObserver.stringDataA[DecodeState3.index--] + dataShift) ^ DecodeState3.key)));
                    }
                    message.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                }
            }
            quote = message.toString();
        }
        return quote;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
