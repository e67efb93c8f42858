package br.com.daldadex.iti.feature.domain.requests

import br.com.daldadex.iti.feature.domain.model.MinorFlowWayoutDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.google.gson.annotations.SerializedName

/** The onboarding's registration: the collected user data, the device and, for a minor, both owners' pictures. */
data class RegisterUserRequest(
    @SerializedName("user")
    val user: UserOnboardDTO,
    @SerializedName("device_info")
    val deviceInfo: String,
    @SerializedName("wayout")
    val wayout: MinorFlowWayoutDTO,
)
