/*
 * Builds the tag string the tracker gets for each step of the authentication. Each subclass passes
 * a fixed step name, and the request and response subclasses add suffixes for onboarding and for
 * one flag. Some subclasses also carry the result, response or error for the tracker. The
 * singleton objects stand for steps that have no variants.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginResponseDTO
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse
import com.google.gson.JsonElement

/**
 * The pages of the authentication that are reported to the tracker: [tag] names the step and, where
 * the step has them, whether it is the onboarding's and automatic (or with the fingerprint).
 */
sealed class ItiAuthenticationTags(val tag: String) {

    class PreLoginRequest(isOnboarding: Boolean, isAutomatic: Boolean) :
        ItiAuthenticationTags(tag("pre-login:request", isOnboarding, "automatic" to isAutomatic))

    class PreLoginResponseSuccess(isOnboarding: Boolean, isAutomatic: Boolean, val result: AuthenticationResult) :
        ItiAuthenticationTags(tag("pre-login:success", isOnboarding, "automatic" to isAutomatic))

    class PreLoginResponseError(isOnboarding: Boolean, isAutomatic: Boolean, val throwable: Throwable) :
        ItiAuthenticationTags(tag("pre-login:error", isOnboarding, "automatic" to isAutomatic))

    /**
     * The response's next step is appended as is; for example, a nextStep of "x" gives
     * "pre-login:unmapped:x".
     */
    class PreLoginResponseUnmapped(val response: PreLoginResponseDTO) :
        ItiAuthenticationTags("pre-login:unmapped:" + response.nextStep)

    class LoginRequest(isOnboarding: Boolean, isFingerprint: Boolean) :
        ItiAuthenticationTags(tag("login:request", isOnboarding, "fingerprint" to isFingerprint))

    class LoginResponseSuccess(isOnboarding: Boolean, isFingerprint: Boolean, val response: RouterResponse<JsonElement>) :
        ItiAuthenticationTags(tag("login:success", isOnboarding, "fingerprint" to isFingerprint))

    class LoginResponseError(isOnboarding: Boolean, isFingerprint: Boolean, val throwable: Throwable) :
        ItiAuthenticationTags(tag("login:error", isOnboarding, "fingerprint" to isFingerprint))

    /**
     * The op key is appended after the blocked step with no check, so an empty key leaves a
     * trailing colon.
     */
    class SecurityDataResponseBlocked(opKey: String) : ItiAuthenticationTags("security-data:blocked:$opKey")

    object RefreshTokenSuccess : ItiAuthenticationTags("refresh-token:stored")

    object RefreshTokenFailure : ItiAuthenticationTags("refresh-token:not-stored")

    object FingerprintKeyAccessRemoved : ItiAuthenticationTags("fingerprint:key-access-removed")

    object RefreshOpaqueTokenRequest : ItiAuthenticationTags("opaque-token:request")

    object RefreshOpaqueTokenSuccess : ItiAuthenticationTags("opaque-token:success")

    object RefreshOpaqueTokenFailure : ItiAuthenticationTags("opaque-token:error")

    private companion object {
        // The onboarding suffix always comes before the flag suffix, and the flag's name is added
        // only when its value is true. For example, ("login:request", true, "fingerprint" to true)
        // gives "login:request:onboarding:fingerprint", and with both false it gives just
        // "login:request".
        fun tag(step: String, isOnboarding: Boolean, flag: Pair<String, Boolean>): String =
            step + (if (isOnboarding) ":onboarding" else "") + (if (flag.second) ":" + flag.first else "")
    }
}
