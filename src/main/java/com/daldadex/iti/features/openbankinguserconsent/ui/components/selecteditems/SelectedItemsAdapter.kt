/*
 * RecyclerView adapter that keeps a mutable list of selected items and shows each one as a row
 * with a logo, a title and an optional remove icon. Each change to the list runs the registered
 * change callback and then calls notifyDataSetChanged. Rows are inflated from one layout and bound
 * by position. The showRemoveButton flag applies to every row: it decides whether the icon shows,
 * whether the row is clickable and whether accessibility services reach it. A click passes the
 * bound item to onItemClicked.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.ensureAccessible
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import kotlinx.android.extensions.LayoutContainer

class SelectedItemsAdapter(

    val showRemoveButton: Boolean,
    var onItemClicked: (item: SelectedItemComponent) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a no-op so the list can be changed before setOnChangedItem is called; only one
     * callback is kept, and a later call replaces it.
     */
    private var onItemChanged: (() -> Unit) = {}
    private val items = ArrayList<SelectedItemComponent>()

    fun addItem(itemComponent: SelectedItemComponent) {
        items.add(itemComponent)
        onItemChanged()
        // notifyDataSetChanged rebinds every row instead of animating just the inserted item.
        notifyDataSetChanged()
    }

    fun addItems(itemComponents: List<SelectedItemComponent>) {
        items.addAll(itemComponents)
        onItemChanged()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        onItemChanged()
        notifyDataSetChanged()
    }

    fun removeItemById(id: String) {
        // Removes every item with a matching id, so duplicates all go; if nothing matches, the
        // callback and notification still fire.
        items.removeAll { it.itemId == id }

        onItemChanged()
        notifyDataSetChanged()
    }

    fun setOnChangedItem(onChangedItem: ()->Unit) {
        this.onItemChanged = onChangedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSelectedItemsViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns SelectedItemsViewHolder; viewType
        // is ignored.
        bindViewHolder(holder as SelectedItemsViewHolder, position)
    }

    fun createSelectedItemsViewHolder(parent: ViewGroup, viewType: Int): SelectedItemsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.selecteditems_item, parent, false)

        return SelectedItemsViewHolder(view)
    }

    fun bindViewHolder(holder: SelectedItemsViewHolder, position: Int) {
        // position indexes items directly, which is in range because getItemCount reports
        // items.size.
        return holder.bind(items[position], onItemClicked)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Declared inner so bind can read the adapter's showRemoveButton.
     */
    inner class SelectedItemsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val imageView: AppCompatImageView = containerView.findViewById(R.id.ivSelecteditemsImage)
        private val titleView: AppCompatTextView = containerView.findViewById(R.id.tvSelecteditemsTitle)
        private val removeIconView: AppCompatTextView = containerView.findViewById(R.id.tvSelecteditemsRemoveIcon)

        fun bind(itemComponent: SelectedItemComponent, onItemClicked: (item: SelectedItemComponent) -> Unit) {
            titleView.text = itemComponent.title

            // Items are only interactive (and announced) when they can be removed
            containerView.setImportantForAccessibility(
                if (showRemoveButton) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
            )

            containerView.contentDescription = containerView.getString(
                R.string.financial_institution_selection_button,
                itemComponent.title
            )

            containerView.ensureAccessible()

            imageView.setBrandLogo(itemComponent)

            removeIconView.visibility = if (!showRemoveButton) View.GONE else View.VISIBLE
            containerView.isClickable = showRemoveButton
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows, not the one it showed before.
            containerView.setOnClickListener { 
                onItemClicked(itemComponent)
            }
        }
    }
}
