package br.com.daldadex.iti.reinsertion.ui.selectpromises

import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.model.response.Promise
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class SelectPromisesViewModel(
    private val renegotiationProvider: RenegotiationProvider
) : BaseViewModel() {
    fun renegotiate(promise: Promise) {
        // Replaces any earlier summary, so only the last promise passed is kept. expirationDate is
        // filled from promise.reason.
        renegotiationProvider.summary = RenegotiationSummaryVO(
            fundName = promise.fund.name,
            fundCode = promise.fund.code,
            totalFundValue = promise.fund.value,
            isSelectPromise = true,
            paymentSlip = promise.paymentSlip,
            expirationDate = promise.reason,
            paymentValue = ""
        )
    }

    fun submitPromise(promise: Promise) {
        // Overwrites the stored promise on every call.
        renegotiationProvider.promise = promise
    }
}
