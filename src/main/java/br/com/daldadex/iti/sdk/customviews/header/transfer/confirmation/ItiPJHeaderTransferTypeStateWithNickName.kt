/*
 * Adds a nickname to the phone states: it stores value, receiver, phone and nickName, hands value
 * and receiver to HeaderTransferTypeState, and bases equality, hashing and toString on all four
 * strings.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class ItiPJHeaderTransferTypeStateWithNickName(
    value: kotlin.String,
    receiver: kotlin.String,
    phone: kotlin.String,
    nickName: kotlin.String
) : HeaderTransferTypeState(value, receiver) {
    private val value: kotlin.String

    val receiver: kotlin.String

    val phone: kotlin.String

    val nickName: kotlin.String

    init {
        this.value = value
        this.receiver = receiver
        this.phone = phone
        this.nickName = nickName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an instance of this same class can match, and every other type falls through to
        // return false.
        if (other is ItiPJHeaderTransferTypeStateWithNickName) {
            if (value != other.value) return false
            if (receiver != other.receiver) return false
            if (phone != other.phone) return false
            if (nickName != other.nickName) return false
            return true
        }
        return false
    }

    /**
     * Each step multiplies by 31 before adding the next hash, so field order changes the result.
     */
    override fun hashCode(): Int =
        ((value.hashCode() * 31 + receiver.hashCode()) * 31 + phone.hashCode()) * 31 + nickName.hashCode()

    override fun toString(): String =
        "ItiPJHeaderTransferTypeStateWithNickName(value=$value, receiver=$receiver, phone=$phone, nickName=$nickName)"
}
