/*
 * Gson fills both properties from the JSON keys "startPeriod" and "endPeriod". The setters are
 * private, so only reflection sets them, and a missing key leaves the value at 0. equals and
 * hashCode compare both values.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

class RangeTimeDTO {
    @SerializedName("startPeriod") var startPeriod: Int = 0
        private set
    @SerializedName("endPeriod") var endPeriod: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RangeTimeDTO) return false

        if (startPeriod != other.startPeriod) return false
        if (endPeriod != other.endPeriod) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, start 8 and end 18 hash to 31 * 8 + 18 = 266.
        var result = startPeriod
        result = 31 * result + endPeriod
        return result
    }

    override fun toString(): String {
        return "RangeTimeDTO(startPeriod=$startPeriod, endPeriod=$endPeriod)"
    }
}
