/*
 * Holds one card entry from a card-list payload, mapping snake_case JSON keys such as
 * last_four_digits onto mutable properties.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class VirtualTypeCard
    (
        @SerializedName("type")
        var type: String,

        @SerializedName("last_four_digits")
        var lastFourDigits: Int,

        @SerializedName("time_left")
        var timeLeft: String,

        @SerializedName("name")
        var name: String,
    )
