package br.com.daldadex.it.features.payment.adapters

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse

/** Hears a tap on a contact of a payment contacts list. */
interface PaymentAdapterListener {
    /** The user picked [contact] (its account at [position], when it has several). */
    fun onContactSelected(contact: ContactsBeneficiariesResponse, position: Int)
}
