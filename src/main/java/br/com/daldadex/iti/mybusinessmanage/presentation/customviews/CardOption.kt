/*
 * Card with a description block and an end icon, styled white with a radius and elevation taken
 * from dimension resources. Callers fill it through setItemDescription, which binds the
 * ItemDescription child and then rebuilds the card's accessibility text from the bound title and
 * badge. The end icon can be recolored separately. Child views are looked up lazily, so none are
 * touched before init inflates the layout.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.daldadex.iti.mybusinessmanage.R

import com.elrerix.core.extensions.dimen
import com.elrerix.core.extensions.enableAccessibility

class CardOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    private val root: ConstraintLayout by lazy {
        findViewById(R.id.root)
    }

    private val itemDescription: ItemDescription by lazy {
        findViewById(R.id.item_description)
    }

    /**
     * Title, subtitle and badge are searched for inside the ItemDescription child rather than the
     * whole card.
     */
    private val itemDescriptionTitle: TextView by lazy {
        itemDescription.findViewById(R.id.chargebackTitle)
    }

    private val itemDescriptionSubtitle: TextView by lazy {
        itemDescription.findViewById(R.id.chargebackTextSubtitle)
    }

    private val badge: TextView by lazy {
        itemDescription.findViewById(R.id.chargebackBadge)
    }

    private val endIcon: TextView by lazy {
        findViewById(R.id.icon_card_option)
    }

    init {
        inflate(context, R.layout.my_business_manage_cardoption, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.iti_c_white))
        radius = dimen(R.dimen.my_business_manage_card_radius_default).toFloat()
        elevation =
            dimen(R.dimen.my_business_manage_bottom_sheet_button_elevation).toFloat()
    }

    fun setItemDescription(
        icon: String = "",
        title: String = "",
        subtitle: String = "",
        badge: String = "",
        @ColorRes iconColor: Int? = null
    ) {
        // Every field defaults to an empty string, and a null iconColor is passed as 0.
        itemDescription.bind(
            ItemDescription.ItemDescriptionModel(
                icon = icon,
                title = title,
                subtitle = subtitle,
                badge = badge,
                iconColor = iconColor ?: 0
            )
        )

        // Runs after bind so it reads the title text and badge visibility that were just set.
        updateContentDescription()
    }

    /**
     * A null color leaves the end icon's current text color unchanged. A non-null value must be a
     * color resource id.
     */
    fun setEndIconColor(@ColorRes iconEndColor: Int? = null) {
        iconEndColor?.let {
            endIcon.setTextColor(ContextCompat.getColor(context, it))
        }
    }

    // Reads the title, plus the badge count when it is shown, as one accessibility text
    private fun updateContentDescription() {
        val titleText = itemDescriptionTitle.text.toString()

        root.enableAccessibility()

        if (badge.visibility == View.VISIBLE) {
            // Visible badge text must be an integer string, or toInt throws NumberFormatException.
            // For example, title "Sales" with badge "3" gives "Sales, " plus the plural string for
            // quantity 3, trimmed.
            val badgeText = badge.text.toString().toInt()

            root.contentDescription = ("$titleText, " +
                    resources.getQuantityString(
                        R.plurals.my_business_manage_settings_num_badge_accessibility,
                        badgeText,
                        badgeText
                    )).trim()
        } else {
            root.contentDescription = titleText.trim()
        }
    }
}
