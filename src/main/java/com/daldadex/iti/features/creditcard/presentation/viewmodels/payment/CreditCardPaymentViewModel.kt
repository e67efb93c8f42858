/*
 * A view model for a credit card payment screen that runs five use cases as Rx streams and
 * publishes their outcomes to private LiveData holders. Each public method subscribes once and
 * adds the subscription to the inherited `disposables`. Most methods post a loading state on
 * subscribe and then a response or error state. The toggle check searches a fetched list for one
 * id, and the flow check maps a tag string to a boolean.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.payment

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postResponse
import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.data.model.Rates
import com.daldadex.iti.features.creditcard.data.model.toToggleData
import com.daldadex.iti.features.creditcard.domain.model.PaymentType
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardBankslipUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardPaymentFeesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPaymentFlowManagerUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetPaymentTypeUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.BankslipViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.BankslipViewData
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CreditCardPaymentViewModel @Inject constructor(
    getCardPaymentFeesUseCase: GetCardPaymentFeesUseCase,
    getCardBankSlipUseCase: GetCardBankslipUseCase,
    getPaymentTypeUseCase: GetPaymentTypeUseCase,
    getTogglesUseCase: GetTogglesUseCase,
    getPaymentFlowManager: GetPaymentFlowManagerUseCase
) : BaseViewModel() {

    /**
     * The injected use cases are called as functions, so each must provide `invoke`; the remaining
     * arguments pass straight through.
     */
    private val cardPaymentFees = getCardPaymentFeesUseCase
    private val cardBankslip = getCardBankSlipUseCase
    private val paymentType = getPaymentTypeUseCase
    private val toggles = getTogglesUseCase
    private val paymentFlowManager = getPaymentFlowManager

    /**
     * Most holders wrap values in `StateResponse` to carry loading, response, empty or error
     * states, but `paymentTypeData` receives the bare value with no loading or error state.
     */
    private val ratesData = MutableLiveData<StateResponse<Rates>>()
    private val bankslipData = MutableLiveData<StateResponse<BankslipViewData>>()
    private val invoiceData = MutableLiveData<InvoiceViewData>()
    private val paymentTypeData = MutableLiveData<PaymentType>()
    private val toggleData = MutableLiveData<StateResponse<ToggleData>>()
    private val flowData = MutableLiveData<StateResponse<Boolean>>()

    fun getRatesData(cardPosition: Int, loadingValue: Double) {
        // Loading is posted in `doOnSubscribe`, so observers see it before any result; `postValue`
        // lets the callbacks run off the main thread.
        cardPaymentFees(cardPosition, loadingValue)
            .doOnSubscribe { ratesData.postValue(StateLoading()) }
            .subscribe(Consumer { it: Rates -> publishRates(it) }, Consumer { it: Throwable -> publishRatesError(it) })
            .also { disposables.add(it) }
    }

    fun getBankslipData(cardPosition: Int, cost: Double, type: String, title: String) {
        // `title` is not sent to the use case; it is handed to the mapper together with the
        // response.
        cardBankslip(cardPosition, cost, type)
            .doOnSubscribe { bankslipData.postValue(StateLoading()) }
            .subscribe(Consumer { it: CardBankslipResponse -> publishBankslip(it, title) }, Consumer { it: Throwable -> publishBankslipError(it) })
            .also { disposables.add(it) }
    }

    fun getPaymentType() {
        // A failure is swallowed, leaving `paymentTypeData` with whatever value it last held.
        paymentType.invoke()
            .subscribe(Consumer { paymentTypeData.postValue(it) }, Consumer { _: Throwable -> })
            .also { disposables.add(it) }
    }

    fun hasInvoiceToggle() {
        // The use case yields the full toggle list; `checkInvoiceToggle` decides between response
        // and error.
        toggles()
            .doOnSubscribe { toggleData.postValue(StateLoading()) }
            .subscribe(Consumer { checkInvoiceToggle(it) }, Consumer { publishToggleError(it) })
            .also { disposables.add(it) }
    }

    fun isToTesterFlow(cardId: String) {
        // No loading state is posted, and a tag other than the two constants posts nothing at all.
        paymentFlowManager(cardId)
            .subscribe(Consumer { tag -> updateFlow(tag) }, Consumer { flowData.postError(it) })
            .also { disposables.add(it) }
    }

    private fun publishRates(it: Rates) {
        ratesData.postResponse(it)
    }

    private fun publishRatesError(it: Throwable) {
        ratesData.postError(it)
    }

    private fun publishBankslip(it: CardBankslipResponse, title: String) {
        bankslipData.postResponse(BankslipViewDataMapper.map(it, title))
    }

    private fun publishBankslipError(it: Throwable) {
        bankslipData.postError(it)
    }

    private fun checkInvoiceToggle(it: List<ToggleResponse>) {
        // With ids [A, INVOICE_PAYMENT] the second entry is published; without a match, a plain
        // `Exception` is routed through `publishToggleError` and ends as an error state.
        // `findInvoiceToggle` repeats the search with `first`, which cannot throw here because
        // `find` already matched.
        it.find { toggle -> toggle.id == INVOICE_PAYMENT }
            ?.run { publishToggle(it) }
            ?: publishToggleError(Exception()) // create exception to deal with not found toggle
    }

    private fun publishToggle(it: List<ToggleResponse>) {
        toggleData.postResponse(findInvoiceToggle(it))
    }

    private fun publishToggleError(it: Throwable) {
        // Network failures become an empty state instead of an error, so observers can tell them
        // apart.
        it.takeIf { it.isNetworkError() } ?.run {
            toggleData.postEmpty()
        } ?: toggleData.postError(it)
    }

    private fun findInvoiceToggle(it: List<ToggleResponse>) = it.first { toggle -> toggle.id == INVOICE_PAYMENT }.toToggleData()

    private fun updateFlow(tag: String) = flowData.apply {
        when {
            // The comparison is case-sensitive: "new" or "Legacy" leave `flowData` unchanged.
            tag.equals(NEW, ignoreCase = false) -> postResponse(true)
            tag.equals(LEGACY, ignoreCase = false) -> postResponse(false)
        }
    }

    companion object {
        private const val INVOICE_PAYMENT = "INVOICE_PAYMENT"
        private const val NEW = "NEW"
        private const val LEGACY = "LEGACY"
    }

}
