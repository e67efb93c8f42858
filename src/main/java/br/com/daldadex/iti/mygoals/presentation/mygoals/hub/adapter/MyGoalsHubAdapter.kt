/*
 * Shows a fixed list of goals in a RecyclerView, one card per goal with its name, progress bar,
 * saved balance, optional target, sticker icon and a completion animation. onCreateViewHolder
 * inflates the card layout, and onBindViewHolder passes the goal at that position to
 * HubViewHolder.bind. bind fills each view and forwards taps on the card to itemClickListener. The
 * list comes in through the constructor and is not changed by the adapter.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.hub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.enum_.StickerSpotEnum
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.setStickerImage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView

import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar
import com.elrerix.core.extensions.setAccessibility

import java.math.BigDecimal

class MyGoalsHubAdapter(
    private val goalsItem: List<MyGoalsGoalV0>,
    private val context: Context,
    private val itemClickListener: (MyGoalsGoalV0) -> Unit
) : RecyclerView.Adapter<MyGoalsHubAdapter.HubViewHolder>() {

    /**
     * Child views are looked up once per holder and are nullable. If the layout lacks an id, that
     * field is simply skipped when binding instead of throwing.
     */
    inner class HubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goalName: IdsText? = itemView.findViewById(R.id.mygoals_hub_item_goal_name)
        private val goalProgress: IdsProgressBar? = itemView.findViewById(R.id.mygoals_hub_item_goal_progress)
        private val currentAmount: IdsText? = itemView.findViewById(R.id.mygoals_hub_item_current_amount)
        private val expectedAmount: IdsText? = itemView.findViewById(R.id.mygoals_hub_item_expected_amount)
        private val animationView: LottieAnimationView? = itemView.findViewById(R.id.mygoals_hub_item_animation)
        private val goalIcon: AppCompatImageView? = itemView.findViewById(R.id.mygoals_hub_goal_icon)

        fun bind(goal: MyGoalsGoalV0) {
            goalName?.text = goal.name
            goalProgress?.progress = goal.evolution
            currentAmount?.text = goal.balance.formatCurrency()

            updateExpectedAmount(goal)
            updateAnimation(goal.evolution)
            goalIcon?.setStickerImage(StickerSpotEnum.fromStickerName(goal.imageId).spotId)

            // The listener is set on every bind so that a recycled holder reports the goal it
            // shows now, not the one it was first bound to.
            itemView.setDebouncedClickListener { itemClickListener(goal) }
        }

        private fun updateExpectedAmount(goal: MyGoalsGoalV0) {

            val targetValue = goal.targetValue
            // A target of zero or less counts as undefined, and the comparison uses compareTo, so
            // 0.00 counts too. For example, a target of 500 shows its formatted value in the
            // mygoals_in text and adds it to the spoken label. A target of 0 hides that line and
            // leaves the target out of the label.
            if (targetValue > BigDecimal(0)) {
                expectedAmount?.showView()
                expectedAmount?.text = context.getString(
                    R.string.mygoals_in,
                    targetValue.formatCurrency()
                )

                // The card is announced as a button, which matches its click listener.
                itemView.setAccessibility(
                    className = "android.widget.Button",
                    accessibilityText = context.getString(
                        R.string.mygoals_acessibility_hub_item_complete,
                        goal.name,
                        goal.balance.formatCurrency(),
                        goal.targetValue.formatCurrency()
                    )
                )

            } else {

                itemView.setAccessibility(
                    className = "android.widget.Button",
                    accessibilityText = context.getString(
                        R.string.mygoals_acessibility_hub_item_undefined,
                        goal.name,
                        goal.balance.formatCurrency()
                    )
                )

                // The line is hidden explicitly because a recycled holder may still show an
                // earlier goal's target.
                expectedAmount?.hideView()
            }
        }

        private fun updateAnimation(progress: Int) {
            // Only a progress of exactly 100 plays the animation. Any other value, even one above
            // 100, cancels it, which also stops an animation left running on a recycled holder.
            if (progress == 100) {
                animationView?.playAnimation()
            } else {
                animationView?.cancelAnimation()
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder {
        return HubViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mygoals_hub_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        holder.bind(goalsItem[position])
    }

    override fun getItemCount(): Int = goalsItem.size
}
