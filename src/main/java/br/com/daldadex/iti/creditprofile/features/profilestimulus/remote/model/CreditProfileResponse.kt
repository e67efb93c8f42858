/*
 * Top-level body of the credit profile reply, which Gson builds from JSON. The stimuli and
 * firstAccessScreenContent keys are stored in properties with different names.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

/**
 * actionContent and insight are private, so callers can read only the other six properties.
 */
data class CreditProfileResponse(
    @SerializedName("offerEligibility") val offerEligibility: String,
    @SerializedName("stimuli") val stimulus: List<StimulusResponse>,
    @SerializedName("isFirstAccess") val isFirstAccess: Boolean,
    @SerializedName("firstAccessScreenContent") val firsAccessScreenContentProfile: FirstAccessScreenContentProfileResponse?,
    @SerializedName("exitActionSheet") val exitActionSheet: ExitActionSheetResponse,
    @SerializedName("profile") val profile: ProfileResponse,
    @SerializedName("actionContent") private val actionContent: ActionContentResponse?,
    @SerializedName("insight") private val insight: InsightResponse,
)
