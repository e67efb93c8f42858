/*
 * Builds the result list for a non-empty query. It first matches each contact's normalized name,
 * then tries a local name for contacts with an ITI account, and finally places the marker entries
 * around the matches.
 */
package com.daldadex.iti.flows.contacts.infrastructure

import com.daldadex.iti.core.extensions.normalizeForSearch
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.MyContactsSchedule
import com.daldadex.iti.flows.contacts.model.ReloadContacts

object ContactSearchHelper {

    fun filterContacts(
        originalContacts: List<ContactsBeneficiariesResponse>,
        querySearched: String
    ): List<ContactsBeneficiariesResponse> {
        val filteredList = mutableListOf<ContactsBeneficiariesResponse>()

        originalContacts.forEach { contact ->
            val nameLowerCase = contact.name?.normalizeForSearch() ?: return@forEach

            val foundByName = nameLowerCase.addIfMatches(querySearched, filteredList, contact)
            if (!foundByName) {
                val localNameLowercase = contact.localContactName?.normalizeForSearch()
                // The local name is tried only for contacts holding at least one account whose
                // type equals ContactType.ITI's name.
                val isITIContact = contact.bankAccounts.any { it.type == ContactType.ITI.name }
                if (isITIContact && localNameLowercase != null) {
                    localNameLowercase.addIfMatches(querySearched, filteredList, contact)
                }
            }
        }

        // Marker entries are taken from the original list whatever the query: the last
        // ReloadContacts goes first and the last MyContactsSchedule goes last.
        originalContacts.lastOrNull { it is ReloadContacts }?.let { filteredList.add(0, it) }
        originalContacts.lastOrNull { it is MyContactsSchedule }?.let { filteredList.add(it) }
        return filteredList
    }
}
