/*
 * Renders an icon glyph as text, so glyph, colour and size are ordinary text, text-colour and
 * text-size settings. Construction reads the glyph, a text appearance and a colour from attributes
 * or the default style. setIdsStyle later reapplies appearance and colour from another style and
 * remembers its id for the idsStyle property. Accessibility importance depends on whether the view
 * has a click listener or a content description, and it is recomputed whenever either is set.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.daldadex.ids.components.common.IdsImageComponent
import com.daldadex.ids.components.icon.R

@Deprecated(
    message = "IdsIcon from components:ids-icon is deprecated, use the IdsIcon from com.daldadex.ids:ids-components instead",
)
class IdsIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsIconStyle,
    defStyleRes: Int = R.style.Ids_Icon_Default_Neutral_Base_Medium,
) : AppCompatTextView(context, attrs, defStyleAttr), IdsImageComponent {

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsIcon,
            defStyleAttr,
            defStyleRes
        )
            .also { readIconAttributes(it) }
    }

    /**
     * Recycles the array itself, so the caller must not use it afterwards. A missing glyph
     * attribute leaves the text empty.
     */
    private fun readIconAttributes(styleAttrs: TypedArray) {
        val icon = styleAttrs.getString(R.styleable.IdsIcon_ids_i_icon) ?: ""
        setText(icon)
        applyTextStyle(styleAttrs)
        updateAccessibility()
        styleAttrs.recycle()
    }

    private fun applyTextStyle(styleAttrs: TypedArray) {
        styleAttrs.getResourceId(R.styleable.IdsIcon_ids_i_textStyle, 0)
            .run { TextViewCompat.setTextAppearance(this@IdsIcon, this) }
        styleAttrs.getColor(
            R.styleable.IdsIcon_ids_i_icon_color,
            ContextCompat.getColor(context, R.color.itau_icon_purple),
        ).run { setTextColor(this) }
    }

    /**
     * Only appearance and colour change; the glyph text is kept.
     */
    fun setIdsStyle(styleRes: Int) {
        this.styleRes = styleRes
        context.obtainStyledAttributes(
            styleRes,
            R.styleable.IdsIcon,
        )
            .also { applyTextStyle(it) }
            .recycle()
    }

    /**
     * The JvmName renames here and below stop the property accessors from clashing on the JVM with
     * the setIcon, setIconColor and setIdsStyle functions that have the same signatures.
     */
    var icon: String?
        @JvmName("getIconText") get() = text?.toString()
        @JvmName("setIconText") set(value) = setText(value)

    @get:JvmName("getIconColorValue")
    var iconColor: Int
        get() = currentTextColor
        @JvmName("setIconColorValue") set(value) = setIconColor(value)

    /**
     * Because of declaration order, this initializer runs after the init block, so any value
     * assigned during construction would be reset to 0.
     */
    private var styleRes: Int = 0

    @get:JvmName("getIdsStyleRes")
    var idsStyle: Int
        get() = styleRes
        @JvmName("setIdsStyleRes") set(value) = setIdsStyle(value)

    fun setIcon(@StringRes strIcon: Int) = setText(strIcon)

    fun setIcon(strIcon: String) = setText(strIcon)

    fun setIconColor(@ColorInt color: Int) = ColorStateList.valueOf(color).run { setIconColor(this) }

    fun setIconColor(color: ColorStateList) = setTextColor(color)

    /**
     * Resolves the dimension to pixels and sets it in pixel units, while the Float overload below
     * uses the scaled-pixel default of setTextSize.
     */
    fun setIconSize(@DimenRes dimenId: Int) =
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenId))

    fun setIconSize(dimension: Float) = setTextSize(dimension)

    private fun updateAccessibility() {
        // Marked important only when a click listener or a content description exists, so a bare
        // decorative glyph is skipped.
        importantForAccessibility = if (hasOnClickListeners() || contentDescription != null) {
            IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        updateAccessibility()
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        updateAccessibility()
    }
}
