/*
 * Binds one contact row, writing the name and phone into the text views and setting the contact
 * icon to a check mark when the item is selected or to initials otherwise. The icon theme comes
 * from the selected, disabled and pj flags. The views are looked up once at construction and may
 * be null. Every write is null-guarded, so a layout without one of these views skips it, and a
 * null item shows empty texts with PINK_LIGHT initials.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.view.View
import android.widget.TextView

import com.daldadex.iti.features.receive.R
import com.elrerix.contacticon.ItiContactIcon
import com.elrerix.contacticon.ItiContactIcon.ContactEntity
import com.elrerix.contacticon.ItiContactIcon.ContactEntity.Initials
import com.elrerix.contacticon.ItiContactIcon.Theme.BLUE_DARK
import com.elrerix.contacticon.ItiContactIcon.Theme.BLUE_LIGHT
import com.elrerix.contacticon.ItiContactIcon.Theme.GRAY
import com.elrerix.contacticon.ItiContactIcon.Theme.PINK_DARK
import com.elrerix.contacticon.ItiContactIcon.Theme.PINK_LIGHT
import com.elrerix.contacticon.ItiContactIcon.ViewEntity

internal class ContactViewHolder(
    itemView: View
): ContactListViewHolder(itemView) {

    private val nameView: TextView? = itemView.findViewById<View>(R.id.tvContactListItemName) as? TextView
    private val recordNameView: TextView? = itemView.findViewById<View>(R.id.tvContactListItemRecordName) as? TextView
    private val icon: ItiContactIcon? = itemView.findViewById<View>(R.id.iciContactListItemIcon) as? ItiContactIcon

    internal fun bind(item: ContactItem?) {
        nameView?.text = item?.name ?: ""
        recordNameView?.text = item?.phone ?: ""
        // Selection is checked first, so a selected item shows the check mark even when it is also
        // disabled.
        if (item?.selected == true) {
            icon?.bind(ViewEntity(ContactEntity.Check))
            icon?.setTheme(if (item.pj) BLUE_DARK else PINK_DARK)
        } else {
            // The phone is preferred over the name as the initials source; for phone "555" and
            // name "Ana", Initials receives "555".
            val sequence: CharSequence = item?.phone ?: item?.name ?: ""
            icon?.bind(ViewEntity(Initials(sequence.toString())))
            // Disabled wins over pj, so a disabled pj contact gets GRAY rather than BLUE_LIGHT.
            val icCircleTheme = when {
                item?.disabled == true -> GRAY
                item?.pj == true -> BLUE_LIGHT
                else -> PINK_LIGHT
            }
            icon?.setTheme(icCircleTheme)
        }
    }

}
