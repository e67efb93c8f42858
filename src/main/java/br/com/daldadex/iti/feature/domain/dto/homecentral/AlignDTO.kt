/*
 * Pairs a behavior string with an ordered list of content items and compares, hashes and prints by
 * those values, not by identity.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

class AlignDTO(
    val behavior: String,
    val contents: List<ContentHomeCentralDTO>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignDTO) return false

        if (behavior != other.behavior) return false
        // Lists match only when they hold equal items in the same order.
        if (contents != other.contents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = behavior.hashCode()
        result = 31 * result + contents.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlignDTO(behavior=$behavior, contents=$contents)"
    }
}
