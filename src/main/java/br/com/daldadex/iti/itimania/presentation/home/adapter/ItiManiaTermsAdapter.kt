/*
 * Renders terms text as a list of title, subtitle and content rows. getItemViewType maps each
 * TermsViewData subtype to a number, and onCreateViewHolder maps that number to a layout and a
 * holder. onBindViewHolder then casts the holder using the item's own subtype, so these mappings
 * must stay in step. setItems replaces all the contents and redraws the whole list.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData

class ItiManiaTermsAdapter(
    data: MutableList<TermsViewData> = mutableListOf(),
    private val titleTextColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * items is the very list passed in, so setItems also clears and refills the caller's list.
     */
    private val items = data

    private fun inflateView(parent: ViewGroup, @LayoutRes layout: Int): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * notifyDataSetChanged tells the list that everything changed, so every visible row is
     * rebound.
     */
    fun setItems(newData: List<TermsViewData>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any subtype other than Title and SubTitle gets type 3, which maps to the content holder.
        return when (item) {
            is TermsViewData.Title -> 1
            is TermsViewData.SubTitle -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the title holder receives titleTextColor.
            1 -> TitleViewHolder(inflateView(parent, R.layout.terms_title), titleTextColor)
            2 -> SubTitleViewHolder(inflateView(parent, R.layout.terms_item_title))
            else -> ContentViewHolder(inflateView(parent, R.layout.terms_item_description))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is TermsViewData.Title -> (holder as TitleViewHolder).bind(item)
            is TermsViewData.SubTitle -> (holder as SubTitleViewHolder).bind(item)
            is TermsViewData.Content -> (holder as ContentViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object
}
