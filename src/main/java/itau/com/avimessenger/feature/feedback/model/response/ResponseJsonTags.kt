/*
 * Holds the feedback screen's texts as Gson reads them from JSON: title, subtitle, a list of
 * ResponseTags grade-range entries, thank-you texts and an optional image.
 */
package itau.com.avimessenger.feature.feedback.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key accessibilityText fills thanksSubtitleAccessibilityText, and image is the only
 * property declared nullable.
 */
data class ResponseJsonTags(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("rateGradeRange")
    val rateGradeRange: List<ResponseTags>,
    @SerializedName("thanksTitle")
    val thanksTitle: String,
    @SerializedName("thanksSubtitle")
    val thanksSubtitle: String,
    @SerializedName("accessibilityText")
    val thanksSubtitleAccessibilityText: String,
    @SerializedName("image")
    val image: String?
)
