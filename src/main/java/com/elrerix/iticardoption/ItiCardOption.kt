/*
 * A card that inflates its own layout and shows a title, subtitle, start icon and optional badge
 * through an embedded ItiItemDescription. It then builds the root's accessibility description from
 * the texts that view displays. Callers fill content through updateDescription or
 * updateDescriptionWithBadge. Each one hands a model to the description view first and only then
 * reads back the title, subtitle and badge views, so the spoken text matches what is on screen.
 * setEndIconColor and setCardElevation change the look independently of the content.
 */
package com.elrerix.iticardoption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.iti.iticardoption.R
import com.elrerix.core.extensions.dp
import com.elrerix.core.extensions.isVisible
import com.elrerix.core.extensions.showTouchFeedback
import com.elrerix.itemdescription.ItiItemDescription

class ItiCardOption @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {

    /**
     * Lookups are lazy so they run on first use, after init has inflated the layout; before that
     * the children do not exist yet.
     */
    private val itemDescription: ItiItemDescription by lazy {
        findViewById(R.id.item_description)
    }
    private val root: ConstraintLayout by lazy {
        findViewById(R.id.root)
    }
    private val endIcon: TextView by lazy {
        findViewById(R.id.icon_card_option)
    }

    /**
     * These three are searched inside itemDescription, so the ids refer to that view's own
     * children.
     */
    private val itemDescriptionTitle: TextView by lazy {
        itemDescription.findViewById(R.id.title)
    }
    private val itemDescriptionSubtitle: TextView by lazy {
        itemDescription.findViewById(R.id.subtitle)
    }
    private val badge: TextView by lazy {
        itemDescription.findViewById(R.id.badge)
    }

    init {
        // Inflation must come first, because every lazy view lookup depends on this content.
        View.inflate(context, R.layout.itimalia_cardoption, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.iti_c_white))
        radius = dp(R.dimen.iti_card_radius_default)
    }

    @Deprecated("Use the new parameters to customize the component")
    fun updateDescription(
        text: String = "",
        subtitle: String = "",
        iconStart: String = "",
        drawableRes: Int? = null
    ) {
        // A null drawableRes is passed on as 0.
        itemDescription.showItemDescription(
            ItiItemDescription.ItemDescriptionModel(
                text,
                subtitle,
                iconStart,
                drawableRes ?: 0
            )
        )
        // Runs after the model is shown, so buildDescription reads the texts just set.
        updateContentDescription()
    }

    @Deprecated("Use the new parameters to customize the component")
    private fun updateContentDescription() {
        root.showTouchFeedback()
        root.contentDescription = buildDescription()
    }

    private fun updateContentDescriptionWithBadge(clickable: Boolean) {
        root.showTouchFeedback()
        root.contentDescription = buildDescriptionWithBadge(clickable)
    }

    fun setEndIconColor(iconEndColor: Int? = null) {
        // A null argument leaves the current color unchanged; otherwise the value is resolved as a
        // color resource id.
        iconEndColor?.let { endIcon.setTextColor(ContextCompat.getColor(context, iconEndColor)) }
    }

    fun setCardElevation(cardElevation: Int) {
        setElevation(dp(cardElevation))
    }

    @Deprecated("Use the new parameters to customize the component")
    private fun buildDescription(): String {
        val titleText = itemDescriptionTitle.text.toString()
        val subtitleText = itemDescriptionSubtitle.text.toString()

        // For example, title "Pix" and subtitle "Transfer" give "Pix, Transfer"; an empty title
        // gives "Transfer"; both empty give an empty string.
        val description = StringBuilder().apply {
            if (titleText.isNotEmpty()) append(titleText)
            if (subtitleText.isNotEmpty()) {
                if (titleText.isNotEmpty())
                    append(", ")
                append(subtitleText)
            }
        }

        return description.toString().trim()
    }

    private fun buildDescriptionWithBadge(clickable: Boolean): String {
        val titleText = itemDescriptionTitle.text.toString()
        val subtitleText = itemDescriptionSubtitle.text.toString()
        // With clickable false the subtitle is left out of the spoken text even when it is
        // displayed.
        val shouldDisplaySubtitle = subtitleText.isNotEmpty() && clickable

        val description = StringBuilder().apply {
            if (titleText.isNotEmpty()) append(titleText)
            if (shouldDisplaySubtitle) {
                if (titleText.isNotEmpty())
                    append(", ")
                append(subtitleText)
            }
            if (badge.isVisible) {
                // A numeric badge picks the plural form and fills the spoken count. Any other
                // badge text is spoken as it is shown.
                val badgeRawText = badge.text.toString()
                val badgeSimpleText = badgeRawText.toIntOrNull()
                val badgeAccessibility = if (badgeSimpleText != null) resources.getQuantityString(
                    R.plurals.itimalia_card_option_settings_num_badge_accessibility,
                    badgeSimpleText, badgeSimpleText
                ) else badgeRawText
                // The comma is added only when something comes before the badge. Title "Cards", a
                // shown subtitle "Manage" and badge "3" give "Cards, Manage, " followed by the
                // plural string for 3.
                if (titleText.isNotEmpty() or shouldDisplaySubtitle) append(", ")
                append(badgeAccessibility)
            }
        }

        return description.toString().trim()
    }

    fun updateDescriptionWithBadge(
        text: String = "",
        subtitle: String = "",
        iconStart: String = "",
        badge: String = "",
        drawableRes: Int? = null,
        clickable: Boolean = true
    ) {
        itemDescription.showItemDescriptionWithBadge(
            ItiItemDescription.ItemDescriptionWithBadgeModel(
                text,
                subtitle,
                iconStart,
                badge,
                drawableRes ?: 0
            )
        )
        // clickable is not part of the model, so it only changes the spoken description.
        updateContentDescriptionWithBadge(clickable)
    }
}
