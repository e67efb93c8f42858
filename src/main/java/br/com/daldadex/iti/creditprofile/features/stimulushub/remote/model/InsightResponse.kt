/*
 * Carries an insight block from JSON: a title, a feature title and an optional button under the
 * key button. Equality and hashing are by value over all three fields, and the button is compared
 * through its own equals.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

class InsightResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("featureTitle")
    val featureTitle: String,
    @SerializedName("button")
    val buttonInsight: ButtonInsight?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsightResponse) return false

        if (title != other.title) return false
        if (featureTitle != other.featureTitle) return false
        if (buttonInsight != other.buttonInsight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + featureTitle.hashCode()
        // A missing button adds 0 to the hash, so two insights with matching titles and no buttons
        // both hash and compare alike.
        result = 31 * result + (buttonInsight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InsightResponse(title=$title, featureTitle=$featureTitle, buttonInsight=$buttonInsight)"
    }
}
