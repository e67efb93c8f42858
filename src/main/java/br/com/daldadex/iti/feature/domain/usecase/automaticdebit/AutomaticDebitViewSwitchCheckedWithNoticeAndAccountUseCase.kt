/*
 * Fixed model with the switch checked and enabled, an alert notice with a warning icon from
 * after_sales_automatic_debit_notice_description_3, and the account row with change-account
 * disabled. Compared with the processing variants, only isEnabled, the string and the icon pair
 * differ.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowAccountInfo
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.loanAftersales.R

class AutomaticDebitViewSwitchCheckedWithNoticeAndAccountUseCase(
  context: Context,
  accountName: String,
  accountInfo: String,
  actionButtonChangeAccount: () -> Unit,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = true,
    isEnabled = true,
    cardSimpleNotice = AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel(
      description = context.getString(R.string.after_sales_automatic_debit_notice_description_3),
      icon = R.attr.ids_icon_warning_base,
      iconColor = R.attr.ids_color_feedback_alert
    ),
    accountInfoModel = AfterSalesRowAccountInfo.AccountInfoModel(
      accountName = accountName,
      accountInfo = accountInfo,
      isChangeAccountEnabled = false,
      actionButtonChangeAccount = actionButtonChangeAccount
    )
  ) {

}
