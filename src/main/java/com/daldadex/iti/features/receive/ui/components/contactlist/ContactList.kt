/*
 * A RecyclerView with its own vertical layout manager and an inner adapter over one mutable row
 * list. setItems replaces the rows, rebuilds the sticky header decoration from a snapshot and
 * redraws everything; updateItems goes through it. Taps reach the lambdas given to setCallbacks,
 * which do nothing until set.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.receive.R

/**
 * The contact list: section headers (kept on top while their section scrolls) and contacts. A tap on
 * a contact and on a header's action go to the callbacks set with [setCallbacks].
 */
class ContactList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val items = mutableListOf<ContactListItem>()
    private var onContactClick: (ContactList, ContactItem, Int, View?) -> Unit = { _, _, _, _ -> }
    private var onHeaderAction: (HeaderItem) -> Unit = {}
    private var headerDecoration: HeaderItemDecoration? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter()
    }

    fun setItems(newItems: List<ContactListItem>) {
        items.clear()
        items.addAll(newItems)
        // The old decoration is removed first, so only one is ever attached.
        headerDecoration?.let { removeItemDecoration(it) }
        // The sticky header logic gets a copy of the rows, so a change to items reaches it only
        // through another setItems. A tap on the drawn header is passed on only when that position
        // holds a HeaderItem.
        headerDecoration = HeaderItemDecoration(this, StickyHeaderImpl(items.toList())) { position ->
            (items.getOrNull(position) as? HeaderItem)?.let(onHeaderAction)
        }.also { addItemDecoration(it) }
        adapter?.notifyDataSetChanged()
    }

    /** Replaces the rows from [startPosition] on with [newItems]. */
    fun updateItems(newItems: List<ContactListItem>, startPosition: Int) {
        // With 10 rows, startPosition 4 and 3 new rows, the list ends with 7 rows. A startPosition
        // past the end keeps every row, and a negative one makes take throw.
        setItems(items.take(startPosition) + newItems)
    }

    internal fun setCallbacks(
        onContactClick: (ContactList, ContactItem, Int, View?) -> Unit,
        onHeaderAction: (HeaderItem) -> Unit
    ) {
        this.onContactClick = onContactClick
        this.onHeaderAction = onHeaderAction
    }

    private inner class ContactListAdapter : Adapter<ContactListViewHolder>() {

        /**
         * The view type is the enum ordinal; onCreateViewHolder turns anything that is not HEADER
         * into a contact row.
         */
        override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == ContactListViewType.HEADER.ordinal) {
                HeaderViewHolder(inflater.inflate(R.layout.item_contact_list_header, parent, false))
            } else {
                ContactViewHolder(inflater.inflate(R.layout.item_contact_list_item, parent, false))
            }
        }

        override fun onBindViewHolder(holder: ContactListViewHolder, position: Int) {
            when (val item = items[position]) {
                is HeaderItem -> (holder as HeaderViewHolder).bind(item) { onHeaderAction(item) }
                is ContactItem -> {
                    (holder as ContactViewHolder).bind(item)
                    holder.itemView.setOnClickListener { view ->
                        onContactClick(this@ContactList, item, holder.bindingAdapterPosition, view)
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
