/*
 * Gson-mapped root of the close-door page that gathers the header, how-to-access, more-info, video
 * and FAQ sections plus a button; every section is nullable, so callers must handle any of them
 * missing.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

/**
 * The JSON key faqSection fills tipsSection and multiAccount fills multiAccountResponse, so these
 * property names differ from their wire names.
 */
data class CloseDoorResponse(
    @SerializedName("multiAccount")
    val multiAccountResponse: MultiAccountResponse?,
    @SerializedName("headerSection")
    val headerSection: LpsHeaderResponse?,
    @SerializedName("howAccessSection")
    val howAccessSection: CloseDoorHowAccessResponse?,
    @SerializedName("moreInfoSection")
    val moreInfoSection: CloseDoorMoreInfoResponse?,
    @SerializedName("videoSection")
    val videoSection: LpsVideoResponse?,
    @SerializedName("faqSection")
    val tipsSection: LpsFaqResponse?,
    @SerializedName("button")
    val button: CloseDoorButtonResponse?
)
