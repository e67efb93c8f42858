package com.daldadex.iti.flows.contacts

import android.view.View
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

/** The row that loads the contacts again after they failed to load. */
class ReloadContactsViewHolder(
    view: View,
    private val listener: BaseContactsAdapter.ContactsListener
) : BaseContactsAdapter.AdapterViewHolder(view) {

    override fun bind(item: ContactsBeneficiariesResponse) {
        itemView.setOnClickListener { listener.onReloadContactsClick() }
    }
}
