/*
 * Describes a header row: optional title and action button string ids plus accessibility focus
 * flags, always typed as HEADER.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

internal class HeaderItem(
    val titleStringId: Int?,
    val actionButtonStringId: Int?,
    val requestAccessibilityFocusOnActionButton: Boolean = false,
    val requestAccessibilityFocusOnTitle: Boolean = false,
    id: Int? = null
) : ContactListItem(id, ContactListViewType.HEADER)
