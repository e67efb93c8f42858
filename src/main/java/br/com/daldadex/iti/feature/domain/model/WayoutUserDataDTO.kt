/*
 * Holds a selfie string, front and rear document strings and the owner of that data, with
 * equality, hashing and text form written out by hand over all four fields. Two instances with the
 * same contents therefore compare equal and hash alike.
 */
package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.feature.domain.type.WayoutDocumentOwner

class WayoutUserDataDTO(
    val selfie: String,
    val frontDocument: String,
    val rearDocument: String,
    val dataOwner: WayoutDocumentOwner
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WayoutUserDataDTO) return false
        if (selfie != other.selfie) return false
        if (frontDocument != other.frontDocument) return false
        if (rearDocument != other.rearDocument) return false
        if (dataOwner != other.dataOwner) return false
        return true
    }

    /**
     * Folds each field's hash in declaration order with multiplier 31, so reordering these lines
     * changes every hash value.
     */
    override fun hashCode(): Int {
        var result = selfie.hashCode()
        result = 31 * result + frontDocument.hashCode()
        result = 31 * result + rearDocument.hashCode()
        result = 31 * result + dataOwner.hashCode()
        return result
    }

    override fun toString(): String {
        return "WayoutUserDataDTO(selfie=$selfie, frontDocument=$frontDocument, rearDocument=$rearDocument, dataOwner=$dataOwner)"
    }
}
