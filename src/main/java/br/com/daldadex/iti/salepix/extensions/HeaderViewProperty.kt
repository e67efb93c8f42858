/*
 * Holds the settings a header view is drawn from: a title, icon and content-description string
 * resource ids, visibility flags and color resource ids, each with a default. Instances compare by
 * value, so equals, hashCode and toString all cover the same nine fields and must be edited
 * together when a field is added.
 */
package br.com.daldadex.iti.salepix.extensions

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

class HeaderViewProperty(
    val title: String = emptyString(),
    val leftIconId: Int = R.string.icon_back,
    val leftIconContentDescriptionId: Int = R.string.sale_pix_commons_back,
    val hideLeftIcon: Boolean = false,
    val rightIconId: Int = R.string.icon_helper,
    val rightIconContentDescriptionId: Int = R.string.sale_pix_commons_help,
    val hideRightIcon: Boolean = false,
    val contentColorId: Int = R.color.itimalia_black_dark,
    val backgroundColorId: Int = R.color.itimalia_white_off
) {

    /**
     * Checks identity and type first, then each field in declaration order, and stops at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is HeaderViewProperty) {
            false
        } else if (title != other.title) {
            false
        } else if (leftIconId != other.leftIconId) {
            false
        } else if (leftIconContentDescriptionId != other.leftIconContentDescriptionId) {
            false
        } else if (hideLeftIcon != other.hideLeftIcon) {
            false
        } else
            rightIconId == other.rightIconId &&
                rightIconContentDescriptionId == other.rightIconContentDescriptionId &&
                hideRightIcon == other.hideRightIcon &&
                contentColorId == other.contentColorId &&
                backgroundColorId == other.backgroundColorId

    /**
     * Folds the fields in with the usual multiply-by-31 scheme, with each boolean counting as 1 or
     * 0, so equal instances hash equally and overflow simply wraps. Example: two instances that
     * differ only in hideRightIcon differ by 1 after that step, and the two later steps multiply
     * the gap to 961.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + leftIconId
        result = (31 * result) + leftIconContentDescriptionId
        result = 31 * result + (if (hideLeftIcon) 1 else 0)
        result = 31 * result + rightIconId
        result = 31 * result + rightIconContentDescriptionId
        result = 31 * result + (if (hideRightIcon) 1 else 0)
        result = 31 * result + contentColorId
        result = 31 * result + backgroundColorId
        return result
    }

    override fun toString(): String {
        return "HeaderViewProperty(title=$title," +
                " leftIconId=$leftIconId, " +
                "leftIconContentDescriptionId=$leftIconContentDescriptionId," +
                " hideLeftIcon=$hideLeftIcon," +
                " rightIconId=$rightIconId," +
                " rightIconContentDescriptionId=$rightIconContentDescriptionId," +
                " hideRightIcon=$hideRightIcon," +
                " contentColorId=$contentColorId," +
                " backgroundColorId=$backgroundColorId)"
    }
}
