/*
 * Response model that Gson fills from JSON. It holds four nested limit objects and two boolean
 * flags. The nested parts are mapped from keys without the Response suffix, for example
 * "sameOwnership". Equality, hashing and the text form cover all six fields.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

class LimitsResponseDTO(
    @SerializedName("differentOwnership")
    val differentOwnershipResponse: DifferentOwnershipResponseDTO,
    @SerializedName("sameOwnership")
    val sameOwnershipResponse: SameOwnershipResponseDTO,
    @SerializedName("withdrawChangeDay")
    val withdrawChangeDayResponse: WithdrawChangeDayResponseDTO,
    @SerializedName("withdrawChangeEvening")
    val withdrawChangeEveningResponse: WithdrawChangeEveningResponseDTO,
    @SerializedName("enableRequestLimit")
    val enableRequestLimit: Boolean,
    @SerializedName("partialAdjust")
    val partialAdjust: Boolean,
) {

    /**
     * Compares all six fields, the booleans included. Two responses that differ only in
     * partialAdjust are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsResponseDTO) return false

        if (differentOwnershipResponse != other.differentOwnershipResponse) return false
        if (sameOwnershipResponse != other.sameOwnershipResponse) return false
        if (withdrawChangeDayResponse != other.withdrawChangeDayResponse) return false
        if (withdrawChangeEveningResponse != other.withdrawChangeEveningResponse) return false
        if (enableRequestLimit != other.enableRequestLimit) return false
        if (partialAdjust != other.partialAdjust) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four nested hashes together with a multiplier of 31.
        var result = differentOwnershipResponse.hashCode()
        result = 31 * result + sameOwnershipResponse.hashCode()
        result = 31 * result + withdrawChangeDayResponse.hashCode()
        result = 31 * result + withdrawChangeEveningResponse.hashCode()
        // Each Boolean adds 1 for true and 0 for false. For example, with both flags true the last
        // two steps give (31 * r + 1) * 31 + 1, where r is the hash of the four nested fields.
        result = 31 * result + (if (enableRequestLimit) 1 else 0)
        result = 31 * result + (if (partialAdjust) 1 else 0)
        return result
    }

    /**
     * Prints every field, so any nested values that the nested types print also appear in logs.
     */
    override fun toString(): String {
        return "LimitsResponseDTO(differentOwnershipResponse=$differentOwnershipResponse, " +
            "sameOwnershipResponse=$sameOwnershipResponse, " +
            "withdrawChangeDayResponse=$withdrawChangeDayResponse, " +
            "withdrawChangeEveningResponse=$withdrawChangeEveningResponse, " +
            "enableRequestLimit=$enableRequestLimit, " +
            "partialAdjust=$partialAdjust)"
    }
}
