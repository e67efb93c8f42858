/*
 * Lists the contacts the view model gives in a RecyclerView with one text row each. Tapping a row
 * sends that contact, alone in a list, to RequestValueActivity. The observer is attached before
 * synchronizeContacts runs. A failure only shows the empty-contacts text.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreFragment
import javax.inject.Inject

/**
 * The user's contacts with an iti account; picking one opens the value to request from them.
 */
class PickItiContactFragment : BaseCoreFragment(R.layout.fragment_pick_iti_contact) {

    @Inject
    lateinit var viewModel: PickItiContactsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.pickItiContactsList)
        val status = view.findViewById<TextView>(R.id.pickItiContactsStatus)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Success hides the status text and swaps in a new adapter. Error shows the empty message
        // but leaves any earlier list in place. Loading states change nothing.
        viewModel.getContacts().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StateSuccess -> {
                    status.visibility = View.GONE
                    list.adapter = ContactsAdapter(state.data)
                }
                is StateError -> {
                    status.visibility = View.VISIBLE
                    status.setText(R.string.receive_contacts_empty)
                }
                else -> Unit
            }
        }
        // Runs on every view creation, after the observer is in place, so its result reaches the
        // screen.
        viewModel.synchronizeContacts()
    }

    private fun openRequestValue(contact: ContactsBeneficiariesResponse) {
        // The contact goes in a one-item list because RequestValueActivity reads a list under its
        // KEY_CONTACTS and sets the value on each entry.
        startActivity(
            Intent(requireContext(), RequestValueActivity::class.java)
                .putParcelableArrayListExtra(RequestValueActivity.KEY_CONTACTS, arrayListOf(contact))
        )
    }

    /**
     * Rows use the platform's simple_list_item_1, whose root is a TextView; the bind step relies
     * on that for its cast.
     */
    private inner class ContactsAdapter(private val contacts: List<ContactsBeneficiariesResponse>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The name falls back to the local contact name; when both are null the row shows
            // blank.
            val contact = contacts[position]
            (holder.itemView as TextView).text = contact.name ?: contact.localContactName
            // The listener is set again on every bind, so a recycled row opens the contact it now
            // shows.
            holder.itemView.setOnClickListener { openRequestValue(contact) }
        }

        override fun getItemCount() = contacts.size
    }
}
