/*
 * A row that ignores its item and forwards a tap to the listener's onMyContactsClick.
 */
package com.daldadex.iti.flows.contacts

import android.view.View
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

/** The row that opens the phone's contacts. */
class MyContactsScheduleViewHolder(
    view: View,
    private val listener: BaseContactsAdapter.ContactsListener
) : BaseContactsAdapter.AdapterViewHolder(view) {

    /**
     * Rebinding only replaces the click listener.
     */
    override fun bind(item: ContactsBeneficiariesResponse) {
        itemView.setOnClickListener { listener.onMyContactsClick() }
    }
}
