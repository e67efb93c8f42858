/*
 * Sends a single nullable onboardingId under the JSON key onboardingId.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import com.google.gson.annotations.SerializedName

data class SetupRequest(
    @SerializedName("onboardingId") val onboardingId: String? = ""
)
