/*
 * Carries the value, receiver and phone of a transfer header state and forwards value and receiver
 * to HeaderTransferTypeState. Equality, hashing and toString all use the three strings, so
 * instances behave like a data class.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class ItiPJHeaderTransferTypeStateNormalPhone(
    value: String,
    receiver: String,
    phone: String
) : HeaderTransferTypeState(value, receiver) {
    private val value: kotlin.String

    val receiver: kotlin.String

    val phone: kotlin.String

    init {
        this.value = value
        this.receiver = receiver
        this.phone = phone
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A MaskedPhone state with identical strings is still unequal, because this check requires
        // this exact class.
        if (other !is ItiPJHeaderTransferTypeStateNormalPhone) return false
        if (value != other.value) return false
        if (receiver != other.receiver) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int = (value.hashCode() * 31 + receiver.hashCode()) * 31 + phone.hashCode()

    override fun toString(): String = "ItiPJHeaderTransferTypeStateNormalPhone(value=$value, receiver=$receiver, phone=$phone)"
}
