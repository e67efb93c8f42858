package com.daldadex.iti.common.domain.onboard.usecase.user

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.phone.ConfirmationMethodChannel
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse
import io.reactivex.Single
import javax.inject.Inject

/** Asks the cloud service to send a code, on [Params.confirmationMethod], to the phone it knows for the onboarding. */
class ValidateEnrichedPhoneUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: Params): Single<EnrichedPhoneValidationResponse> =
        repository.validateEnrichedPhone(
            EnrichedPhoneValidationRequest(params.onboardingId, params.confirmationMethod.value)
        )

    data class Params(val onboardingId: String, val confirmationMethod: ConfirmationMethodChannel)
}
