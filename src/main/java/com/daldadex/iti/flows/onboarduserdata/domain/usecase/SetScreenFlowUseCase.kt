/*
 * Saves a whole onboarding flow into the screen-flow repository, the same one GetNextScreenUseCase
 * reads and RemoveScreenFromFlowUseCase trims.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import io.reactivex.Single
import javax.inject.Inject

class SetScreenFlowUseCase @Inject constructor(
    private val repository: OnboardScreenFlowRepository
) : UseCase<Unit, OnboardFlowBO> {

    fun setScreenFlow(params: OnboardFlowBO): Single<Unit> {
        // The save runs eagerly on the call; the returned Single only emits Unit afterwards.
        repository.saveFlow(params)
        return Single.just(Unit)
    }

    override fun execute(param: OnboardFlowBO): Single<Unit> {
        return setScreenFlow(param)
    }
}
