/*
 * Backs a RecyclerView with an in-memory list of proposals, each shown as an abandoned-cart card.
 * Items arrive through addProposals, which only appends and does not notify the adapter, so the
 * caller must refresh the view afterwards. Each bound card forwards its two button taps to the
 * listener. The dismiss callback passes the bound position, which the caller can hand back to
 * animateRemoveItem to animate the view and drop that entry.
 */
package br.com.daldadex.iti.feature.features.abandonedcart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.customviews.abandonedcart.LoanOriginationAbandonedCart
import br.com.daldadex.iti.feature.domain.model.home.Proposals
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationAbandonedCartAdapter(private val listener: AbandonedCartListener, private val context: Context) : RecyclerView.Adapter<LoanOriginationAbandonedCartAdapter.ViewHolder>() {

    /**
     * Backing list; only addProposals and animateRemoveItem change it.
     */
    private var proposals = mutableListOf<Proposals>()

    inner class ViewHolder(item: View, private val listener: AbandonedCartListener) : RecyclerView.ViewHolder(item) {

        private var cart = item.findViewById<LoanOriginationAbandonedCart>(R.id.item_proposal)

        fun bind(item: Proposals, context: Context, position: Int) {

            val title = item.title
            val value = item.value
            val countDownTime = item.countDownTime
            val model = LoanOriginationAbandonedCart.Model(title, value, countDownTime)

            cart.run {
                this.bindModel(model)
                setOnReviewAndContinueClickListener {
                    listener.onProposalSelected(item)
                }

                setOnNotInterestedClickListener {
                    listener.onProposalDismissed(item, position)
                }

            }

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(proposals[position], context, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(
            R.layout.loan_origination_abandoned_cart_adapter,
            parent, false
        ).let {
            ViewHolder(it, listener)
        }

    override fun getItemCount(): Int = proposals.size

    fun addProposals(itemList: List<Proposals>) {
        proposals.addAll(itemList)
    }

    /**
     * Does nothing when the list is empty or view is null. holderPosition must be a valid index,
     * or removeAt throws IndexOutOfBoundsException.
     */
    fun animateRemoveItem(view: View?, holderPosition: Int) {
        if (proposals.size > 0 && view != null) {
            val animation: Animation = AnimationUtils.loadAnimation(context,
                R.anim.loan_origination_slide_left
            )
            view.startAnimation(animation)
            proposals.removeAt(holderPosition)
            notifyItemRemoved(holderPosition)
            // Rebinds the rows from the removed index onward, so their dismiss handlers capture
            // the shifted positions; after removing index 1 of four, the old index 2 binds as 1.
            notifyItemRangeChanged(holderPosition, itemCount)
        }
    }

    interface AbandonedCartListener {
        fun onProposalSelected(proposal: Proposals)
        fun onProposalDismissed(proposal: Proposals, position: Int)
    }

}
