/*
 * A Gson body holding the installments count under the installmentsNumber key.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class InstallmentBody(
        @SerializedName("installmentsNumber") private val installmentsNumber: Int
)
