/*
 * Wraps a single nullable "id" string from JSON, null when the key is absent. equals and hashCode
 * depend only on id, and a null id hashes to 0.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

class WithdrawalIdResponse(
    @SerializedName("id") val id: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalIdResponse) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WithdrawalIdResponse(id=$id)"
    }
}
