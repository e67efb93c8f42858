/*
 * Returns the denied credit response from the remote source as is, leaving mapping to the
 * presentation layer. Errors propagate.
 */
package br.com.daldadex.iti.creditcard.features.denied.data

import br.com.daldadex.iti.creditcard.features.denied.domain.DeniedCreditRepository
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse

class DeniedCreditRepositoryImpl(
    private val remote: DeniedRemoteSource
) : DeniedCreditRepository {
    override suspend fun getDeniedCredit(): DeniedCreditResponse = remote.getDeniedCredit()
}
