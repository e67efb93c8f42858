package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import com.google.gson.annotations.SerializedName

/**
 * The error body of a refused cash-in call that names where the user goes instead.
 */
data class RedirectUrl(
    @SerializedName("url") val url: String?
)
