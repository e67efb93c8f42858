/*
 * Returns the background_gradient_pj drawable as a transfer confirmation icon. Equals, hashCode
 * and toString depend only on nickName, which has no effect on the drawable.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

import br.com.daldadex.iti.sdk.customviews.R

class ItiPjIcon(nickName: String) : TransferConfirmationIcon() {
    private val nickName: String

    override fun getIconResource(): Int = R.drawable.background_gradient_pj

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An ItiPfIcon with the same nickname never matches here.
        if (other !is ItiPjIcon) return false

        if (nickName != other.nickName) return false

        return true
    }

    override fun hashCode(): Int = nickName.hashCode()

    override fun toString(): String = "ItiPjIcon(nickName=$nickName)"

    init {
        this.nickName = nickName
    }
}
