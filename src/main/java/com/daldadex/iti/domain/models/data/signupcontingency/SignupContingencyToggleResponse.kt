package com.daldadex.iti.domain.models.data.signupcontingency

/** Whether the signup contingency (onboarding closure) flow is switched on. */
data class SignupContingencyToggleResponse(
    val isEnabled: Boolean
)
