/*
 * Remote source that answers each taxes and fees fetch with one API call, passing its list or its
 * error straight through.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.remote

import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse

class TaxesAndFeesRemoteSourceImpl(
    private val api: TaxesAndFeesApi
) : TaxesAndFeesRemoteSource {
    override suspend fun fetchTaxesAndFees(): List<TaxesAndFeesResponse> = api.getTaxesAndFees()
}
