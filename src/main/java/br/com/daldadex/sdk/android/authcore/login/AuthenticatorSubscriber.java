/*
 * Callback pair: onSuccess receives the typed response, and onError receives the failure.
 */
package br.com.daldadex.sdk.android.authcore.login;

public interface AuthenticatorSubscriber<T> {
    void onSuccess(T response);

    void onError(Throwable throwable);
}
