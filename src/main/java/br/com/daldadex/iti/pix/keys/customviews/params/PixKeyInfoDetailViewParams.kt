/*
 * Holds what a key's detail rows display. AccountInfo carries the account's fields, and KeyStatus
 * ties each shown status to its label.
 */
package br.com.daldadex.iti.pix.keys.customviews.params

import androidx.annotation.StringRes
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus

/** The rows of a key's details: where it is registered, its dates and its status. */
data class PixKeyInfoDetailViewParams(
    val accountInfo: AccountInfo,
    val solicitationDate: String,
    val keyCreatedDate: String,
    val statusDisplay: KeyStatus,
    val status: KeyInfoContentStatus? = null,
    val hideStatus: Boolean? = null
) {
    /**
     * The bank code, bank name, branch, account and digit are separate strings, with no formatting
     * applied here.
     */
    data class AccountInfo(
        val bankCode: String,
        val bankName: String,
        val branch: String,
        val account: String,
        val digit: String
    )

    /**
     * text is a string resource id, so a view gets the label with getString(text).
     */
    enum class KeyStatus(@StringRes val text: Int) {
        ENTRY_CREATED(R.string.pix_my_keys_key_status_active),
        IN_PROGRESS(R.string.pix_my_keys_key_status_in_progress)
    }
}
