/*
 * Turns the repository's stream of chargeback-detail results into results that carry a
 * ChargeBackMainVO. Loading and Error states pass through untouched. Only a Success is rewritten:
 * its response is mapped with toChargeBackMainVO, or the Success becomes an Error when the
 * response is null. The dispatcher and error counter go to the FlowUseCase base.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.chargebackdetails

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.ChargeBackDetailsRepository
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.chargeback.toChargeBackMainVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackMainVO
import br.com.daldadex.iti.mybusinesschargeback.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class ChargeBackDetailsUseCase constructor(
    private val repository: ChargeBackDetailsRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, ChargeBackMainVO>(
    coroutineDispatcher,
    errorCounter
) {

    override fun createFlow(parameters: String): Flow<Result<ChargeBackMainVO>> {
        return repository.fetchChargeBackDetails(parameters)
            .mapLatest { result ->
                when (result) {
                    is Result.Loading -> result
                    is Result.Error -> result
                    is Result.Success -> {
                        val chargeback: ChargeBackMainResponse? = result.data
                        if (chargeback != null) {
                            val vo: ChargeBackMainVO = chargeback.toChargeBackMainVO()
                            Result.Success(vo)
                        } else {
                            // A Success with a null body becomes an Error, so a Success from this
                            // flow always holds a view object.
                            Result.Error(InvalidParameterException("get charge detail not found"))
                        }
                    }
                }
            }
    }

}
