package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowAccountInfo
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController

/**
 * Switch on with loading shown and the account row but no notice; the only one of these states
 * that sets isChangeAccountEnabled to true.
 */
class AutomaticDebitViewSwitchCheckedWithAccountUseCase(
  accountName: String,
  accountInfo: String,
  actionButtonChangeAccount: () -> Unit,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = true,
    isEnabled = true,
    cardSimpleNotice = null,
    accountInfoModel = AfterSalesRowAccountInfo.AccountInfoModel(
      accountName = accountName,
      accountInfo = accountInfo,
      isChangeAccountEnabled = true,
      actionButtonChangeAccount = actionButtonChangeAccount
    )
  ) {

}
