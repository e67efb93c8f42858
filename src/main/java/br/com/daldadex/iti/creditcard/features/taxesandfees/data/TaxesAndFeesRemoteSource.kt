/*
 * The contract the taxes and fees repository reads its list from.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.data

import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse

interface TaxesAndFeesRemoteSource {
    suspend fun fetchTaxesAndFees(): List<TaxesAndFeesResponse>
}
