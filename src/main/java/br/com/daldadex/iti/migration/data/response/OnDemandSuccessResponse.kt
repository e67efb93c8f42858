/*
 * Gson model of the migration request's result screen; its button reuses OnDemandResponse.Button,
 * so both screens share one button model.
 */
package br.com.daldadex.iti.migration.data.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to the migration request: its stage (SUCCESS_MULTIACCOUNT, PROCESSING, FAILED, …) and
 * what the result screen shows.
 */
data class OnDemandSuccessResponse(
    @SerializedName("stageStatus") val stageStatus: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("banner") val banner: Banner?,
    @SerializedName("button") val button: OnDemandResponse.Button?,
    @SerializedName("infoItems") val infoItems: List<InfoItem>?
) {
    data class Banner(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?
    )

    /**
     * title, description and the copy flag are non-null in Kotlin, but Gson sets fields by
     * reflection, so a missing key still leaves null or false at run time. The JSON key
     * shouldShowCopyButton fills isShouldShowCopyButton.
     */
    data class InfoItem(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("shouldShowCopyButton") val isShouldShowCopyButton: Boolean
    )
}
