/*
 * Loads contacts through the use case, turns them into a list of section headers and contact rows,
 * and publishes that list as view states through LiveData. Two lists are kept: frequent contacts
 * and ITI contacts. Search filtering and multi-selection work only on the ITI list, which also
 * serves as the lock for code that rebuilds or copies it. Call loadContacts first, since filtering
 * and selection read the lists it fills. Search results are shown only after requestRefresh sets
 * needsRefresh, and publishList clears that flag and restores the sectioned list.
 */
package com.daldadex.iti.features.receive.presentation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Filter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlertMessage
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.formatPhone
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.domain.usecase.GetContactsUseCase
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactItem
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactList
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactListItem
import com.daldadex.iti.features.receive.ui.components.contactlist.HeaderItem

/**
 * Hands its Filter to the search component through getFilter, so typed queries reach the ITI
 * contacts held here.
 */
class ContactListViewModel(
    private val getContactsUseCase: GetContactsUseCase
) : BaseViewModel(), SearchFilterAdapterListener {

    //region variables
    private var needsRefresh: Boolean = false
    /**
     * True while rows can be selected. disableSelection can leave it true when it clears a
     * non-empty selection.
     */
    private var multiSelect = false
    /**
     * Counts selected ITI rows. onItemClicked holds it between 0 and 10, and disableSelection
     * resets it to 0.
     */
    private var selectedCount = 0
    private val mutableViewState = MutableLiveData<ContactListViewState>()
    /**
     * This is the same instance as mutableViewState, typed as MutableLiveData.
     */
    val viewState: MutableLiveData<ContactListViewState> = mutableViewState
    /**
     * Gets the number of search matches. On zero matches it gets 0 and the view state is left as
     * it was.
     */
    val countState = MutableLiveData<StateResponse<Int>>()

    private val mutableCountText = MutableLiveData<String>()
    val countText: LiveData<String> get() = mutableCountText

    private val mutableHasSelection = MutableLiveData<Boolean>().apply { value = false }
    val hasSelection: LiveData<Boolean> get() = mutableHasSelection
    /**
     * Keys are item ids: negative numbers for frequent contacts and list indexes from 0 for ITI
     * contacts, so the two ranges never overlap.
     */
    private val contactsById = HashMap<Int, SynchronizedContactBO>()
    /**
     * Also the monitor for the synchronized blocks in applyContacts, disableSelection and
     * performFiltering.
     */
    private val itiItems = ArrayList<ContactItem>()
    private val frequentItems = ArrayList<ContactItem>()
    //endregion

    //region search/results
    override fun getFilter(): Filter = contactsFilter

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the shared list is only copied under the lock.
     */
    private val contactsFilter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Takes a copy under the lock so that a concurrent applyContacts or disableSelection
            // cannot change the list while it is being iterated.
            val snapshot = synchronized(itiItems) { ArrayList(itiItems) }
            // A null or blank query matches every ITI contact.
            val dataFiltered: List<ContactItem> = if (constraint.isNullOrBlank()) {
                snapshot
            } else {
                // Matches a case-insensitive substring against either the name or the phone text
                // as it is stored, which is the formatted form.
                snapshot.filter { item ->
                    val nameSeq = item.name
                    val phoneSeq = item.phone
                    (nameSeq?.contains(constraint, ignoreCase = true) == true || phoneSeq?.contains(constraint, ignoreCase = true) == true)
                }
            }
            return FilterResults().apply {
                values = dataFiltered
                count = dataFiltered.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Results are dropped unless requestRefresh has armed the flag.
            if (needsRefresh.not()) return

            // An empty query shows the plain ITI rows with no header.
            if (constraint.isNullOrBlank()) {
                mutableViewState.value = ContactListViewState.SuccessState(itiItems)
                return
            }
            // Returns quietly if there are no results or the values are not a list.
            val data = (results ?: return).values as? List<*> ?: return
            val items = data.filterIsInstance<ContactItem>()
            // With no matches only countState changes, so the previous rows stay on screen.
            if (items.isEmpty()) {
                countState.value = StateSuccess(0)
                return
            }
            // Builds new ContactItem copies that carry bold spans, and keeps id, selection,
            // disabled and pj from each matched item.
            mutableViewState.value = ContactListViewState.SuccessState(
                data = items.map { contactItem ->
                    ContactItem(
                        name = contactItem.name?.takeIf { !it.isBlank() }?.let { name ->
                            SpannableString(name).apply {
                                // Example: name "Ana Maria" with query "mar" gives index 4, so the
                                // span covers 4 to 7 and bolds "Mar".
                                val foundIndex = indexOfMatch(name, constraint.toString())
                                if (foundIndex >= 0) {
                                    // The span end is the start plus the query length.
                                    // indexOfMatch only returns starts where a window of that
                                    // length fits.
                                    setSpan(StyleSpan(Typeface.BOLD), foundIndex, constraint.length + foundIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        },
                        phone = contactItem.phone?.takeIf { !it.isBlank() }?.let { phone ->
                            SpannableString(phone).apply {
                                val foundIndex = indexOfMatch(phone, constraint.toString())
                                if (foundIndex >= 0) {
                                    setSpan(StyleSpan(Typeface.BOLD), foundIndex, constraint.length + foundIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        },
                        id = contactItem.id,
                        selected = contactItem.selected,
                        disabled = contactItem.disabled,
                        pj = contactItem.pj,
                    )
                }
            )
            // Reports the match count computed in performFiltering.
            countState.value = StateSuccess(results.count)
        }
    }

    /**
     * Slides a window as long as the query across s and returns the first start whose window
     * equals the query, ignoring case, or -1. Example: s "Bob", query "ob" gives end 1; i=0 checks
     * "Bo", and i=1 checks "ob" and returns 1. A query longer than s returns -1 at once.
     */
    private fun indexOfMatch(s: CharSequence, query: String): Int {
        val end = s.length - query.length
        if (end < 0) return -1
        for (i in 0..end) {
            val sub = s.subSequence(i, i + query.length)
            if (sub.toString().contains(query, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }
    //endregion

    val selectedContacts: List<SynchronizedContactBO>
        get() {
            // Only ITI rows can be selected, so frequent contacts never appear here.
            return itiItems
                .filter { it.id != null && it.selected }
                .mapNotNull { item ->
                    val id = item.id ?: return@mapNotNull null
                    contactsById[id]
                }
        }

    /**
     * Returns null for a null id or an id with no mapped contact.
     */
    fun getContactById(id: Int?): SynchronizedContactBO? {
        return id?.let { contactsById[it] }
    }

    private fun updateSelectedCount(count: Int) {
        selectedCount = count
        // postValue delivers hasSelection on the main thread, so this can be called from any
        // thread.
        mutableHasSelection.postValue(selectedCount > 0)
    }

    fun isMultiSelect() = multiSelect

    //region get data
    fun loadContacts() {
        // Sets the loading state with value, which must run on the main thread, before the
        // subscription delivers data or an error.
        mutableViewState.value = ContactListViewState.StateLoading
        disposables.add(
            getContactsUseCase.execute(Unit).subscribe(
                { data ->
                    applyContacts(data)
                },
                { error ->
                    mutableViewState.value = ContactListViewState.ErrorState(error)
                }
            )
        )
    }

    /**
     * Rebuilds both row lists under the ITI lock and posts the combined list with section headers.
     */
    private fun applyContacts(data: ContactsBO) = synchronized(itiItems) {
        itiItems.clear()
        frequentItems.clear()

        val items = mutableListOf<ContactListItem>()
        // frequent contacts get negative ids so they never clash with the ITI indexes
        if (data.frequentContacts.isNotEmpty()) {
            items.add(HeaderItem(R.string.receive_frequent_header_label, null))
            val offset = 1
            data.frequentContacts.forEachIndexed { index, value ->
                val effectiveId = (index + offset) * -1
                // The phone text is the area code, or nothing when it is null, followed by the
                // number, then formatted. pj is true when the holder type is "PJ".
                frequentItems.add(
                    ContactItem(
                        phone = (value.phone.areaCode.orEmpty() + value.phone.number).formatPhone(),
                        name = value.name,
                        id = effectiveId,
                        pj = value.holderInfo.type == "PJ"
                    )
                )
                // Also indexes each contact by its row id so selection can be turned back into
                // domain contacts.
                contactsById[effectiveId] = value
            }
        }
        items.addAll(frequentItems)
        // ITI
        if (data.contacts.isNotEmpty()) {
            items.add(
                HeaderItem(
                    titleStringId = R.string.receive_iti_contacts_header_label,
                    actionButtonStringId = R.string.receive_iti_contacts_action_label,
                    requestAccessibilityFocusOnTitle = false,
                    id = -4
                )
            )
            // Each ITI row's id equals its position in itiItems.
            data.contacts.forEachIndexed { index, value ->
                itiItems.add(
                    ContactItem(
                        phone = (value.phone.areaCode.orEmpty() + value.phone.number).formatPhone(),
                        name = value.name,
                        id = index,
                        pj = value.holderInfo.type == "PJ"
                    )
                )
                contactsById[index] = value
            }
        }
        items.addAll(itiItems)

        // Posts EmptyState only when neither section produced any rows.
        if (items.isEmpty()) {
            mutableViewState.postValue(ContactListViewState.EmptyState)
        } else {
            mutableViewState.postValue(ContactListViewState.SuccessState(items))
        }
    }
    //endregion

    //region manage selection
    fun toggleSelectionMode() {
        // Flips between the selection layout and the normal layout according to multiSelect.
        if (multiSelect) disableSelection() else enableSelection()
    }

    private fun disableSelection() = synchronized(itiItems) {
        multiSelect = false
        // Copies the list before clearing it because itiItems is rebuilt in place.
        val previousItiItems = ArrayList<ContactItem>().apply { addAll(itiItems) }
        itiItems.clear()

        // Every row is rebuilt with selected set to false.
        itiItems.addAll(
            previousItiItems.map { item ->
                ContactItem(
                    phone = item.phone,
                    name = item.name,
                    id = item.id,
                    selected = false,
                    pj = item.pj
                )
            }
        )

        // With nothing selected, leaves selection mode and shows the frequent section again when
        // there is one. With rows selected, it only clears them and stays in the mode with a
        // cancel action. Example: 3 selected, first toggle clears them and keeps multiSelect true,
        // second toggle sees 0 and exits.
        val items = when (selectedCount) {
            0 -> {
                when {
                    frequentItems.isEmpty() -> buildItiSection(
                        itemsIti = itiItems,
                        actionStringId = R.string.receive_iti_contacts_action_label,
                        requestFocusOnTitle = true
                    )

                    else -> buildFullList(
                        itemsFrequent = frequentItems,
                        itemsIti = itiItems,
                        requestFocusOnTitle = true
                    )
                }
            }

            else -> {
                multiSelect = true
                val resId = R.string.receive_cancel
                buildItiSection(
                    itemsIti = itiItems,
                    actionStringId = resId,
                    requestFocusOnTitle = true
                )
            }
        }
        mutableViewState.postValue(ContactListViewState.SuccessState(items))
        // Runs last because the branch above reads the count from before the reset.
        updateSelectedCount(0)
    }

    /**
     * Selection mode shows only the ITI section, and its header action becomes cancel.
     */
    private fun enableSelection() {
        multiSelect = true
        val items = buildItiSection(
            itemsIti = itiItems,
            actionStringId = R.string.receive_cancel,
            requestFocusOnTitle = true
        )
        mutableViewState.postValue(ContactListViewState.SuccessState(items))
    }

    fun onItemClicked(
        list: ContactList,
        item: ContactItem,
        position: Int,
        anchorView: View?
    ) {
        // Rows with no id are ignored.
        if (item.id == null) return
        val resources = list.context.resources

        if (multiSelect) {
            // At 10 selections, only deselecting is allowed. A new pick shows a hint next to the
            // anchor view and announces it for accessibility.
            if (selectedCount >= 10 && item.selected.not()) {
                val maxHint = resources.getString(R.string.max_contacts_hint, "10")
                anchorView?.let {
                    showHintAlertMessage(it, maxHint)
                    it.announceForAccessibility(maxHint)
                }
                return
            }

            // Changes the backing row in place. The clicked item may be a filtered copy, so the
            // new state is taken from the clicked item's selected flag.
            val newItem = itiItems.firstOrNull { it.id == item.id } ?: return
            newItem.selected = !item.selected
            // These before-and-after flags detect a crossing of the 0 or 10 limit, and only a
            // crossing triggers a wider redraw.
            val wasNone = (selectedCount == 0)
            val wasAll = (selectedCount == 10)
            updateSelectedCount(if (newItem.selected) selectedCount + 1 else selectedCount - 1)
            val hasNone = (selectedCount == 0)
            val hasAll = (selectedCount == 10)
            // The header action says cancel when nothing is selected and clear otherwise.
            val resId = when {
                selectedCount == 0 -> R.string.receive_cancel
                else -> R.string.receive_clear
            }
            mutableCountText.postValue(
                when {
                    // Uses the plural text with the count when more than one row is selected, and
                    // the singular text otherwise, including 0.
                    selectedCount > 1 -> resources.getString(R.string.receive_charge_people, selectedCount)
                    else -> resources.getString(R.string.receive_charge_person)
                }
            )

            // Rebuilds the header only when the selection moves between empty and non-empty, since
            // only then does the action label change.
            if (wasNone != hasNone) {
                val updated = buildItiSection(itiItems, resId)
                list.updateItems(updated, 0)
            }

            // Crossing 10 disables or re-enables every unselected row. Example: going from 9 to 10
            // disables all other rows, and going from 10 to 9 enables them again.
            if (wasAll != hasAll) {
                itiItems.forEach { contactItem ->
                    if (contactItem.selected.not()) {
                        contactItem.disabled = hasAll
                        // the adapter position is shifted by the header
                        val value = itiItems.indexOf(contactItem) + 1
                        list.adapter?.notifyItemChanged(value)
                    }
                }
                list.adapter?.notifyItemChanged(position)
            } else {
                list.adapter?.notifyItemChanged(position)
            }
            // After a click made during search, restores the full sectioned list.
            if (needsRefresh) publishList()
            return
        }
        if (needsRefresh) publishList()
    }

    /**
     * Clears needsRefresh so later filter results are ignored, then builds the layout from the
     * current mode and sections, with focus on the header action button.
     */
    fun publishList() {
        needsRefresh = false
        val items = when {
            multiSelect -> {
                val title = if (selectedCount == 0) R.string.receive_cancel else R.string.receive_clear
                buildItiSection(itiItems, title, requestFocusOnActionButton = true)
            }

            frequentItems.isEmpty() -> {
                buildItiSection(
                    itiItems,
                    R.string.receive_iti_contacts_action_label,
                    requestFocusOnActionButton = true
                )
            }

            else -> {
                buildFullList(
                    frequentItems,
                    itiItems,
                    requestFocusOnActionButton = true
                )
            }
        }
        mutableViewState.postValue(ContactListViewState.SuccessState(items, true))
    }

    /**
     * Arms filter publishing and shows the plain ITI rows while a search is active.
     */
    fun requestRefresh() {
        needsRefresh = true
        mutableViewState.postValue(ContactListViewState.SuccessState(itiItems))
    }

    /**
     * Lists the frequent header, the frequent rows, the ITI header with its default action label,
     * and then the ITI rows.
     */
    private fun buildFullList(
        itemsFrequent: List<ContactItem>,
        itemsIti: List<ContactItem>,
        requestFocusOnTitle: Boolean = false,
        requestFocusOnActionButton: Boolean = false,
    ): List<ContactListItem> {
        val items = mutableListOf<ContactListItem>()
        items.add(HeaderItem(R.string.receive_frequent_header_label, null))
        items.addAll(itemsFrequent)
        items.add(
            HeaderItem(
                titleStringId = R.string.receive_iti_contacts_header_label,
                actionButtonStringId = R.string.receive_iti_contacts_action_label,
                requestAccessibilityFocusOnTitle = requestFocusOnTitle,
                requestAccessibilityFocusOnActionButton = requestFocusOnActionButton,
                id = -4
            )
        )
        items.addAll(itemsIti)
        return items
    }

    /**
     * Lists one ITI header with the given action label, followed by the ITI rows, so header
     * position 0 matches the +1 offset used in onItemClicked.
     */
    private fun buildItiSection(
        itemsIti: List<ContactItem>,
        actionStringId: Int,
        requestFocusOnTitle: Boolean = false,
        requestFocusOnActionButton: Boolean = false
    ): List<ContactListItem> {
        val items = mutableListOf<ContactListItem>()
        items.add(
            HeaderItem(
                titleStringId = R.string.receive_iti_contacts_header_label,
                actionButtonStringId = actionStringId,
                requestAccessibilityFocusOnTitle = requestFocusOnTitle,
                requestAccessibilityFocusOnActionButton = requestFocusOnActionButton,
                id = -4
            )
        )
        items.addAll(itemsIti)
        return items
    }
    //endregion

    companion object
}
