package br.com.daldadex.it.model.domain.contactsbeneficiaries

/** Maps the contacts the search finds into the beneficiaries the payment flows take. */
object ContactsMapper {

    fun toContactsBeneficiaries(contact: SearchContactsResponse) = ContactsBeneficiariesResponse(
        name = contact.name,
        phoneAreaCode = contact.ddd,
        phoneNumber = contact.phone
    )
}
