/*
 * Holds a block type that Gson reads from the tipo_bloqueio JSON key, and compares instances by
 * that one value.
 */
package br.com.daldadex.iti.feature.domain.model

import com.google.gson.annotations.SerializedName

class BlockExceptionBO {

    @SerializedName("tipo_bloqueio")
    val blockType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BlockExceptionBO) {
            return false
        }

        val blockExceptionBO: BlockExceptionBO = other

        if (blockType != blockExceptionBO.blockType) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null blockType hashes to 0 through Kotlin's nullable hashCode extension, so hashing
        // never throws and stays consistent with equals.
        return blockType.hashCode()
    }

    override fun toString(): String {
        return "BlockExceptionBO(blockType=$blockType)"
    }
}
