/*
 * Holds the action content read from the JSON key "actionContent", empty by default.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model

import com.google.gson.annotations.SerializedName

data class StimulusActionDataHolder(
    @SerializedName("actionContent")
    val actionContentData: ActionContentData = ActionContentData()
)
