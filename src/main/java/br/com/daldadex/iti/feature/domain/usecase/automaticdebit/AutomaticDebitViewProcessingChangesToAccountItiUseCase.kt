/*
 * Builds the same processing-state model as the Itau change variant: checked and disabled, with an
 * information notice and a locked account row. Only its text differs, coming from
 * after_sales_automatic_debit_notice_description_5.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowAccountInfo
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.loanAftersales.R

class AutomaticDebitViewProcessingChangesToAccountItiUseCase(
  context: Context,
  accountName: String,
  accountInfo: String,
  actionButtonChangeAccount: () -> Unit,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = true,
    isEnabled = false,
    cardSimpleNotice = AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel(
      description = context.getString(R.string.after_sales_automatic_debit_notice_description_5),
      icon = R.attr.ids_icon_loadingCircle_base,
      iconColor = R.attr.ids_color_feedback_information
    ),
    accountInfoModel = AfterSalesRowAccountInfo.AccountInfoModel(
      accountName = accountName,
      accountInfo = accountInfo,
      isChangeAccountEnabled = false,
      actionButtonChangeAccount = actionButtonChangeAccount
    )
  ) {

}
