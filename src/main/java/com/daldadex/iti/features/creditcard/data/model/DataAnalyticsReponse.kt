/*
 * Holds a screen name and a map of extra values, read by Gson from "screenName" and
 * "additionalData". equals compares both fields null-safely. hashCode combines them and requires
 * both to be non-null.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class DataAnalyticsReponse {

    @SerializedName("screenName")
    var screenName: String? = null

    @SerializedName("additionalData")
    var additionalData: Map<String,Any?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataAnalyticsReponse) return false
        if (screenName != other.screenName) return false
        // Map equality compares the key-value entries and ignores the order of the entries.
        if (additionalData != other.additionalData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenName!!.hashCode()
        result = 31 * result + additionalData!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataAnalyticsReponse(screenName=${screenName}, additionalData=${additionalData})"
    }

}
