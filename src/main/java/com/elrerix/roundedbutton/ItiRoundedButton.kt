/*
 * A card-style button that inflates its own layout and is then set up in one call to initFrom with
 * a ViewConfig. That config sets the label, a descriptive icon on a tinted background (or an image
 * in its place), a trailing action icon, the click callback and accessibility data on the inner
 * background layout. Child views are looked up lazily, so they resolve against the layout that
 * init has already inflated. setCardColor recolors whichever background drawable is current.
 */
package com.elrerix.roundedbutton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.iti.roundedbutton.R
import com.elrerix.core.extensions.getDimen
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.show
import com.elrerix.icon.ItiIcon

class ItiRoundedButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups depend on init having inflated the layout first; they are first touched in
     * initFrom.
     */
    private val iconDescriptive: ItiIcon by lazy {
        findViewById(R.id.tvIconDescriptive)
    }

    private val tvButtonDescription: TextView by lazy {
        findViewById(R.id.tvButtonDescription)
    }

    private val iconImageDescriptive: ImageView by lazy {
        findViewById(R.id.ivIconDescriptive)
    }

    private val iconButtonAction: ItiIcon by lazy {
        findViewById(R.id.tvButtonAction)
    }

    private val backgroundLayout: ConstraintLayout by lazy {
        findViewById(R.id.clBackgroundButton)
    }

    /**
     * Color fields hold resolved color ints, passed straight to setTextColor or setColor, not
     * resource ids. Defaults are resolved from context when the config is built.
     */
    data class ViewConfig(
            val context: Context,
            val buttonLabel: String = context.getString(R.string.benefits_access),
            @ColorInt val labelColorId: Int = ContextCompat.getColor(context, R.color.iti_c_dark_gray),
            val icon: String = context.getString(R.string.itimalia_icon_discount),
            @ColorInt val iconColorId: Int = ContextCompat.getColor(context, R.color.iti_c_sec_pink),
            val buttonIcon: String = context.getString(R.string.itimalia_icon_arrow_right_fill),
            @ColorInt val buttonColorId: Int = ContextCompat.getColor(context, R.color.iti_c_sec_pink),
            @ColorInt val backgroundColorId: Int = ContextCompat.getColor(context, R.color.iti_c_sec_light_pink),
            val backgroundShape:  Int = R.drawable.card_view_shape,
            @DrawableRes val iconImage: Int? = null,
            val buttonFunction: () ->Unit = {}
    )

    init {
        inflate(context, R.layout.itimalia_benefits_access, this)
        // Fills the parent's width and wraps its content's height.
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        elevation = getDimen(R.dimen.rounded_button_elevation)
        // Default background until initFrom replaces it with config.backgroundShape.
        background = getDrawableCompat(R.drawable.card_view_shape)
    }

    fun initFrom(config: ViewConfig) {
        // The icon background is tinted with backgroundColorId. When the helper yields null, the
        // icon keeps its existing background.
        createIconBackground(config.backgroundColorId)?.let {
            iconDescriptive.background = it
        }
        tvButtonDescription.setTextColor(config.labelColorId)
        tvButtonDescription.text = config.buttonLabel
        iconDescriptive.setAppearance(config.icon, size = R.dimen.rounded_button_icon_size)
        iconDescriptive.setTextColor(config.iconColorId)
        iconButtonAction.setAppearance(config.buttonIcon, size = R.dimen.rounded_button_icon_size)
        iconButtonAction.setTextColor(config.buttonColorId)
        // The trailing icon gets setIconAccessible(false), while the click target and its
        // announced label sit on backgroundLayout.
        iconButtonAction.setIconAccessible(false)
        backgroundLayout.setOnClickListener{ config.buttonFunction() }
        backgroundLayout.setAccessibility(
                contentDescription = config.buttonLabel,
                className = "android.widget.Button",
                label = config.buttonLabel
        )
        // With an image, the image view is shown and the font icon is hidden. A null iconImage
        // resets neither view, so an image from an earlier call stays visible.
        config.iconImage?.let {
            iconImageDescriptive.background = getDrawableCompat(config.iconImage)
            iconImageDescriptive.show()
            iconDescriptive.hide()
        }
        // Replaces the init background, and this drawable is the one setCardColor later tints.
        background = getDrawableCompat(config.backgroundShape)
    }

    private fun createIconBackground(@ColorInt color: Int) =
            getDrawableCompat(R.drawable.icon_background_shape).apply {
                // Only these two drawable types are recolored; any other type is left as loaded.
                when (this) {
                    is ShapeDrawable -> this.paint.color = color
                    is GradientDrawable -> setColor(color)
                }
        }

    /**
     * Tries ShapeDrawable, then GradientDrawable. If the background is neither, nothing changes
     * and the result is null.
     */
    fun setCardColor(@ColorInt color: Int) =
        (background as? ShapeDrawable)?.let {
                it.paint.color = color
            } ?:
        (background as? GradientDrawable)?.let {
                it.setColor(color)
            }
}
