/*
 * Adapter for a selector list whose rows come from the item_selector layout and get their selector
 * control added when each holder is created. setSelectorType must run before any holder is built
 * or any check change arrives, because both lateinit fields are read at those points. Each holder
 * is built by buildViewHolder, which also wires the holder's toggles back into this adapter's
 * onCheckedChanged.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter

import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.mygoals.customview.components.base.BaseSelectorListAdapter
import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsBaseSelectorItemViewHolder
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList.SelectorItemDataMyGoals
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList.SelectorType
import br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.viewHolder.RadioViewHolderMyGoals
import br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.viewHolder.SelectorItemViewHolderMyGoals
import com.daldadex.ids.components.list.R

class MyGoalsSelectorListAdapter : BaseSelectorListAdapter<SelectorItemDataMyGoals, SelectorItemViewHolderMyGoals>(
    layoutId = R.layout.item_selector
) {

    fun interface SelectorItemViewHolderBuilder {
        fun create(itemView: View): SelectorItemViewHolderMyGoals
    }

    private lateinit var viewHolderBuilder: SelectorItemViewHolderBuilder

    private lateinit var selectorType: SelectorType

    override fun newViewHolder(itemView: View, viewType: Int): SelectorItemViewHolderMyGoals {
        // viewType is passed along but the builder does not use it, so every row gets the same
        // kind of holder.
        return buildViewHolder(itemView, viewType)
    }

    fun setSelectorType(selectorType: SelectorType) {
        this.selectorType = selectorType
        viewHolderBuilder = when (selectorType) {
            SelectorType.RADIO -> SelectorItemViewHolderBuilder { itemView -> newRadioViewHolder(itemView) }
        }
    }

    override fun onCheckedChanged(position: Int, isChecked: Boolean, doNotify: Boolean) {
        // In radio mode clearFirstChecked runs before the base class handles the new state, and
        // other types skip it.
        if (selectorType == SelectorType.RADIO) {
            clearFirstChecked()
        }
        super.onCheckedChanged(position, isChecked, doNotify)
    }

    fun buildViewHolder(itemView: View, viewType: Int): SelectorItemViewHolderMyGoals {
        // Order matters here: the selector must exist before it is added to the row, and it must
        // be in the row before applyConstraints links it to the text views inside rootView.
        return viewHolderBuilder.create(itemView).also { viewHolder ->
            viewHolder.createSelector()
            (itemView as ViewGroup).addView(viewHolder.selector)
            viewHolder.applyConstraints()
            viewHolder.setCheckedChangeListener(
                object : MyGoalsBaseSelectorItemViewHolder.OnCheckedChangeListener {
                    override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                        // Forwards the holder's toggle, with its row position, to this adapter.
                        this@MyGoalsSelectorListAdapter.onCheckedChanged(position, isChecked)
                    }
                }
            )
        }
    }

    private companion object {
        private fun newRadioViewHolder(itemView: View): SelectorItemViewHolderMyGoals {
            return RadioViewHolderMyGoals(itemView)
        }
    }
}
