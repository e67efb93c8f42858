/*
 * Binds one TimelineItem onto a recycled timeline row. bind takes the item and two optional tap
 * callbacks, then fills the header views (icon, title, description, date) and the content views
 * (value, subtext, info icon), and sets the divider, the accessibility texts and the click
 * handler. Views are found lazily once per holder and reused across binds, so most steps set each
 * view's state outright (visible or gone, full paint flags) instead of trusting inflation
 * defaults. The content's hasItemInfo flag decides both whether the info icon shows and which
 * callback a tap invokes.
 */
package com.elrerix.pagedtimeline.holder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.pagedtimeline.R
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.isVisible
import com.elrerix.core.extensions.setAccessibilityText
import com.elrerix.core.extensions.visible
import com.elrerix.icon.ItiIcon
import com.elrerix.pagedtimeline.data.TimelineItem
import com.elrerix.pagedtimeline.data.TimelineItemContent
import com.elrerix.pagedtimeline.data.TimelineItemHeader

class TimelineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is found by id on first use and then cached for the life of this holder, which
     * RecyclerView reuses for many items.
     */
    private val icon by lazy { itemView.findViewById<ItiIcon>(R.id.iconItemTimeline) }
    private val title by lazy { itemView.findViewById<TextView>(R.id.tvItemTitleTimeline) }
    private val titleDescription by lazy { itemView.findViewById<TextView>(R.id.tvItemTitleDescriptionTimeline) }
    private val value by lazy { itemView.findViewById<TextView>(R.id.tvValueTimeline) }
    private val subTextValue by lazy { itemView.findViewById<TextView>(R.id.tvSubTextValueTimeline) }
    private val date by lazy { itemView.findViewById<TextView>(R.id.tvDateTimeline) }
    private val itemLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.viewItemTimeline) }
    private val infoIcon by lazy { itemView.findViewById<ItiIcon>(R.id.iconInfoTimeline) }

    /**
     * The divider block above the row: its visibility is driven by hasDivider, and its heading
     * text comes from titleDivider.
     */
    private val divider by lazy { itemView.findViewById<ConstraintLayout>(R.id.viewDivider) }
    private val titleDivider by lazy { itemView.findViewById<TextView>(R.id.tvDivider) }
    private val contentDivider by lazy { itemView.findViewById<ConstraintLayout>(R.id.viewDividerContent) }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the row to the parent itself,
         * while the parent still supplies the layout params.
         */
        fun create(parent: ViewGroup): TimelineItemViewHolder {
            return TimelineItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.itimalia_item_timeline, parent, false)
            )
        }
    }

    fun bind(
        data: TimelineItem?,
        listenerClick: ((Int, TimelineItem) -> Unit)?,
        listenerInfoClick: ((Int, TimelineItem) -> Unit)?
    ) {
        // With null data nothing is rebound, so the row keeps whatever the previous item set.
        data?.let { item ->
            setDividerVisible(item.hasDivider)

            bindHeader(item.header)
            bindContent(item.content)
            // The divider title is exposed to accessibility as a heading on the divider container,
            // and its visible text is set last by setTitleDividerText.
            setAccessibilityText(item.titleDivider)
            setContentDescription(item)
            setOnItemClickListener(item, listenerClick, listenerInfoClick)

            setTitleDividerText(item.titleDivider)
        }
    }

    private fun setTitleDividerText(data: String?) {
        titleDivider.text = data
    }

    private fun setAccessibilityText(it: String?) {
        contentDivider.setAccessibilityText(
            isHeading = true,
            text = it
        )
    }

    private fun setDividerVisible(hasDivider: Boolean) {
        divider.isVisible(hasDivider)
    }

    private fun bindHeader(header: TimelineItemHeader) {
        bindIcon(header)
        bindTitle(header)
        bindTitleDescription(header)
        bindDate(header)
    }

    private fun bindContent(content: TimelineItemContent) {
        bindValue(content)
        bindSubText(content)
        bindInfoIcon(content)
        // bindValueStyle must run after bindValue: for a struck-through value it replaces the
        // item's valueColor with gray, and the reverse order would undo that.
        bindValueStyle(content)
        bindSubTextStyle(content)
    }

    private fun setContentDescription(it: TimelineItem) {
        // The description is only set when there are values to format. With an empty list the
        // layout's description is cleared.
        if (it.contentDescriptionValues.isNotEmpty()) {
            // The string resource id is resolved against the row's context here and then formatted
            // together with the values.
            itemLayout.contentDescription = ItemAccessibilityTimeline.formatContentDescription(
                itemView.context.getString(it.contentDescription),
                it.contentDescriptionValues
            )
        } else {
            itemLayout.contentDescription = null
        }
    }

    private fun bindDate(header: TimelineItemHeader) {
        date.text = header.date
    }

    /**
     * Returns the TextView through also, and bind ignores it; titleColor is a color resource id,
     * resolved with ContextCompat.
     */
    private fun bindTitle(header: TimelineItemHeader) = title.also {
        it.text = header.title
        it.setTextColor(ContextCompat.getColor(itemView.context, header.titleColor))
    }

    private fun bindIcon(header: TimelineItemHeader) {
        // The icon size is always the default dimen, so only the glyph and the color vary per
        // item.
        icon.setAppearance(header.icon, iconSize = R.dimen.default_icon_size, iconColor = header.iconColor)
    }

    private fun bindValue(content: TimelineItemContent) = value.also {
        it.text = content.value
        it.setTextColor(ContextCompat.getColor(itemView.context, content.valueColor))
    }

    private fun bindSubText(content: TimelineItemContent) {
        // Visibility is set in both branches so a recycled row never shows a stale subtext; in the
        // gone case the old text is left in the hidden view.
        if (content.hasSubTextValue) {
            subTextValue.visible()
            subTextValue.text = content.subTextValue
        } else
            subTextValue.gone()
    }

    private fun bindTitleDescription(header: TimelineItemHeader) {
        if (header.hasTitleDescription) {
            titleDescription.visible()
            titleDescription.setText(header.titleDescription)
        } else
            titleDescription.gone()
    }

    private fun bindValueStyle(content: TimelineItemContent) {
        // The flags are assigned wholesale, as in bindSubTextStyle, so a reused view loses an
        // earlier strike; a non-struck value keeps the valueColor already set by bindValue.
        if (content.isStrikeThroughValue) {
            value.paintFlags = Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

            value.setTextColor(ContextCompat.getColor(itemView.context, R.color.itimalia_gray_dark))
        } else {
            value.paintFlags = Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Flags are assigned wholesale, keeping anti-alias and subpixel, so a reused subtext view
     * never keeps a strike from its previous item.
     */
    private fun bindSubTextStyle(content: TimelineItemContent) {
        if (content.isStrikeThroughSubText) {
            subTextValue.paintFlags = Paint.SUBPIXEL_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            subTextValue.paintFlags = Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun setOnItemClickListener(
        item: TimelineItem,
        listenerClick: ((Int, TimelineItem) -> Unit)?,
        listenerInfoClick: ((Int, TimelineItem) -> Unit)?
    ) {
        // Items showing the info icon use the info click listener instead of the regular one
        val listener = if (item.content.hasItemInfo)
            listenerInfoClick
        else
            listenerClick

        // Clearing first means that a recycled row whose new item has no matching callback stops
        // reacting to taps meant for the previous item.
        itemView.setOnClickListener(null)
        listener?.let { refreshInvoke ->
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects the row's current
                // position, while item is the one captured at this bind.
                refreshInvoke.invoke(adapterPosition, item)
            }

            // Once the row is clickable, android.widget.Button is passed as the accessibility
            // class name.
            itemView.setAccessibilityText(null, null, "android.widget.Button")
        }
    }

    private fun bindInfoIcon(content: TimelineItemContent) = infoIcon.also {
        // The info icon always uses the same glyph, size and color, and only its visibility
        // depends on hasItemInfo, the same flag that routes taps to listenerInfoClick.
        if (content.hasItemInfo) {
            it.visible()
            it.setAppearance(
                R.string.itimalia_icon_info,
                iconSize = R.dimen.info_icon_size,
                iconColor = R.color.itimalia_pink_califoria
            )
        } else
            it.gone()
    }

}
