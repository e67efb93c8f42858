/*
 * Gson request body for a virtual card, serializing the chosen type under key "type".
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class VirtualCardRequest(
    @SerializedName("type")
    val type: CreditCardVirtualType
)
