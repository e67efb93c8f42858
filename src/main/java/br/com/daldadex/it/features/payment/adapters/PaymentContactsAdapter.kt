package br.com.daldadex.it.features.payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse

/**
 * The app's list of payment contacts: each contact's initials and name; a tap picks it. A contact
 * managed again (same document and phone) replaces the one listed.
 */
internal class PaymentContactsAdapter(
    private val listener: PaymentAdapterListener
) : RecyclerView.Adapter<PaymentContactsAdapter.ContactViewHolder>() {

    private val contacts = mutableListOf<ContactsBeneficiariesResponse>()

    val items: List<ContactsBeneficiariesResponse>
        get() = contacts

    /** Lists the contact, or replaces the listed one that is the same contact. */
    fun manageItem(response: ContactsBeneficiariesResponse) {
        val index = contacts.indexOfFirst(ManageItemLambda(this, response))
        if (index >= 0) {
            contacts[index] = response
            notifyItemChanged(index)
        } else {
            contacts.add(response)
            notifyItemInserted(contacts.size - 1)
        }
    }

    private fun keyOf(response: ContactsBeneficiariesResponse): String =
        listOfNotNull(response.documentNumber, response.phoneAreaCode, response.phoneNumber).joinToString("")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payment_iti_contact_local, parent, false)
    )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        val name = contact.name ?: contact.localContactName.orEmpty()
        holder.initials.text = name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
        holder.name.text = name
        holder.itemView.setOnClickListener { listener.onContactSelected(contact, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = contacts.size

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val initials: TextView = view.findViewById(R.id.tvContactInitials)
        val name: TextView = view.findViewById(R.id.tvLocalContactName)
    }

    companion object {
        /** The key that tells two contacts apart: their document and phone. */
        fun contactKey(adapter: PaymentContactsAdapter, response: ContactsBeneficiariesResponse): String = adapter.keyOf(response)
    }
}
