/*
 * Binds a header row. The title and action button are shown only when the HeaderItem supplies
 * their string ids and are hidden with GONE otherwise. Both are marked as heading and button for
 * accessibility, and either can be given accessibility focus. Items that are not HeaderItem are
 * ignored, so the views keep whatever they were last bound to.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.receive.R

internal class HeaderViewHolder(
    itemView: View
) : ContactListViewHolder(itemView) {

    private val titleView: TextView? = itemView.findViewById<View>(R.id.tvContactListHeaderTitle) as? TextView
    private val actionButton: Button? = itemView.findViewById<View>(R.id.btContactListHeaderAction) as? Button

    fun bind(item: ContactListItem, onClick: () -> Unit) {
        if (item is HeaderItem) {
            if (item.titleStringId != null) {
                titleView?.run {
                    visibility = View.VISIBLE
                    this.text = itemView.getString(item.titleStringId)
                    setAccessibilityHeading()
                    // If both focus flags are set, the title requests focus first and the button
                    // second.
                    if (item.requestAccessibilityFocusOnTitle) {
                        requestAccessibilityFocus()
                    }
                }
            } else {
                titleView?.visibility = View.GONE
            }
            if (item.actionButtonStringId != null) {
                actionButton?.run {
                    visibility = View.VISIBLE
                    text = itemView.getString(item.actionButtonStringId)
                    // The listener is replaced on every bind, so a recycled view always invokes
                    // the latest onClick.
                    setOnClickListener { onClick.invoke() }
                    setAccessibilityButton()
                    if (item.requestAccessibilityFocusOnActionButton) {
                        requestAccessibilityFocus()
                    }
                }
            } else {
                actionButton?.run {
                    visibility = View.GONE
                    // Clearing the listener keeps a recycled holder from firing a callback left
                    // over from an earlier row.
                    setOnClickListener(null)
                }
            }
        }
    }
}
