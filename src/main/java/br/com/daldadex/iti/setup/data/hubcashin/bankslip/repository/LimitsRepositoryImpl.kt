/*
 * Fetches a user's limits from LimitsApi by wrapping the account info into the request DTO, and
 * exposes the result as an RxJava Single.
 */
package br.com.daldadex.iti.setup.data.hubcashin.bankslip.repository

import br.com.daldadex.iti.setup.data.hubcashin.bankslip.source.LimitsApi
import br.com.daldadex.iti.setup.data.model.limits.LimitsRequest
import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse
import br.com.daldadex.iti.setup.data.model.limits.SourceHolderDTO
import br.com.daldadex.iti.setup.domain.common.api.invokeRequest
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.domain.hubcashin.userlimits.repository.UserLimitsRepository

import io.reactivex.Single

internal class LimitsRepositoryImpl(private val api: LimitsApi): UserLimitsRepository {
    /**
     * The BankAccountInfoDTO is wrapped twice, first into SourceHolderDTO and then into
     * LimitsRequest, and the call runs inside invokeRequest, which yields the Single.
     */
    override fun fetchUserLimits(sourceHolderDTO: BankAccountInfoDTO): Single<List<LimitsResponse>> =
        invokeRequest {
            api.fetchLimits(LimitsRequest(SourceHolderDTO(sourceHolderDTO)))
        }
}
