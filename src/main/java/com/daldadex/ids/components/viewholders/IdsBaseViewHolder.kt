/*
 * Fills one list row from a DataItemView: the label, an optional sub-text, the divider, the
 * enabled look and at most one right-side complement. bind is the single entry point, and
 * subclasses call it before adding their own work. It sets the text fields first, then the enabled
 * state, then hands the ViewRight value to a branch chosen by its subtype. The child views are
 * shared state, each found by id in the inflated row on first use.
 */
package com.daldadex.ids.components.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsNumberBadge
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.extension.resolveDimen
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.ids_simple_list.R
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.ViewRight

abstract class IdsBaseViewHolder<T>(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Each view below is looked up by id once, on first access, and then cached for the life of
     * the holder, so the inflated layout must contain every id that the bind path reaches.
     */
    private val llComplementsView: LinearLayout by lazy {
        itemView.findViewById<LinearLayout>(R.id.ids_slc_fl)
    }

    private val label: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.ids_slc_label)
    }

    private val subText: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.ids_slc_sub_text)
    }

    private val dividerOn: IdsDivider by lazy {
        itemView.findViewById<IdsDivider>(R.id.ids_slc_divider)
    }

    private val numberBadge: IdsNumberBadge by lazy {
        itemView.findViewById<IdsNumberBadge>(R.id.ids_slc_number_badge)
    }

    private val description: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.ids_slc_description)
    }

    private val subDescription: IdsText by lazy {
        itemView.findViewById<IdsText>(R.id.ids_slc_subdescription)
    }

    val infoTag: IdsInformativeTag by lazy {
        itemView.findViewById<IdsInformativeTag>(R.id.ids_slc_informative_tag)
    }

    fun bind(dataItem: DataItemView) {
        label.text = dataItem.label
        // When subText is null, nothing here touches the sub-text view, so its visibility and text
        // stay as they were before this call.
        val subTextValue = dataItem.subText
        if (subTextValue != null) {
            subText.visibility = View.VISIBLE
            subText.text = subTextValue
            subText.ellipsize = TextUtils.TruncateAt.END
        }

        label.ellipsize = TextUtils.TruncateAt.END
        dividerOn.setVisible(dataItem.dividerVisible)
        // This runs before the right-side binding, so the row's enabled flag and background are
        // set even when right is null.
        applyEnabled(dataItem.enabled)
        bindRight(dataItem.right)
    }

    /**
     * Sets isEnabled and picks the background from a theme attribute: the base background colour
     * when enabled, the soft neutral action colour when disabled.
     */
    private fun applyEnabled(enabled: Boolean) {
        val itemView = this.itemView
        itemView.isEnabled = enabled
        val context = this.itemView.context
        val colorAttr = if (enabled) R.attr.ids_color_bg_base else R.attr.ids_color_action_neutral_base_opacity_soft
        itemView.setBackgroundColor(context.resolveColor(colorAttr))
    }

    /**
     * A null right leaves all right-side views untouched; otherwise the complements container is
     * hidden first, and a subtype other than the three matched does nothing further.
     */
    private fun bindRight(right: ViewRight?) {
        if (right == null) {
            return
        }
        llComplementsView.hide()
        val views = listOf<View>(
            numberBadge,
            description,
            subDescription,
            infoTag
        )
        if (right is ViewRight.Description) {
            bindDescription(views, right)
        } else if (right is ViewRight.NumberBadge) {
            bindNumberBadge(views, right)
        } else if (right is ViewRight.InfoTag) {
            bindInfoTag(views, right)
        }
    }

    private fun bindDescription(views: List<View>, description: ViewRight.Description) {
        bindTextLine(this.description, description.description)
        this.description.contentDescription = description.descriptionAccessibility
        hideOthers(views, this.description)
        // The sub-description line is bound only for a non-empty string; an empty one leaves that
        // view as it was.
        if (description.subDescription.length > 0) {
            bindTextLine(subDescription, description.subDescription)
            hideOthers(views, subDescription)
        }
    }

    private fun bindTextLine(text: IdsText, content: String) {
        text.text = content
        // The height comes from a theme dimension and text is limited to one line cut with an end
        // ellipsis, so long text never grows the row.
        text.setHeight(text.context.resolveDimen(R.attr.ids_size_general_16x).toInt())
        text.maxLines = 1
        text.ellipsize = TextUtils.TruncateAt.END
    }

    private fun bindInfoTag(views: List<View>, tag: ViewRight.InfoTag) {
        hideOthers(views, infoTag)
        // setProperties is a function supplied with the item that configures the tag view
        // directly.
        tag.setProperties.invoke(infoTag)
    }

    private fun bindNumberBadge(views: List<View>, badge: ViewRight.NumberBadge) {
        hideOthers(views, numberBadge)
        badge.setProperties.invoke(numberBadge)
        // The badge's contextNumber string becomes its accessibility content description.
        numberBadge.contentDescription = badge.contextNumber
    }

    // Applies hide() to the entry of the list that equals the given view; throws if none matches.
    private fun hideOthers(views: List<View>, exception: View) {
        views.first { it == exception }.hide()
    }
}
