/*
 * Request body that pairs an onboarding id with an int confirmation method, which Gson sends under
 * snake_case names.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import com.google.gson.annotations.SerializedName

data class EnrichedPhoneValidationRequest(

    @SerializedName("onboarding_id")
    val onboardingId: String,

    @SerializedName("confirmation_method")
    val confirmationMethod: Int

)
