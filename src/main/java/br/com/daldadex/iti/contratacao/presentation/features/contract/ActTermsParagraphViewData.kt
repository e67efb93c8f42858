/*
 * Plain paragraph row, the fallback kind for lines that no other rule in the reader claims;
 * equality and hash depend only on the description.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

class ActTermsParagraphViewData(val description: String) : ActTermsViewData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActTermsParagraphViewData) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }

    override fun toString(): String {
        return "ActTermsParagraphViewData(description=$description)"
    }
}
