/*
 * Holds the icon, title and card type for one hub entry. Two entries count as equal when their
 * card type matches, while the hash mixes all three fields.
 */
package br.com.daldadex.iti.prepaid.domain.model.vo

import br.com.daldadex.iti.prepaid.domain.model.ManageCardType

class PrepaidHubItemVO(
        val icon:String,
        val title:String,
        val type:ManageCardType
) {

    // Two items are considered equal when they refer to the same card type
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // An exact runtime-class match is required, so a subclass instance never equals this
            // one, even with the same type.
            if (other?.javaClass != javaClass) {
                return false
            } else {
                var other = other as PrepaidHubItemVO
                return type == other.type
            }
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        var result = (icon.hashCode() * 31 + title.hashCode()) * 31 + type.hashCode()
        return result
    }
}
