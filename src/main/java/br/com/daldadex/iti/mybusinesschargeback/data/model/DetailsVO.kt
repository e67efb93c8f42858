/*
 * Pairs an optional label with an optional value, both defaulting to null, and compares, hashes
 * and prints them by content.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

class DetailsVO(
    private val label: String? = null,
    private val value: String? = null
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DetailsVO) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so any all-null DetailsVO hashes to 0, in step with equals.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailsVO(label=$label, value=$value)"
    }

}
