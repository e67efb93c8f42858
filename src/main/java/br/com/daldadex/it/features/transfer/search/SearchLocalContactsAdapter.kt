/*
 * A RecyclerView adapter that keeps the full contact list and a visible, filtered copy. setItems
 * replaces the full list and shows all of it. filter runs Android's Filter: performFiltering works
 * on a snapshot of the full list off the main thread, and publishResults swaps in the matches,
 * stores the trimmed query used for highlighting, and tells the screen listener about the search
 * button and the empty state. ReloadContacts entries get their own layout and view type, never
 * match a non-empty query, and don't count in hasItems.
 */
package br.com.daldadex.it.features.transfer.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.payment.adapters.PaymentBeneficiaryListener
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ReloadContacts
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import com.daldadex.iti.core.extensions.highlight
import com.daldadex.iti.core.extensions.initials

/**
 * The user's kept contacts and beneficiaries on the search screen, filtered by the search text (name or the
 * phone's contact name). A row picked answers the screen's caller; a long press asks to delete the
 * beneficiary when [isDeleteBeneficiaryEnabled]; the reload row asks the list to be synced again.
 * An empty search text hides the search button, any other enables it; a filter that finds rows hides the
 * empty state, one that finds none shows it.
 */
class SearchLocalContactsAdapter(
    private val beneficiaryListener: PaymentBeneficiaryListener,
    private val screenListener: SearchContactsListener,
    private val isAdapterRefactorEnabled: Boolean,
    private val isDeleteBeneficiaryEnabled: Boolean
) : RecyclerView.Adapter<SearchLocalContactsAdapter.LocalContactViewHolder>(), SearchFilterAdapterListener {

    /**
     * This is the full list. It is locked on itself because performFiltering reads it off the main
     * thread.
     */
    private val allItems = mutableListOf<ContactsBeneficiariesResponse>()
    /**
     * These are the rows on screen; they change only through showItems, which notifies the
     * adapter.
     */
    private val items = mutableListOf<ContactsBeneficiariesResponse>()
    /**
     * Holds the trimmed text of the last published filter, which bind uses to highlight names.
     */
    private var query = ""

    fun setItems(contacts: List<ContactsBeneficiariesResponse>) {
        synchronized(allItems) {
            allItems.clear()
            allItems.addAll(contacts)
        }
        // Shows the whole list even when a filter was active, but query keeps its old value until
        // a new filter or resetFilter clears it, so names can stay highlighted.
        showItems(allItems)
    }

    /** Shows every contact again, whatever the search text. */
    fun resetFilter() {
        query = ""
        showItems(allItems)
    }

    /**
     * A list holding only the reload row counts as empty.
     */
    fun hasItems(): Boolean = items.any { it !is ReloadContacts }

    fun filter(text: String) = getFilter().filter(text)

    private fun showItems(contacts: List<ContactsBeneficiariesResponse>) {
        // Contents are copied in, so a later change to allItems stays off screen until the next
        // showItems.
        items.clear()
        items.addAll(contacts)
        // Every row is rebound; there is no per-item diffing.
        notifyDataSetChanged()
    }

    /**
     * A case-insensitive substring test on the name or the local contact name: text "ana" matches
     * "Mariana". A contact whose two names are both null never matches.
     */
    private fun matches(contact: ContactsBeneficiariesResponse, text: String) =
        contact !is ReloadContacts && listOfNotNull(contact.name, contact.localContactName).any { it.contains(text, ignoreCase = true) }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or whitespace-only text becomes empty, and then the whole list is kept, the
            // reload row included.
            val text = constraint?.toString()?.trim().orEmpty()
            // Copying under the lock keeps setItems on another thread from changing the list
            // mid-filter.
            val snapshot = synchronized(allItems) { allItems.toList() }
            val found = if (text.isEmpty()) snapshot else snapshot.filter { matches(it, text) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The query is trimmed the same way as in performFiltering, so "  ana " highlights
            // "ana".
            query = constraint?.toString()?.trim().orEmpty()
            showItems(results.values as List<ContactsBeneficiariesResponse>)
            if (query.isEmpty()) screenListener.hideSearchButton() else screenListener.enableSearchButton()
            // This goes by hasItems, so a result holding only the reload row is reported through
            // onFilterReset.
            if (hasItems()) screenListener.onFilterApplied() else screenListener.onFilterReset()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalContactViewHolder =
        LocalContactViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == TYPE_RELOAD) R.layout.item_payment_reload_contacts else R.layout.item_payment_iti_contact_local,
                parent,
                false
            )
        )

    /**
     * Reload rows get their own view type so onCreateViewHolder inflates the reload layout for
     * them.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ReloadContacts) TYPE_RELOAD else TYPE_CONTACT

    override fun onBindViewHolder(holder: LocalContactViewHolder, position: Int) = holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size

    inner class LocalContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(contact: ContactsBeneficiariesResponse, position: Int) {
            // The reload row only gets a click listener, which asks for the list to be synced
            // again; it binds no text.
            if (contact is ReloadContacts) {
                itemView.setOnClickListener { beneficiaryListener.onSearchFilterChanged() }
                return
            }
            val name = contact.name.orEmpty()
            itemView.findViewById<TextView>(R.id.tvContactInitials).text = name.initials
            // highlight can return null, and then the plain name is shown.
            itemView.findViewById<TextView>(R.id.tvContact).text = name.highlight(query) ?: name
            itemView.findViewById<TextView>(R.id.tvLocalContactName).text = contact.localContactName.orEmpty()
            // position is the index in the filtered items, not in the full list.
            itemView.setOnClickListener { beneficiaryListener.finishWithResult(contact, position) }
            itemView.setOnLongClickListener {
                if (isDeleteBeneficiaryEnabled) beneficiaryListener.onDeleteBeneficiaryClicked(name, position)
                // Returning the flag consumes the long press only when deletion is on.
                isDeleteBeneficiaryEnabled
            }
        }
    }

    private companion object {
        const val TYPE_CONTACT = 0
        const val TYPE_RELOAD = 1
    }
}
