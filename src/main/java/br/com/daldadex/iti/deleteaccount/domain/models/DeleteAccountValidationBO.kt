/*
 * Gson target holding the reason and feature lists from the keys reasons and features, plus one
 * restrictions flag.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import com.google.gson.annotations.SerializedName

data class DeleteAccountValidationBO(
    @SerializedName("reasons")
    val cancellationReasons: List<CancellationReasonBO>,
    @SerializedName("features")
    val features: List<FeatureBO>,
    @SerializedName("restrictions")
    val restrictions: Boolean,
)
