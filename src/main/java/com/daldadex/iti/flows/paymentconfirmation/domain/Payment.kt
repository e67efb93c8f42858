/*
 * Holds the order id Gson reads from the orderId key, which may be null.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("orderId")
    val orderId: String?
)
