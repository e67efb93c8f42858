/*
 * Pairs a footer title with its HelperDTO and compares, hashes and prints by both.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

class FooterDTO(
    val title: String,
    val helper: HelperDTO
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterDTO) return false
        if (title != other.title) return false
        return helper == other.helper
    }

    /**
     * This agrees with equals as long as HelperDTO hashes consistently with its own equals.
     */
    override fun hashCode() = 31 * title.hashCode() + helper.hashCode()

    override fun toString() = "FooterDTO(title=$title, helper=$helper)"
}
