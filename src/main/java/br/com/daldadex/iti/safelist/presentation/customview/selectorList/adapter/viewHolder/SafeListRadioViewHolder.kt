/*
 * Radio-button row holder. createSelector makes the IdsRadioButton that the base class lays out,
 * and setChecked sets its state and reports later changes together with the row position.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter.viewHolder

import android.view.View
import com.daldadex.ids.components.radioButton.IdsRadioButton

class SafeListRadioViewHolder(itemView: View) : SafeListSelectorItemViewHolder(itemView) {

    override fun createSelector() {
        selector = IdsRadioButton(itemView.context)
    }

    /**
     * Reads selector on first use and keeps it, so createSelector must have run before radio is
     * first touched.
     */
    private val radioLazy: Lazy<IdsRadioButton> = lazy { selector }

    private val radio: IdsRadioButton by radioLazy

    override fun getLabel(): CharSequence = radio.accessibilityClassName

    override fun setChecked(pos: Int, checked: Boolean) {
        radio.isChecked = checked

        radio.setOnRadioButtonChangedListener { _, isChecked ->
            onCheckedChangeListener?.onCheckedChanged(pos, isChecked)
            itemView.announceForAccessibility("selecionado")
        }
    }

    override fun resetState() {
        radio.isChecked = !radio.isChecked
    }
}
