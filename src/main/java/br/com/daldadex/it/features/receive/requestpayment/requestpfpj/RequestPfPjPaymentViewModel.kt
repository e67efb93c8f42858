/*
 * requestPayment sets the state to loading and lets the transaction use case post the result into
 * the same LiveData. sentState then builds the receipt from the same contacts.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.features.receive.requestpayment.requestsent.BatchRequestPaymentSuccess
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentTypeState
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSuccess
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.sdk.customviews.receipt.ReceiptSuccessVO
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatCurrency

/**
 * Sends the payment request to the picked contacts (each with the value asked of them) and makes
 * the receipt of the sent request: one contact's, or the batch's.
 */
class RequestPfPjPaymentViewModel(private val transactionUseCase: TransactionUseCase) : BaseViewModel() {

    val requestState: MutableLiveData<StateResponse<*>> = MutableLiveData()

    fun requestPayment(contacts: List<ContactsBeneficiariesResponse>) {
        // Set synchronously before the call, so the screen disables confirm at once; this has to
        // run on the main thread, as LiveData's value setter requires.
        requestState.value = StateLoading<Any>()
        disposables.add(transactionUseCase.requestPayment(requestState, contacts, null))
    }

    /**
     * Contacts with no amount count as 0.0. For example, amounts 10.0, null and 5.5 sum to 15.5.
     */
    fun totalAmount(contacts: List<ContactsBeneficiariesResponse>): Double = contacts.sumOf { it.amount ?: 0.0 }

    fun sentState(contacts: List<ContactsBeneficiariesResponse>, date: String): RequestPaymentSentTypeState {
        // Only the first contact's name and phone go on the receipt. An empty list gives empty
        // fields and a 0.0 amount.
        val contact = contacts.firstOrNull()
        // nickName is the name up to its first space, so "First Last" gives "First", and a name
        // without a space is kept whole. The phone joins the non-null area code and number with a
        // space, so "11" and "99999" give "11 99999".
        val receipt = ReceiptSuccessVO(
            amount = totalAmount(contacts).formatCurrency(),
            fullName = contact?.name.orEmpty(),
            nickName = contact?.name.orEmpty().substringBefore(' '),
            phoneFormatted = listOfNotNull(contact?.phoneAreaCode, contact?.phoneNumber).joinToString(" "),
            dateFormatted = date,
            quantityCharges = contacts.size
        )
        // More than one contact makes a batch receipt; one contact, or none, makes a
        // single-request receipt.
        return if (contacts.size > 1) BatchRequestPaymentSuccess(receipt) else RequestPaymentSuccess(receipt)
    }
}
