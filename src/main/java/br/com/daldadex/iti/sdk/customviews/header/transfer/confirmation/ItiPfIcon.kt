/*
 * Supplies the fixed background_gradient_pf drawable as a transfer confirmation icon. Its
 * equality, hashing and string form depend only on the stored nickname.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

import br.com.daldadex.iti.sdk.customviews.R

class ItiPfIcon(nickName: String) : TransferConfirmationIcon() {
    private val nickName: String

    /**
     * Ignores nickName, so every instance returns the same drawable.
     */
    override fun getIconResource(): Int = R.drawable.background_gradient_pf

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItiPfIcon) return false

        if (nickName != other.nickName) return false

        return true
    }

    override fun hashCode(): Int = nickName.hashCode()

    override fun toString(): String = "ItiPfIcon(nickName=$nickName)"

    init {
        this.nickName = nickName
    }
}
