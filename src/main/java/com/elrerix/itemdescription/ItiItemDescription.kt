/*
 * A row that shows a title, an optional subtitle, a glyph icon, an image and a badge, filled from
 * one of two model classes. Every public entry point ends in show, which writes each part and sets
 * its visibility from whether it has content. The views are looked up once in init, right after
 * the layout is inflated into this layout.
 */
package com.elrerix.itemdescription

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elrerix.core.extensions.setVisible
import com.elrerix.itemdescription.R

/**
 * A title with an optional subtitle, a glyph icon before them, an image and a badge. Each part
 * that is empty (or 0 for the image) is hidden.
 */
class ItiItemDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The model without a badge; showItemDescription passes an empty badge for it, so the badge
     * stays hidden.
     */
    data class ItemDescriptionModel(
        val title: String,
        val subtitle: String = "",
        val iconStart: String = "",
        val drawableRes: Int = 0,
    )

    data class ItemDescriptionWithBadgeModel(
        val title: String,
        val subtitle: String = "",
        val iconStart: String = "",
        val badge: String = "",
        val drawableRes: Int = 0,
    )

    private val iconStartView: TextView
    private val imageView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView
    private val badgeView: TextView

    init {
        // The layout must be inflated before the findViewById calls below, or they would find
        // nothing.
        View.inflate(context, R.layout.itimalia_item_description, this)
        iconStartView = findViewById(R.id.icon_start)
        imageView = findViewById(R.id.image_start)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        badgeView = findViewById(R.id.badge)
    }

    fun showItemDescription(model: ItemDescriptionModel) =
        show(model.title, model.subtitle, model.iconStart, "", model.drawableRes)

    fun showItemDescriptionWithBadge(model: ItemDescriptionWithBadgeModel) =
        show(model.title, model.subtitle, model.iconStart, model.badge, model.drawableRes)

    /**
     * setModel and bind are other names for showItemDescription and behave the same.
     */
    fun setModel(model: ItemDescriptionModel) = showItemDescription(model)

    fun bind(model: ItemDescriptionModel) = showItemDescription(model)

    /**
     * Each call rewrites every part, so a part left empty in the model is cleared and hidden
     * rather than keeping what an earlier model showed.
     */
    private fun show(title: String, subtitle: String, iconStart: String, badge: String, drawableRes: Int) {
        titleView.text = title
        subtitleView.text = subtitle
        subtitleView.setVisible(subtitle.isNotEmpty())
        iconStartView.text = iconStart
        iconStartView.setVisible(iconStart.isNotEmpty())
        badgeView.text = badge
        badgeView.setVisible(badge.isNotEmpty())
        // With drawableRes 0 the image is not replaced; the view is only hidden, so its old
        // drawable stays on it.
        if (drawableRes != 0) imageView.setImageResource(drawableRes)
        imageView.setVisible(drawableRes != 0)
    }
}
