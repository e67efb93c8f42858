/*
 * Holds mutable, nullable state shared across the after-sales screens: installments, statement,
 * bank slip, navigation host, selected installment index and current installment. Nothing here
 * links or validates the fields, so installmentIndex is not checked against installments.
 */
package br.com.daldadex.iti.reinsertionaftersales.data.provider

import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementCurrentInstallmentVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentsStatementVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO

internal class ReinsertionAfterSalesProvider {
    var installments: List<AgreementInstallment>? = null
    var statement: AgreementInstallmentsStatementVO? = null
    var bankSlip: AgreementAfterSalesBankSlipVO? = null
    var navigationHost: NavigationHostVO? = null
    var installmentIndex: Int? = null
    var currentInstallment: AgreementCurrentInstallmentVO? = null
    /**
     * Unlike the other fields, text starts as an empty string rather than null.
     */
    var text: String? = ""
}
