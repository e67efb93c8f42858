/*
 * Gson-mapped holder for a block type string taken from the JSON field tipo_bloqueio. The setter
 * is private, so outside code can only read the value, and equality depends on it alone.
 */
package com.daldadex.iti.domain.models.business.authentication

import com.google.gson.annotations.SerializedName

class BlockExceptionBO {
    @SerializedName("tipo_bloqueio")
    var blockType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BlockExceptionBO -> false
            blockType != other.blockType -> false
            else -> true
        }
    }
    override fun hashCode(): Int {
        // A null block type hashes to 0.
        return blockType?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "BlockExceptionBO(blockType=$blockType)"
    }
}
