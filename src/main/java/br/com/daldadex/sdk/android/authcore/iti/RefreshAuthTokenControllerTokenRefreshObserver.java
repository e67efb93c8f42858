/*
 * Relays the one response of the token refresh call to the authenticator subscriber. Subscribing,
 * success and failure each send one analytics event before anything else. On success, the new auth
 * token is read from the response headers and put into a fresh result under the auth token header
 * name. On failure, the error is passed on unchanged.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult;
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber;
import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The answer of the refresh of the iti (opaque) token: the new token of its headers goes to the
 * subscriber, under the header's name; either way the tracker is told.
 */
class RefreshAuthTokenControllerTokenRefreshObserver implements SingleObserver<RouterResponse<JsonElement>> {

    final RefreshAuthTokenController outer;
    final AuthenticatorSubscriber<AuthenticationResult> subscriber;

    RefreshAuthTokenControllerTokenRefreshObserver(RefreshAuthTokenController controller,
                                 AuthenticatorSubscriber<AuthenticationResult> subscriber) {
        this.outer = controller;
        this.subscriber = subscriber;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ItiAuthenticationAnalytics.sendOnOpaqueTokenRefreshRequest();
    }

    @Override
    public void onSuccess(RouterResponse<JsonElement> response) {
        ItiAuthenticationAnalytics.sendOnOpaqueTokenRefreshSuccess();
        AuthenticationResult result = new AuthenticationResult();
        // If the response lacks the header, the lookup yields null, and that null is what gets
        // added under the key.
        result.addParameter(SessionManager.X_AUTH_TOKEN, AuthenticationUtils.getTokenValueFromHeaders(response.getHeaders()));
        subscriber.onSuccess(result);
    }

    @Override
    public void onError(Throwable throwable) {
        ItiAuthenticationAnalytics.sendOnOpaqueTokenRefreshError();
        subscriber.onError(throwable);
    }
}
