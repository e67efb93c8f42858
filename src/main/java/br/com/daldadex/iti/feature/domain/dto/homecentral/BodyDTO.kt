/*
 * Holds the center and bottom AlignDTO sections, with equality built from theirs.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

class BodyDTO(
    val center: AlignDTO,
    val bottom: AlignDTO
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyDTO) return false
        if (center != other.center) return false
        return bottom == other.bottom
    }

    /**
     * Center is weighted by 31, so swapping the two sections usually changes the hash.
     */
    override fun hashCode() = 31 * center.hashCode() + bottom.hashCode()

    override fun toString() = "BodyDTO(center=$center, bottom=$bottom)"
}
