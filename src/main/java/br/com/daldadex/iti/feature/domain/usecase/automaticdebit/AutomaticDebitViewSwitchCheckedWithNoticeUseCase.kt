/*
 * Fixed model with the switch checked and enabled and only the alert notice from
 * after_sales_automatic_debit_notice_description_1, shown with the warning icon. accountInfoModel
 * is null, so no account row data is supplied.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.loanAftersales.R

class AutomaticDebitViewSwitchCheckedWithNoticeUseCase(
  context: Context,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = true,
    isEnabled = true,
    cardSimpleNotice = AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel(
      description = context.getString(R.string.after_sales_automatic_debit_notice_description_1),
      icon = R.attr.ids_icon_warning_base,
      iconColor = R.attr.ids_color_feedback_alert
    ),
    accountInfoModel = null
  ) {

}
