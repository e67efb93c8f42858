/*
 * Turns explain view data plus a caller-supplied agreement interest rate into choose-options view
 * data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.FinancingChooseOptionsViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.FinancingExplainViewData

object FinancingOptionsMapper {
    fun toChooseOptionsViewData(viewData: FinancingExplainViewData, agreementInterestRate: String?): FinancingChooseOptionsViewData {
        // A null long-overdue flag becomes false, the status is stored as its toString text, and
        // the installment month total is always the fixed "12x".
        return FinancingChooseOptionsViewData(
            viewData.invoiceStatus.toString(),
            viewData.inputValue,
            viewData.customerCurrentBalance,
            viewData.isLongOverdue ?: false,
            viewData.paymentOptions,
            "12x",
            agreementInterestRate,
            viewData.automaticDebitAllowed
        )
    }
}
