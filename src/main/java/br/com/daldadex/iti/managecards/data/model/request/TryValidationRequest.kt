/*
 * Gson request body holding only a mutable amount, which is zero unless set.
 */
package br.com.daldadex.iti.managecards.data.model.request

import com.google.gson.annotations.SerializedName

data class TryValidationRequest(

    @SerializedName("amount")
    var amount: Double = 0.0
)
