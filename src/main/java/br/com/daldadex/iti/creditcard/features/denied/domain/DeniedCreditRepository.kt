/*
 * Domain access to the denied credit screen content, still in its response model.
 */
package br.com.daldadex.iti.creditcard.features.denied.domain

import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse

interface DeniedCreditRepository {
    suspend fun getDeniedCredit(): DeniedCreditResponse
}
