/*
 * Fetches the account's limits through the repository and keeps only those whose type the caller
 * asks for.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.userlimits.usecase

import br.com.daldadex.iti.setup.data.hubcashin.bankslip.model.LimitType
import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.domain.hubcashin.userlimits.repository.UserLimitsRepository
import io.reactivex.Single

/** The account's limits, only of the asked types. */
class GetLimitsUseCase(private val repository: UserLimitsRepository) {

    /**
     * The filter runs inside map on each emitted list, and repository errors pass through
     * unchanged. An empty limitTypes list always gives an empty result.
     */
    fun execute(params: Params): Single<List<LimitsResponse>> =
        repository.fetchUserLimits(params.account).map { limits ->
            limits.filter { LimitType.fromResponse(it) in params.limitTypes }
        }

    /**
     * limitTypes is tested with in, so its order and any duplicates make no difference.
     */
    data class Params(val account: BankAccountInfoDTO, val limitTypes: List<LimitType>)
}
