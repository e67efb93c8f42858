/*
 * Carries the onboarding id, the validation id and the entered confirmation code, which Gson sends
 * under the JSON name "key".
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import com.google.gson.annotations.SerializedName

data class CodeConfirmationRequest(
    @SerializedName("onboarding_id")
    val onboardingId: String,

    @SerializedName("validation_id")
    val validationId: String,

    @SerializedName("key")
    val confirmationCode: String
)
