/*
 * Fixed AutomaticDebitControllerModel for the loading state: isEnabled is false, isChecked is
 * null, and there is no notice or account row.
 */
package br.com.daldadex.iti.feature.domain.usecase.automaticdebit

import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitController

class AutomaticDebitViewLoadingUseCase :
  AfterSalesAutomaticDebitController.AutomaticDebitControllerModel(
    isChecked = null,
    isEnabled = false,
    cardSimpleNotice = null,
    accountInfoModel = null
  ) {

}
