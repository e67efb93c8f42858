/*
 * Holds a transfer's header details for a receiver identified by a cpf field, adding bank name,
 * agency, account, bank code and digit to the value and receiver that HeaderTransferTypeState
 * keeps. Equality, hashing and the text form are written by hand over the same eight properties,
 * so two instances whose fields all match compare and hash alike.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class TedHeaderTransferTypeStateToOtherPF(
        value: String,
        receiver: String,
        val cpf: String,
        val bankName: String,
        val agency: String,
        val account: String,
        val bankCode: String,
        val digit: String
) : HeaderTransferTypeState(value, receiver) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using `is` means a subclass instance, or a
        // TedHeaderTransferTypeStateToPj with identical fields, is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as TedHeaderTransferTypeStateToOtherPF

        // receiverValue and receiverName come from HeaderTransferTypeState, not this constructor.
        if (receiverValue != other.receiverValue) return false
        if (receiverName != other.receiverName) return false
        // Every property takes part; a property added to the class needs a check here and a
        // matching term in hashCode, or equal objects could hash differently.
        if (cpf != other.cpf) return false
        if (bankName != other.bankName) return false
        if (agency != other.agency) return false
        if (account != other.account) return false
        if (bankCode != other.bankCode) return false
        if (digit != other.digit) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same eight properties in the order equals checks them, multiplying the running
        // result by 31 before each addition; Int overflow wraps silently.
        var result = receiverValue.hashCode()
        result = 31 * result + receiverName.hashCode()
        result = 31 * result + cpf.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + digit.hashCode()
        return result
    }

    /**
     * The base properties print under the constructor labels value and receiver, not under their
     * property names.
     */
    override fun toString() =
            "TedHeaderTransferTypeStateToOtherPF(" + "value=$receiverValue, " + "receiver=$receiverName, " + "cpf=$cpf, " + "bankName=$bankName, " + "agency=$agency, " + "account=$account, " + "bankCode=$bankCode, " + "digit=$digit" + ")"

}
