package com.daldadex.iti.common.domain.onboard.model.registration

/** The cloud service's answer to a registration: the onboarding's id and whether the user is under age. */
class UserRegistrationResponse(
    val onboardingId: String? = null,
    val isMinorAgeUser: Boolean = false
)
