/*
 * Shows a fixed list of balance hub entries in a RecyclerView, one inflated row per entry. Each
 * row gets a title and money-formatted balance, an income line, a sticker image and a debounced
 * click that passes the entry's action string to the callback. An entry with an empty action loses
 * its trailing icon and is announced to accessibility as a plain layout. An entry with an action
 * is announced as a button.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.balance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.enum_.StickerSpotEnum
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceItemHubV0
import br.com.daldadex.iti.mygoals.presentation.extensions.drawableFromAttr
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatMoney
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setupAccessibility

/**
 * The list is read by position and never changed here, so the item count stays equal to its size
 * for the adapter's lifetime.
 */
internal class MyGoalsBalanceHubAdapter(
    private val hubItems: List<MyGoalsBalanceItemHubV0>,
    private val context: Context,
    private val onClickListener: (String) -> Unit
) :
    RecyclerView.Adapter<MyGoalsBalanceHubAdapter.MyGoalsHubBalanceHubViewHolder>() {

    override fun onBindViewHolder(holder: MyGoalsHubBalanceHubViewHolder, position: Int) {
        holder.bind(hubItems[position])
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGoalsHubBalanceHubViewHolder {
        val hubTimelineLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mygoals_balance_hub_item, parent, false)
        return MyGoalsHubBalanceHubViewHolder(hubTimelineLayout)
    }

    override fun getItemCount(): Int {
        return hubItems.size
    }

    /**
     * Declared inner so bind can reach the adapter's context and click callback.
     */
    inner class MyGoalsHubBalanceHubViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each view lookup may return null if the layout lacks that id, and the safe calls below
         * then skip that view.
         */
        private val balanceTitleText: IdsText? = itemView.findViewById(R.id.mygoals_ids_text_hub_balance_title)
        private val balanceValueText: IdsText? = itemView.findViewById(R.id.mygoals_ids_text_hub_balance_value)
        private val incomeTitleText: IdsText? = itemView.findViewById(R.id.mygoals_ids_text_hub_income_title)
        private val incomeValueText: IdsText? = itemView.findViewById(R.id.mygoals_ids_text_hub_income_value)
        private val hubImageView: AppCompatImageView? = itemView.findViewById(R.id.mygoals_hub_item_image)
        private val icon: IdsIcon? = itemView.findViewById(R.id.mygoals_ids_icon)

        /**
         * The content description is built from the same four values in both branches; only the
         * announced class name differs.
         */
        fun bind(balanceHubItemResponse: MyGoalsBalanceItemHubV0) {
            balanceTitleText?.text = balanceHubItemResponse.balanceTitle
            balanceValueText?.text = balanceHubItemResponse.balance.formatMoney()
            incomeTitleText?.text = balanceHubItemResponse.incomeTitle
            // The formatted income is passed as the format argument of the income string resource.
            incomeValueText?.text =
                context.getString(R.string.mygoals_balance_income, balanceHubItemResponse.income.formatMoney())

            bindImage(balanceHubItemResponse)
            // The listener is set whatever the action, so an empty action still reaches the
            // callback as an empty string.
            itemView.setDebouncedClickListener {
                onClickListener(balanceHubItemResponse.action)
            }

            if (balanceHubItemResponse.action.isEmpty()) {
                icon?.hide()
                // Adds right padding of 24 pixels (setPadding takes pixels) to the balance value
                // when the icon is hidden.
                balanceValueText?.setPadding(0, 0, 24, 0)
                itemView.setupAccessibility(
                    className = "androidx.constraintlayout.widget.ConstraintLayout",
                    contentDescription = context.getString(
                        R.string.mygoals_balance_hub_item,
                        balanceHubItemResponse.balanceTitle,
                        balanceHubItemResponse.balance.formatMoney(),
                        balanceHubItemResponse.incomeTitle,
                        balanceHubItemResponse.income.formatMoney()
                    )
                )
            } else {
                // With a non-empty action the row is announced as a button so accessibility
                // services treat it as actionable.
                itemView.setupAccessibility(
                    className = "android.widget.Button",
                    contentDescription = context.getString(
                        R.string.mygoals_balance_hub_item,
                        balanceHubItemResponse.balanceTitle,
                        balanceHubItemResponse.balance.formatMoney(),
                        balanceHubItemResponse.incomeTitle,
                        balanceHubItemResponse.income.formatMoney()
                    )
                )
            }
        }

        /**
         * The image name is mapped to a StickerSpotEnum, and its spotId is resolved to a drawable
         * through the image view's own context.
         */
        private fun bindImage(item: MyGoalsBalanceItemHubV0) {
            hubImageView?.let {
                it.setImageDrawable(
                    it.context.drawableFromAttr(
                        spotId = StickerSpotEnum.fromStickerName(
                            item.image
                        ).spotId
                    )
                )
            }
        }
    }
}
