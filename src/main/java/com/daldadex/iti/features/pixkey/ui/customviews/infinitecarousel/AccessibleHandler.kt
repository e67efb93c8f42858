/*
 * Drives the carousel when a screen reader is on. Pages map one-to-one to list items, and bindItem
 * styles each page, builds its spoken description and wires a click that records the selection.
 * The adapter sets each view's tag to the item's name before calling bindItem, and that tag is
 * compared with currentSelected to decide which page counts as selected. getPageCount returns 0,
 * so the adapter starts on the first item. attachListener does nothing, which leaves clicks to the
 * listener set in bindItem.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.pixkey.R

class AccessibleHandler(
    override val list: List<InfiniteCarouselItem>,
    currentSelectedForAccessibility: String
) : ViewPagerHandler {

    /**
     * Set to true by an accepted click in onItemClicked; nothing in this class resets it.
     */
    var accessibilitySelected = false
    /**
     * While false, the listener from onItemClicked returns at once and records nothing.
     */
    var clickEnabled = true
    /**
     * Name string of the chosen item, compared with view tags; it starts from the constructor
     * value and is replaced on each accepted click.
     */
    var currentSelected = currentSelectedForAccessibility

    override fun toVirtualPosition(realPosition: Int): Int = realPosition
    override fun getPageCount(): Int = 0

    override fun attachListener(
        view: View,
        invokeFun: () -> Unit
    ) = Unit

    override fun getRealItemCount(): Int = list.size
    override fun getItem(position: Int): InfiniteCarouselItem = list[position]

    override fun bindItem(
        view: View,
        position: Int,
        item: InfiniteCarouselItem,
        updateViewForAccessibility: (String, Int) -> Unit
    ) {
        // Everything below runs only with accessibility enabled; otherwise the view keeps what the
        // adapter gave it.
        val isTalkBackOn = view.context.isAccessibilityEnabled()
        if (isTalkBackOn) {
            val layoutBackground: ConstraintLayout = view.findViewById(R.id.clItemContainer)
            val icon: TextViewIcon = view.findViewById(R.id.ivIcon)
            val tvName: TextView = view.findViewById(R.id.tvName)

            // The tag holds the item's name string, so every item except the one named by
            // currentSelected gets grey text, a grey icon and the disabled background.
            if (currentSelected != view.tag.toString()) {
                icon.setTextColor(ContextCompat.getColor(view.context, R.color.grey_light_B9B9B9))
                tvName.setTextColor(ContextCompat.getColor(view.context, R.color.gray))
                layoutBackground.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.disable_infinite_carousel_acessible
                )
            }

            layoutBackground.apply {
                setupAccessibility()

                // The spoken label fills in the name, a one-based position and the total count, so
                // the item at position 2 of 5 is read as 3 of 5; inside the name one substring is
                // swapped for another first.
                contentDescription = context.getString(
                    R.string.accessibility_infinit_carousel_content_description_first_item_button,
                    view.getString(item.nameRes).replace(
                        view.getString(R.string.accessibility_infinit_carousel_content_description_ag_count_to_replace),
                        view.getString(R.string.accessibility_infinit_carousel_content_description_replace_ag_count_button)
                    ),
                    position + 1,
                    getRealItemCount()
                )
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                // showItem must run after contentDescription is set, because its last branch edits
                // that existing text instead of building a new one.
                showItem(this, view.tag.toString(), view.tag == currentSelected, position, item)

                setOnClickListener(
                    onItemClicked(
                        view,
                        updateViewForAccessibility,
                        position
                    )
                )
            }
        }
    }

    override fun showItem(
        view: View,
        itemName: String,
        isSelected: Boolean,
        position: Int,
        item: InfiniteCarouselItem
    ) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.setAccessibilityInfo(className = Button::class.java.name)
        // Selected and disabled items get their own full strings. Any other item keeps its current
        // description with one substring removed. All three results then get the same substring
        // swap as in bindItem.
        view.contentDescription = when {
            isSelected -> view.context.getString(
                R.string.accessibility_infinit_carousel_content_description_first_item_selected__button,
                itemName,
                position + 1,
                getRealItemCount()
            )
            !item.enabled -> view.context.getString(
                R.string.accessibility_infinit_carousel_content_description_first_item_disabled_button,
                itemName,
                position + 1,
                getRealItemCount()
            )
            else -> view.contentDescription.toString().replace(
                view.getString(R.string.accessibility_infinit_carousel_content_description_replace_selected_button),
                ""
            )
        }.replace(
            view.getString(R.string.accessibility_infinit_carousel_content_description_ag_count_to_replace),
            view.getString(R.string.accessibility_infinit_carousel_content_description_replace_ag_count_button)
        )
    }

    private fun onItemClicked(
        view: View,
        updateViewForAccessibility: (String, Int) -> Unit,
        position: Int
    ): View.OnClickListener {
        return View.OnClickListener {
            if (!clickEnabled) {
                return@OnClickListener
            }
            // The tag becomes the new selection, and the callback receives it together with this
            // page's position.
            currentSelected = view.tag.toString()
            accessibilitySelected = true
            updateViewForAccessibility(currentSelected, position)
        }
    }
}
