/*
 * One pix key as the dictionary root returns it. Only key and keyType are required; the account,
 * claim, status, alias, dates and impoundment flag may be absent.
 */
package br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key

import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType

data class PixKeyResponse(
    val key: String,
    val keyType: KeyType,
    val status: String? = null,
    val alias: String? = null,
    val account: Account? = null,
    val claim: Claim? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val impoundment: Boolean? = null
) {
    /**
     * The bank and account holding the key, with the check digit kept apart from the account
     * number.
     */
    data class Account(
        val bankCode: String? = null,
        val bankName: String? = null,
        val branch: String? = null,
        val account: String? = null,
        val digit: String? = null
    )

    /**
     * A claim on the key. Only operation is required; the other fields give its period, reason,
     * wait, acceptance and resolution end.
     */
    data class Claim(
        val operation: ClaimOperation,
        val period: String? = null,
        val reason: String? = null,
        val waitTime: Long? = null,
        val accepted: Boolean? = null,
        val resolutionPeriodEnd: String? = null
    )
}
