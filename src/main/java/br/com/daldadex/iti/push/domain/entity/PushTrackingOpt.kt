/*
 * Gson-serialized record of one device's push opt-in state. It holds the document number, the
 * device hash, separate app-level and system-level opt flags, and the app platform code. It is not
 * Parcelable; it overrides only equals, hashCode and toString, each over all five fields.
 */
package br.com.daldadex.iti.push.domain.entity

import com.google.gson.annotations.SerializedName

class PushTrackingOpt(
        @SerializedName("documentNumber")
        private val documentNumber: String,

        @SerializedName("deviceHash")
        private val deviceHash: String,

        @SerializedName("appOpt")
        private val appOpt: Boolean,

        @SerializedName("systemOpt")
        private val systemOpt: Boolean,

        @SerializedName("appPlatformCode")
        private val appPlatformCode: String
) {
    /**
     * Two instances are equal only when all five fields match, checked in declaration order; the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushTrackingOpt) return false

        if (documentNumber != other.documentNumber)
            return false
        if (deviceHash != other.deviceHash)
            return false
        if (appOpt != other.appOpt)
            return false
        if (systemOpt != other.systemOpt)
            return false
        if (appPlatformCode != other.appPlatformCode)
            return false

        return true
    }

    /**
     * Each Boolean counts as 1 or 0 in the fold. For example, string hashes 1, 2 and 3 with appOpt
     * true and systemOpt false give ((((1*31+2)*31+1)*31+0)*31+3) = 982,883.
     */
    override fun hashCode(): Int =
            (((documentNumber.hashCode() * 31 +
            deviceHash.hashCode()) * 31 +
            (if (appOpt) 1 else 0)) * 31 +
            (if (systemOpt) 1 else 0)) * 31 +
            appPlatformCode.hashCode()

    /**
     * Prints all five fields in full, including the document number and the device hash.
     */
    override fun toString(): String {
        return "PushTrackingOpt(" +
                "documentNumber=$documentNumber, " +
                "deviceHash=$deviceHash, " +
                "appOpt=$appOpt, " +
                "systemOpt=$systemOpt, " +
                "appPlatformCode=$appPlatformCode" +
                ")"
    }

}
