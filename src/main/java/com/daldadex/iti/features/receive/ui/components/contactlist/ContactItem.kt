package com.daldadex.iti.features.receive.ui.components.contactlist

/**
 * A contact row: name and phone (either may carry the search's bold span), whether it is selected,
 * disabled (the selection is full) and a company (PJ).
 */
class ContactItem(
    val name: CharSequence?,
    val phone: CharSequence?,
    id: Int?,
    var selected: Boolean = false,
    var disabled: Boolean = false,
    val pj: Boolean = false
) : ContactListItem(id, ContactListViewType.CONTACT) {

    val isSelectable: Boolean
        get() = !disabled
}
