package com.daldadex.iti.flows.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.flows.contacts.infrastructure.ContactType
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.MyContactsSchedule
import com.daldadex.iti.flows.contacts.model.ReloadContacts

/**
 * The list of contacts to pay: one row per contact, its view type the ordinal of its
 * [ContactType] (the "my contacts" and reload rows included).
 */
abstract class BaseContactsAdapter : RecyclerView.Adapter<BaseContactsAdapter.AdapterViewHolder>() {

    protected val contacts = mutableListOf<ContactsBeneficiariesResponse>()

    open fun setContacts(items: List<ContactsBeneficiariesResponse>) {
        contacts.clear()
        contacts.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = contacts.size

    override fun getItemViewType(position: Int): Int = contacts[position].contactTypeOf().ordinal

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) = holder.bind(contacts[position])

    /** The row's kind: its own contactType, else the kind of its first bank account (iti by default). */
    private fun ContactsBeneficiariesResponse.contactTypeOf(): ContactType {
        val name = when (this) {
            is ReloadContacts -> ContactType.RELOAD.name
            is MyContactsSchedule -> ContactType.MY_CONTACTS.name
            else -> contactType ?: bankAccounts.firstOrNull()?.type
        }
        return ContactType.values().firstOrNull { it.name == name } ?: ContactType.ITI
    }

    abstract class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ContactsBeneficiariesResponse)
    }

    interface ContactsListener {
        /** The contact [item] was chosen (its account at [position] for a sub-item). */
        fun onItemClick(item: ContactsBeneficiariesResponse, position: Int)

        /** The user asked to pay one of the phone's contacts. */
        fun onMyContactsClick()

        /** The user asked to load the contacts again. */
        fun onReloadContactsClick()
    }
}
