/*
 * Successful ValidationRedirectState result holding the redirect URI, consent ID, state and
 * animation data.
 */
package br.com.daldadex.iti.feature.domain.model

data class SucceedRedirect(val redirectUri: String, val consentId: String, val state: String,
                             val animData: RedirectAnimData) : ValidationRedirectState()
