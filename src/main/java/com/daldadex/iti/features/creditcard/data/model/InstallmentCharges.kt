/*
 * Groups an installment interest string with its IOF rates, as Gson reads them from JSON.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class InstallmentCharges(
    @SerializedName("installmentInterest")
    var installmentInterest: String,
    @SerializedName("iof")
    var iof: IOF
)
