/*
 * Footer label and value pair, held privately and compared by value, so two footers with the same
 * texts are equal and hash alike.
 */
package br.com.daldadex.iti.mybusiness.data.model

class CardStatusListFooterVO(private val label: String? = null, private val value: String? = null) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is CardStatusListFooterVO && label == other.label && value == other.value
    }

    override fun hashCode(): Int {
        // Kotlin hashes null as 0, so a footer built with both defaults hashes to 0 * 31 + 0 = 0.
        var result = label.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardStatusListFooterVO(label=$label, value=$value)"
    }
}
