package br.com.daldadex.it.features.divisionaccounts.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.UsersErrorResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.splitpayment.SplitPaymentVO
import br.com.daldadex.it.model.usecases.SplitUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.google.gson.Gson
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel

/**
 * Holds the split payment state; each new split payment
 * is recomputed by the split use case.
 *
 */
class SplitPaymentViewModel(private val transactionUseCase: TransactionUseCase,
                            private val splitUseCase: SplitUseCase): BaseViewModel() {
    private var mutableSplitPayment = MutableLiveData<SplitPaymentVO>()
    private var splitPaymentLive: LiveData<SplitPaymentVO> =
        Transformations.switchMap(mutableSplitPayment) { loadSplitPayment(it) }
    private val stateResponses = MutableLiveData<StateResponse<*>>()

    val livePayment: LiveData<SplitPaymentVO>
        get() = splitPaymentLive

    val state: MutableLiveData<StateResponse<*>>
        get() = stateResponses

    /**
     * Submits the payment request for the given contacts.
     * @param contacts Information that will be displayed.
     * @param value Value transacted.
     */
    fun submitContacts(contacts: List<ContactsBeneficiariesResponse>, value: String?) {
        disposables.add(transactionUseCase.requestPayment(stateResponses, contacts, value))
    }

    fun parseBackendError(error: Throwable): UsersErrorResponse {
        if (error is BackendException) {
            return Gson().fromJson(error.error.json, UsersErrorResponse::class.java)
        } else {
            return UsersErrorResponse(ArrayList())
        }
    }

    /**
     * Record current details for a request / payment.
     * @param splitPaymentVO Value of the transaction.
     */
    fun setSplitPayment(splitPaymentVO: SplitPaymentVO) {
        mutableSplitPayment.value = splitPaymentVO
    }

    /**
     * Obtain details of request / payment in
     * [Bundle].
     * @param bundle Value of the transaction.
     * @return [SplitPaymentVO]
     */
    fun loadFromBundle(bundle: Bundle): SplitPaymentVO {
        return splitUseCase.readSplitPayment(bundle)
    }

    /**
     * Checks the values of the given request / payment.
     * @param paymentVO Value of the transaction.
     * @return A boolean value.
     * [Boolean]
     */
    fun validateSplitPayment(paymentVO: SplitPaymentVO): Boolean {
        return splitUseCase.hasDifferentValues(paymentVO)
    }

    private fun loadSplitPayment(paymentVO: SplitPaymentVO): LiveData<SplitPaymentVO> {
        return splitUseCase.buildSplitValues(paymentVO)
    }
}
