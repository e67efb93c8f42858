/*
 * Gson fills this multi-account page payload from the JSON keys named in each annotation; every
 * field is nullable, so a missing key leaves null.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class MultiAccountResponse(
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "questions") val questions: List<MultiAccountQuestion>?,
    @SerializedName(value = "videoUrl") val videoUrl: String?,
    @SerializedName(value = "banner") val banner: MultiAccountCardBanner?
) {

    override fun toString(): String {
        // Prints videoUrl under the label iFrame, so logs show that name for it.
        return "MultiAccountResponse(title=$title, questions=$questions, iFrame=$videoUrl, banner=$banner)"
    }

}
