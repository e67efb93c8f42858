/*
 * Resolves the call to action of the card machine entry for the given parameter. Each Result from
 * the repository is mapped: Success data goes through mapCallToAction, a null payload stays a
 * Success holding null, and Loading and Error pass through unchanged. Observers therefore see
 * every state the repository emits, in the same order.
 */
package br.com.daldadex.iti.mybusiness.domain.cardmachine

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineRepository
import br.com.daldadex.iti.mybusiness.data.mapper.mapCallToAction
import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Asks where the card machine entry leads for the given workflow (the deep link's call to action). */
internal class CardMachineUseCase(
    private val cardMachineRepository: CardMachineRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : FlowUseCase<String, CallToActionVO>(ioDispatcher, errorCounterBO) {
    override fun loadFlow(param: String): Flow<Result<CallToActionVO>> =
        cardMachineRepository.observeCallToAction(param).map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data?.let { mapCallToAction(it) })
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
}
