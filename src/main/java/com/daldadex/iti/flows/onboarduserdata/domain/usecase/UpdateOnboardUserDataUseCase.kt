/*
 * Saves an onboarding DTO after ClearPhoneUseCase has produced the user to store, then reports
 * completion as a Single of Unit.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import io.reactivex.Single

class UpdateOnboardUserDataUseCase(
    private val repository: OnboardUserDataRepository,
    private val clearPhoneUseCase: ClearPhoneUseCase
) : UseCase<Unit, UserOnboardDTO> {

    override fun execute(params: UserOnboardDTO) = updateOnboardUserData(params)

    fun updateOnboardUserData(params: UserOnboardDTO): Single<Unit> {
        val user = clearPhoneUseCase.clearPhone(params)

        // Saving happens when this method is called, not on subscription, and the returned Single
        // is already complete.
        repository.saveOnboardUserData(user)
        return Single.just(Unit)
    }
}
