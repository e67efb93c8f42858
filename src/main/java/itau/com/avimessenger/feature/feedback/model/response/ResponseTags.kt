/*
 * Gson-mapped feedback tag set for a min–max range, carrying display text, colour, tags and
 * comment labels.
 */
package itau.com.avimessenger.feature.feedback.model.response

import com.google.gson.annotations.SerializedName

/**
 * JSON key accessibilityText fills textAccessibilityText; the property names themselves don't
 * affect parsing.
 */
data class ResponseTags(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
    @SerializedName("textColor") val textColor: String,
    @SerializedName("text") val text: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("commentLabel") val commentLabel: String,
    @SerializedName("placeholderComment") val placeholderComment: String,
    @SerializedName("accessibilityText") val textAccessibilityText: String
)
