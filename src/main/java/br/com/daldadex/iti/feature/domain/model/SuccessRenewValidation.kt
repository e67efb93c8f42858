/*
 * RenewConsentState success result whose consent ID is nullable, so readers must handle null.
 */
package br.com.daldadex.iti.feature.domain.model

data class SuccessRenewValidation(val consentId: String?) : RenewConsentState()
