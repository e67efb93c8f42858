/*
 * Keeps contacts from a use case in memory and filters them on demand, reporting loading, filter
 * requests, empty results and phone selection through one state stream. Contacts load through
 * loadContacts; until then filterContacts has nothing to match. filterContacts returns the matches
 * and posts an EmptyState carrying their count. A separate flag, set by enableEmptySearch and
 * disableEmptySearch, makes an empty search return no contacts instead of the usual matches.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO
import com.daldadex.iti.domain.payment.usecase.FetchContactScheduleUseCase

import kotlinx.coroutines.launch

class ContactScheduleViewModel(
    private val contactScheduleUseCase: FetchContactScheduleUseCase
) : BaseViewModel(){
    private val stateLiveData = MutableLiveData<ContactScheduleState>()
    val state: LiveData<ContactScheduleState> get() = stateLiveData

    private val emptySearchLiveData = MutableLiveData<Boolean>()
    val emptySearchEnabled: LiveData<Boolean> get() = emptySearchLiveData

    private val contacts = mutableListOf<ContactScheduleDTO>()

    fun loadContacts() {
        fetchContacts()
    }

    private fun fetchContacts() = launch {
        stateLiveData.value = ContactScheduleState.Loading(true)
        // Appends the fetched contacts to the in-memory list that filterContacts searches.
        contacts.addAll(contactScheduleUseCase.execute())
        stateLiveData.value = ContactScheduleState.Loading(false)
        // An empty-text filter request follows loading so the freshly fetched list can be
        // filtered.
        stateLiveData.value = ContactScheduleState.FilterContacts("")
    }

    private fun isValidContactSearch(search: String, dto: ContactScheduleDTO): Boolean {
        // Name match ignores case, phone match does not
        val nameContainSearch = { name: String? -> name != null && name.contains(search, true) }
        // Case-sensitive substring check on each phone; search "55" matches "+1 555 0100", and
        // name "Ana" matches search "an".
        val phonesContainSearch = { it: List<String> -> it.any { phone -> phone.contains(search) } }
        return nameContainSearch(dto.name) || phonesContainSearch(dto.phones)
    }

    fun enableEmptySearch() {
        emptySearchLiveData.value = true
        // The flag is set synchronously while the filter request is posted, so the new flag value
        // is already in place when the request is delivered.
        stateLiveData.postValue(ContactScheduleState.FilterContacts(""))
    }

    fun disableEmptySearch() {
        emptySearchLiveData.value = false
        stateLiveData.postValue(ContactScheduleState.FilterContacts(""))
    }

    fun filterContacts(search: String): MutableList<ContactScheduleDTO> {
        // With the flag on, "" yields an empty list and a hidden empty placeholder; with it off,
        // "" matches every contact that has a name or at least one phone, since any string
        // contains "".
        if (emptySearchLiveData.value == true && search.isEmpty()) {
            stateLiveData.postValue(ContactScheduleState.EmptyState(visible = false, countItems = 0))
            return mutableListOf()
        }

        val result = contacts.filter { dto ->
            dto.applySearch(search)
            isValidContactSearch(search, dto)
        }.toMutableList()
        // The placeholder shows only when nothing matched; three matches give visible=false,
        // countItems=3.
        stateLiveData.postValue(
            ContactScheduleState.EmptyState(
                visible = result.isEmpty(),
                countItems = result.size
            )
        )
        return result
    }

    fun selectPhone(phone: String) {
        stateLiveData.value = ContactScheduleState.SelectedPhone(phone)
    }

}
