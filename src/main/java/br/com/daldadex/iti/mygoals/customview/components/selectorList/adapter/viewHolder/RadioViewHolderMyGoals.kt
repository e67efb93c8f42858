/*
 * Row holder whose selector is an IdsRadioButton. It binds the checked state, reports user toggles
 * to the listener set by the adapter, and can flip its own state.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.viewHolder

import android.view.View
import com.daldadex.ids.components.radioButton.IdsRadioButton

internal class RadioViewHolderMyGoals(itemView: View) : SelectorItemViewHolderMyGoals(itemView) {

    /**
     * Resolved on first use, so createSelector must have run by then, and later access keeps
     * returning that first selector.
     */
    private val radioButton by lazy {
        selector
    }

    override fun createSelector() {
        selector = IdsRadioButton(itemView.context)
    }

    override fun setChecked(position: Int, isChecked: Boolean) {
        radioButton.setChecked(isChecked)
        // Installed again on each bind so the callback reports this row's current position.
        radioButton.setOnRadioButtonChangedListener { _, _isChecked ->
            notifyCheckedChanged(this, position, _isChecked)
        }
    }

    private fun notifyCheckedChanged(viewHolder: RadioViewHolderMyGoals, position: Int, isChecked: Boolean) {
        viewHolder.getCheckedChangeListener()?.onCheckedChanged(position, isChecked)
        itemView.announceForAccessibility("selecionado")
    }

    override fun refreshState() {
        radioButton.run {
            setChecked(!isRadioChecked())
        }
    }

    override fun getLabel(): CharSequence {
        return radioButton.accessibilityClassName
    }
}
