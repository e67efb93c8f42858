/*
 * Base holder for selector rows. It finds the row's root, title and subtitle views, takes a
 * selector created by the subclass, and binds item data and an accessibility description onto
 * them. applyConstraints places the selector at the row's end with both texts before it, and it
 * needs the selector already added. bind fills the texts, sets the checked state through the
 * subclass, and makes a tap anywhere on the row act as a tap on the selector.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter.viewHolder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.SafeListSelectorList
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListBaseSelectorItemViewHolder
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.radioButton.IdsRadioButton

abstract class SafeListSelectorItemViewHolder(itemView: View) :
    SafeListBaseSelectorItemViewHolder<SafeListSelectorList.SelectorItemDataSafeList>(itemView) {

    /**
     * Each view is looked up on first access and the result is kept, so later binds reuse it.
     */
    private val rootViewLazy = lazy { itemView.findViewById<ConstraintLayout>(R.id.rootView) }
    private val textLazy = lazy { itemView.findViewById<IdsText>(R.id.text) }
    private val subTextLazy = lazy { itemView.findViewById<IdsText>(R.id.subText) }

    private val rootView: ConstraintLayout by rootViewLazy
    private val text: IdsText by textLazy
    private val subText: IdsText by subTextLazy
    /**
     * Set by the subclass in createSelector; reading it before then throws.
     */
    lateinit var selector: IdsRadioButton

    abstract fun createSelector()

    override fun bind(
        position: Int,
        item: SafeListSelectorList.SelectorItemDataSafeList
    ) {
        text.text = item.text

        if (item.subText.isNullOrEmpty()) {
            subText.visibility = View.GONE
        } else {
            subText.text = item.subText
        }

        setChecked(position, item.isChecked)

        // A row click runs the selector's own click handling, so the same change listener fires as
        // when the selector itself is tapped.
        rootView.setOnClickListener {
            selector.performClick()
        }

        setupAccessibility(item)
    }

    private fun setupAccessibility(item: SafeListSelectorList.SelectorItemDataSafeList) {
        // The whole row is announced instead of the selector on its own
        ViewCompat.setImportantForAccessibility(
            selector,
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        )

        ViewCompat.setAccessibilityDelegate(rootView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = getLabel()
                // Null or empty parts are dropped and the rest are joined with commas. The checked
                // state is read when the node is built, so it follows the current selection. For
                // example, text Conta with no subText, checked, gives "Conta, selecionado".
                info.contentDescription = listOf(item.text, item.subText, if (selector.isChecked) "selecionado" else "não selecionado")
                    .filterNot { it.isNullOrEmpty() }
                    .joinToString(", ")
            }
        })
    }

    fun applyConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning starts from the root's current constraints, so only the links set below are
        // added or replaced.
        constraintSet.clone(rootView)

        // Pinning end, top and bottom places the selector at the row's end, centred vertically.
        constraintSet.connect(
            selector.id,
            ConstraintSet.END,
            rootView.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            selector.id,
            ConstraintSet.TOP,
            rootView.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            selector.id,
            ConstraintSet.BOTTOM,
            rootView.id,
            ConstraintSet.BOTTOM
        )

        // Both the relative START/END sides and the absolute LEFT/RIGHT sides are linked, so the
        // text stops before the selector.
        constraintSet.connect(
            text.id,
            ConstraintSet.END,
            selector.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            text.id,
            ConstraintSet.RIGHT,
            selector.id,
            ConstraintSet.LEFT
        )

        constraintSet.connect(
            subText.id,
            ConstraintSet.END,
            selector.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            subText.id,
            ConstraintSet.RIGHT,
            selector.id,
            ConstraintSet.LEFT
        )

        // Nothing above affects the layout until the set is applied to the root.
        constraintSet.applyTo(rootView)
    }
}
