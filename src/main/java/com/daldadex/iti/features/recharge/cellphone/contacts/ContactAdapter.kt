/*
 * Shows contacts in a RecyclerView. setContacts swaps the whole list and redraws every row, and
 * each holder shows the contact's name and first phone number. A tap passes the contact and that
 * same number to the listener.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.features.cellphone.R

/** One row a contact (its name and first number); a tap hands the contact and that number on. */
open class ContactAdapter(private val listener: ContactAdapterListener) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    private var contacts: List<ContactBO> = emptyList()

    open fun setContacts(contactBOS: List<ContactBO>) {
        // The list is kept as given, not copied.
        contacts = contactBOS
        notifyDataSetChanged()
    }

    fun getContacts(): List<ContactBO> = contacts

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_contact_item, parent, false)
    )

    /**
     * The listener is bound again with each row, replacing the click handler of a recycled view.
     */
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = holder.bind(contacts[position], listener)

    override fun getItemCount(): Int = contacts.size

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvContactName: TextView = view.findViewById(R.id.tvContactName)
        private val tvContactPhone: TextView = view.findViewById(R.id.tvContactPhone)

        fun bind(contact: ContactBO, listener: ContactAdapterListener) {
            // A contact without phones shows an empty number and hands an empty string to the
            // listener.
            val phone = contact.phones.firstOrNull().orEmpty()
            tvContactName.text = contact.contactName
            tvContactPhone.text = phone
            itemView.setOnClickListener { listener.returnSelectedContact(contact, phone) }
        }
    }
}
