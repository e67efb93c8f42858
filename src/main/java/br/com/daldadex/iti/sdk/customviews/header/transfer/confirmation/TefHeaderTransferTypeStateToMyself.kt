/*
 * Header state for a transfer to the user's own account: the bank's name and code, agency, account
 * and digit.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class TefHeaderTransferTypeStateToMyself(
        private val value: String,
        private val receiver: String,
        val bankName: String,
        val agency: String,
        val account: String,
        val bankCode: String,
        val digit: String
) : HeaderTransferTypeState(value, receiver)
