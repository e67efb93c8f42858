/*
 * Builds a round-button shortcut by inflating its layout into itself and keeping the views it
 * finds there. What shows inside the circle depends on two inputs: the loading flag and whether
 * the avatar holds a drawable. Setting either input calls showImage, which is the single place
 * that turns them into icon and avatar visibility. The loading circle follows the flag directly.
 * The circle background and icon style are fixed to the neutral filled style during construction.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.setVisible

/**
 * The IDS shortcut: a round button holding an icon (or an avatar image) over a label. While
 * loading, a loading circle takes the icon's place; disabled, it is dimmed and takes no clicks.
 */
class IdsShortcut @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IIdsShortcut {

    private val circle: FrameLayout
    private val iconView: IdsIcon
    private val avatarView: ImageView
    private val loadingView: IdsLoadingCircle
    private val labelView: IdsText

    var text: String?
        get() = labelView.text?.toString()
        set(value) {
            labelView.text = value.orEmpty()
        }

    var icon: String? = null
        set(value) {
            field = value
            // A null icon is passed on as an empty name, while the property itself keeps null.
            iconView.setIcon(value.orEmpty())
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            // Loading hides both icon and avatar through showImage. For example, loading with an
            // avatar set shows only the loading circle.
            loadingView.setVisible(value)
            showImage()
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        inflate(context, R.layout.ids_shortcut, this)
        circle = findViewById(R.id.ids_shortcut_circle)
        iconView = findViewById(R.id.ids_shortcut_icon)
        avatarView = findViewById(R.id.ids_shortcut_avatar)
        loadingView = findViewById(R.id.ids_shortcut_loading)
        labelView = findViewById(R.id.ids_shortcut_label)
        // This is the only style applied, and nothing here changes it later.
        val style = ShortcutStyles.NEUTRAL_FILLED
        circle.setBackgroundResource(style.bgId)
        iconView.setIdsStyle(style.iconStyle)
    }

    /** An avatar image takes the icon's place; null brings the icon back. */
    fun setAvatar(@DrawableRes avatar: Int?) {
        // Clearing the drawable makes showImage fall back to the icon, because it tests the
        // avatar's drawable for null.
        if (avatar == null) avatarView.setImageDrawable(null) else avatarView.setImageResource(avatar)
        showImage()
    }

    fun setAction(action: () -> Unit) {
        setOnClickListener { action() }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Half opacity marks the disabled state, and enabling restores full opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    /**
     * With loading false, an avatar drawable shows the avatar and no drawable shows the icon. With
     * loading true, both are hidden.
     */
    private fun showImage() {
        val hasAvatar = avatarView.drawable != null
        avatarView.setVisible(!isLoading && hasAvatar)
        iconView.setVisible(!isLoading && !hasAvatar)
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
