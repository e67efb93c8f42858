/*
 * Callbacks through which ContactFilter reports search outcomes, a cleared query and the end of
 * loading.
 */
package com.daldadex.iti.flows.contacts.infrastructure

import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

interface ContactFilterListener {
    fun onResultsFound(filteredContacts: List<ContactsBeneficiariesResponse>)
    fun onNoMatches()
    fun onQueryCleared()
    fun setLoading(isLoading: Boolean)
}
