/*
 * Holds the detail payload: one flag read from the JSON key "enabled".
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model

import com.google.gson.annotations.SerializedName

data class MinimumDebitDetailResponse(
    @SerializedName("enabled")
    val enabled: Boolean
)
