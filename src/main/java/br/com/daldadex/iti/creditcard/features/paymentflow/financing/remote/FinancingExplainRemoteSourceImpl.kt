/*
 * Implements the data layer's remote source by passing the call straight to the Retrofit API, with
 * no mapping or error handling, so any network or parsing exception reaches the caller.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.data.FinancingExplainRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse

class FinancingExplainRemoteSourceImpl(
    private val api: FinancingExplainApi
) : FinancingExplainRemoteSource {

    override suspend fun fetchCharges(): GetChargesResponse =
        api.getCharges()
}
