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
    var paymentAccount: String? = null,
    var beneficiaryCompanyName: String? = null,
    var userName: String? = null,
    var accountType: String? = null
) {
    fun isAnotherOwnership(): Boolean = !isOwnership
}
