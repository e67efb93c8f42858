/*
 * Sealed set of contact-list screen states, so a when over it must handle loading, success, error
 * and empty.
 */
package com.daldadex.iti.features.receive.presentation

import com.daldadex.iti.features.receive.ui.components.contactlist.ContactListItem

sealed class ContactListViewState {
    /**
     * hideSearch defaults to false, so search shows unless a caller sets it.
     */
    data class SuccessState(
        val data: List<ContactListItem>,
        val hideSearch: Boolean = false,
    ) : ContactListViewState()

    object StateLoading : ContactListViewState()
    data class ErrorState(val error: Throwable) : ContactListViewState()
    object EmptyState : ContactListViewState()
}
