/*
 * Declares the contract for renewing a consent: from a consent id, logo URL and redirect flag it
 * returns a flow of renewal states.
 */
package br.com.daldadex.iti.feature.domain.usecase.renewconsent

import br.com.daldadex.iti.feature.domain.model.RenewConsentState
import kotlinx.coroutines.flow.Flow

/**
 * Renews external consents via redirect.
 */
internal interface RenewConsentUseCase {

    suspend fun renewConsent(
        consentId: String,
        logoUrl: String,
        shouldRedirectOnly: Boolean
    ): Flow<RenewConsentState>
}
