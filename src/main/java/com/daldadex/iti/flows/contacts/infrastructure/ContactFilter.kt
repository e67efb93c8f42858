/*
 * Filters a stored contact list against a typed query using Android's Filter, which runs
 * performFiltering off the UI thread and then publishResults on it. setContacts must be called
 * before search, because filtering reads the stored list. Non-empty queries go to
 * ContactSearchHelper. The outcome reaches ContactFilterListener as loading set to false, followed
 * by either no matches or the found list.
 */
package com.daldadex.iti.flows.contacts.infrastructure

import android.widget.Filter
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.MyContactsSchedule
import com.daldadex.iti.flows.contacts.model.ReloadContacts

class ContactFilter(private val listener: ContactFilterListener) : Filter() {

    private var contacts: List<ContactsBeneficiariesResponse> = listOf()
    private lateinit var querySearched: String

    fun setContacts(contacts: List<ContactsBeneficiariesResponse>) {
        this.contacts = contacts
    }

    fun search(query: CharSequence?) {
        filter(query)
    }

    override fun performFiltering(query: CharSequence?): FilterResults {
        // A null query becomes the text "null" through toString, so it is searched rather than
        // treated as cleared.
        querySearched = query.toString()
        val results = FilterResults()

        if (querySearched.isNotEmpty()) {
            results.values = ContactSearchHelper.filterContacts(contacts, querySearched)
        } else {
            // This callback runs on the filtering thread, before any results are published.
            listener.onQueryCleared()

            val emptyQueryContacts = ArrayList<Any>(contacts.size)
            contacts.forEach { contact ->
                contact.charactersToMakeBold = ""
                emptyQueryContacts.add(contact)
            }

            results.values = emptyQueryContacts
        }

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        listener.setLoading(false)

        (results?.values as? List<*>)?.let { allResults ->
            val isNotValidContact = { contact: Any? ->
                contact is ReloadContacts || contact is MyContactsSchedule
            }

            // Only ReloadContacts and MyContactsSchedule entries count as non-results, so a list
            // holding nothing but those reports no matches.
            if (allResults.filterNot(isNotValidContact).isEmpty()) {
                listener.onNoMatches()
            } else {
                // The marker entries are themselves ContactsBeneficiariesResponse items, so they
                // stay in the list that is passed on.
                val filteredContacts = allResults.filterIsInstance<ContactsBeneficiariesResponse>()
                listener.onResultsFound(filteredContacts)
            }
        }
    }
}
