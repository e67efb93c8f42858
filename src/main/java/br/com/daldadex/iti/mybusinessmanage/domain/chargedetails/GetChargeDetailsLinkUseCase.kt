/*
 * Fetches a charge's link details for the String parameter and converts each repository Result
 * into one carrying ChargeDetailsVO. Loading and Error values pass through as they are. A Success
 * with data is mapped by toChargeDetails. A Success with null data becomes an Error wrapping
 * InvalidParameterException.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusinessmanage.data.mapper.charges.toChargeDetails
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetChargeDetailsLinkUseCase(
    private val repository: ChargeDetailsRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, ChargeDetailsVO>(coroutineDispatcher, errorCounter) {

    /**
     * Example: Success(null) from the repository arrives downstream as Error("get charge detail
     * not found"), while a Loading value arrives as the very same Loading object.
     */
    override fun createFlow(parameters: String): Flow<Result<ChargeDetailsVO>> =
        repository
            .fetchChargeDetailsLink(parameters)
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> result.data?.run {
                        // Inside run, this is the non-null data handed to toChargeDetails.
                        Result.Success(toChargeDetails())
                    } ?: Result.Error(InvalidParameterException("get charge detail not found"))
                    is Result.Loading, is Result.Error -> result
                }
            }
}
