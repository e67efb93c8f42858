/*
 * ValidationRedirectState result that pairs an OAuthResult with the consent ID it belongs to.
 */
package br.com.daldadex.iti.feature.domain.model

data class SucceedValidation(val oAuthResult: OAuthResult, val consentId: String) : ValidationRedirectState()
