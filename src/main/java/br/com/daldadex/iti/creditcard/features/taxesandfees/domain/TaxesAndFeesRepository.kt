package br.com.daldadex.iti.creditcard.features.taxesandfees.domain

import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse

interface TaxesAndFeesRepository {
    suspend fun fetchTaxesAndFees(): List<TaxesAndFeesResponse>
}
