/*
 * Holds a transfer's header details for a receiver identified by a cnpj field, alongside the same
 * bank, agency, account, bank code and digit fields as TedHeaderTransferTypeStateToOtherPF. Its
 * equals, hashCode and toString follow that class's scheme with cnpj in place of cpf. Both types
 * can be used as HeaderTransferTypeState values, but an instance of one never equals an instance
 * of the other.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

class TedHeaderTransferTypeStateToPj(
        value: String,
        receiver: String,
        val cnpj: String,
        val bankName: String,
        val agency: String,
        val account: String,
        val bankCode: String,
        val digit: String
) : HeaderTransferTypeState(
        value,
        receiver
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class test keeps equality symmetric, because no subclass instance can pass
        // here while failing the reverse call.
        if (javaClass != other?.javaClass) return false

        other as TedHeaderTransferTypeStateToPj

        // receiverValue and receiverName belong to the base class; all eight properties are
        // compared in the order that hashCode combines them.
        if (receiverValue != other.receiverValue) return false
        if (receiverName != other.receiverName) return false
        if (cnpj != other.cnpj) return false
        if (bankName != other.bankName) return false
        if (agency != other.agency) return false
        if (account != other.account) return false
        if (bankCode != other.bankCode) return false
        if (digit != other.digit) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal objects get equal hashes because exactly the fields checked in equals feed this
        // fold with multiplier 31.
        var result = receiverValue.hashCode()
        result = 31 * result + receiverName.hashCode()
        result = 31 * result + cnpj.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + digit.hashCode()
        return result
    }

    /**
     * The base properties appear under the constructor labels value and receiver, followed by
     * every field declared here.
     */
    override fun toString() =
            "TedHeaderTransferTypeStateToPj(" + "value=$receiverValue, " + "receiver=$receiverName, " + "cnpj=$cnpj, " + "bankName=$bankName, " + "agency=$agency, " + "account=$account, " + "bankCode=$bankCode, " + "digit=$digit" + ")"
}
