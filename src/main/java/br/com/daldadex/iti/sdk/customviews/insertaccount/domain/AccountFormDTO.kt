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
    fun isAnotherOwnership(): Boolean = !isOwnership
}
