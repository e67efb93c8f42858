/*
 * Shows salary portability hub items as expandable cards in a RecyclerView and sends their clicks
 * back to the caller. Binding records the holder in viewHolders, fills the card and wires its
 * listeners. Toggling one card then collapses every other recorded holder's card, using the item
 * at that holder's current position. The card's action button reports the item's buttonAction and
 * portabilityRequestId through buttonActionClickListener.
 */
package br.com.daldadex.iti.portability.presentation.feature.hub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubItemVO
import br.com.daldadex.iti.portability.presentation.custom.SalaryPortabilityHubCard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDelayedClickListener

internal class SalaryPortabilityHubAdapter(
    private val portabilityHubList: List<SalaryPortabilityHubItemVO>,
    private val buttonActionClickListener: (buttonAction: String?, portabilityRequestId: String) -> Unit,
    private val onViewHaveFocusListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each bound holder is kept here once so that toggling one card can reach the other cards.
     */
    private val viewHolders: MutableList<ViewHolder> = mutableListOf()

    override fun getItemCount(): Int = portabilityHubList.size

    /**
     * Returning the position as the view type makes each row its own type, so a holder created for
     * position 3 is only ever rebound to position 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ViewHolder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemList = LayoutInflater.from(parent.context).inflate(
            R.layout.item_salary_portability_hub_list,
            parent,
            false,
        )

        return ViewHolder(itemList)
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(portabilityHubList[position], holder, position)
    }

    // Updates the cards of every other bound holder after one card was toggled
    private fun refreshOtherHolders(position: Int) {
        // getOrNull gives null for a holder whose bindingAdapterPosition is outside the list, such
        // as -1 when it is no longer bound, and that null is passed on to collapse.
        val otherHolders = viewHolders.filter { it.bindingAdapterPosition != position }
        otherHolders.forEach { it.updateCard(portabilityHubList.getOrNull(it.bindingAdapterPosition)) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val card: SalaryPortabilityHubCard = itemView.findViewById(R.id.card_hub)

        fun bindItems(hubItemVO: SalaryPortabilityHubItemVO, holder: ViewHolder, position: Int) {
            if (holder !in viewHolders) viewHolders.add(holder)
            card.setFields(hubItemVO)
            card.setAccessibilityFocusListener { onViewHaveFocusListener(position) }

            // The whole-card click is only wired when TalkBack is off. With TalkBack on, only the
            // arrow toggles the card.
            if (!card.context.isTalkBackEnabled()) {
                card.setOnDelayedClickListener {
                    card.toggle(hubItemVO)
                    refreshOtherHolders(position)
                }
            }

            card.clickOnArrow {
                card.toggle(hubItemVO)
                refreshOtherHolders(position)
            }

            setButtonCardClickListener(hubItemVO.buttonAction, hubItemVO.portabilityRequestId)
        }

        private fun setButtonCardClickListener(buttonAction: String?, portabilityRequestId: String) {
            card.setButtonActionClickListener {
                buttonActionClickListener(buttonAction, portabilityRequestId)
            }
        }

        /**
         * Called only from refreshOtherHolders, so this card collapses whenever another card is
         * toggled.
         */
        fun updateCard(vo: SalaryPortabilityHubItemVO?) = card.collapse(vo)
    }
}
