/*
 * Base row holder that fills the text and subtext, shows the item's checked state, makes the whole
 * row act as the selector and gives screen readers one combined description. Subclasses supply the
 * selector through createSelector. The adapter then adds it to the row and calls applyConstraints.
 * Because selector is lateinit, it must be set before binding or constraining.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.viewHolder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsBaseSelectorItemViewHolder
import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsSelectableItem
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList.SelectorItemDataMyGoals
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.helper.ConcatStringHelper
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.radioButton.IdsRadioButton

abstract class SelectorItemViewHolderMyGoals(itemView: View) :
    MyGoalsBaseSelectorItemViewHolder<SelectorItemDataMyGoals>(itemView) {

    lateinit var selector: IdsRadioButton

    private val rootView: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.rootView)
    }

    private val textView: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.text)
    }

    private val subTextView: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.subText)
    }

    override fun bindItem(position: Int, item: SelectorItemDataMyGoals) {
        bindData(position, item)
    }

    fun bindData(position: Int, item: SelectorItemDataMyGoals) {
        textView.text = item.getText()
        // Both branches set visibility because a recycled holder may still have the other state
        // from an earlier item.
        if (item.getSubText().isNullOrEmpty()) {
            subTextView.visibility = View.GONE
        } else {
            subTextView.text = item.getSubText()
            subTextView.visibility = View.VISIBLE
        }

        item.run {
            this@SelectorItemViewHolderMyGoals.setChecked(position, isChecked())
        }

        // A tap anywhere on the row is passed on as a click on the selector, so the selector's own
        // change listener handles it.
        rootView.setOnClickListener {
            performSelectorClick(this, it)
        }

        setAccessibilityInfo(item)
    }

    private fun performSelectorClick(viewHolder: SelectorItemViewHolderMyGoals, view: View) {
        viewHolder.selector.performClick()
    }

    private fun setAccessibilityInfo(dataItem: SelectorItemDataMyGoals) {
        // The selector is hidden from accessibility so the row is read as one node, and its state
        // is still read into the row's description below.
        ViewCompat.setImportantForAccessibility(selector, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
        ViewCompat.setAccessibilityDelegate(rootView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setClassName(getLabel())
                // This is built when the node info is requested, so the spoken state follows
                // selector.isRadioChecked at that moment. For example, an unchecked row reads its
                // text, then its subtext, then "não selecionado".
                info.setContentDescription(
                    ConcatStringHelper()
                        .append(dataItem.getText()).append(dataItem.getSubText())
                        .append(if (selector.isRadioChecked()) "selecionado" else "não selecionado")
                        .build()
                )
            }
        })
    }

    /**
     * deve setar o atributo  [selector]
     */
    abstract fun createSelector()

    fun applyConstraints() {
        // ConstraintSet works by view id, so a selector created without one gets a generated id
        // first.
        if (selector.id == View.NO_ID) {
            selector.id = View.generateViewId()
        }
        // Copies rootView's current constraints and pins the selector to the end, centred between
        // top and bottom. It then ends both text views at the selector's start edge, in both
        // START/END and LEFT/RIGHT terms.
        ConstraintSet().run {
            clone(rootView)
            connect(selector.id, ConstraintSet.END, rootView.id, ConstraintSet.END)
            connect(selector.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP)
            connect(selector.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM)

            connect(textView.id, ConstraintSet.END, selector.id, ConstraintSet.START)
            connect(textView.id, ConstraintSet.RIGHT, selector.id, ConstraintSet.LEFT)

            connect(subTextView.id, ConstraintSet.END, selector.id, ConstraintSet.START)
            connect(subTextView.id, ConstraintSet.RIGHT, selector.id, ConstraintSet.LEFT)
            applyTo(rootView)
        }
    }
}
