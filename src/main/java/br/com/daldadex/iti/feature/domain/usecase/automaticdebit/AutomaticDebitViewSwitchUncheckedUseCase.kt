/*
 * Fixed model with the switch unchecked but enabled and neither a notice nor an account row.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController

class AutomaticDebitViewSwitchUncheckedUseCase :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = false,
    isEnabled = true,
    cardSimpleNotice = null,
    accountInfoModel = null
  ) {

}
