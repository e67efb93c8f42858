/*
 * Sets the declared income on the stored onboarding record: the record is read, mapped to a
 * UserOnboardDTO, given the new income and saved, and the save starts only after the read
 * succeeds.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateIncomeUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateIncomeUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            // Only this field changes before the save.
            userDataDTO.income = params.income
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(val income: Double)
}
