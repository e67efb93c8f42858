/*
 * Wraps a single success flag from a cancel-merchant reply, which stays false when the key is
 * absent.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class CancelMerchantResponse {

    @SerializedName("success")
    var success = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelMerchantResponse) return false

        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, which agrees with equals because it compares only this
        // flag.
        return if (success) 1 else 0
    }

    override fun toString(): String {
        return "CancelMerchantResponse(" +
                "success=$success" +
                ")"
    }
}
