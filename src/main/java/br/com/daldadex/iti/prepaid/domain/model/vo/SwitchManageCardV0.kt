/*
 * Carries the on/off state of a card-management switch with its card type, defaulting to unchecked
 * and NONE.
 */
package br.com.daldadex.iti.prepaid.domain.model.vo

import br.com.daldadex.iti.prepaid.domain.model.ManageCardType

data class SwitchManageCardV0(
        val isChecked: Boolean = false,
        val type: ManageCardType = ManageCardType.NONE
) {

    /**
     * Declaring these in the body stops the data class from generating its own, and they compare
     * the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchManageCardV0) return false

        if (isChecked != other.isChecked) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, checked with type T gives 31 + T.hashCode(), and unchecked gives just
        // T.hashCode().
        var result = if (isChecked) 1 else 0
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        val string="SwitchManageCardV0(isChecked=$isChecked, type=$type)"
        return string
    }
}
