/*
 * Collapses a ConsentResult into a CreditCardConsentRegistry: a Complete result of any payload
 * means consented. An Error is passed on to CreditCardConsentRegistryFailureMapper for its
 * exception.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.features.creditcard.domain.model.CreditCardConsentRegistry

object CreditCardConsentRegistryMapper {

    fun mapResult(result: ConsentResult<*>): CreditCardConsentRegistry =
        when (result) {
            is ConsentResult.Complete<*> -> CreditCardConsentRegistry.ConsentRegistryConsented
            is ConsentResult.Error -> CreditCardConsentRegistryFailureMapper.mapFailure(result.exception)
        }
}
