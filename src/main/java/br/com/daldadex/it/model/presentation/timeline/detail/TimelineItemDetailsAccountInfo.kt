package br.com.daldadex.it.model.presentation.timeline.detail

/** The bank account shown in a timeline item's details (the other side of the transaction). */
data class TimelineItemDetailsAccountInfo(
    val bank: String? = null,
    val agency: String? = null,
    val account: String? = null,
    val type: String? = null,
    val branchName: String? = null,
    val accountBank: String? = null,
    val accountNumber: String? = null,
    val accountType: String? = null,
    val accountTypeInfo: String? = null,
    val accountTypeLabel: String? = null,
    val agencyNumber: String? = null,
    val bankCode: String? = null,
    val bankName: String? = null,
    val branch: String? = null,
    val holderInfo: String? = null,
    val holderName: String? = null,
    val digit: String? = null,
    val digitAlt: String? = null
)
