/*
 * Turns the card machine's error screen answer into the screen model. loadFlow maps each Result
 * from the repository: Success data goes through toScreen, while Loading and Error pass through
 * unchanged. A Success with no data stays a Success holding null rather than becoming an Error.
 */
package br.com.daldadex.iti.mybusiness.domain.cardmachine

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineErrorScreenResponse
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorRepository
import br.com.daldadex.iti.mybusiness.data.mapper.mapCallToAction
import br.com.daldadex.iti.mybusiness.data.model.ButtonCardMachineVO
import br.com.daldadex.iti.mybusiness.data.model.CardMachineErrorScreenVO
import br.com.daldadex.iti.mybusiness.data.model.DataValuesVO
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Loads the server-driven error screen of the card machine flow; the parameter is its code. */
class CardMachineErrorScreenUseCase(
    private val cardMachineScreenErrorRepository: CardMachineScreenErrorRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : FlowUseCase<String, CardMachineErrorScreenVO>(ioDispatcher, errorCounterBO) {
    override fun loadFlow(param: String): Flow<Result<CardMachineErrorScreenVO>> =
        cardMachineScreenErrorRepository.getScreenError(param).map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data?.toScreen())
                is Result.Error -> result
                is Result.Loading -> result
            }
        }

    /**
     * The mapping tolerates gaps. A missing button gives a null buttonVO, and a null description
     * becomes an empty one. Image text that is not a whole number becomes 0: "7" gives 7, "x"
     * gives 0.
     */
    private fun CardMachineErrorScreenResponse.toScreen() = CardMachineErrorScreenVO(
        buttonVO = buttonResponse?.let {
            // visible == true treats a null visible as false, and the call to action is mapped
            // only when it is present.
            ButtonCardMachineVO(visible = it.visible == true, callToAction = it.callToAction?.let(::mapCallToAction))
        },
        description = description.orEmpty(),
        dataAction = callToActionData?.map { DataValuesVO(merchantId = it.merchantId, orderId = it.orderId) },
        image = image.toIntOrNull() ?: 0,
        title = title
    )
}
