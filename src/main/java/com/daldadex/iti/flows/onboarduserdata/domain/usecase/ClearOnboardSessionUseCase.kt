/*
 * Clears the shared OnboardSession as an Rx use case; the clearing runs eagerly inside execute,
 * and the returned Single only emits Unit.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import io.reactivex.Single
import javax.inject.Inject

class ClearOnboardSessionUseCase @Inject constructor(private val onboardSession: OnboardSession) :
    UseCase<Unit, Unit?> {
    override fun execute(params: Unit?): Single<Unit> {
        return Single.just(onboardSession.clearOnboardSession())
    }
}
