/*
 * Sets the onboarding id of the stored onboarding user: the record is read, mapped to a DTO, has
 * onboardingId overwritten and is saved through UpdateOnboardUserDataUseCase, so all other fields
 * keep their read values.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateOnboardingIdUseCase @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateOnboardingIdUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getUserDataUseCase.getOnboardUserData(null).flatMap { userDataBO ->
            val dto = UserOnboardDTO.UserOnboardMapper.map(userDataBO)

            dto.onboardingId = params.onboardingId

            // This call sits inside flatMap, so saving waits for the read to emit.
            updateUserDataUseCase.updateOnboardUserData(dto)
        }
    }

    data class Params(val onboardingId: String)
}
