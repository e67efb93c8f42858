/*
 * Root Gson model of the template call. The JSON key onSuccess is read into success.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class TemplateStimulusResponse(
    @SerializedName("initialize") val initialize: InitializeResponse,
    @SerializedName("onSuccess") val success: SuccessResponse
)
