package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An account opened for editing: the display entry sent when it is changed, whether it may be
 * deleted, whether closing asks first, its alias, the institution's default alias, its ids and
 * its payment settings.
 */
@Parcelize
data class EditAccountVO(
    val balanceEntryDisplayVO: BalanceEntryDisplayVO,
    val deleteEnabled: Boolean,
    val confirmCloseDialogEnabled: Boolean,
    val alias: String,
    val aliasDefault: String,
    val internalId: String,
    val accountBranch: String,
    val accountNumber: String,
    val settingsPayment: SettingsPaymentVO
) : Parcelable
