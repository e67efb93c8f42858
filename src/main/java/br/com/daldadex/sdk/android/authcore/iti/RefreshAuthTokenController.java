/*
 * Requests a refreshed authentication token from the backend and passes the outcome to an
 * AuthenticatorSubscriber. refreshToken subscribes a
 * RefreshAuthTokenControllerTokenRefreshObserver, built from this controller and the caller's
 * subscriber, to the Single returned by callRefreshToken. One shared instance is reached through
 * getInstance.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.authcore.iti.data.RefreshTokenApi;
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Controller para executar refresh do token de autenticacao.
 */
public final class RefreshAuthTokenController {

    /**
     * Lazy holder: the instance is created on the first getInstance call.
     */
    static class SingletonHolder {
        private static final RefreshAuthTokenController INSTANCE = new RefreshAuthTokenController();

        private SingletonHolder() {
        }
    }

    private RefreshAuthTokenController() {
    }

    public static RefreshAuthTokenController getInstance() {
        return RefreshAuthTokenController.SingletonHolder.INSTANCE;
    }

    public void refreshToken(AuthenticatorSubscriber<AuthenticationResult> subscriber) {
        // The observer receives the response on the main thread, as observeOn in callRefreshToken
        // specifies.
        callRefreshToken()
                .subscribe(new RefreshAuthTokenControllerTokenRefreshObserver(this, subscriber));
    }

    public Single<RouterResponse<JsonElement>> callRefreshToken() {
        // Single.just receives a value that is already computed, so the request runs on the
        // calling thread when this method is called. subscribeOn and observeOn only change where
        // that value is emitted and delivered.
        return Single.just(api().refreshItiAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private RefreshTokenApi api() {
        return BackendClient.api(RefreshTokenApi.class);
    }

}
