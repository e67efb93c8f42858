/*
 * Holds the insight block of the credit profile reply. The button may be missing, and all
 * properties are private to the class.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class InsightResponse(
    @SerializedName("title") private val title: String,
    @SerializedName("featureTitle") private val featureTitle: String,
    @SerializedName("button") private val buttonInsight: ButtonInsight?
)
