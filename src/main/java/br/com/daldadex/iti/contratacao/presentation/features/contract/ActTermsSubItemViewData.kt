/*
 * Sub-item row carrying its text and a flag for an extra margin; two items are equal only when
 * both the text and the flag match.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

class ActTermsSubItemViewData(val subItemText: String, val setMargin: Boolean = false) : ActTermsViewData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is ActTermsSubItemViewData) {
            subItemText == other.subItemText && setMargin == other.setMargin
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = subItemText.hashCode()
        // Folds the flag in as 1 or 0 after multiplying by 31; for example, a text hash of 10 with
        // the margin set gives 311.
        result = (result * 31) + (if (setMargin) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActTermsSubItemViewData(subItemText=$subItemText, setMargin=$setMargin)"
    }
}
