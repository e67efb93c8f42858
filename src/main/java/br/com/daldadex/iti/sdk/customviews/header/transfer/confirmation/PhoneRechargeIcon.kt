/*
 * Returns a drawable resource id supplied by the caller as the confirmation icon, comparing by
 * that id alone.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class PhoneRechargeIcon(private val carrierIcon: Int) : TransferConfirmationIcon() {
    override fun getIconResource(): Int = carrierIcon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneRechargeIcon) return false
        if (carrierIcon != other.carrierIcon) return false
        return true
    }

    /**
     * The id itself is the hash, so equal ids give equal hashes.
     */
    override fun hashCode(): Int = carrierIcon

    override fun toString(): String = "PhoneRechargeIcon(carrierIcon=$carrierIcon)"
}
