/*
 * Builds a vertical list from section data. setSections clears every child, then for each section
 * in order adds a heading text followed by one inflated row per item. The heading style is chosen
 * from hubTimelineType when setSections runs, so the type must be set before the sections are;
 * changing it afterwards does not restyle headings already shown. createRow fills a row from a
 * HubListItem and picks the value's text style from the item's style variant. setLoading hides the
 * whole view without removing its rows.
 */
package com.daldadex.ids.components.hub.timeline

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.daldadex.ids.components.HubListItemStyle
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.R
import com.daldadex.ids.components.data.HubListItem
import com.daldadex.ids.components.hub.HubTimelineType
import com.daldadex.ids.components.hub.timeline.data.HubTimelineItem
import com.daldadex.ids.components.hub.timeline.data.HubTimelineSection
import com.daldadex.ids.components.setListItemText

/**
 * The IDS hub timeline: sections, each a heading ([hubTimelineType] says whether a title or a
 * subtitle) followed by its items as list rows (icon, label and description, value and sub value),
 * coloured by each item's [HubListItemStyle].
 */
class IdsHubTimeline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only inside setSections, so setting it on its own redraws nothing.
     */
    var hubTimelineType: HubTimelineType = HubTimelineType.TITLE

    init {
        orientation = VERTICAL
    }

    fun setSections(sections: List<HubTimelineSection>) {
        // Without this, each call would add to the previous sections instead of replacing them.
        removeAllViews()
        sections.forEach { section ->
            addView(IdsText(context).apply {
                setIdsStyle(
                    if (hubTimelineType == HubTimelineType.TITLE) {
                        R.style.Ids_Text_Title_Default_Variant
                    } else {
                        R.style.Ids_Text_Label_Default_Neutral_Variant_Small_Bold
                    }
                )
                text = section.title
            })
            // Items keep their list order; a section with an empty item list shows its heading
            // with no rows under it.
            section.items.forEach { item ->
                when (item) {
                    is HubTimelineItem.TimelineItem -> addView(createRow(item.item))
                }
            }
        }
    }

    /** While loading the sections' rows are kept out of sight (their place stays). */
    fun setLoading(loading: Boolean) {
        visibility = if (loading) INVISIBLE else VISIBLE
    }

    /**
     * Inflated with this layout as parent but not attached, so the row gets this layout's layout
     * params; setSections adds it.
     */
    private fun createRow(item: HubListItem): View {
        val row = LayoutInflater.from(context).inflate(R.layout.ids_hub_timeline_item, this, false)
        val icon = row.findViewById<IdsIcon>(R.id.ids_hub_timeline_item_icon)
        icon.setIcon(item.icon.orEmpty())
        // GONE rather than INVISIBLE, so a row without an icon leaves no space for it; a null icon
        // was passed on as an empty string just above.
        icon.visibility = if (item.icon.isNullOrEmpty()) GONE else VISIBLE
        row.findViewById<IdsText>(R.id.ids_hub_timeline_item_label).setListItemText(item.label)
        row.findViewById<IdsText>(R.id.ids_hub_timeline_item_description).setListItemText(item.description)
        row.findViewById<IdsText>(R.id.ids_hub_timeline_item_sub_value).setListItemText(item.subValue)
        row.findViewById<IdsText>(R.id.ids_hub_timeline_item_value).apply {
            setListItemText(item.value)
            setIdsStyle(
                when (item.idsStyleVariant) {
                    HubListItemStyle.ERROR -> R.style.Ids_Text_Label_Default_Neutral_Error_Medium_Bold
                    HubListItemStyle.SUCCESS -> R.style.Ids_Text_Primary_Medium_Bold
                    HubListItemStyle.STRIKETHROUGH -> R.style.Ids_Text_Label_Default_Neutral_Disabled_Medium_Regular
                    else -> R.style.Ids_Text_Label_Default_Neutral_Base_Medium_Bold
                }
            )
            // The strike-through flag is only ever added here, and each row is new, so no flag
            // carries over from an earlier call.
            if (item.idsStyleVariant == HubListItemStyle.STRIKETHROUGH) {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        row.contentDescription = item.contentDescription
        // Only items with a click listener get one; the item's listener takes no arguments, so the
        // clicked view is dropped.
        item.clickListener?.let { click -> row.setOnClickListener { click() } }
        return row
    }
}
