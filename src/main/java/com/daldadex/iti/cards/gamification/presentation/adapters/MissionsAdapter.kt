/*
 * Shows mission items as a list where each row's container holds a MissionCard built anew on every
 * bind. The card gets the adapter's click callback, which may be null, and its animation listener,
 * then starts animating. ViewHolder is an inner class so bindItem can read those adapter fields.
 */
package com.daldadex.iti.cards.gamification.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.cards.gamification.databinding.ItemMissionCardViewholderBinding
import com.daldadex.iti.cards.gamification.presentation.component.MissionCard
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO

internal class MissionsAdapter(
    private val items: List<GamificationMissionItemVO>,
    private val animationsListener: MissionCard.AnimationsListener,
    private val onClickListener: ((view: View, item: GamificationMissionItemVO) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = parent.createHolder(viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bindHolder(position)

    fun ViewGroup.createHolder(
        viewType: Int
    ) =
        ViewHolder(
            ItemMissionCardViewholderBinding.inflate(
                LayoutInflater.from(this.context), this, false
            )
        )

    fun ViewHolder.bindHolder(position: Int) {
        this.bindItem(items[position])
    }

    internal inner class ViewHolder(
        private val binding: ItemMissionCardViewholderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: GamificationMissionItemVO) {
            // A new card is built on each bind instead of rebinding an existing one, so a recycled
            // row never shows stale card state.
            val view = MissionCard(itemView.context)
                .bind(mission = item, onClick = onClickListener, animationsListener = animationsListener)
            // A recycled row still holds the card from its last bind, so clearing first keeps
            // exactly one card per row instead of stacking them.
            binding.container.removeAllViews()
            binding.container.addView(view)
            // Started only after the card is in the container, and again on every rebind, so a row
            // scrolled back into view animates once more.
            view.startAnimation()
        }
    }
}
