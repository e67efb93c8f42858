package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * The iti account, paid from its balance.
 */
data class Account(
    val number: String = "",
    val name: String = "",
    val digit: String = "",
    val agency: String = "",
    val bank: String = "",
    val accountType: String = "",
    val isDefault: Boolean = false,
    val ownerDocument: String = "",
    val alias: String = "",
    val isActive: Boolean = false,
    val balance: Double = 0.0,
    val currency: String = ""
) : Credential {

    /** An account pays only while it is active. */
    fun isEligible(): Boolean = isActive
}
