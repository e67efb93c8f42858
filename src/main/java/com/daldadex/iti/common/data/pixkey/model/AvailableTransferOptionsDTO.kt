/*
 * Records, for each of five transfer options (phone, document, agconta, evp and email), whether it
 * is enabled as reported in JSON. Gson sets the fields, and the private setters keep other code
 * from changing them. An option absent from the JSON stays null. Each OptionAvailableStatus wraps
 * a single enabled flag.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

class AvailableTransferOptionsDTO {

    @SerializedName("phone")
    var phone: OptionAvailableStatus? = null
        private set

    @SerializedName("document")
    var document: OptionAvailableStatus? = null
        private set

    /**
     * The JSON key "agconta" maps to bankAccount.
     */
    @SerializedName("agconta")
    var bankAccount: OptionAvailableStatus? = null
        private set

    /**
     * The JSON key "evp" maps to randomKey.
     */
    @SerializedName("evp")
    var randomKey: OptionAvailableStatus? = null
        private set

    @SerializedName("email")
    var email: OptionAvailableStatus? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableTransferOptionsDTO) return false

        if (email != other.email) return false
        if (phone != other.phone) return false
        if (document != other.document) return false
        if (randomKey != other.randomKey) return false
        if (bankAccount != other.bankAccount) return false

        return true
    }

    override fun hashCode(): Int {
        // Each option is dereferenced with !!, so hashing requires all five options to be present.
        var result = email!!.hashCode()
        result = 31 * result + phone!!.hashCode()
        result = 31 * result + document!!.hashCode()
        result = 31 * result + randomKey!!.hashCode()
        result = 31 * result + bankAccount!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvailableTransferOptionsDTO(email=$email, phone=$phone, document=$document" +
            "$randomKey, agconta=$bankAccount)"
    }

    class OptionAvailableStatus {

        /**
         * Stays false when the JSON omits "enabled", because the class's no-argument constructor
         * sets that default.
         */
        @SerializedName("enabled")
        private var enabled: Boolean = false

        val isEnabled: Boolean
            get() = enabled

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionAvailableStatus) return false

            return enabled == other.enabled
        }

        override fun hashCode(): Int {
            // Maps true to 1 and false to 0, so equal statuses always hash alike.
            return if (enabled) 1 else 0
        }

        override fun toString(): String {
            return "OptionAvailableStatus(enabled=$enabled)"
        }
    }
}
