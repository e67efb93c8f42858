/*
 * Secondary title row whose equality and hash depend only on its nullable title.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

class ActTermsSecondaryTitleViewData protected constructor() : ActTermsViewData() {

    val title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActTermsSecondaryTitleViewData) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title hashes to 0, and two null-titled instances are equal, so they share one
        // hash.
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActTermsSecondaryTitleViewData(title=$title)"
    }

}
