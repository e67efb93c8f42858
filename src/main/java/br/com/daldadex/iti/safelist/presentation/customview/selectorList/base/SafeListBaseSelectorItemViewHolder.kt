/*
 * Abstract row holder for the selector list: subclasses draw an item in bind, show checked state
 * in setChecked and clear row visuals in resetState.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SafeListBaseSelectorItemViewHolder<T : SafeListSelectableItem>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only attachOnCheckedChangeListener can set this, and it stays null until then, so subclasses
     * must null-check it before reporting a change.
     */
    var onCheckedChangeListener: OnCheckedChangeListener? = null
        private set

    fun attachOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(position: Int, isChecked: Boolean)
    }

    abstract fun bind(index: Int, item: T)

    abstract fun setChecked(position: Int, isChecked: Boolean)

    abstract fun getLabel(): CharSequence

    abstract fun resetState()
}
