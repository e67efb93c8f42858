/*
 * Holds the optional sections of one page model along with account and on-demand status data, and
 * gives it value semantics. Two instances are equal when all nine properties match, and the hash
 * folds the same nine in the same order, so equal objects hash alike. Every property defaults to
 * null, so a partly filled instance is valid, and two nulls count as equal.
 */
package br.com.daldadex.iti.migration.domain.vo

class LpsVO(
    val multiAccountVO: MultiAccountVO? = null,
    val onDemandStatus: String? = null,
    val headerSection: LpsHeaderSectionVO? = null,
    val howAccessSection: LpsHowAccessSectionVO? = null,
    val moreInfoSection: LpsMoreInfoSectionVO? = null,
    val videoSection: LpsVideoSectionVO? = null,
    val carouselSection: LpsFaqSectionVO? = null,
    val faqSection: LpsFaqSectionVO? = null,
    val button: LpsButtonVO? = null
) {
    /**
     * Compares property by property and returns false at the first mismatch. Nested section
     * objects are compared with their own equals, so deep equality depends on those types
     * overriding it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LpsVO) return false

        if (multiAccountVO != other.multiAccountVO) return false
        if (onDemandStatus != other.onDemandStatus) return false
        if (headerSection != other.headerSection) return false
        if (howAccessSection != other.howAccessSection) return false
        if (moreInfoSection != other.moreInfoSection) return false
        if (videoSection != other.videoSection) return false
        if (carouselSection != other.carouselSection) return false
        if (faqSection != other.faqSection) return false
        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null counting as 0, so an instance left at all defaults hashes to 0.
        var result = multiAccountVO?.hashCode() ?: 0
        result = 31 * result + (onDemandStatus?.hashCode() ?: 0)
        result = 31 * result + (headerSection?.hashCode() ?: 0)
        result = 31 * result + (howAccessSection?.hashCode() ?: 0)
        result = 31 * result + (moreInfoSection?.hashCode() ?: 0)
        result = 31 * result + (videoSection?.hashCode() ?: 0)
        result = 31 * result + (carouselSection?.hashCode() ?: 0)
        result = 31 * result + (faqSection?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LpsVO(multiAccountVO=$multiAccountVO, onDemandStatus=$onDemandStatus, headerSection=$headerSection, howAccessSection=$howAccessSection, moreInfoSection=$moreInfoSection, videoSection=$videoSection, carouselSection=$carouselSection, faqSection=$faqSection, button=$button)"
    }
}
