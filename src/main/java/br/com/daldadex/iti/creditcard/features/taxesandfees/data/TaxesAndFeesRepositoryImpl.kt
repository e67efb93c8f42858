/*
 * Taxes and fees repository whose fetch returns the remote source's list as it comes, with no
 * caching, sorting or conversion, so failures propagate.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.data

import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.TaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse

class TaxesAndFeesRepositoryImpl(
    val remote: TaxesAndFeesRemoteSource,
    private val local: TaxesAndFeesLocalSource,
) : TaxesAndFeesRepository {
    override suspend fun fetchTaxesAndFees(): List<TaxesAndFeesResponse> = remote.fetchTaxesAndFees()
}
