/*
 * Shows a fixed list of synchronized contacts in a RecyclerView, one row per contact with a name
 * line, a record-name line and an initials icon. onCreateViewHolder inflates the row layout into a
 * ContactItemViewHolder, and onBindViewHolder hands that holder the contact at the row's position.
 * The holder finds its views once, then on each bind picks the icon theme and the accessibility
 * text from the contact's holder type.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.batchcharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.contacticon.ItiContactIcon
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO

/**
 * The list is only read here, so item count and positions stay as given for the adapter's life.
 */
class BatchChargeConfirmationContactListAdapter(
    private val originalList: List<SynchronizedContactBO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list_item, parent, false)
                    .let { ContactItemViewHolder(it) }

    override fun getItemCount(): Int = originalList.size

    /**
     * The cast holds because onCreateViewHolder builds a ContactItemViewHolder for every view
     * type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
            (viewHolder as ContactItemViewHolder).bindContact(originalList[position])

    inner class ContactItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The as? cast leaves the field null if the view is missing or of another type, and every
        // later write uses ?. so such a view is skipped.
        private val nameTextView: TextView? = itemView.findViewById<View>(R.id.tvContactListItemName) as? TextView
        private val recordNameTextView: TextView? = itemView.findViewById<View>(R.id.tvContactListItemRecordName) as? TextView
        private val itiContactIcon: ItiContactIcon? = itemView.findViewById<View>(R.id.iciContactListItemIcon) as? ItiContactIcon

        fun bindContact(synchronizedContactBO: SynchronizedContactBO?) {
            val name = synchronizedContactBO?.name.orEmpty()
            // Holder name wins, then contact name, then empty; for name "Ana" with no holderInfo,
            // both lines show "Ana".
            val recordName = synchronizedContactBO?.holderInfo?.name ?: synchronizedContactBO?.name.orEmpty()

            nameTextView?.text = name
            recordNameTextView?.text = recordName
            // Initials come from recordName, so they follow the holder name rather than the first
            // line.
            itiContactIcon?.bind(ItiContactIcon.ViewEntity(ItiContactIcon.ContactEntity.Initials(recordName)))

            itiContactIcon?.setTheme(
                    if (synchronizedContactBO?.holderInfo?.type == EntityType.PJ.name) {
                        ItiContactIcon.Theme.BLUE_LIGHT
                    } else {
                        ItiContactIcon.Theme.PINK_LIGHT
                    }
            )

            // Both description strings take name then recordName, and the same PJ check as the
            // theme picks between them.
            if (synchronizedContactBO?.holderInfo?.type == EntityType.PJ.name) {
                itemView.contentDescription = itemView.context.getString(
                        R.string.acs_error_contact_item_pj,
                        name,
                        recordName
                )
            } else {
                itemView.contentDescription = itemView.context.getString(
                        R.string.acs_error_contact_item_pf,
                        name,
                        recordName
                )
            }
        }
    }
}
