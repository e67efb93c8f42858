/*
 * Searches an in-memory contact list and pushes the matches into the base ContactAdapter. search
 * passes a non-empty query to ContactFilter, which runs performFiltering and publishResults on the
 * calling thread. performFiltering stores the query in querySearched, which buildFilteredList and
 * addIfMatching then test against the unfiltered contacts list. publishResults replaces the
 * displayed contacts through the base class and reports the outcome to the screen listener.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.Filter
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import com.daldadex.iti.core.extensions.formatForSearch
import com.daldadex.iti.domain.models.business.ContactBO
import crypto.DecodeState2

class SearchContactAdapter(val searchContactFilterScreenListener: SearchFilterScreenListener, listener: ContactAdapterListener) : ContactAdapter(listener), SearchFilterAdapterListener {

    private val contactFilter = ContactFilter()
    /**
     * Holds the full unfiltered list, because publishResults calls the base setContacts directly
     * and so never overwrites it.
     */
    private var contacts: List<ContactBO> = emptyList()
    /**
     * Set by performFiltering; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var querySearched: String

    override fun getFilter(): ContactFilter {
        return contactFilter
    }

    override fun setContacts(contactBOS: List<ContactBO>) {
        super.setContacts(contactBOS)
        contacts = contactBOS
    }

    fun hasContacts(): Boolean {
        return getContacts().isNotEmpty()
    }

    fun search(query: String) {
        // Empty queries are dropped, which leaves the shown list unchanged.
        if (query.isNotEmpty()) {
            contactFilter.applyFilter(query)
        }
    }

    // Checks the name and every phone number of each contact; duplicates are removed when results are published
    private fun buildFilteredList(): List<ContactBO> {
        val filteredList = ArrayList<ContactBO>()

        for (contact in contacts) {
            contact.contactName?.addIfMatching(this.querySearched, filteredList, contact)
            for (phone in contact.phones) {
                phone.addIfMatching(this.querySearched, filteredList, contact)
            }
        }

        return filteredList
    }

    /**
     * Splits the trimmed query on the decoded separator and adds contact only when every piece,
     * after formatForSearch, occurs in this string ignoring case; with two pieces the count must
     * reach 2. Returns whether the contact was added.
     */
    private fun String.addIfMatching(query: String, filteredList: MutableList<ContactBO>, contact: ContactBO): Boolean {
        val query = query.trim()
        val separator = decode(View.getDefaultSize(0, 0) + 1, Process.myTid() shr 22, (Gravity.getAbsoluteGravity(0, 0) + 64668).toChar()).intern()
        return if (
            query.split(separator).count {
                if (this.contains(it.formatForSearch(), ignoreCase = true)) {
                    contact.charactersToMakeBold = query
                    true
                } else {
                    false
                }
            } == query.split(separator).size
        ) {
            filteredList.add(contact)
            true
        } else {
            false
        }
    }

    inner class ContactFilter : Filter() {
        /**
         * One FilterResults instance is reused, so each run overwrites the previous values.
         */
        private val results: FilterResults = FilterResults()

        fun applyFilter(query: CharSequence) {
            // Runs both steps synchronously on the caller's thread instead of on the background
            // worker that Filter.filter would use.
            publishResults(query, performFiltering(query))
        }

        private fun showAllContacts() {
            results.values = buildFilteredList()
        }

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            this@SearchContactAdapter.querySearched = charSequence.toString()

            // A non-empty query fills results from buildFilteredList; an empty one clears the bold
            // markers and copies every contact.
            if (querySearched.isNotEmpty()) {
                this.showAllContacts()
            } else {
                searchContactFilterScreenListener.onFilterStarted()

                val filteredList = ArrayList<ContactBO>(contacts.size)
                for (contact in contacts) {
                    contact.charactersToMakeBold = ""
                    filteredList.add(contact)
                }

                results.values = filteredList
            }

            return results
        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            val list = results?.values as? List<*>

            // Null values or a blank query publish nothing and notify no listener.
            if (list == null || charSequence.isNullOrBlank()) {
                return
            }

            // The first element's type guards the unchecked cast; an empty list reports no
            // results.
            if (list.isNotEmpty() && list[0] is ContactBO) {
                @Suppress("UNCHECKED_CAST")
                super@SearchContactAdapter.setContacts((list as List<ContactBO>).distinct())
                searchContactFilterScreenListener.onResultsShown()
            } else {
                searchContactFilterScreenListener.onNoResults()
            }
        }
    }

    companion object {
        private val encodedChars = charArrayOf('\ufcbc', 'i', '\ube33', '\u7ceb', '\u3ab8', '\uf96f')
        private const val decodeKey = 3817896646736199239L

        // Decodes an obfuscated string constant from encodedChars
        private fun decode(length: Int, offset: Int, mask: Char): String {
            // The loop index lives in the shared DecodeState2, so the lock keeps concurrent
            // callers from moving each other's counter.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor (DecodeState2.index * decodeKey) xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
