/*
 * Gson model of the whole hub payload: the stimuli list, exit sheet, profile, insight and an
 * optional action content. The JSON key stimuli is read into stimulus.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

data class StimulusHubResponse(
    @SerializedName("stimuli") val stimulus: List<StimulusResponse>,
    @SerializedName("exitActionSheet") val exitActionSheet: ExitActionSheetResponse,
    @SerializedName("profile") val profile: ProfileResponse,
    @SerializedName("actionContent") val actionContent: ActionContentResponse?,
    @SerializedName("insight") val insight: InsightResponse
)
