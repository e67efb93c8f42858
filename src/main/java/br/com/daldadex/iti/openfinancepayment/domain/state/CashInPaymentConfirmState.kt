/*
 * The outcomes of confirming a cash-in payment.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInPaymentConfirmVO

sealed class CashInPaymentConfirmState {
    object CashInPaymentConfirmLoading : CashInPaymentConfirmState()
    data class CashInPaymentConfirmSuccess(val cashInPaymentConfirmVO: CashInPaymentConfirmVO) :
        CashInPaymentConfirmState()

    /**
     * This case carries the same VO type as success, so consumers can tell the two apart only by
     * which subclass arrives.
     */
    data class CashInPaymentConfirmTimedTransaction(val cashInPaymentConfirmVO: CashInPaymentConfirmVO) :
        CashInPaymentConfirmState()

    object CashInPaymentConfirmError : CashInPaymentConfirmState()
}
