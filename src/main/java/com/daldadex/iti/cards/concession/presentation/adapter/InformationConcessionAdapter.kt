/*
 * Turns a fixed list of concession information items into RecyclerView rows, with one layout for
 * each item kind. getItemViewType maps each item's runtime class to a view type.
 * onCreateViewHolder then inflates the matching binding and holder through inflateViewHolder, and
 * onBindViewHolder passes the item at that position to the holder through bindItem. Items of any
 * other class share a generic information layout under view type 0.
 */
package com.daldadex.iti.cards.concession.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionDotDescriptionBinding
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionIconTitleBinding
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionInformationBinding
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionInformativeTagBinding
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionSubtitleDescriptionBinding
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.InformationConcessionDotViewHolder
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.InformationConcessionIconTitleViewHolder
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.InformationConcessionInformativeTagViewHolder
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.InformationConcessionSubtitleDescriptionViewHolder
import com.daldadex.iti.cards.concession.presentation.adapter.viewholder.InformationConcessionViewHolder
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemDotDescription
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemIconTitle
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemInformativeTag
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemSubtitleDescription
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionInformationItemVO

/**
 * The list is held as given for the adapter's lifetime, and nothing here notifies RecyclerView of
 * changes, so the rows always reflect the list passed in.
 */
internal class InformationConcessionAdapter(
    private val list: List<GamificationConcessionInformationItemVO>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because inflateViewHolder, the only source of holders for this adapter,
        // is declared to return BaseViewHolder for every view type.
        bindItem(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    /**
     * Each branch inflates without attaching to parent (false), which lets RecyclerView add the
     * view itself while the parent's layout params still apply. For example, a
     * ConcessionItemDotDescription gets view type 2 from getItemViewType and lands here as an
     * InformationConcessionDotViewHolder.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            VIEW_TYPE_ICON_TITLE -> {
                val view = ItemGamificationConcessionIconTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                InformationConcessionIconTitleViewHolder(view)
            }

            VIEW_TYPE_DOT_DESCRIPTION -> {
                val view = ItemGamificationConcessionDotDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                InformationConcessionDotViewHolder(view)
            }

            VIEW_TYPE_SUBTITLE_DESCRIPTION -> {
                val view = ItemGamificationConcessionSubtitleDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                InformationConcessionSubtitleDescriptionViewHolder(view)
            }

            VIEW_TYPE_INFORMATIVE_TAG -> {
                val view = ItemGamificationConcessionInformativeTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                InformationConcessionInformativeTagViewHolder(view)
            }

            else -> {
                // Reached for view type 0, which getItemViewType returns for any item that is not
                // one of the four known classes, and also for any other unmatched number.
                val view = ItemGamificationConcessionInformationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                InformationConcessionViewHolder(view)
            }
        }

    /**
     * The holder was created for the view type of this same position, so its bind receives an item
     * of the kind its layout expects.
     */
    fun bindItem(holder: BaseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * An empty list yields zero rows, so neither getItemViewType nor bindItem runs.
     */
    override fun getItemCount(): Int = list.size

    /**
     * Branch order only matters if one item class extends another, because the first matching
     * is-check wins.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is ConcessionItemIconTitle -> VIEW_TYPE_ICON_TITLE
        is ConcessionItemDotDescription -> VIEW_TYPE_DOT_DESCRIPTION
        is ConcessionItemSubtitleDescription -> VIEW_TYPE_SUBTITLE_DESCRIPTION
        is ConcessionItemInformativeTag -> VIEW_TYPE_INFORMATIVE_TAG
        else -> 0
    }

    /**
     * The values start at 1 so that 0 stays free as the fallback type for unrecognised items.
     */
    private companion object {
        const val VIEW_TYPE_ICON_TITLE = 1
        const val VIEW_TYPE_DOT_DESCRIPTION = 2
        const val VIEW_TYPE_SUBTITLE_DESCRIPTION = 3
        const val VIEW_TYPE_INFORMATIVE_TAG = 4
    }
}
