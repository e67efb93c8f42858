/*
 * Drives a password login screen that uses a server-supplied keyboard. requestKeyboard fetches a
 * keyboard string for the stored identifier and hands it to retrieveKeyboardKeys, which checks it
 * and parses it into keys. validatePassword submits the password, sends analytics, tells the view
 * on success and may schedule a delayed key-access registration. On failure, the backend error
 * JSON picks between first-error, second-error, blocked-status and generic handling. Most failures
 * end in genericError, and the string literals used come from private static decoders that run
 * under shared locks.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.login;

import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.authcore.iti.AnswersHelper;
import br.com.daldadex.sdk.android.authcore.iti.AuthController;
import br.com.daldadex.sdk.android.authcore.iti.AuthPreferencesUtil;
import br.com.daldadex.sdk.android.authcore.iti.ItiAuthenticationAnalytics;
import br.com.daldadex.sdk.android.authcore.iti.PasswordLoginController;
import br.com.daldadex.sdk.android.authcore.iti.model.BlockTypeExceptionVO;
import br.com.daldadex.sdk.android.authcore.iti.model.Key;
import br.com.daldadex.sdk.android.authcore.iti.model.Keyboard;
import br.com.daldadex.sdk.android.authcore.iti.model.KeyboardResponseDTO;
import br.com.daldadex.sdk.android.authcore.iti.model.PasswordExceptionVO;
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginDTO;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.authcore.login.KeyAccessController;
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.model.ErrorDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import decoding.CipherState2;
import decoding.DecodeState2;
import decoding.DecodeState5;

/**
 * Presenter behind LoginContract.Actions; it holds the view for every callback and the last parsed
 * key list, and reports each outcome only through view methods.
 */
public class LoginPresenter implements LoginContract.Actions {

    /**
     * Tamanho teclado iti.
     */
    private static final int KEYBOARD_LENGTH = 15;

    /**
     * Tipo iti.
     */
    private static final int ITI_TYPE = 60;

    /**
     * Atraso antes de registrar novamente a chave de acesso.
     */
    private static final int DEFAULT_DELAY = 4000;

    /**
     * Mensagem de senha invalida.
     */
    private static final String INVALID_PWD_MESSAGE = "Senha Inválida";

    /**
     * Mensagem de senha incorreta.
     */
    private static final String WRONG_PWD_MESSAGE = "Senha Incorreta";

    /**
     * Mensagem de teclado invalido.
     */
    private static final String INVALID_KEYBOARD = "Teclado Inválido";

    /**
     * Situação de autenticação bloqueada.
     */
    private static final int BLOCKED_ID = 3;


    /**
     * View do contrato de login.
     */
    final LoginContract.View view;

    /**
     * Lista de teclas retornadas pelo backend
     */
    private List<Key> keyboardKeys;


