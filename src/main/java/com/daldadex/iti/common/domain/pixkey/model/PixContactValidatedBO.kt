/*
 * Groups the result of validating a Pix contact: whether the owner and bank account are new, the
 * saved contact and the DictContactBO, and optional end-to-end and payment order ids. Unlike the
 * other models, it has no Gson annotations and is not Parcelable.
 */
package com.daldadex.iti.common.domain.pixkey.model

class PixContactValidatedBO(
        val hasNewOwner: Boolean,
        val hasNewBankAccount: Boolean,
        val savedContact: SaveContactBO,
        val dictContact: DictContactBO,
        val endToEndId: String?,
        val paymentOrderId: String?) {

    /**
     * Equality is by value over all six fields. The two contact objects are compared with their
     * own equals, so the result depends on how those classes define it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixContactValidatedBO) return false

        if (hasNewOwner != other.hasNewOwner) return false
        if (hasNewBankAccount != other.hasNewBankAccount) return false
        if (savedContact != other.savedContact) return false
        if (dictContact != other.dictContact) return false
        if (endToEndId != other.endToEndId) return false
        if (paymentOrderId != other.paymentOrderId) return false

        return true
    }

    /**
     * The booleans fold in as 1 or 0 and null ids as 0. Instances that are equal here hash the
     * same as long as the contact classes keep their equals and hashCode consistent.
     */
    override fun hashCode(): Int {
        var result = if (hasNewOwner) 1 else 0
        result = 31 * result + (if (hasNewBankAccount) 1 else 0)
        result = 31 * result + savedContact.hashCode()
        result = 31 * result + dictContact.hashCode()
        result = 31 * result + (endToEndId?.hashCode() ?: 0)
        result = 31 * result + (paymentOrderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PixContactValidatedBO(hasNewOwner=$hasNewOwner, " +
                "hasNewBankAccount=$hasNewBankAccount, " +
                "savedContact=$savedContact, " +
                "dictContact=$dictContact, " +
                "endToEndID=$endToEndId, " +
                "paymentOrderId=$paymentOrderId)"
    }


}
