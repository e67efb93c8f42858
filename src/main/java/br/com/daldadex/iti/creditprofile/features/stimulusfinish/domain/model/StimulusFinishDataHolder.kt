/*
 * Holds the screen's view data for Gson under the JSON key onSuccess; omitting the argument gives
 * an empty default.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model

import com.google.gson.annotations.SerializedName

data class StimulusFinishDataHolder(
    @SerializedName("onSuccess") val stimulusFinishViewData: StimulusFinishViewData = StimulusFinishViewData()
)