    /**
     * The key list starts empty, so the field is never null before retrieveKeyboardKeys first
     * assigns it.
     */
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        this.keyboardKeys = new ArrayList<>();
    }


    /**
     * Only a non-null, non-empty string of the expected length replaces keyboardKeys; every other
     * input goes to genericError with a decoded message and leaves the previous keys in place.
     */
    @Override
    public void retrieveKeyboardKeys(String keyboard) {
        if (keyboard != null) {
            // The sum of stateA and a constant, reduced modulo 128, is stored in stateB, and its
            // parity picks a branch; the same pattern recurs throughout with other constants.
            // Example: stateA at 0 gives i = 23, which is odd, so the else branch runs.
            int i = stateA + 23;
            stateB = i % 128;
            if (i % 2 == 0) {
                boolean empty = keyboard.isEmpty();
                Object[] objArr = null;
                int length = objArr.length;
                if (empty) {
                    // The first argument is how many of the decoded characters to keep: eight ints
                    // decode to sixteen characters, so it must stay at or below 16.
                    genericError(decrypt(16 - TextUtils.getCapsMode("", 0, 0),
                            new int[]{564031439, 1201655495, -671149109, -2080835028, 570312125, 605424893, -680739618,
                            852478012}).intern());
                    return;
                }
            } else if (keyboard.isEmpty()) {
                genericError(decrypt(16 - TextUtils.getCapsMode("", 0, 0),
                        new int[]{564031439, 1201655495, -671149109, -2080835028, 570312125, 605424893, -680739618,
                        852478012}).intern());
                return;
            }
            int i2 = stateA + 21;
            stateB = i2 % 128;
            // On odd parity the string must be exactly KEYBOARD_LENGTH (15) characters long;
            // otherwise 115. Example: stateA at 0 gives i2 = 21, which is odd, so only a
            // 15-character string is parsed.
            if (i2 % 2 == 0 ? keyboard.length() == 115 : keyboard.length() == KEYBOARD_LENGTH) {
                // The parsed keys replace the whole list rather than being appended to it.
                keyboardKeys = new Keyboard(keyboard).getKeys();
                int i4 = stateA + 49;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
        }
        // Reached for a null keyboard and for any length mismatch.
        genericError(decrypt(16 - TextUtils.getCapsMode("", 0, 0),
                new int[]{564031439, 1201655495, -671149109, -2080835028, 570312125, 605424893, -680739618, 852478012})
                .intern());
    }


    /**
     * Builds a JSON body that maps a decoded key name to the stored identifier and requests the
     * keyboard from AuthController. On success, a non-empty keyboard is passed to
     * retrieveKeyboardKeys; a null or empty one, or any error, ends in genericError.
     */
    @Override
    public void requestKeyboard() {
        final String identifier = AuthPreferencesUtil.getIdentifier();
        JsonObject params = new JsonObject();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The kept length is 4 minus the sign of the global action key timeout: a positive timeout
        // keeps 3 of the 4 characters decoded from the two ints, and a zero timeout keeps all 4.
        params.addProperty(decrypt(4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                new int[]{1006355867, 467715876}).intern(), identifier);

        // The request carries ITI_TYPE and the identifier params built above.
        Single<KeyboardResponseDTO> keyboardResponseDTOSingle = AuthController.getInstance()
                .getKeyboard(new PreLoginDTO(ITI_TYPE, params, false, null));

        // subscribeOn moves the request to the io scheduler and observeOn delivers the callbacks
        // on the main thread, which the view calls below depend on.
        keyboardResponseDTOSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<KeyboardResponseDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        int i = stateC + 71;
                        stateD = i % 128;
                        if (i % 2 != 0) {
                            Object[] objArr = null;
                            int length = objArr.length;
                        }
                    }

                    // Loading is hidden before the keyboard is checked, so the indicator goes away
                    // on every success outcome, including an unusable keyboard.
                    @Override
                    public void onSuccess(KeyboardResponseDTO keyboardResponseDTO) {
                        int i = stateC + 77;
                        stateD = i % 128;
                        int i2 = i % 2;
                        String keyboard;
                        if (i2 != 0) {
                            view.hideLoading();
                            keyboard = keyboardResponseDTO.getKeyboard();
                            Object[] objArr = null;
                            int length = objArr.length;
                            if (keyboard == null) {
                                genericError(decryptChars(true, new int[]{0, 16, 112, 1}, null).intern());
                                return;
                            }
                        } else {
                            view.hideLoading();
                            keyboard = keyboardResponseDTO.getKeyboard();
                            if (!(keyboard != null)) {
                                genericError(decryptChars(true, new int[]{0, 16, 112, 1}, null).intern());
                                return;
                            }
                        }
                        // retrieveKeyboardKeys checks the length again, so a non-empty string of
                        // the wrong length still ends in a generic error there.
                        if (!keyboard.isEmpty()) {
                            int i3 = stateD + 13;
                            stateC = i3 % 128;
                            int i4 = i3 % 2;
                            retrieveKeyboardKeys(keyboard);
                            int i5 = stateC + 119;
                            stateD = i5 % 128;
                            int i6 = i5 % 2;
                            return;
                        }
                        // Reached when the server returns an empty keyboard string.
                        genericError(decryptChars(true, new int[]{0, 16, 112, 1}, null).intern());
                    }

                    @Override
                    public void onError(Throwable e) {
                        int i = stateC + 15;
                        stateD = i % 128;
                        // A failed keyboard request hides loading, prints the trace and shows the
                        // generic error.
                        view.hideLoading();
                        e.printStackTrace();
                        // The raw message is passed on, and Throwable.getMessage may be null.
                        genericError(e.getMessage());
                        int i2 = stateD + 81;
                        stateC = i2 % 128;
                        int i3 = i2 % 2;
                    }
                });
        // This runs right after subscribing, before any response arrives.
        int i9 = stateB + 101;
        stateA = i9 % 128;
        if (i9 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }


    /**
     * A null or empty password goes straight to genericError without a network call. No schedulers
     * are set on loginRx here, so the callback threads are whatever that Single already uses.
     */
    @Override
    public void validatePassword(final String password) {
        if (password != null) {
            int i = stateA + 65;
            stateB = i % 128;
            int i1 = i % 2;
            if (!password.isEmpty()) {
                PasswordLoginController.getInstance().loginRx(password).subscribe(new SingleObserver<RouterResponse<JsonElement>>() {
                    // passwordStateB is only read in this class, so it stays at 1: i = 72 is even,
                    // and the request-page event is always sent with (false, false).
                    @Override
                    public void onSubscribe(Disposable d) {
                        int i = passwordStateB + 71;
                        passwordStateA = i % 128;
                        if (!(i % 2 == 0)) {
                            ItiAuthenticationAnalytics.sendOnLoginRequestPage(true, false);
                        } else {
                            ItiAuthenticationAnalytics.sendOnLoginRequestPage(false, false);
                        }
                    }

                    // Order on success: the analytics success event with the response, a device
                    // event and a success log with decoded names, the view callback, and then the
                    // key-access check, which needs the password still held in this closure.
                    @Override
                    public void onSuccess(RouterResponse<JsonElement> authenticatorJSONResponse) {
                        int i = passwordStateB + 77;
                        passwordStateA = i % 128;
                        int i2 = i % 2;
                        ItiAuthenticationAnalytics.sendOnLoginSuccessPage(false, false, authenticatorJSONResponse);
                        // The decoded length is 5 minus touch slop shifted right by 8, so a slop
                        // below 256 gives 5. Together with the offset this selects a slice of the
                        // 10-entry observerChars table.
                        AuthClient.Iti.sendSimilityEvent(BackendClient.getContext(),
                                decryptXor(5 - (ViewConfiguration.getTouchSlop() >> 8),
                                ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) KeyEvent.getDeadChar(0, 0)).intern());
                        // indexOf on an empty string finds nothing and returns -1, so
                        // successLength is 5. PointF.length(0, 0) is 0, so the offset is 0 + 5,
                        // and this call reads observerChars[5..9].
                        int successLength = TextUtils.indexOf("", '0', 0) + 6;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        AnswersHelper.logLoginSuccess(decryptXor(successLength,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
                        // The view learns of success before any key-access registration is
                        // scheduled.
                        view.onValidationSuccess();
                        validateKeyAccessFlag(password);
                        int i3 = passwordStateB + 9;
                        passwordStateA = i3 % 128;
                        int i4 = i3 % 2;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With passwordStateB fixed at 1, i = 16 is even, so the error event is
                        // sent with (false, false) and then the error is classified.
                        int i = passwordStateB + 15;
                        passwordStateA = i % 128;
                        if (i % 2 != 0) {
                            ItiAuthenticationAnalytics.sendOnLoginErrorPage(false, true, e);
                            checkPasswordError(e);
                            return;
                        }
                        ItiAuthenticationAnalytics.sendOnLoginErrorPage(false, false, e);
                        checkPasswordError(e);
                    }
                });
                int i2 = stateB + 21;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // Reached for a null or empty password. makeMeasureSpec(0, 0) is 0, so 14 of the 16
        // decoded characters are kept.
        genericError(decrypt(14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                new int[]{2039797504, -672209944, 2039510294, 967962224, 1183826912, 1820599107, 231089092, 1153664960})
                .intern());
    }


    /**
     * Does nothing unless AuthPreferencesUtil reports that key access needs updating; otherwise it
     * schedules resetKeyAccess after DEFAULT_DELAY milliseconds (4000 ms, 4 s). The no-argument
     * Handler binds to the calling thread's Looper, so this must run on a Looper thread such as
     * the main thread.
     */
    final void validateKeyAccessFlag(final String password) {
        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 != 0) {
            if (!AuthPreferencesUtil.needUpdateKeyAccess()) {
                return;
            }
        } else {
            boolean needUpdateKeyAccess = AuthPreferencesUtil.needUpdateKeyAccess();
            Object[] objArr = null;
            int length = objArr.length;
            if (!needUpdateKeyAccess) {
                return;
            }
        }
        // The lambda keeps the password alive until the delayed run. The update flag is not
        // cleared here; only a matching server reply in resetKeyAccess clears it.
        new Handler().postDelayed(() -> {
            int i1 = stateA + 83;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            resetKeyAccess(password);
            int i3 = stateA + 3;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }, DEFAULT_DELAY);
        int i5 = stateB + 61;
        stateA = i5 % 128;
        int i6 = i5 % 2;
    }


    /**
     * Registers key access with the password, then compares the server message with a decoded
     * string. Only an exact match removes the update flag, so after any other reply or an error
     * the flag stays and the next successful login schedules the registration again.
     */
    private void resetKeyAccess(String password) {
        KeyAccessController.getInstance()
                .registerKeyAccessIti(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RouterResponseKeyAccessDTO>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        int i = keyAccessStateA + 49;
                        keyAccessStateB = i % 128;
                        if (i % 2 == 0) {
                            throw new ArithmeticException();
                        }
                    }

                    @Override
                    public void onSuccess(RouterResponseKeyAccessDTO responseDTO) {
                        int i = keyAccessStateB + 107;
                        keyAccessStateA = i % 128;
                        String message = responseDTO.getMessage();
                        // In the second branch, the kept length is 10 minus window touch slop
                        // shifted right by 8: the six ints decode to 12 characters, and a slop
                        // below 256 keeps 10 of them.
                        if (i % 2 != 0
                                ? message.equals(decryptKeyAccess(ViewConfiguration.getWindowTouchSlop() * 70 * 87,
                                new int[]{-1090390757, -1825958977, -535420326, -312777108, 440849791, -51669818})
                                .intern())
                                : message.equals(decryptKeyAccess(10 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                new int[]{-1090390757, -1825958977, -535420326, -312777108, 440849791, -51669818})
                                .intern())) {
                            // Both parity branches remove the update flag after a match.
                            int i3 = keyAccessStateA + 121;
                            keyAccessStateB = i3 % 128;
                            if ((i3 % 2 == 0 ? 'Z' : 'Y') != 'Y') {
                                AuthPreferencesUtil.removeFlagUpdateKeyAccess();
                                Object[] objArr = null;
                                int length = objArr.length;
                            } else {
                                AuthPreferencesUtil.removeFlagUpdateKeyAccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        int i = keyAccessStateA + 119;
                        keyAccessStateB = i % 128;
                        if (!(i % 2 != 0)) {
                            throw new ArithmeticException();
                        }
                    }

                });
        int i = stateB + 87;
        stateA = i % 128;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }


    /**
     * Asks the backend for the password status. If that succeeds, the original error's message
     * goes to genericError. If it fails, checkBlockType inspects the new failure and uses the
     * original error only as the fallback message.
     */
    @Override
    public void callCheckPasswordStatus(final Throwable e) {
        AuthClient.Iti.checkPasswordStatus(new AuthenticatorSubscriber<RouterResponse<JsonElement>>() {

            @Override
            public void onSuccess(RouterResponse<JsonElement> responseBody) {
                genericError(e.getMessage());
            }

            @Override
            public void onError(Throwable throwable) {
                checkBlockType(throwable, e);
            }
        });
        int i = stateB + 61;
        stateA = i % 128;
        if (i % 2 == 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }


    /**
     * Reads a block type from a BackendException's error JSON and sends it to one of two view
     * callbacks. A missing or empty block type, a non-backend throwable or any exception while
     * reading ends in genericError with the original error's message. An unmatched block type
     * shows the generic error directly.
     */
    private void checkBlockType(Throwable throwable, final Throwable e) {
        if (throwable instanceof BackendException) {
            ErrorDTO errorDTO = ((BackendException) throwable).getError();
            Gson gson = new GsonBuilder().create();
            try {
                // Gson maps the error JSON onto BlockTypeExceptionVO; any exception raised here or
                // in the checks below is handled by the catch at the end.
                BlockTypeExceptionVO blockTypeExceptionVO = gson.fromJson(errorDTO.getJson(), BlockTypeExceptionVO.class);
                if (blockTypeExceptionVO.getBlockType() == null) {
                    genericError(e.getMessage());
                    return;
                }
                int i = stateB + 73;
                stateA = i % 128;
                boolean empty;
                if (i % 2 == 0) {
                    empty = blockTypeExceptionVO.getBlockType().isEmpty();
                } else {
                    empty = blockTypeExceptionVO.getBlockType().isEmpty();
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (empty) {
                    genericError(e.getMessage());
                    return;
                }
                // The block type is logged before matching, so every non-empty value is recorded
                // whichever branch follows.
                AnswersHelper.logLoginError(blockTypeExceptionVO.getBlockType());
                String blockType = blockTypeExceptionVO.getBlockType();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts up from boot and is positive in practice, so the kept
                // length is 15 - 1 = 14 of the 16 decoded characters.
                if (blockType.equals(decrypt(15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        new int[]{1543223312, -409620849, -1476217057, 1574845321, -452727272, 297418142,
                        -210219237, 1334360759}).intern())) {
                    int i7 = stateB + 25;
                    stateA = i7 % 128;
                    view.onPasswordBlocked();
                    if (i7 % 2 != 0) {
                        Object[] objArr3 = null;
                        int length3 = objArr3.length;
                    }
                    return;
                }
                // makeMeasureSpec(0, 0) is 0, so this match also keeps 14 characters.
                if (!blockTypeExceptionVO.getBlockType().equals(decrypt(14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        new int[]{1543223312, -409620849, -1476217057, 1574845321, 2073688704, -645402485,
                        1007887185, -347189214}).intern())) {
                    // An unrecognised block type calls showGenericError directly rather than
                    // genericError, so no second log entry is written.
                    view.showGenericError();
                    return;
                }
                int i3 = stateB + 95;
                stateA = i3 % 128;
                view.onAccountBlocked();
                if (i3 % 2 != 0) {
                    Object[] objArr2 = null;
                    int length2 = objArr2.length;
                }
            } catch (Exception e2) {
                genericError(e.getMessage());
            }
        } else {
            genericError(e.getMessage());
        }
    }


    /**
     * Throwables that are not BackendException end in the generic error; analytics already ran in
     * onError.
     */
    final void checkPasswordError(Throwable throwable) {
        // Only a BackendException carries the error JSON needed to classify the failure.
        if (throwable instanceof BackendException) {
            ErrorDTO errorDTO = ((BackendException) throwable).getError();
            Gson gson = new GsonBuilder().create();

            try {
                PasswordExceptionVO passwordExceptionVO = gson.fromJson(errorDTO.getJson(), PasswordExceptionVO.class);
                // Gson returns null for empty JSON input, and that case is treated as an
                // unclassified error.
                if (passwordExceptionVO == null) {
                    genericError(throwable.getMessage());
                    return;
                }
                // A situation id equal to BLOCKED_ID (3) hands the decision to
                // callCheckPasswordStatus, which chooses between generic and block handling.
                if (passwordExceptionVO.getIdAuthSituation() == BLOCKED_ID) {
                    int i3 = stateA + 89;
                    stateB = i3 % 128;
                    callCheckPasswordStatus(throwable);
                    if (i3 % 2 == 0) {
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                    return;
                }
                // A count of 1 or 2 selects the first- or second-error screen. Any other count,
                // including 0 or 3 and above, falls through to genericError.
                int errorAttempts = passwordExceptionVO.getErrorAttempts();
                if (errorAttempts == 1) {
                    // normalizeMetaState(0) is 0, so the length is 15. The next branch gets 15 as
                    // well when window touch slop is below 256, so with the same data both counts
                    // log the same decoded text.
                    AnswersHelper.logLoginError(decrypt(15 - KeyEvent.normalizeMetaState(0),
                            new int[]{2039797504, -672209944, 2039510294, 967962224, -253300170, 371478864,
                            -894811800, -1279326391}).intern());
                    view.onLoginPasswordFirstError();
                    return;
                } else if (errorAttempts == 2) {
                    AnswersHelper.logLoginError(decrypt((ViewConfiguration.getWindowTouchSlop() >> 8) + 15,
                            new int[]{2039797504, -672209944, 2039510294, 967962224, -253300170, 371478864,
                            -894811800, -1279326391}).intern());
                    view.onLoginPasswordSecondError();
                    return;
                }
                int i = stateB + 69;
                stateA = i % 128;
                int i2 = i % 2;
                genericError(throwable.getMessage());
            } catch (Exception e) {
                genericError(throwable.getMessage());
            }
        } else {
            genericError(throwable.getMessage());
        }
    }


    /**
     * The error string is only logged. The view shows its own generic message, so a null or raw
     * server message never reaches the screen.
     */
    private void genericError(String error) {
        int i = stateA + 27;
        stateB = i % 128;
        int i2 = i % 2;
        AnswersHelper.logLoginError(error);
        view.showGenericError();
        int i3 = stateA + 33;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Decodifica uma string cifrada em blocos com as chaves da classe.
     */
    private static String decrypt(int length, int[] data) {
        String s;
        // The block state (index, left, right) lives in static fields of CipherState2, so the lock
        // keeps concurrent decodes from overwriting each other's state.
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // The key table is cloned, so whatever processKeys does to its argument never reaches
            // cipherKeys.
            int[] keys = cipherKeys.clone();
            CipherState2.index = 0;
            // Each pass takes two ints (four 16-bit chars, 64 bits) and writes four output chars.
            // data must have an even length, or data[index + 1] runs past the end.
            while (CipherState2.index < data.length) {
                block[0] = (char) (data[CipherState2.index] >> 16);
                block[1] = (char) data[CipherState2.index];
                block[2] = (char) (data[CipherState2.index + 1] >> 16);
                block[3] = (char) data[CipherState2.index + 1];
                CipherState2.left = (block[0] << 16) + block[1];
                CipherState2.right = (block[2] << 16) + block[3];
                CipherState2.processKeys(keys);
                // Each of the 16 rounds XORs the left half with the round key, mixes roundFunction
                // of it into the right half and swaps the halves, consuming keys[0] through
                // keys[15].
                for (int round = 0; round < 16; round++) {
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= keys[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                // The swap after the last round is undone, and keys[16] and keys[17] are XORed
                // into the halves before they are split back into chars.
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = swap ^ keys[16];
                CipherState2.left ^= keys[17];
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.processKeys(keys);
                out[CipherState2.index << 1] = block[0];
                out[(CipherState2.index << 1) + 1] = block[1];
                out[(CipherState2.index << 1) + 2] = block[2];
                out[(CipherState2.index << 1) + 3] = block[3];
                CipherState2.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed twice data.length.
            // Example: 8 ints give 16 chars, and length 14 drops the last two.
            s = new String(out, 0, length);
        }
        return s;
    }


    /**
     * Decodifica uma string cifrada em blocos com as chaves do registro da chave de acesso.
     */
    private static String decryptKeyAccess(int length, int[] data) {
        String s;
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Same block routine as decrypt, but with keyAccessCipherKeys. It shares
            // CipherState2.lock because both routines write the same static fields.
            int[] keys = keyAccessCipherKeys.clone();
            CipherState2.index = 0;
            while (CipherState2.index < data.length) {
                block[0] = (char) (data[CipherState2.index] >> 16);
                block[1] = (char) data[CipherState2.index];
                block[2] = (char) (data[CipherState2.index + 1] >> 16);
                block[3] = (char) data[CipherState2.index + 1];
                CipherState2.left = (block[0] << 16) + block[1];
                CipherState2.right = (block[2] << 16) + block[3];
                CipherState2.processKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= keys[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = swap ^ keys[16];
                CipherState2.left ^= keys[17];
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.processKeys(keys);
                out[CipherState2.index << 1] = block[0];
                out[(CipherState2.index << 1) + 1] = block[1];
                out[(CipherState2.index << 1) + 2] = block[2];
                out[(CipherState2.index << 1) + 3] = block[3];
                CipherState2.index += 2;
            }
            s = new String(out, 0, length);
        }
        return s;
    }


    /**
     * Decodifica uma string a partir da tabela de caracteres do teclado.
     */
    private static String decryptChars(boolean reverse, int[] params, byte[] bits) {
        String s;
        synchronized (DecodeState2.lock) {
            // params holds {start, length, shift, rotation}, and start + length must stay within
            // the 16-entry keyboardObserverChars table.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = keyboardObserverChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // When bits is given, each output char is twice the source char, plus its bit, minus
            // the previously decoded char. Callers shown here pass null, so this step is skipped.
            if (bits != null) {
                char[] decoded = new char[length];
                DecodeState2.index = 0;
                char previous = '\0';
                while (DecodeState2.index < length) {
                    if (bits[DecodeState2.index] == 1) {
                        decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState2.index];
                    DecodeState2.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation. Example: length 16 and rotation 1 give rest 15, so copy[0]
            // lands at chars[15] and copy[1..15] at chars[0..14].
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so swapping these two steps would change the result.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                    DecodeState2.index++;
                }
                chars = reversed;
            }
            // params[2] is the same value as shift, and it is subtracted from each char. Example:
            // {0, 16, 112, 1} copies all 16 chars, rotates by one, reverses and subtracts 112 from
            // each.
            if (shift > 0) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                    DecodeState2.index++;
                }
            }
            s = new String(chars);
        }
        return s;
    }


    /**
     * Decodifica uma string por XOR a partir da tabela do observador de login.
     */
    private static String decryptXor(int length, int offset, char mask) {
        // Each char is observerChars[i + offset] XOR i * observerKey XOR mask, narrowed to its low
        // 16 bits. offset + length must not exceed 10, the table size.
        String s;
        synchronized (DecodeState5.lock) {
            char[] chars = new char[length];
            DecodeState5.index = 0;
            while (DecodeState5.index < length) {
                chars[DecodeState5.index] = (char) (int) (observerChars[DecodeState5.index + offset]
                        ^ DecodeState5.index * observerKey ^ mask);
                DecodeState5.index++;
            }
            s = new String(chars);
        }
        return s;
    }


    /**
     * Contadores de controle de fluxo da classe.
     */
    static int stateA;

    /**
     * stateB starts at 1 and stateA at 0. Both are package-visible, and each step writes the
     * counter it did not read.
     */
    static int stateB = 1;

    /**
     * Contadores de controle de fluxo do observador do teclado.
     */
    private static int stateC = 1;

    /**
     * stateC and stateD are advanced only by the keyboard observer callbacks.
     */
    private static int stateD;

    /**
     * Contadores de controle de fluxo do observador da chave de acesso.
     */
    private static int keyAccessStateA;

    /**
     * Written in every key-access callback, so their values change from one registration to the
     * next.
     */
    private static int keyAccessStateB = 1;

    /**
     * Contadores de controle de fluxo do observador de login.
     */
    private static int passwordStateA = 0;

    /**
     * Only passwordStateA is ever written; passwordStateB stays at 1, which fixes the parity of
     * every login callback.
     */
    private static int passwordStateB = 1;

    /**
     * Source table for decryptChars; its 16 entries bound start + length.
     */
    private static char[] keyboardObserverChars = {'\u00c4', '\u00df', '\u00d4', '\u00d9', '\u00dc', '\u0151', '\u00e6',
            '\u00de', '\u00b9', '\u0090', '\u00df', '\u00d4', '\u00d1', '\u00dc', '\u00d3', '\u00d5'};

    /**
     * Ten entries read by decryptXor; the two success-log calls split them 0–4 and 5–9.
     */
    private static char[] observerChars = {'L', '\u7e8e', '\ufdc5', '\u7c0c', '\ufb4a', 'S', '\u7ea4', '\ufdec', '\u7c2b',
            '\ufb65'};

    /**
     * Multiplied by the char index in decryptXor; only the low 16 bits of the XOR result survive
     * the cast to char.
     */
    private static long observerKey = -1777972308934099263L;

    /**
     * 18 entries: indexes 0–15 are the round keys and 16 and 17 are the final XOR keys; decrypt
     * reads all of them.
     */
    private static int[] cipherKeys = {-618402981, 1710677996, -523545037, 726220770, -1499521159, 1063594911,
            1915245114, 1510079110, -6567658, 1021915065, -1202256344, 463653681, -265523123, 1373161481, 1366329989,
            -763208653, 1725053541, 920738553};

    /**
     * Same 18-entry layout as cipherKeys, used only by decryptKeyAccess.
     */
    private static int[] keyAccessCipherKeys = {-434305205, -773356911, 293221762, 548091807, 709069358, -646355720,
            712913780, 1192735091, 97425543, -2023116336, -1242985735, 928537459, 172693252, 57653930,
            -411648302, 802547320, 1979405256, 1347522291};


}
