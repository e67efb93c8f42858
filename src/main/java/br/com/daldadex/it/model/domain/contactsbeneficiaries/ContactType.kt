/*
 * Lists the kinds a contact can be; ITI is the only one.
 */
package br.com.daldadex.it.model.domain.contactsbeneficiaries

enum class ContactType {
    ITI
}
