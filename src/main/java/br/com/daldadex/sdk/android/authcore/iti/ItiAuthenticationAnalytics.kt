/*
 * Reports authentication events to an optional tracking listener held by the AuthClient singleton.
 * Each method wraps its arguments in a matching tag type from ItiAuthenticationTags, reads that
 * value's tag and passes it to sendAuthPage. Pre-login and login have request, success and error
 * reporters, stored refresh tokens have success and failure, and opaque-token refresh has request,
 * success and error. Nothing is stored here: whether an event is delivered depends only on a
 * client instance and its trackerListener existing at call time, and if either is missing the
 * event is dropped with no error.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginResponseDTO
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse
import com.google.gson.JsonElement

object ItiAuthenticationAnalytics {

    @JvmStatic
    fun sendOnPreLoginRequestPage(isOnboarding: Boolean, isAutomatic: Boolean) {
        // The tag is built before the null checks, so it is created even when no listener will
        // receive it.
        val preLoginRequest = ItiAuthenticationTags.PreLoginRequest(isOnboarding, isAutomatic)
        // The safe calls make this a no-op when getInstance returns null or no trackerListener is
        // set.
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(preLoginRequest.tag)
    }

    @JvmStatic
    fun sendOnPreLoginSuccessPage(isOnboarding: Boolean, isAutomatic: Boolean, result: AuthenticationResult) {
        // The result is passed into the tag unchanged; how it turns into tag text is decided by
        // PreLoginResponseSuccess.
        val preLoginResponseSuccess = ItiAuthenticationTags.PreLoginResponseSuccess(isOnboarding, isAutomatic, result)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(preLoginResponseSuccess.tag)
    }

    @JvmStatic
    fun sendOnPreLoginErrorPage(isOnboarding: Boolean, isAutomatic: Boolean, throwable: Throwable) {
        // The throwable is only handed to the tag and never rethrown, so reporting an error leaves
        // the caller's flow unchanged.
        val preLoginResponseError = ItiAuthenticationTags.PreLoginResponseError(isOnboarding, isAutomatic, throwable)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(preLoginResponseError.tag)
    }


    @JvmStatic
    fun sendOnLoginRequestPage(isOnboarding: Boolean, isFingerprint: Boolean) {
        // Login tags take isFingerprint where the pre-login tags take isAutomatic.
        val loginRequest = ItiAuthenticationTags.LoginRequest(isOnboarding, isFingerprint)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(loginRequest.tag)
    }

    @JvmStatic
    fun sendOnLoginSuccessPage(isOnboarding: Boolean, isFingerprint: Boolean, response: RouterResponse<JsonElement>) {
        // The whole RouterResponse is handed to the tag, not just its body.
        val loginResponseSuccess = ItiAuthenticationTags.LoginResponseSuccess(isOnboarding, isFingerprint, response)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(loginResponseSuccess.tag)
    }

    @JvmStatic
    fun sendOnLoginErrorPage(isOnboarding: Boolean, isFingerprint: Boolean, throwable: Throwable) {
        val loginResponseError = ItiAuthenticationTags.LoginResponseError(isOnboarding, isFingerprint, throwable)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(loginResponseError.tag)
    }

    @JvmStatic
    fun sendOnStoreRefreshTokenSuccess() {
        // The refresh token tags take no arguments and are referenced directly, without being
        // constructed.
        val refreshTokenSuccess = ItiAuthenticationTags.RefreshTokenSuccess
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(refreshTokenSuccess.tag)
    }

    @JvmStatic
    fun sendOnStoreRefreshTokenFailure() {
        val refreshTokenFailure = ItiAuthenticationTags.RefreshTokenFailure
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(refreshTokenFailure.tag)
    }

    @JvmStatic
    fun sendOnPreLoginResponseUnmapped(preLoginResponseDTO: PreLoginResponseDTO) {
        // The entire DTO is passed to the tag as is.
        val preLoginResponse = ItiAuthenticationTags.PreLoginResponseUnmapped(preLoginResponseDTO)
        AuthClient.getInstance()?.trackerListener?.sendAuthPage(preLoginResponse.tag)
    }

    @JvmStatic
    fun sendOnSecurityDataResponseBlocked(opKey: String) {
        val securityDataResponseBlocked = ItiAuthenticationTags.SecurityDataResponseBlocked(opKey)
        // The nested let blocks act like the safe-call chain above: sendAuthPage runs only when
        // both the instance and its listener are non-null.
        AuthClient.getInstance()?.let {
            it.trackerListener?.let {
                it.sendAuthPage(securityDataResponseBlocked.tag)
            }
        }
    }

    @JvmStatic
    fun sendOnLoginFingerprintAccessKeyRemoved() {
        val fingerprintKeyAccessRemoved = ItiAuthenticationTags.FingerprintKeyAccessRemoved
        AuthClient.getInstance()?.let {
            it.trackerListener?.let {
                it.sendAuthPage(fingerprintKeyAccessRemoved.tag)
            }
        }
    }

    @JvmStatic
    fun sendOnOpaqueTokenRefreshSuccess() {
        val refreshOpaqueTokenSuccess = ItiAuthenticationTags.RefreshOpaqueTokenSuccess
        val client = AuthClient.getInstance()
        client?.let {
            // Naming this parameter keeps it separate from the outer it, which holds the client.
            it.trackerListener?.let { trackerListener ->
                trackerListener.sendAuthPage(refreshOpaqueTokenSuccess.tag)
            }
        }
    }

    @JvmStatic
    fun sendOnOpaqueTokenRefreshError() {
        val refreshOpaqueTokenFailure = ItiAuthenticationTags.RefreshOpaqueTokenFailure
        // Here the inner it shadows the outer one, so inside the block it refers to the listener,
        // not the client.
        AuthClient.getInstance()?.let { it.trackerListener?.let {
            it.sendAuthPage(refreshOpaqueTokenFailure.tag)
            }
        }
    }

    @JvmStatic
    fun sendOnOpaqueTokenRefreshRequest() {
        val refreshOpaqueTokenRequest = ItiAuthenticationTags.RefreshOpaqueTokenRequest
        // This uses the same guard as above, so the tag is sent only when both lookups return
        // non-null.
        AuthClient.getInstance()?.let { it.trackerListener?.let {
            it.sendAuthPage(refreshOpaqueTokenRequest.tag)
            }
        }
    }
}
