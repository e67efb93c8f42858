package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController
import br.com.daldadex.iti.loanAftersales.R

/**
 * Switch off, with an alert notice with a warning icon; no account row.
 */
class AutomaticDebitViewSwitchUncheckedWithNoticeUseCase(
  context: Context,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = false,
    isEnabled = true,
    cardSimpleNotice = AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel(
      description = context.getString(R.string.after_sales_automatic_debit_notice_description_2),
      icon = R.attr.ids_icon_warning_base,
      iconColor = R.attr.ids_color_feedback_alert
    ),
    accountInfoModel = null
  )
