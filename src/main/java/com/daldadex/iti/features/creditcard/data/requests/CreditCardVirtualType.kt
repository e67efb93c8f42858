/*
 * A Parcelable enum of card kinds whose Gson names equal the constant names. fromName looks up a
 * constant by exact name and falls back to a default.
 */
package com.daldadex.iti.features.creditcard.data.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CreditCardVirtualType : Parcelable {
    @SerializedName("RECURRING")
    RECURRING,
    @SerializedName("TEMPORARY")
    TEMPORARY,
    @SerializedName("PHYSICAL")
    PHYSICAL;

    companion object {
        /**
         * Matching is case-sensitive. For example, fromName("temporary") returns RECURRING, and
         * fromName("X", PHYSICAL) returns PHYSICAL.
         */
        fun fromName(name: String, default: CreditCardVirtualType = RECURRING): CreditCardVirtualType {
            return values().find { it.name == name } ?: default
        }
    }
}
