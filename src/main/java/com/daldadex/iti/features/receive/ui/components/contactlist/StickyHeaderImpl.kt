/*
 * Supplies sticky-header data for a contact list, where each HeaderItem is a header; getHeaderIdAt
 * finds a position's header and bindHeaderView fills the shared layout from it.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.extensions.getStringResource
import com.daldadex.iti.features.receive.R

class StickyHeaderImpl(private val items: List<ContactListItem>) : StickyHeader {

    /**
     * Walks back to the nearest header, so [Header, Contact, Header, Contact] gives 0 for position
     * 1 and 2 for position 3; null past the end, when negative, or with no header above.
     */
    override fun getHeaderIdAt(position: Int): Int? {
        if (position < items.size) {
            for (index in position downTo 0) {
                if (isHeaderPosition(index)) {
                    return index
                }
            }
        }
        return null
    }

    override fun getHeaderLayoutRes(position: Int): Int {
        return R.layout.item_contact_list_header
    }

    override fun bindHeaderView(view: View, position: Int) {
        val title = view?.findViewById<View>(R.id.tvContactListHeaderTitle)
        val actionButton = view?.findViewById<View>(R.id.btContactListHeaderAction)

        val item = items[position]
        // A non-header item or wrong view types leave the view untouched; a null string id hides
        // its view.
        if (item is HeaderItem && title is TextView && actionButton is Button) {
            item.titleStringId?.let {
                title.visibility = View.VISIBLE
                title.text = view.getStringResource(it)
            } ?: run { title.visibility = View.GONE }
            item.actionButtonStringId?.let {
                actionButton.visibility = View.VISIBLE
                actionButton.text = view.getStringResource(it)
            } ?: run { actionButton.visibility = View.GONE }
        }
    }

    override fun isHeaderPosition(position: Int): Boolean {
        return items[position] is HeaderItem
    }

    companion object
}
