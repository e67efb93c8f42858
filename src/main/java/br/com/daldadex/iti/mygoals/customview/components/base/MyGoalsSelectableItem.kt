/*
 * Checked state that the adapter reads and writes to track selection.
 */
package br.com.daldadex.iti.mygoals.customview.components.base

interface MyGoalsSelectableItem {
    fun isChecked(): Boolean

    fun setChecked(value: Boolean)
}
