/*
 * Maps origin strings to origin types, with Gson names for JSON, and falls back to PROFILE when no
 * origin matches.
 */
package com.elrerix.mgm.data.model

import com.google.gson.annotations.SerializedName

enum class OriginType(val origin: String) {
    @SerializedName("nps")
    NPS(""),
    @SerializedName("profile")
    PROFILE("profile");

    companion object {
        fun fromOrigin(origin: String): OriginType {
            return OriginType.values().find { it.origin == origin } ?: PROFILE
        }
    }
}
