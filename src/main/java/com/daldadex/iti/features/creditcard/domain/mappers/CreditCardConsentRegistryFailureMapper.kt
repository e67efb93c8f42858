/*
 * Maps each ConsentFailure kind onto the matching CreditCardConsentRegistry outcome, so callers
 * handle feature states and never consent-library types.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import com.daldadex.iti.features.creditcard.domain.model.CreditCardConsentRegistry

object CreditCardConsentRegistryFailureMapper {
    fun mapFailure(exception: ConsentFailure): CreditCardConsentRegistry {
        // Branches are tested in order and the first match wins; any failure not listed falls
        // through to ConsentRegistryUnknown.
        return when {
            exception is ConsentFailure.ConsentNotFound -> CreditCardConsentRegistry.ConsentRegistryConsentNotFound
            exception is ConsentFailure.ConsentTurnedOff -> CreditCardConsentRegistry.ConsentRegistryConsentTurnedOff
            // BackendFailure is matched by type but ConsentError by equality, and both map to the
            // same backend-failure state.
            exception is ConsentFailure.BackendFailure || exception == ConsentFailure.ConsentError -> CreditCardConsentRegistry.ConsentRegistryBackendFailure
            exception is ConsentFailure.NoInternetConnection -> CreditCardConsentRegistry.ConsentRegistryNoInternetConnection
            exception is ConsentFailure.NotConsented -> CreditCardConsentRegistry.ConsentRegistryNotConsented
            else -> CreditCardConsentRegistry.ConsentRegistryUnknown
        }
    }
}
