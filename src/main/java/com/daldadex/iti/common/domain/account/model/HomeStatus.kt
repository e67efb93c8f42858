/*
 * Lists the home states a response can report, each read by Gson from a JSON string identical to
 * its name.
 */
package com.daldadex.iti.common.domain.account.model

import com.google.gson.annotations.SerializedName

enum class HomeStatus {
    @SerializedName("IDL")
    IDL,

    @SerializedName("LEGACY")
    LEGACY,

    @SerializedName("FALLBACK")
    FALLBACK,
}
