package br.com.daldadex.iti.sdk.customviews.insertaccount.domain

/**
 * The account data entered in InsertAccountView. Name and document are only filled for another owner.
 */
data class AccountFormDTO(
    val type: Int,
    val isSaveBeneficiary: Boolean,
    val bankCode: String,
    val bankName: String,
    val isOwnership: Boolean,
    var name: String? = null,
    var document: String? = null,
    var agency: String? = null,
    var account: String? = null,
    var digit: String? = null,
    var paymentAccount: String? = null
) {
    /** Whom the payment names when the form has no other owner: the signed-in user's name and key. */
    var beneficiaryCompanyName: String? = null
    var userName: String? = null

    /** The Pix account type (TypePixAccount.type) picked for the account. */
    var accountType: String? = null

    fun isAnotherOwnership(): Boolean = !isOwnership
}
