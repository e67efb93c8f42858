/*
 * Gson sets the private flag from the JSON key "isOnWhitelist", and it stays false when the key is
 * absent. No getter exists, so the flag is visible only through equals, hashCode and toString.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

class WhitelistValidationResponse {
    @SerializedName("isOnWhitelist") private var onWhitelist: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhitelistValidationResponse) return false

        if (onWhitelist != other.onWhitelist) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 1 for true and 0 for false, in line with equals.
        return if (onWhitelist) 1 else 0
    }

    override fun toString(): String {
        return "WhitelistValidationResponse(isOnWhitelist=$onWhitelist)"
    }
}
