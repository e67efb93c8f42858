/*
 * Extends the shared base button with an optional number badge whose style comes from the same
 * button style as the rest of the button. The badge view is found lazily by id and styled at
 * construction and again on each setIdsStyle. setBadgeValue shows or hides it, and
 * setBadgeValueLimited passes a cap to it. The icon property reads the glyph from the button's
 * icon child and writes through setIcon.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes

import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R
import com.daldadex.ids.components.extension.getStyleResource

@Deprecated(
    message = "Use the new IdsButton instead. For more information visit Button documentation on docs folder.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("IdsButton", "com.daldadex.ids.components.button.IdsButton"),
)
class IdsIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsIconButtonStyle,
    defStyleRes: Int = R.style.Ids_IconButton_Default_Neutral_Medium,
) : IdsBaseButton(context, attrs, defStyleAttr, defStyleRes) {

    private var badgeValue: Int? = null

    private var badgeValueLimited: Int? = null

    /**
     * Looked up once, on first access. If the layout has no badge view it stays null, and every
     * badge call is then skipped.
     */
    private val numberBadge: IdsNumberBadge? by lazy {
        findViewById(R.id.numberBadge)
    }

    init {
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsButton,
            defStyleAttr,
            defStyleRes,
        ).also {
            applyNumberBadgeStyle(it)
            it.recycle()
        }
    }

    /**
     * Runs the base restyle first, then restyles the badge from the new style's badge attribute.
     */
    override fun setIdsStyle(style: Int) {
        super.setIdsStyle(style)
        context
            .obtainStyledAttributes(style, R.styleable.IdsButton)
            .also { applyNumberBadgeStyle(it) }
            .recycle()
    }

    private fun applyNumberBadgeStyle(attrs: TypedArray) {
        val numberBadgeStyle = attrs.getStyleResource(R.styleable.IdsButton_idsNumberBadgeStyle)
        numberBadge?.setIdsStyle(numberBadgeStyle)
    }

    override fun setIcon(@DrawableRes icon: Int) = super.setIcon(icon)

    override fun setIcon(icon: String?) = super.setIcon(icon)

    /** The icon glyph shown; setting it is [setIcon]. */
    var icon: String?
        @JvmName("getIconText") get() = findViewById<IdsIcon>(R.id.buttonIcon)?.icon
        @JvmName("setIconText") set(value) = setIcon(value)

    fun setBadgeValue(value: Int?) {
        badgeValue = value
        updateBadgeValue(value)
    }

    fun setBadgeValueLimited(value: Int?) {
        badgeValueLimited = value
        updateBadgeValueLimit(value)
    }

    private fun updateBadgeValue(value: Int?) {
        // Hidden first, so a null value leaves the badge gone. For example, 0 keeps it hidden,
        // while 3 sets the number and shows it.
        numberBadge?.visibility = View.GONE
        value?.let { it ->
            numberBadge?.setNumber(it)
            numberBadge?.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }

    private fun updateBadgeValueLimit(value: Int?) {
        value?.let { it ->
            numberBadge?.setMaxNumberLimit(it)
        }
    }
}
