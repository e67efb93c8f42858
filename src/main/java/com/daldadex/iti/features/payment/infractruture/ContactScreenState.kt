package com.daldadex.iti.features.payment.infractruture

import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse

/**
 * What deleting a saved account of a contact gave.
 */
sealed class ContactScreenState {
    class AccountDeletedState(val contact: ContactsBankAccountResponse) : ContactScreenState()
    class ErrorDeleteContactState(val contact: ContactsBankAccountResponse) : ContactScreenState()
}
