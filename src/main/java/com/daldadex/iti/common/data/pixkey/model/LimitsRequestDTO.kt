/*
 * Request body that carries four nested limit objects: different ownership, same ownership, day
 * withdraw-change and evening withdraw-change. Gson writes each one under the short JSON key named
 * in its @SerializedName. Equality, hashing and the text form are based on the values of all four
 * fields.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is private and non-null, so a caller must supply all four parts when building the
 * request.
 */
class LimitsRequestDTO(
    @SerializedName("differentOwnership")
    private var differentOwnershipRequestDTO: DifferentOwnershipRequestDTO,
    @SerializedName("sameOwnership")
    private var sameOwnershipRequestDTO: SameOwnershipRequestDTO,
    @SerializedName("withdrawChangeDay")
    private var withdrawChangeDayRequestDTO: WithdrawChangeDayRequestDTO,
    @SerializedName("withdrawChangeEvening")
    private var withdrawChangeEveningRequestDTO: WithdrawChangeEveningRequestDTO,
) {

    /**
     * Each of the four fields is compared in turn, and the first mismatch returns false. Adding a
     * field here means adding it to hashCode as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsRequestDTO) return false

        if (differentOwnershipRequestDTO != other.differentOwnershipRequestDTO) return false
        if (sameOwnershipRequestDTO != other.sameOwnershipRequestDTO) return false
        if (withdrawChangeDayRequestDTO != other.withdrawChangeDayRequestDTO) return false
        if (withdrawChangeEveningRequestDTO != other.withdrawChangeEveningRequestDTO) return false

        return true
    }

    override fun hashCode(): Int {
        // Polynomial hash over the four fields: ((a*31 + b)*31 + c)*31 + d, where a to d are the
        // field hashes in declaration order.
        var result = differentOwnershipRequestDTO.hashCode()
        result = 31 * result + sameOwnershipRequestDTO.hashCode()
        result = 31 * result + withdrawChangeDayRequestDTO.hashCode()
        result = 31 * result + withdrawChangeEveningRequestDTO.hashCode()
        return result
    }

    override fun toString(): String {
        return "LimitsRequestDTO(differentOwnershipRequestDTO=$differentOwnershipRequestDTO, sameOwnershipRequestDTO=$sameOwnershipRequestDTO, withdrawChangeDayRequestDTO=$withdrawChangeDayRequestDTO, withdrawChangeEveningRequestDTO=$withdrawChangeEveningRequestDTO)"
    }
}
