package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One account that a warning speaks of. */
@Parcelize
data class MessageEntryVO(
    val amount: Double,
    val accountId: String,
    val accountNumber: String,
    val accountBranch: String,
    val settings: SettingsVO,
    val financialInstitution: FinancialInstitutionVO,
    val type: String,
    val lastUpdate: String,
    val pix: PixNegativeInsightVO
) : Parcelable
