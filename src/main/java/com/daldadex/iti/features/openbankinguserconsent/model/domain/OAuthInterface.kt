package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.domain.model.OAuthResult

/**
 * The OAuth round trip of a screen: the intent that opens the institution's authorization page,
 * the result read back from the redirect, and what the screen does with it.
 */
interface OAuthInterface {
    fun createRedirectIntent(context: Context, uri: String): Intent

    fun getAuthorizationResult(intent: Intent?): OAuthResult

    fun onOAuthResult(oAuthResult: OAuthResult) = Unit
}
