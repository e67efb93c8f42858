package br.com.daldadex.it.features.transfer.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.it.model.usecases.CancelTransactionUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase

/**
 * The transfer confirmation screen's state: the transfer the user confirms is made (the payment whose info the
 * value screen asked), or dropped when the user cancels.
 */
class TransferConfirmationViewModel(
    private val transactionUseCase: TransactionUseCase,
    private val cancelTransactionUseCase: CancelTransactionUseCase,
    private val transactionRechargeUseCase: TransactionRechargeUseCase,
    private val consentLocation: ConsentLocation,
    private val fetchSavedContactUseCase: FetchSavedContactUseCase
) : BaseViewModel() {

    private val transaction = MutableLiveData<PerformTransactionState>()
    private val loading = MediatorLiveData<Boolean>().apply {
        addSource(transaction) { value = false }
    }
    private val savedContact = MutableLiveData<ContactBO?>()

    fun performTransactionState(): LiveData<PerformTransactionState> = transaction

    fun loadingState(): LiveData<Boolean> = loading

    /** The contact kept for a recharge (none when nothing is kept). */
    fun savedContactState(): LiveData<ContactBO?> = savedContact

    /** Makes the confirmed transfer. */
    fun confirmTransfer(payment: PaymentDTO) {
        loading.value = true
        disposables.add(transactionUseCase.performTransaction(transaction, payment))
    }

    /** Drops the transfer the user gave up. */
    fun cancelTransfer() {
        disposables.add(cancelTransactionUseCase.subscribeDefault())
    }

    fun loadSavedContact() {
        disposables.add(
            fetchSavedContactUseCase.execute(Unit)
                .subscribe({ savedContact.postValue(it) }, { savedContact.postValue(null) })
        )
    }
}
