/*
 * Fixed model with the switch checked and enabled and neither a notice nor an account row.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController

class AutomaticDebitViewSwitchCheckedUseCase :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = true,
    isEnabled = true,
    cardSimpleNotice = null,
    accountInfoModel = null
  ) {

}
