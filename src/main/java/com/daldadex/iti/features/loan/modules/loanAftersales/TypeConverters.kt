package com.daldadex.iti.features.loan.modules.loanAftersales

import com.daldadex.iti.features.loan.ui.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO as AfterSalesBankSlipVO

/** Turns the loan screens' values into the after-sales feature's own (the app's AfterSalesRoutesImpl hands them over). */
object TypeConverters {

    /** The loan bank slip as the after-sales bank slip screens show it: digitable line, due date and total. */
    fun toAfterSalesBankSlipVO(vo: BankSlipVO): AfterSalesBankSlipVO =
        AfterSalesBankSlipVO(
            digitableLine = vo.digitalLine,
            expirationDate = vo.dueDate,
            value = vo.totalValue
        )
}
