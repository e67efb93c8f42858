/*
 * Shows contacts in a RecyclerView through ListAdapter, which compares list versions with
 * DiffCallback. Each row shows an optional icon, the name and an optional description, is
 * announced as a button for accessibility, and hands a tap to viewModel.selectContact, which runs
 * the join and history flow for that contact.
 */
package itau.com.avimessenger.feature.contact.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.ui.ContactViewModel
import itau.com.avimessenger.feature.contact.util.ContactUtil
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.setOnAccessibilityChangeTypeToButton

class ContactListAdapter(val viewModel: ContactViewModel) :
    ListAdapter<Contact, ContactListAdapter.ItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_view_contact, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Binding happens only when the adapter has an item at this position.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The container and description are required by the layout; the icon and name views are
         * nullable and are skipped when missing.
         */
        private val mContainerAccessibility: ConstraintLayout =
            itemView.findViewById(R.id.item_view_contact_container)
        private val mIcon: TextView? = itemView.findViewById(R.id.item_view_contact_text_icon)
        private val mContact: TextView? = itemView.findViewById(R.id.item_view_contact_name)
        private val mDescription: TextView =
            itemView.findViewById(R.id.item_view_contact_text_description)

        /**
         * Returns the container itself, since apply yields its receiver; every view is set again
         * on each bind so a recycled row keeps nothing from the contact it held before.
         */
        fun bind(item: Contact) = mContainerAccessibility
            .apply {
                // The icon text is cleared when the contact has no icon.
                mIcon?.text = item.icon?.let { Utils.iconItau(it) }
                mContact?.text = item.name
                setDescription(item)
                setOnAccessibilityChangeTypeToButton()
                // Registered through the instrumentation wrapper so taps are recorded, and set
                // again on each bind so the listener always selects the row's current contact.
                InstrumentationCallbacks.setOnClickListenerCalled(this) {
                    viewModel.selectContact(contact = item)
                }
            }

        private fun setDescription(item: Contact) {
            // The description is shown only when ContactUtil returns text for this contact.
            ContactUtil.getDescriptionContact(item)?.let {
                mDescription.text = it
                mDescription.visibility = View.VISIBLE
            } ?: run {
                // Recycled holders must not keep a previous contact's description
                mDescription.visibility = View.GONE
            }
        }
    }
}
