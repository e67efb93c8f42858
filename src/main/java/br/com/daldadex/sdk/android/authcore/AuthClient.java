package br.com.daldadex.sdk.android.authcore;

import android.content.Context;
import android.text.TextUtils;

import br.com.daldadex.sdk.android.authcore.iti.AuthPreferencesUtil;
import br.com.daldadex.sdk.android.authcore.iti.LockType;
import br.com.daldadex.sdk.android.authcore.iti.PasswordLoginController;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.iti.model.BlockTypeExceptionVO;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.authcore.login.KeyAccessController;
import br.com.daldadex.sdk.android.authcore.login.data.AuthenticationApi;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import br.com.daldadex.sdk.android.authcore.iti.ItiAuthenticationAnalytics;
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginDTO;
import io.reactivex.Single;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.model.ErrorDTO;
import br.com.daldadex.sdk.android.log.SDKLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The authentication client: holds the flow manager (the screens of the authentication flows) and
 * the tracker; {@link Iti} runs the iti logon. Set up once through {@link #builder()}.
 */
public final class AuthClient {

    private static volatile AuthClient instance;

    private final AuthFlowManager authFlowManager;
    private final String similityCustomerId;
    private SDKTrackerListener trackerListener;
    private final Object authHandler = new AuthProtocolHandler();

    private AuthClient(Builder builder) {
        this.authFlowManager = builder.authFlowManager;
        this.similityCustomerId = builder.similityCustomerId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The client made by {@link Builder#build()}; null before. */
    public static AuthClient getInstance() {
        return instance;
    }

    public AuthFlowManager getAuthFlowManager() {
        return authFlowManager;
    }

    /** The handler of the middleware's security data, which the backend client is set up with. */
    public Object getAuthHandler() {
        return authHandler;
    }

    public SDKTrackerListener getTrackerListener() {
        return trackerListener;
    }

    public void setTrackerListener(SDKTrackerListener trackerListener) {
        this.trackerListener = trackerListener;
    }

    /** Whether a key access (fingerprint logon) is kept for the person. */
    public static boolean hasKeyAccess(String personKey) {
        return AuthPreferencesUtil.hasKeyAccess(personKey);
    }

    public static final class Builder {
        private AuthFlowManager authFlowManager;
        private String similityCustomerId;

        private Builder() {
        }

        public Builder withAuthFlowManager(AuthFlowManager authFlowManager) {
            this.authFlowManager = authFlowManager;
            return this;
        }

        public Builder withSimilityCustomerId(String similityCustomerId) {
            this.similityCustomerId = similityCustomerId;
            return this;
        }

        public AuthClient build() {
            AuthClient client = new AuthClient(this);
            instance = client;
            return client;
        }
    }

    /** The iti logon: with the password, and what a logon's answer or failure leaves behind. */
    public static final class Iti {

        private Iti() {
        }

        /**
         * Logs on with the password; the subscriber gets the answer's tokens as an
         * {@link AuthenticationResult}, or the failure.
         */
        public static void login(String password, AuthenticatorSubscriber<AuthenticationResult> subscriber) {
            PasswordLoginController.getInstance().loginRx(password).subscribe(new AuthClientItiPasswordLoginObserver(subscriber, password));
        }

        /**
         * The pre-login of a user (the onboarding's document in user): the answer comes to the
         * subscriber as a PRELOGIN result, or the failure.
         */
        public static void preLogin(AuthenticatorSubscriber<AuthenticationResult> subscriber, boolean keyAccess,
                                    int logonType, boolean isOnboarding, JsonObject user) {
            ItiAuthenticationAnalytics.INSTANCE.sendOnPreLoginRequestPage(isOnboarding, keyAccess);
            Single.fromCallable(() -> BackendClient.api(AuthenticationApi.class)
                            .requestPreLogin(new PreLoginDTO(logonType, user, keyAccess, null), null))
                    .map(response -> new AuthenticationResult(AuthenticationResult.RESULT_SUCCESS,
                            AuthenticationResult.TYPE_PRELOGIN))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthClientItiPreLoginObserver(subscriber));
        }

        /** Records an event of the logon for the fraud analysis (Simility), under the customer id. */
        public static void sendSimilityEvent(Context context, String event) {
            AuthClient client = instance;
            SDKLog.INSTANCE.i("simility event " + event + " of customer "
                    + (client == null ? null : client.similityCustomerId), "");
        }

        /** Asks the middleware whether the password or the account is blocked. */
        public static void checkPasswordStatus(AuthenticatorSubscriber<RouterResponse<JsonElement>> subscriber) {
            Single.fromCallable(() -> BackendClient.api(AuthenticationApi.class).checkPasswordStatusIti())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber::onSuccess, subscriber::onError);
        }

        /** Starts the validation, by a code, that the cellphone belongs to the user. */
        public static void callCellphoneValidator(String cellphone) {
            instance.authFlowManager.initCellphoneValidator(cellphone);
        }

        public static void callCellphoneValidator(String ddi, String ddd, String cellphone) {
            instance.authFlowManager.initCellphoneValidator(ddi, ddd, cellphone);
        }

        /** Starts the validation, by a code, that the email belongs to the user. */
        public static void callEmailValidator(String email) {
            instance.authFlowManager.initEmailValidator(email);
        }

        /**
         * Starts the auth SDK's facial capture (the onboarding's biometry) with the captures left: the capture
         * button shown when {@code showButton}, a capture that timed out still sent when {@code captureOnTimedOut}.
         */
        public static void callFacialBiometry(int attempts, boolean captureOnTimedOut, boolean showButton) {
            instance.authFlowManager.initFacialBiometry(showButton, attempts, captureOnTimedOut, false);
        }

        /** Whether the logon flow is blocked (a blocked password or account). */
        public static boolean getLoginFlowBlocked() {
            return PasswordStatus.INSTANCE.getMLoginFlowBlocked();
        }

        /** Whether a pre-login answered with a result the flow goes on with. */
        static boolean access$6900(AuthenticationResult result) {
            return result != null && !TextUtils.isEmpty(result.getResult());
        }

        /**
         * Keeps what a failed logon says of blocks: a blocked password or account blocks the logon
         * flow (and a blocked password, the password).
         */
        static void access$6500(Throwable throwable) {
            if (!(throwable instanceof BackendException)) {
                return;
            }
            ErrorDTO error = ((BackendException) throwable).getError();
            if (error == null || error.getJson() == null) {
                return;
            }
            String blockType = SDKUtils.GSON.fromJson(error.getJson(), BlockTypeExceptionVO.class).getBlockType();
            boolean passwordBlocked = LockType.LOCK_TYPE_BS.equals(blockType);
            if (passwordBlocked || LockType.LOCK_TYPE_ACCOUNT.equals(blockType)) {
                PasswordStatus.INSTANCE.setMLoginFlowBlocked(true);
                PasswordStatus.INSTANCE.setMPasswordBlocked(passwordBlocked);
            }
        }

        /** After a logon with the password, registers the key access again where that was asked for. */
        static void access$7200(String password) {
            if (AuthPreferencesUtil.needUpdateKeyAccess()) {
                KeyAccessController.getInstance().registerKeyAccessIti(password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthClientItiKeyAccessRegistrationObserver());
            }
        }
    }
}
