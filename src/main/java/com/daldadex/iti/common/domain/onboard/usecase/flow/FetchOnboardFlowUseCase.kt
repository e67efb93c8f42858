package com.daldadex.iti.common.domain.onboard.usecase.flow

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches the onboarding flow (its screens in order) the server gives a document on a device. */
class FetchOnboardFlowUseCase @Inject constructor(
    private val repository: OnboardRepository
) : UseCase<OnboardFlowBO, FetchOnboardFlowUseCase.Params> {

    override fun execute(params: Params): Single<OnboardFlowBO> =
        repository.getOnboardFlow(params.document, params.deviceId, params.requestOrigin)

    data class Params(val document: String, val deviceId: String, val requestOrigin: String)
}
