/*
 * Loads a Link charge's detail and maps it to ChargeDetailsVO through toChargeDetails. Loading and
 * Error pass through as they are. A Success carrying null data is turned into an Error with
 * InvalidParameterException, so a caller never gets a null detail as a success.
 */
package br.com.daldadex.iti.mybusiness.domain.chargedetails

import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusiness.data.mapper.charges.toChargeDetails
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The detail of the Link charge of a sale id; an empty answer is an error.
 */
class GetChargeDetailsLinkUseCase(
    private val repository: ChargeDetailsRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, ChargeDetailsVO>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(param: String): Flow<Result<ChargeDetailsVO>> =
        repository.fetchChargeDetailsLink(param).map { result ->
            when (result) {
                is Result.Success -> result.data?.let { Result.Success(it.toChargeDetails()) }
                    ?: Result.Error(InvalidParameterException("get charge detail not found"))
                is Result.Loading, is Result.Error -> result
            }
        }
}
