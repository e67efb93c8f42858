/*
 * Builds a warning banner from an inflated layout that has a title text view and an icon text
 * view. The constructor inflates the layout and then fills both views. It prefers string resources
 * passed as arguments and falls back to the rightTitle and leftIcon XML attributes. Later calls to
 * setAppearance replace both texts. Background, padding and accessibility are fixed in init and
 * are not read from attributes.
 */
package com.elrerix.itiwarningview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrerix.core.extensions.useStyleables
import com.elrerix.itiwarningview.R

class ItiWarningView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    titleRes: Int? = null,
    iconRes: Int? = null,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }
    private val tvIcon: TextView by lazy { findViewById(R.id.tvIcon) }

    init {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.itiwarningview_padding_horizontal)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.itiwarningview_padding_vertical)

        // This must run before setupStyleables, because setAppearance reaches the lazy view
        // lookups, and those find the children only once the layout is inflated.
        inflate(context, R.layout.view_warning, this)

        setupStyleables(attrs, titleRes, iconRes)

        setBackgroundResource(R.drawable.background_warning)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    //region Styleables

    private fun setupStyleables(attrs: AttributeSet?, @StringRes titleRes: Int?, @StringRes iconRes: Int?) {
        context.useStyleables(
            attrs,
            R.styleable.ItiWarningView,
        ) {
            // An explicit resource wins over the XML attribute: when titleRes is set, the
            // rightTitle attribute is ignored. Otherwise the attribute value is used.
            val rightTitle = if (titleRes != null)
                context.getString(titleRes)
            else
                getString(R.styleable.ItiWarningView_rightTitle)
            val leftIcon = if (iconRes != null)
                context.getString(iconRes)
            else
                getString(R.styleable.ItiWarningView_leftIcon)
            setAppearance(rightTitle, leftIcon)
        }
    }

    //endregion

    fun setAppearance(
        title: String?,
        icon: String?,
    ) {
        tvTitle.text = title
        tvIcon.text = icon
    }
}
