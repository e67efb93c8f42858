/*
 * Holds the list a RecyclerView shows and changes it only through its Filter. performFiltering
 * asks filterContacts for the matches, and publishResults swaps them in and redraws every row.
 * Each row is a ContactScheduleView bound to the contact's view entity together with
 * onPhoneSelected.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener
import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO
import com.daldadex.iti.features.payment.presentation.contactschedule.widgets.ContactScheduleView
import com.daldadex.iti.features.payment.presentation.contactschedule.widgets.toViewEntity

/**
 * The phone's contacts that match the search: [filterContacts] picks them for a query and
 * [onPhoneSelected] gets the number the user chose.
 */
class ContactScheduleAdapter(
    private val filterContacts: (String) -> MutableList<ContactScheduleDTO>,
    private val onPhoneSelected: (String) -> Unit
) : RecyclerView.Adapter<ContactScheduleAdapter.ContactScheduleViewHolder>(), SearchFilterAdapterListener, Filterable {

    /**
     * Empty until the first filter result is published, so nothing shows before a query runs.
     */
    private var contacts: List<ContactScheduleDTO> = emptyList()

    private val contactsFilter = object : Filter() {
        // Android runs this off the main thread, so filterContacts is called there; a null query
        // becomes the empty string.
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = filterContacts(constraint?.toString().orEmpty()) }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A result that is not a list, or no result at all, leaves zero rows; the cast does
            // not check element types.
            contacts = (results?.values as? List<ContactScheduleDTO>).orEmpty()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = contactsFilter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactScheduleViewHolder(
        ContactScheduleView(parent.context).apply {
            // The row is built in code rather than inflated with a parent, so its layout params
            // are set here: full width, and height of its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ContactScheduleViewHolder, position: Int) {
        holder.view.bind(contacts[position].toViewEntity(), onPhoneSelected)
    }

    class ContactScheduleViewHolder(val view: ContactScheduleView) : RecyclerView.ViewHolder(view)
}
