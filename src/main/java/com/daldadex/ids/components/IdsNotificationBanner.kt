/*
 * Builds a notice row by inflating its own layout into itself and looking up the four child views
 * once, so the setters below can change them later. The right arrow icon is chosen during
 * construction, and after that only its visibility changes. The left icon is shown once an icon
 * name is set. The title is visible only while it holds non-empty text. The description is set
 * without touching visibility. A click anywhere on the row runs the listener passed to the click
 * setter.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.extension.show

/**
 * The IDS notification banner: a notice with an optional left icon, an optional title, a
 * description and, when the banner leads somewhere, a right arrow. A title or icon left unset
 * stays hidden.
 */
class IdsNotificationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconLeft: IdsIcon
    private val titleText: IdsText
    private val descriptionText: IdsText
    private val iconRight: IdsIcon

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.ids_notification_banner_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.ids_notification_banner_background)
        // Inflating with this view as root attaches the layout's views to the banner. The
        // findViewById lookups below depend on this step running first.
        inflate(context, R.layout.ids_notification_banner, this)
        iconLeft = findViewById(R.id.ids_notification_banner_icon_left)
        titleText = findViewById(R.id.ids_notification_banner_title)
        descriptionText = findViewById(R.id.ids_notification_banner_description)
        iconRight = findViewById(R.id.ids_notification_banner_icon_right)
        iconRight.setIcon(context.resolveIcon(R.attr.ids_icon_arrowRight_base))
    }

    var description: String?
        get() = descriptionText.text?.toString()
        @JvmName("setDescriptionValue")
        set(value) = setDescription(value)

    fun setDescription(value: String?) {
        // Null becomes empty text, so the description getter then returns an empty string, not
        // null.
        descriptionText.text = value.orEmpty()
    }

    fun setTitle(value: String?) {
        titleText.text = value.orEmpty()
        // Null and empty text both hide the title.
        titleText.setVisible(!value.isNullOrEmpty())
    }

    fun setIconLeft(icon: String) {
        iconLeft.setIcon(icon)
        // Once shown, the left icon stays visible, because no method here hides it again.
        iconLeft.show()
    }

    fun setIconRightVisible(visible: Boolean) {
        iconRight.setVisible(visible)
    }

    /** The whole banner is the click target. */
    fun setSetNotificationBannerClickListener(listener: () -> Unit) {
        // A view holds one click listener, so this replaces any listener set on the banner before.
        setOnClickListener { listener() }
    }
}
