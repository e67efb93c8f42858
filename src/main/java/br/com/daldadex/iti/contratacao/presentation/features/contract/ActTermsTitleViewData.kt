/*
 * Top-level title row of the contract list, equal to another only when the title strings match.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

class ActTermsTitleViewData(val title: String) : ActTermsViewData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ActTermsTitleViewData) {
            if (this.title == other.title) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash derives from the title alone, so equal instances hash alike.
        return title.hashCode()
    }

    override fun toString(): String {
        return "ActTermsTitleViewData(title=$title)"
    }
}
