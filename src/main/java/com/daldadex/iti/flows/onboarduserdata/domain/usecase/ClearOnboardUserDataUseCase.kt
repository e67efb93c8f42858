/*
 * Clears stored onboarding user data through the repository, with params ignored. It has no
 * @Inject constructor, so OnboardUserDataModule's provider builds it, and the work happens during
 * execute.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import io.reactivex.Single

class ClearOnboardUserDataUseCase(
    private val repository: OnboardUserDataRepository
) : UseCase<Unit, Unit?> {
    override fun execute(params: Unit?): Single<Unit> {
        return Single.just(repository.clearOnboardUserData())
    }
}
