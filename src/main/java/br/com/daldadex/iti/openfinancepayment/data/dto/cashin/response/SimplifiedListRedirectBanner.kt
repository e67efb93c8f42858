/*
 * The Gson-parsed redirect banner; its fields are declared non-null, but Gson can still leave them
 * null.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import com.google.gson.annotations.SerializedName

data class SimplifiedListRedirectBanner(
    @SerializedName("bodyText") val bodyText: String,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("buttonRedirectUrl") val buttonRedirectUrl: String
)
