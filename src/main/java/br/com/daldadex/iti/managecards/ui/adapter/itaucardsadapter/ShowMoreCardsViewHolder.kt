/*
 * Draws the row that switches between the collapsed and expanded card list, labelled show more or
 * show less according to the view type the adapter gave it. A click reports the new expanded state
 * to the outside listener first, then to the adapter, which redraws the list.
 */
package br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemShowMoreBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility

internal class ShowMoreCardsViewHolder(
    private val binding: ManagecardsItemShowMoreBinding,
    private val context: Context,
    private val onShowMoreLessButtonClick: (Boolean) -> Unit,
    private val onShowMoreLessAdapterCallback: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        with(binding) {
            showMoreText.text = if (itemViewType == ItauCardsAdapterViewTypes.SHOW_MORE)
                context.getString(R.string.managecards_show_more) else
                context.getString(R.string.managecards_show_less)

            // Announces the row as a Button and reuses the visible label as its description.
            root.setAccessibility(className = "android.widget.Button", contentDescription = binding.showMoreText.text.toString())
            root.setOnClickListener {
                handleClick()
            }
        }
    }

    private fun handleClick() {
        // True means this was the show-more row, so the list expands; false collapses it.
        onShowMoreLessButtonClick(itemViewType == ItauCardsAdapterViewTypes.SHOW_MORE)
        onShowMoreLessAdapterCallback(itemViewType == ItauCardsAdapterViewTypes.SHOW_MORE)
    }

}
