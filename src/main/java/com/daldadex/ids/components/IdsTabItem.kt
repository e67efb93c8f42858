/*
 * Builds one tab by inflating a text and a number badge into itself. The style passed in is
 * applied to the text, and style 0 leaves the text as the layout styles it. The badge shows only
 * when the tab has the badge type and a number above zero, and both setters recompute this.
 * Selection is passed on to the text.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.daldadex.ids.components.ids_tab_group.R

/**
 * One tab of [IdsTabGroup]: a text and, for [TabItemType.NUMBER_BADGE], a number badge. The group
 * gives each tab its [index].
 */
class IdsTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes style: Int = 0,
) : LinearLayout(context, attrs) {

    enum class TabItemType { NONE, NUMBER_BADGE }

    private val idsText: IdsText
    private val idsNumberBadge: IdsNumberBadge
    /**
     * Stays -1 until setIndex is called. getIndex and index both return it.
     */
    private var position = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.ids_tab_item, this)
        idsText = findViewById(R.id.idsText)
        idsNumberBadge = findViewById(R.id.idsNumberBadge)
        setIdsStyle(style)
    }

    var type: TabItemType = TabItemType.NONE
        set(value) {
            field = value
            updateBadge()
        }

    var text: String?
        get() = idsText.text?.toString()
        set(value) {
            idsText.text = value
        }

    var badgeNumber: Int = 0
        set(value) {
            field = value
            // The number reaches the badge even while the badge is hidden, so a later switch of
            // type shows the right number.
            idsNumberBadge.setNumber(value)
            updateBadge()
        }

    fun setIndex(value: Int) {
        position = value
    }

    fun getIndex(): Int = position

    fun index(): Int = position

    fun setIdsStyle(@StyleRes style: Int) {
        // Zero means no style, so the default constructor argument leaves the text as inflated.
        if (style != 0) idsText.idsStyle = style
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        idsText.isSelected = selected
    }

    private fun updateBadge() {
        // For example, NUMBER_BADGE with 0 hides the badge and with 3 shows it. NONE hides it
        // whatever the number.
        idsNumberBadge.visibility = if (type == TabItemType.NUMBER_BADGE && badgeNumber > 0) VISIBLE else GONE
    }
}
