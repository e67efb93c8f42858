package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.consent.support.features.ConsentLocation

/** The host's consent: the location the credit proposal is sent with for fraud checks. */
interface LoanOriginationConsent {
    fun getConsentLocation(): ConsentLocation
    fun getConsentId(): String
}
