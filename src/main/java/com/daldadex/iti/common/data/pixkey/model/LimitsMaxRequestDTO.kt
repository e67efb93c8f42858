/*
 * Request body that carries two nested limit objects, one for different ownership and one for same
 * ownership. Gson turns it into JSON under the keys named by @SerializedName. Equality and hashing
 * are based on the values of both parts.
 */
package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so only Gson's reflection and the methods below read them. Their JSON
 * keys drop the RequestDTO suffix that the property names carry.
 */
class LimitsMaxRequestDTO(
    @SerializedName("differentOwnership")
    private var differentOwnershipRequestDTO: DifferentOwnershipRequestDTO,
    @SerializedName("sameOwnership")
    private var sameOwnershipRequestDTO: SameOwnershipRequestDTO,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsMaxRequestDTO) return false

        if (differentOwnershipRequestDTO != other.differentOwnershipRequestDTO) return false
        if (sameOwnershipRequestDTO != other.sameOwnershipRequestDTO) return false

        return true
    }

    override fun hashCode(): Int {
        // Computed as 31 * differentOwnership hash + sameOwnership hash. Field order matters, so
        // swapping the two values would give a different hash.
        var result = differentOwnershipRequestDTO.hashCode()
        result = 31 * result + sameOwnershipRequestDTO.hashCode()
        return result
    }

    override fun toString(): String {
        return "LimitsMaxRequestDTO(differentOwnershipRequestDTO=$differentOwnershipRequestDTO, sameOwnershipRequestDTO=$sameOwnershipRequestDTO)"
    }
}
