/*
 * Carries a title plus two items, each an icon, title and description string, with value equality,
 * hashing and text form written by hand over all seven fields. Two instances with identical
 * strings compare equal, work interchangeably as map keys and print the same.
 */
package br.com.daldadex.iti.feature.domain.model

class WeTakeCare(
    val title: String,
    val firstItemIcon: String,
    val firstItemTitle: String,
    val firstItemDescription: String,
    val secondItemIcon: String,
    val secondItemTitle: String,
    val secondItemDescription: String
) {
    /**
     * Checks identity first, then the type, then each field in declaration order, returning false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeTakeCare) return false
        if (title != other.title) return false
        if (firstItemIcon != other.firstItemIcon) return false
        if (firstItemTitle != other.firstItemTitle) return false
        if (firstItemDescription != other.firstItemDescription) return false
        if (secondItemIcon != other.secondItemIcon) return false
        if (secondItemTitle != other.secondItemTitle) return false
        if (secondItemDescription != other.secondItemDescription) return false
        return true
    }

    /**
     * Uses the standard 31-multiplier fold over the same seven fields that equals compares, so
     * equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + firstItemIcon.hashCode()
        result = 31 * result + firstItemTitle.hashCode()
        result = 31 * result + firstItemDescription.hashCode()
        result = 31 * result + secondItemIcon.hashCode()
        result = 31 * result + secondItemTitle.hashCode()
        result = 31 * result + secondItemDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeTakeCare(title=$title, firstItemIcon=$firstItemIcon, firstItemTitle=$firstItemTitle, firstItemDescription=$firstItemDescription, secondItemIcon=$secondItemIcon, secondItemTitle=$secondItemTitle, secondItemDescription=$secondItemDescription)"
    }
}
