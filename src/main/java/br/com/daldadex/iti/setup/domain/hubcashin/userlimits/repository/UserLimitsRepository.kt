/*
 * Contract that returns the given account's limits as an RxJava Single; GetLimitsUseCase filters
 * the list by type.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.userlimits.repository

import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import io.reactivex.Single

interface UserLimitsRepository {
    fun fetchUserLimits(sourceHolderDTO: BankAccountInfoDTO): Single<List<LimitsResponse>>
}
