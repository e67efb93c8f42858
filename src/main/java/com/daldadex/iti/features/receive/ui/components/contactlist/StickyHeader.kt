/*
 * Supplies HeaderItemDecoration with header lookup, layout and binding by adapter position.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.view.View

internal interface StickyHeader {

    fun isHeaderPosition(adapterPosition: Int): Boolean

    /**
     * Returns null when no header applies; the id is passed to getHeaderLayoutRes and
     * bindHeaderView.
     */
    fun getHeaderIdAt(currentPosition: Int): Int?

    fun bindHeaderView(itemView: View, headerId: Int)

    fun getHeaderLayoutRes(headerId: Int): Int
}
