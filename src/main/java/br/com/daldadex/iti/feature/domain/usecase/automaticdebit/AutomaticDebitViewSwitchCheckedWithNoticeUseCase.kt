package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.loanAftersales.R

/**
 * Switch on with loading shown and an alert notice with a warning icon; no account row, so no
 * change-account action is passed.
 */
class AutomaticDebitViewSwitchCheckedWithNoticeUseCase(
  context: Context,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isLoadingIndicatorVisible = true,
    switchIsOn = true,
    cardSimpleNoticeModel = AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel(
      description = context.getString(R.string.after_sales_automatic_debit_notice_description_1),
      noticeIconStyle = R.attr.ids_icon_warning_base,
      noticeColorStyle = R.attr.ids_color_feedback_alert
    ),
    accountInfoModel = null
  ) {

}
