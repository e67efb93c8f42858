package com.daldadex.iti.flows.contacts

import android.widget.Filter
import android.widget.Filterable
import com.daldadex.iti.flows.contacts.infrastructure.ContactFilter
import com.daldadex.iti.flows.contacts.infrastructure.ContactFilterListener
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

/**
 * A contacts list that can be searched: [search] filters the contacts given last by name,
 * document or account and hands the matches to the [contactsFilterListener].
 */
abstract class SearchContactsFilterAdapter(
    private val contactsFilterListener: ContactFilterListener?
) : BaseContactsAdapter(), Filterable {

    private val allContacts = mutableListOf<ContactsBeneficiariesResponse>()

    private val contactFilter by lazy { contactsFilterListener?.let { ContactFilter(it) } }

    /** The whole list: what a search looks through. */
    fun setAllContacts(items: List<ContactsBeneficiariesResponse>) {
        allContacts.clear()
        allContacts.addAll(items)
        contactFilter?.setContacts(allContacts)
        setContacts(items)
    }

    fun search(query: CharSequence?) {
        contactsFilterListener?.setLoading(true)
        contactFilter?.search(query)
    }

    override fun getFilter(): Filter? = contactFilter
}
