/*
 * Sets the company income in the onboarding data. The user data is loaded, mapped to a
 * UserOnboardDTO and given the new income, and the DTO is sent to the update use case. The
 * update's outcome, success or error, is what the returned Single reports.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyIncomeUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyIncomeUseCase.Params> {

    override fun execute(params: Params): Single<Unit> =

        getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // When companyInfo is null the income is dropped, yet the update still runs with
                // the DTO as mapped.
                userOnboardDTO.companyInfo?.income = params.income

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }

    data class Params(val income: Double)
}
