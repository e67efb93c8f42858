/*
 * Wraps an ItemDescription in a card and fills it through one of two setters. setContent gives a
 * title with a subtitle and a coloured icon, and setup gives a label with an icon and a badge.
 * Both setters also set the card's contentDescription. setEndIconColor recolours the end arrow on
 * its own.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusiness.R

/** A tappable option card: an ItemDescription (icon, title, subtitle, badge) and an end arrow. */
class CardOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy so they run on first use, after init has inflated the layout into
     * this card.
     */
    private val itemDescription: ItemDescription by lazy { findViewById(R.id.item_description) }
    private val endIcon: TextView by lazy { findViewById(R.id.icon_card_option) }

    init {
        inflate(context, R.layout.my_business_cardoption, this)
    }

    fun setContent(title: String, description: String, startIcon: String, @ColorRes color: Int) {
        itemDescription.setModel(
            ItemDescription.ItemDescriptionModel(
                title = title,
                subtitle = description,
                icon = startIcon,
                iconColor = color
            )
        )
        // Screen readers announce the card by its title.
        contentDescription = title
    }

    fun setup(label: String, icon: String, badge: String, @ColorRes colorBadge: Int) {
        itemDescription.setModel(
            ItemDescription.ItemDescriptionModel(title = label, icon = icon, badge = badge, iconColor = colorBadge)
        )
        contentDescription = label
    }

    fun setEndIconColor(@ColorRes iconEndColor: Int? = null) {
        // A null colour leaves the arrow's current colour unchanged. A non-null colour is a
        // resource id and is resolved against the context.
        iconEndColor?.let { endIcon.setTextColor(ContextCompat.getColor(context, it)) }
    }
}
