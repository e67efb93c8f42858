/*
 * Successful RenewConsentState result holding the redirect URI, consent ID, state and animation
 * data.
 */
package br.com.daldadex.iti.feature.domain.model

data class SucceedRenewRedirect(val redirectUri: String, val consentId: String, val state: String, val animData: RedirectAnimData) :
    RenewConsentState()
