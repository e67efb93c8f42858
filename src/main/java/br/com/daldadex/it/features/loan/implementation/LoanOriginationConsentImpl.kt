package br.com.daldadex.it.features.loan.implementation

import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent

/**
 * The app's consent location for the loan: the feature asks it for the location sent with a proposal, under
 * the tag getConsentId() gives (the app's choice: no tag is in the first commit).
 */
class LoanOriginationConsentImpl(
    private val consentLocation: ConsentLocation
) : LoanOriginationConsent {

    override fun getConsentLocation(): ConsentLocation = consentLocation

    override fun getConsentId(): String = CONSENT_TAG

    private companion object {
        const val CONSENT_TAG = "loan_origination"
    }
}
