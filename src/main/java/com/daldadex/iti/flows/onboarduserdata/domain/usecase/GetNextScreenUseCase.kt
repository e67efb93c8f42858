/*
 * Looks up the onboarding screen for a screen type in the flow repository and wraps it in a
 * Single, so callers can use either getNextScreen or the generic execute entry point.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import io.reactivex.Single
import javax.inject.Inject

class GetNextScreenUseCase @Inject constructor(
    private val repository: OnboardScreenFlowRepository
) : UseCase<OnboardFlowBO.OnboardScreenBO, ScreenType?> {

    fun getNextScreen(type: ScreenType?): Single<OnboardFlowBO.OnboardScreenBO> {
        // repository.getScreen runs at once when this method is called, not on subscription, so
        // anything it throws reaches the caller directly.
        return Single.just(repository.getScreen(type))
    }

    override fun execute(param: ScreenType?): Single<OnboardFlowBO.OnboardScreenBO> {
        return getNextScreen(param)
    }
}
