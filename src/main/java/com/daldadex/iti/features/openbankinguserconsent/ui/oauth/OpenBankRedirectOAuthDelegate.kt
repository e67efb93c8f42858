/*
 * The institution's authorization URL becomes two things: an AppAuth request built from the URL's
 * query parameters, and a plain view intent for it. Both go to OAuthManagerActivity. When the
 * redirect comes back, parseResult turns its intent into an OAuthResult. The delegate holds no
 * state between these two calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Builds the OAuthManagerActivity intent for an institution's authorization URL and reads the
 * redirect it hands back (an AppAuth response or exception intent) into an OAuthResult.
 */
class OpenBankRedirectOAuthDelegate {

    fun buildAuthorizationIntent(context: Context, uri: String): Intent {
        val authorizationUri = Uri.parse(uri)
        val browserIntent = Intent(Intent.ACTION_VIEW, authorizationUri)
        return OAuthManagerActivity.createIntent(context, authorizationUri.toAuthorizationRequest(), browserIntent)
    }

    /**
     * A null intent, an AppAuth exception inside it, or no readable response each give hasError =
     * true, keeping only the callback URL. Otherwise the authorization code, ID token and state
     * are copied from the response.
     */
    fun parseResult(intent: Intent?): OAuthResult {
        val callbackUrl = intent?.dataString
        if (intent == null || AuthorizationException.fromIntent(intent) != null) {
            return OAuthResult(null, null, null, callbackUrl, hasError = true)
        }
        val response = AuthorizationResponse.fromIntent(intent)
            ?: return OAuthResult(null, null, null, callbackUrl, hasError = true)
        return OAuthResult(
            accessCode = response.authorizationCode,
            tokenId = response.idToken,
            state = response.state,
            callbackUrl = callbackUrl
        )
    }

    private fun Uri.toAuthorizationRequest(): AuthorizationRequest {
        // The endpoint is the URL with its query and fragment removed, used as both endpoints of
        // the configuration.
        val endpoint = buildUpon().clearQuery().fragment(null).build()
        val configuration = AuthorizationServiceConfiguration(endpoint, endpoint)
        // An absent client_id or redirect_uri becomes an empty string, and an absent response_type
        // falls back to "code id_token".
        val builder = AuthorizationRequest.Builder(
            configuration,
            getQueryParameter(CLIENT_ID).orEmpty(),
            getQueryParameter(RESPONSE_TYPE) ?: DEFAULT_RESPONSE_TYPE,
            Uri.parse(getQueryParameter(REDIRECT_URI).orEmpty())
        )
        // State and nonce are copied from the URL as they are, null when absent, so the request
        // carries the institution's own values.
        builder.setState(getQueryParameter(STATE))
        builder.setNonce(getQueryParameter(NONCE))
        // Scope is set only when the URL has one.
        getQueryParameter(SCOPE)?.let { builder.setScope(it) }
        return builder.build()
    }

    private companion object {
        const val CLIENT_ID = "client_id"
        const val RESPONSE_TYPE = "response_type"
        const val REDIRECT_URI = "redirect_uri"
        const val STATE = "state"
        const val NONCE = "nonce"
        const val SCOPE = "scope"
        const val DEFAULT_RESPONSE_TYPE = "code id_token"
    }
}
