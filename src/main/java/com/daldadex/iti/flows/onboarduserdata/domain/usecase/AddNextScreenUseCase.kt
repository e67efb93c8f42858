/*
 * Inserts a screen after the current screen of the onboarding flow through
 * OnboardScreenFlowRepository, exposed as an Rx use case.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import io.reactivex.Single
import javax.inject.Inject

class AddNextScreenUseCase @Inject constructor(private val repository: OnboardScreenFlowRepository) :
    UseCase<Unit, AddNextScreenUseCase.Params> {

    data class Params(val currentScreenType : ScreenType, val nextScreenBO: OnboardFlowBO.OnboardScreenBO)

    override fun execute(params: Params): Single<Unit> {
        /**
         * addNextScreen runs while execute is evaluated, before anyone subscribes, and the Single
         * only carries its Unit result.
         */
        return Single.just(repository.addNextScreen(params.currentScreenType, params.nextScreenBO ))
    }
}
