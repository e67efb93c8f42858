/*
 * Binds a list of mission-status explanations into a RecyclerView, one row per entry. Each row
 * inflates its own item layout and shows a styled tag next to the text that explains it. Rows are
 * read by position from the list given at construction.
 */
package com.daldadex.iti.cards.gamification.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.databinding.ItemGamificationLimitStatusInformationBinding
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationStatusVO

/**
 * The mission statuses of the information screen: each status's tag (filled or outlined) and what it
 * means.
 */
internal class InformationStatusAdapter(
    private val statuses: List<GamificationInformationStatusVO>
) : RecyclerView.Adapter<InformationStatusAdapter.StatusViewHolder>() {

    override fun getItemCount(): Int = statuses.size

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatusViewHolder(
        ItemGamificationLimitStatusInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) = holder.bind(statuses[position])

    internal class StatusViewHolder(
        private val binding: ItemGamificationLimitStatusInformationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(status: GamificationInformationStatusVO) {
            // setIdsStyle runs on every bind, so a recycled row takes this entry's style and drops
            // the previous one's. The filled flag chooses between the filled and the outlined
            // neutral tag.
            with(binding.informativeTag) {
                text = status.informativeTag.textStatus
                setIdsStyle(
                    if (status.informativeTag.filled) R.style.Ids_InformativeTag_Default_Filled_Neutral
                    else R.style.Ids_InformativeTag_Default_Outlined_Neutral
                )
            }
            binding.gamificationItemInformationText.text = status.textStatus
        }
    }
}
