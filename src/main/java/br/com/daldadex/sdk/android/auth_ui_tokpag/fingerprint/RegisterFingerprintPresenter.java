/*
 * Drives fingerprint key registration for a screen by sending the password through
 * KeyAccessController on an IO thread and handling the reply on the Android main thread. A reply
 * message that matches a decoded constant reports success and clears the update-key flag. Any
 * other reply, and any error, leads to a password status check through AuthClient.Iti. That check
 * either shows a blocked-password message or falls through to validateReturn, which counts down
 * the shared remainingAttempts field and chooses a wrong-password, system-error or final-failure
 * callback on the view. The nested decode helpers lock static objects because they loop on shared
 * static counters.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.fingerprint;

import android.media.AudioTrack;

import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.authcore.iti.AuthPreferencesUtil;
import br.com.daldadex.sdk.android.authcore.iti.AuthSessionValidator;
import br.com.daldadex.sdk.android.authcore.iti.model.BlockTypeExceptionVO;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.authcore.login.KeyAccessController;
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.model.ErrorDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import crypto.DecodeState;
import crypto.DecodeState5;

public class RegisterFingerprintPresenter implements RegisterFingerprintContract.Actions {
    private final static String UNKNOWN_ERROR = "Erro desconhecido";
    private final static int STATUS_CODE_WRONG_PASSWORD = 401;

    final RegisterFingerprintContract.View view;
    /**
     * Failures allowed before giving up. It is decremented only while above 1 and is never reset
     * in this class, so starting from 3 the first two failures show a message and the third calls
     * onRegisterFailure.
     */
    private int remainingAttempts = 3;

    public RegisterFingerprintPresenter(RegisterFingerprintContract.View view) {
        this.view = view;
    }

    @Override
    public void requestFingerprintRegister(String password) {

        // The request runs on Schedulers.io() and its result is observed on the main thread, so
        // the view callbacks below run on the UI thread.
        KeyAccessController.getInstance().registerKeyAccessIti(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RouterResponseKeyAccessDTO>() {
                    // Source characters for decodeString. Each call copies a slice chosen by start
                    // and length, so start plus length must stay within these 27 entries.
                    private static char[] encodedChars = {'$', 'D', 'A', 'E', 'J', 'J', 'N', 'J', 'B', 'I', ':', 'n', 'k', 'k', 'i', 'k', 'p', 's', 'n', 'p', 'q', 'i', 'G', 'L', 'u', 'w', '`'};

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RouterResponseKeyAccessDTO itiPassword) {
                        String message = itiPassword.getMessage();

                        // Params 0, 10, 0, 0 take the first 10 source characters with no shift,
                        // rotation or reversal, and the ten flags drive the pairwise step. Only an
                        // exact match with the decoded text counts as success.
                        if(message.equals(decodeString(false,new int[]{0, 10, 0, 0}, new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 1}).intern())){
                            view.onRegisterSuccess();
                            AuthPreferencesUtil.removeFlagUpdateKeyAccess();

                        }else{
                            // Any other message counts as a failed attempt. The Throwable is not a
                            // BackendException, so it later maps to a system error rather than the
                            // wrong-password message. The first flag array is non-empty, so the
                            // 17-entry second array is passed, which matches length 17.
                            callCheckPasswordStatus(true, new Throwable(decodeString(true,new int[]{10, 17, 5, 17}, new byte[]{0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1}.length == 0 ? null : new byte[]{0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1}).intern()));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The raw error is forwarded so that a BackendException with status 401
                        // can later show the wrong-password message.
                        AuthSessionValidator.checkSession();
                        callCheckPasswordStatus(true, e);
                    }

                    // Decodes an obfuscated string constant: start, length, shift and rotation come from params
                    private static String decodeString(boolean reverse, int[] params, byte[] flags) {
                        // Steps run in a fixed order: flag-driven pairwise step, left rotation,
                        // optional reversal, then subtracting shift from each char. For params 10,
                        // 17, 5, 17 the slice is source chars 10 to 26. The rotation of 17 equals
                        // the length, so split is 0 and the order is unchanged. The text is then
                        // reversed and each char is lowered by 5.
                        String result;
                        // DecodeState5.index is a shared static loop counter, so every loop that
                        // uses it must hold DecodeState5.lock or concurrent calls would corrupt
                        // each other's position.
                        synchronized (DecodeState5.lock) {
                            int start = params[0];
                            int length = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] source = encodedChars;
                            char[] chars = new char[length];
                            System.arraycopy(source, start, chars, 0, length);
                            if (flags != null) {
                                char[] decoded = new char[length];
                                DecodeState5.index = 0;
                                char previous = '\0';
                                while (DecodeState5.index < length) {
                                    if (flags[DecodeState5.index] == 1) {
                                        // Each output char is twice the input char, plus its flag
                                        // bit, minus the previous output char, starting from zero,
                                        // so each char depends on every char before it.
                                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) + 1 - previous);
                                    } else {
                                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) - previous);
                                    }
                                    previous = decoded[DecodeState5.index];
                                    DecodeState5.index++;
                                }
                                chars = decoded;
                            }
                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                // Left rotation moves the first rotation chars to the end. For
                                // example, length 5 and rotation 2 turn abcde into cdeab. Rotation
                                // must not exceed length, or split goes negative.
                                int split = length - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                DecodeState5.index = 0;
                                while (DecodeState5.index < length) {
                                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1];
                                    DecodeState5.index++;
                                }
                                chars = reversed;
                            }
                            if (shift > 0) {
                                DecodeState5.index = 0;
                                while (DecodeState5.index < length) {
                                    chars[DecodeState5.index] = (char) (chars[DecodeState5.index] - params[2]);
                                    DecodeState5.index++;
                                }
                            }
                            result = new String(chars);
                        }
                        return result;
                    }
                });
    }

    @Override
    public void callCheckPasswordStatus(final boolean isCheckAfterWrongPasswordAttempt, final Throwable validationThrowable) {
        // On success the reply body is not read; only the error path inspects a block type.
        AuthClient.Iti.checkPasswordStatus(new AuthenticatorSubscriber<RouterResponse<JsonElement>>() {
            private static boolean useBytes = true;
            private static char[] encodedChars = {'\u009e', '\u00a8', '\u00ab', '\u00ad', '\u00b1', '\u00a1', '\u00a5', '\u00bb', '\u00af', '\u00aa', '\u00a4', '\u009d'};
            private static int offset = 92;
            private static boolean useCharsArray = true;

            @Override
            public void onSuccess(RouterResponse<JsonElement> routerResponse) {
                validateReturn(isCheckAfterWrongPasswordAttempt, validationThrowable);
            }

            @Override
            public void onError(Throwable e) {
                AuthSessionValidator.checkSession();
                // Only a BackendException carries an ErrorDTO whose JSON can name a block type.
                // Every other error goes straight to validateReturn.
                if (e instanceof BackendException) {
                    ErrorDTO error = ((BackendException) e).getError();
                    Gson gson = new GsonBuilder().create();

                    // Any failure while parsing or comparing, including a null from fromJson or
                    // getBlockType, is caught and falls back to validateReturn instead of the
                    // blocked message.
                    try {
                        BlockTypeExceptionVO blockTypeExceptionVO = gson.fromJson(error.getJson(), BlockTypeExceptionVO.class);

                        // index shift derived from the maximum track volume
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The index shift is 128 minus the sign of the maximum volume (1, 0 or
                        // -1), so a positive volume gives 127. A matching block type shows the
                        // blocked message without spending an attempt. Any other block type goes
                        // through validateReturn.
                        if (!blockTypeExceptionVO.getBlockType().equals(decodeString(new byte[]{-116, -117, -118, -122, -119, -120, -125, -121, -122, -123, -124, -125, -126, -127}, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null).intern())) {
                            validateReturn(isCheckAfterWrongPasswordAttempt, validationThrowable);
                        } else {
                            view.showPasswordBlockedMessage();
                        }

                    } catch (Exception parseException) {
                        validateReturn(isCheckAfterWrongPasswordAttempt, validationThrowable);
                    }
                } else {

                    validateReturn(isCheckAfterWrongPasswordAttempt, validationThrowable);
                }
            }

            // Decodes an obfuscated string constant from reversed indexes into encodedChars
            private static String decodeString(byte[] bytes, int indexShift, char[] chars, int[] ints) {
                // The shared DecodeState.length and index counters make the lock necessary. With
                // useBytes set, bytes are read from last to first, and each byte plus indexShift
                // selects a char of encodedChars, from which offset 92 is subtracted. The chars
                // and ints branches apply only when the flags tested before them are false.
                synchronized (DecodeState.lock) {
                    char[] alphabet = encodedChars;
                    int shift = offset;
                    int a1 = 1;

                    if (useBytes) {
                        DecodeState.length = bytes.length;
                        char[] decoded = new char[DecodeState.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            decoded[DecodeState.index] = (char) (alphabet[(bytes[(DecodeState.length - 1) - DecodeState.index] + indexShift)] - shift);
                            DecodeState.index++;
                        }
                        return new String(decoded);
                    } else if (useCharsArray) {
                        DecodeState.length = chars.length;
                        char[] decoded = new char[DecodeState.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            decoded[DecodeState.index] = (char) (alphabet[(chars[(DecodeState.length - a1) - DecodeState.index] - indexShift)] - shift);
                            DecodeState.index++;
                        }
                        return new String(decoded);
                    } else {
                        DecodeState.length = ints.length;
                        char[] decoded = new char[DecodeState.length];
                        DecodeState.index = 0;
                        while (DecodeState.index < DecodeState.length) {
                            decoded[DecodeState.index] = (char) (alphabet[(ints[(DecodeState.length - a1) - DecodeState.index] - indexShift)] - shift);
                            DecodeState.index++;
                        }
                        return new String(decoded);
                    }
                }
            }

        });
    }

    /**
     * True spends an attempt through checkRemainingAttempts, while false only resets the screen
     * through setupOnStart. Both callers in this class pass true.
     */
    final void validateReturn(boolean isCheckAfterWrongPasswordAttempt, Throwable validationThrowable) {
        if (isCheckAfterWrongPasswordAttempt) {
            checkRemainingAttempts(validationThrowable);
        } else {
            view.setupOnStart();
        }
    }

    private void checkRemainingAttempts(Throwable validationThrowable) {
        // A count above 1 means another try is allowed, so the count is decremented and the
        // failure explained. At 1 the attempts are exhausted.
        if (remainingAttempts > 1) {
            remainingAttempts--;
            if (validationThrowable instanceof BackendException) {
                BackendException exception = (BackendException) validationThrowable;
                int statusCode = exception.getStatusCode();
                // Only a BackendException with status 401 counts as a wrong password. Other
                // statuses and non-backend throwables show a system error.
                if (statusCode == STATUS_CODE_WRONG_PASSWORD) {
                    view.showWrongPasswordMessage();
                } else {
                    view.showSystemError();
                }
            }else{
                view.showSystemError();
            }
        }else{
            view.onRegisterFailure();
        }
    }
}
