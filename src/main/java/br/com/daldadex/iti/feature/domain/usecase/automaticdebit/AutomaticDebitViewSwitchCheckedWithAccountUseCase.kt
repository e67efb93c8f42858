package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowAccountInfo
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController

/**
 * Switch on with loading shown and the account row but no notice; the only one of these states
 * that sets accountIsItau to true.
 */
class AutomaticDebitViewSwitchCheckedWithAccountUseCase(
  accountName: String,
  accountInfo: String,
  actionButtonChangeAccount: () -> Unit,
) :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isLoadingIndicatorVisible = true,
    switchIsOn = true,
    cardSimpleNoticeModel = null,
    accountInfoModel = AfterSalesRowAccountInfo.AccountInfoModel(
      bankName = accountName,
      accountInfo = accountInfo,
      accountIsItau = true,
      actionButtonChangeAccountListener = actionButtonChangeAccount
    )
  ) {

}
