/*
 * Shows gamification missions as rows, with a new mission card view built on every bind.
 * ListAdapter holds the current list and diffs each submitted replacement with the callback below.
 * Every row uses one layout, and bind copies the item's fields onto a fresh MissionCardConcession,
 * wires the optional click listener and swaps the card into the row's container.
 */
package com.daldadex.iti.cards.concession.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.databinding.ConcessionItemMissionCardViewholderBinding
import com.daldadex.iti.cards.concession.presentation.component.MissionCardConcession
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO

/**
 * When no listener is passed, cards are bound without click handling.
 */
internal class MissionConcessionAdapter(
    private val onClickListener: ((GamificationMissionItemVO) -> Unit)? = null,
) : ListAdapter<GamificationMissionItemVO, MissionConcessionAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<GamificationMissionItemVO>() {
        /**
         * Items are matched by full equality, so an item whose fields changed in any way counts as
         * a different item for the diff rather than as an update.
         */
        override fun areItemsTheSame(
            oldItem: GamificationMissionItemVO,
            newItem: GamificationMissionItemVO
        ) = oldItem == newItem

        /**
         * Only called for pairs already found equal above, so here only achievementStatus is
         * compared.
         */
        override fun areContentsTheSame(
            oldItem: GamificationMissionItemVO,
            newItem: GamificationMissionItemVO
        ) = oldItem.achievementStatus == newItem.achievementStatus
    },
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = inflateViewHolder(parent, viewType)

    // viewType is ignored because every row uses the same card layout.
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ConcessionItemMissionCardViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to ListAdapter, not from a field of this
        // class.
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ConcessionItemMissionCardViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: GamificationMissionItemVO,
        ) {
            with(binding) {
                val missionCard = MissionCardConcession(itemView.context).apply {
                    image = item.missionImage
                    missionTitle = item.missionTitle
                    missionDetails = item.missionDetailsTitle
                    missionStatus = item.statusTitle
                    gameStatus = item.gameStatus
                    statusType = item.achievementStatus
                    missionValue = item.valueTitle
                    // A null percentage stays null instead of defaulting to zero.
                    missionProgress = item.percentageCompleted?.toInt()
                    // The tag text, filled flag and failed flag are passed together as one ordered
                    // triple.
                    missionTag =
                        Triple(
                            item.styleTextMission.textStatus,
                            item.styleTextMission.filled,
                            item.styleTextMission.isFailed
                        )
                    // The same achievementStatus sets both statusType and progress bar visibility.
                    progressBarVisibility = item.achievementStatus

                    // The content description comes from a string resource, so the clickable card
                    // has an accessible label.
                    if (onClickListener != null) {
                        setAccessibleClickListener(
                            contentDescription = itemView.resources.getString(
                                R.string.cards_gamification_click_card_description
                            )
                        ) {
                            onClickListener.invoke(item)
                        }
                    } else {
                        clearClickListener()
                    }
                }

                // Recycled rows still hold the card from their previous bind, so the container is
                // emptied first to keep exactly one card per row.
                card.removeAllViews()
                card.addView(missionCard)
            }
        }
    }
}
