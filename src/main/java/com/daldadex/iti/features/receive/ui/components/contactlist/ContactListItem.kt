package com.daldadex.iti.features.receive.ui.components.contactlist

/** A row of the contact list: a section header or a contact; [id] ties a contact row to its contact. */
abstract class ContactListItem(
    val id: Int?,
    val viewType: ContactListViewType
)

enum class ContactListViewType {
    HEADER,
    CONTACT
}
