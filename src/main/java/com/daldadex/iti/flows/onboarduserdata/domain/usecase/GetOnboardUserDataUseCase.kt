/*
 * Loads onboarding user data from the repository and passes each result through AddPhoneUseCase
 * before emitting it; other use cases in this package build on getOnboardUserData.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import io.reactivex.Single
import javax.inject.Inject

class GetOnboardUserDataUseCase @Inject constructor(
    private val repository: OnboardUserDataRepository,
    private val addPhoneUseCase: AddPhoneUseCase
) : UseCase<OnboardUserDataBO, Unit?> {

    override fun execute(param: Unit?): Single<OnboardUserDataBO> {
        return getOnboardUserData(param)
    }

    fun getOnboardUserData(param: Unit?): Single<OnboardUserDataBO> {
        // param is unused; map runs per emission, so the phone step happens only when the Single
        // is subscribed.
        return repository.getOnboardUserData().map {
            addPhoneUseCase.addPhone(it)
        }
    }
}
