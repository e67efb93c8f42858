/*
 * Gathers the header, body and footer sections plus a consent flag into one home central data
 * object. It compares and hashes by all four values.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

class DataHomeCentralDTO(
    val header: HeaderDTO,
    val body: BodyDTO,
    val footer: FooterDTO,
    private val hasConsent: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataHomeCentralDTO) return false
        if (header != other.header) return false
        if (body != other.body) return false
        if (footer != other.footer) return false
        // The private consent flag still counts, so otherwise identical objects with different
        // consent are unequal.
        return hasConsent == other.hasConsent
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + footer.hashCode()
        // The boolean folds in as 1 or 0.
        result = 31 * result + (if (hasConsent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DataHomeCentralDTO(header=$header, body=$body, footer=$footer, hasConsent=$hasConsent)"
    }
}
