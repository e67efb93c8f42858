package br.com.daldadex.it.model.domain.contactsbeneficiaries

/** The list entry that offers to reload the contacts. */
class ReloadContacts : ContactsBeneficiariesResponse()
