/*
 * Use case that fetches the taxes and fees list. Params are ignored, the dispatcher goes to
 * UseCase, and the list is returned unmapped for the view model to convert.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.TaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetTaxesAndFees(
    private val repository: TaxesAndFeesRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<List<TaxesAndFeesResponse>, Any>(dispatcher) {
    override suspend fun executeSuspend(params: Any?): List<TaxesAndFeesResponse> = repository.fetchTaxesAndFees()
}
