/*
 * Holds two LiveData the receipt screen observes. One tells whether a phone number is among the
 * device contacts, and the contacts use case writes it. The other holds the saved recharge
 * contact, which is posted from an Rx subscription kept in disposables.
 */
package br.com.daldadex.it.features.transfer.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase

/** The transfer receipt screen's state: whether the recipient is among the phone's contacts already. */
class TransferReceiptViewModel(
    private val contactsUseCase: ContactsUseCase,
    private val fetchSavedContactUseCase: FetchSavedContactUseCase
) : BaseViewModel() {

    private val contactExists = MutableLiveData<Boolean>()
    private val savedContact = MutableLiveData<ContactBO?>()

    fun contactExistsState(): LiveData<Boolean> = contactExists

    fun savedContactState(): LiveData<ContactBO?> = savedContact

    /** Looks [phone] up among the phone's contacts. */
    fun checkContact(phone: String) {
        // The use case writes its answer into contactExists; this call keeps no disposable.
        contactsUseCase.checkContactExists(phone, contactExists)
    }

    fun loadSavedContact() {
        // A failed fetch posts null, the same as having no saved contact. postValue lets the
        // result arrive from any thread.
        disposables.add(
            fetchSavedContactUseCase.execute(Unit)
                .subscribe({ savedContact.postValue(it) }, { savedContact.postValue(null) })
        )
    }
}
