/*
 * Shows the drafts in a ListAdapter. Each draft's status picks a row layout through the view type.
 * DiffUtil matches rows by draft id when a new list is submitted. A click looks up the draft at
 * the position stored in the clicked view's tag and passes it to the action set by the screen.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.draft.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import com.daldadex.iti.features.openbankinguserconsent.R

/** The drafts, each row in the layout of its status; a tap on a row or its button reports the draft. */
class DraftAdapter : ListAdapter<DraftItemModel, DraftViewHolder>(DIFF) {

    /**
     * Starts as a no-op, so clicks before setOnDraftAction do nothing.
     */
    private var onDraftAction: (DraftItemModel) -> Unit = {}

    fun setOnDraftAction(onDraftAction: (DraftItemModel) -> Unit) {
        this.onDraftAction = onDraftAction
    }

    /**
     * The status ordinal serves as the view type; onCreateViewHolder turns it back into the status
     * through values().
     */
    override fun getItemViewType(position: Int) = getItem(position).status.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DraftViewHolder.create(parent, ConsentDraftStatus.values()[viewType])

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Ignores the click when the view's tag under item_position is not an Int.
        holder.setOnClickListener { view ->
            (view.getTag(R.string.item_position) as? Int)?.let { onDraftAction(getItem(it)) }
        }
    }

    /**
     * Lets the holder release what bind set before the row is reused.
     */
    override fun onViewRecycled(holder: DraftViewHolder) = holder.unbind()

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DraftItemModel>() {
            // Two drafts are the same row when their draftId matches; their content counts as
            // changed when data-class equality fails.
            override fun areItemsTheSame(oldItem: DraftItemModel, newItem: DraftItemModel) = oldItem.draftId == newItem.draftId
            override fun areContentsTheSame(oldItem: DraftItemModel, newItem: DraftItemModel) = oldItem == newItem
        }
    }
}
