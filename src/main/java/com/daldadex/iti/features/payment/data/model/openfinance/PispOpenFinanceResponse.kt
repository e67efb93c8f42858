/*
 * Holds the name from the pisp JSON object; unlike its sibling models, name here is a mutable var.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class PispOpenFinanceResponse(
    @SerializedName("name")
    var name: String? = null
)
