/*
 * Writes the chosen promise, and a renegotiation summary built from it, into the injected
 * RenegotiationProvider. It keeps no state of its own.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromises

import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.model.response.Promise
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class SelectPromisesViewModel(
    private val renegotiationProvider: RenegotiationProvider
) : BaseViewModel() {
    fun renegotiate(promise: Promise) {
        // The fund's name, code and value become owner, wallet and installment value, the slip
        // becomes digitalLine and the reason becomes dueDate. isInsurance is always true.
        renegotiationProvider.summary = RenegotiationSummaryVO(
            debtOwner = promise.fund.name,
            walletName = promise.fund.code,
            installmentValue = promise.fund.value,
            isInsurance = true,
            digitalLine = promise.paymentSlip,
            dueDate = promise.reason,
            debtOrigin = ""
        )
    }

    fun submitPromise(promise: Promise) {
        renegotiationProvider.promise = promise
    }
}
