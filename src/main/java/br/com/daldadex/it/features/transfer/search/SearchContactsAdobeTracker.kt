package br.com.daldadex.it.features.transfer.search

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The contacts search screen's pages and clicks. Its page names are hidden strings in the first commit: the
 * screen's own plain names stand in for them.
 */
interface SearchContactsAdobeTracker {

    fun trackInitialState() = AdobeTracker.trackState(SECTION, PAGE_CONTACTS)

    fun trackScreenView() = AdobeTracker.trackState(SECTION, PAGE_SEARCH_ERROR)

    fun trackScreenExit() = AdobeTracker.trackState(SECTION, PAGE_EMPTY)

    fun trackContactSearch() = AdobeTracker.trackAction(SECTION, ACTION_TRY_AGAIN)

    fun trackContactsLoaded() = AdobeTracker.trackAction(SECTION, ACTION_CONTACTS_FOUND)

    companion object {
        const val SECTION = "search-contacts"
        const val PAGE_CONTACTS = "contacts"
        const val PAGE_SEARCH_ERROR = "search-error"
        const val PAGE_EMPTY = "empty"
        const val ACTION_TRY_AGAIN = "try-again"
        const val ACTION_CONTACTS_FOUND = "contacts-found"
    }
}
