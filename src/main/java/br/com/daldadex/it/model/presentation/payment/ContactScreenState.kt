package br.com.daldadex.it.model.presentation.payment

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse

/** What the saved contacts and beneficiaries list shows. */
sealed class ContactScreenState {
    object LoadingState : ContactScreenState()
    object EmptyState : ContactScreenState()
    object RequestPermissionState : ContactScreenState()
    object ErrorState : ContactScreenState()
    /** The phone's contacts joined with the beneficiaries. */
    class ContactsAndBeneficiariesState(val contacts: List<ContactsBeneficiariesResponse>) : ContactScreenState()
    /** Only the beneficiaries (the contacts were not read). */
    class OnlyBeneficiariesState(val beneficiaries: List<ContactsBeneficiariesResponse>) : ContactScreenState()
}
