/*
 * Holds the account-owner lookup result that Gson fills in, with every field nullable because Gson
 * leaves absent JSON keys unset. Two instances are equal when all four fields match.
 */
package com.daldadex.iti.common.domain.tedtef.models

import com.google.gson.annotations.SerializedName

class ItiAccountOwnerResponseDTO {

    @SerializedName("name")
    var name: String? = null
    @SerializedName("checkDigit")
    var checkDigit: String? = null
    @SerializedName("accountNumber")
    var accountNumber: String? = null
    @SerializedName("cpfCnpj")
    var cpfCnpj: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is ItiAccountOwnerResponseDTO).not()) return false
        other as ItiAccountOwnerResponseDTO
        if (name != other.name) return false
        if (cpfCnpj != other.cpfCnpj) return false
        if (accountNumber != other.accountNumber) return false
        if (checkDigit != other.checkDigit) return false
        return true
    }

    /**
     * Kotlin's nullable hashCode() gives 0 for a null field, so an empty response hashes to 0
     * instead of throwing. This combines the same four fields that equals compares, which keeps
     * equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + cpfCnpj.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + checkDigit.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItiAccountOwnerResponseDTO(name=$name, cpfCnpj=$cpfCnpj, accountNumber=$accountNumber, checkDigit=$checkDigit)"
    }
}
