/*
 * Removes one screen type from the stored onboarding flow and reports completion through a Single
 * of Unit.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import io.reactivex.Single
import javax.inject.Inject

class RemoveScreenFromFlowUseCase @Inject constructor(
    private val repository: OnboardScreenFlowRepository
) : UseCase<Unit, ScreenType> {

    fun removeScreen(params: ScreenType): Single<Unit> {
        // clearScreen runs eagerly on the call, before any subscription, so the Single only
        // signals that the removal already happened.
        repository.clearScreen(params)
        return Single.just(Unit)

    }

    override fun execute(param: ScreenType): Single<Unit> {
        return removeScreen(param)
    }
}
